/*
 * Sets up a disclaimer detail screen with the same ad pattern as the numbered detail screens, but
 * with a differently tuned banner WebView. A PNG inter asset goes to utils.dialog_inter, the
 * untitled toolbar is installed, and native1.html loads into the native WebView. Glide animates
 * banner1.gif in the ImageView found by id webview_banner1, and a GIF asset loads straight into
 * the banner WebView. A touch-down on either WebView and a click on the image each call
 * utils.share_ad_link with this activity.
 */
package cydatra.guide.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cydatra.guide.R;
import cydatra.guide.utils.utils;

public class FirstDisclaimerActivity extends BaseActivity {

    public ImageView iv_banner;
    public ImageView iv_back;
    public WebView webview_native;
    public WebView webview_banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_disclaimer);
        utils.dialog_inter(FirstDisclaimerActivity.this, "file:///android_asset/inter/inter_5.png");
        initToolbar(false);
        setToolbarTitle(getString(R.string.details_text));
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webview_native = findViewById(R.id.webview_native);
        webview_banner = findViewById(R.id.webview_banner);
        // The view with id webview_banner1 must be an ImageView in this layout, or this assignment
        // throws.
        iv_banner = findViewById(R.id.webview_banner1);
        // Unlike FourthActivity, FifthActivity and EigthActivity, this native WebView gets no zoom
        // settings.
        webview_native.getSettings().setLoadsImagesAutomatically(true);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native.loadUrl("file:///android_asset/native/native1.html");
        webview_native.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A single tap on the native page opens the ad link once, on touch-down, and the
                // event still reaches the WebView.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(FirstDisclaimerActivity.this);
                }
                return false;
            }
        });

        Glide.with(FirstDisclaimerActivity.this).asGif().load("file:///android_asset/banner/banner1.gif").into(iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.share_ad_link(FirstDisclaimerActivity.this);
            }
        });
        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms the content out until its full width
        // fits the view, so a wide image is not cropped.
        webview_banner.getSettings().setLoadWithOverviewMode(true);
        webview_banner.getSettings().setUseWideViewPort(true);
        // NORMAL keeps text and layout as the page defines them, without reflowing columns to fit
        // the screen.
        webview_banner.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Lets scripts in the banner call window.open without a user gesture.
        webview_banner.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Each load goes to the source instead of the HTTP cache, and the app cache is off, so the
        // banner is never served from a stored copy.
        webview_banner.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview_banner.getSettings().setAppCacheEnabled(false);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webview_banner.getSettings().setDisplayZoomControls(false);
        }
        // This URL points at a GIF file, not an HTML page, so the WebView shows it as a bare image
        // scaled by the overview and viewport settings above.
        webview_banner.loadUrl("file:///android_asset/banner_1.gif");
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This fires for every touch event; only the down event opens the ad link, once
                // per tap. Returning false keeps scrolling working.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(FirstDisclaimerActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
