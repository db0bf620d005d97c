/*
 * Opens the web address stored in the ad_share_link string resource in a WebView that has
 * JavaScript, content access and DOM storage enabled. The attached WebViewClient shows the
 * progress bar when a page starts and hides it when the page finishes. It keeps http and https
 * links inside the WebView and hands any other scheme to the system as an ACTION_VIEW intent. The
 * client is set before loadUrl, so the first load already drives the progress bar.
 */
package cydatra.guide.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cydatra.guide.R;

public class AdLinkactivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webview_play_game;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_link);
        progressBar = findViewById(R.id.progressbar);
        webview_play_game = findViewById(R.id.webview_play_game);
        WebSettings webSettings = webview_play_game.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview_play_game.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web URLs itself. A null URL also returns
                // here, so it never reaches Uri.parse.
                if (url == null || url.startsWith("http://") || url.startsWith("https://"))
                    return false;

                //Otherwise allow the OS to handle things like tel, mailto, etc.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // When no app handles the scheme, startActivity throws and the error is only
                    // logged. True is still returned, so the WebView never tries to render that
                    // URL itself.
                    Log.i("webview--->", "shouldOverrideUrlLoading Exception:" + e);
                }
                return true;
            }
        });
        webview_play_game.loadUrl(getResources().getString(R.string.ad_share_link));
    }
}
