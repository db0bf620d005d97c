/*
 * Sets up a detail screen of ad views in the same order as the other numbered detail screens. A
 * PNG inter asset goes to utils.dialog_inter and the toolbar is installed untitled. Then
 * native5.html and banner_4.html load into two WebViews, and Glide animates banner1.gif in an
 * ImageView. A touch-down on either WebView and a click on the image each call
 * utils.share_ad_link, and the back image calls onBackPressed.
 */
package cydatra.guide.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cydatra.guide.R;
import cydatra.guide.utils.utils;

public class FifthActivity extends BaseActivity {
    public ImageView iv_banner;
    public ImageView iv_back;
    public WebView webview_native;
    public WebView webview_banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth);
        utils.dialog_inter(FifthActivity.this, "file:///android_asset/inter/inter_4.png");
        initToolbar(false);
        // The title is set on the action bar even though initToolbar(false) keeps it from being
        // displayed.
        setToolbarTitle(getString(R.string.details_text));
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_banner = findViewById(R.id.iv_banner);
        webview_native = findViewById(R.id.webview_native);
        webview_banner = findViewById(R.id.webview_banner);
        webview_native.getSettings().setLoadsImagesAutomatically(true);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native.getSettings().setBuiltInZoomControls(true);
        // On API 23 and above the zoom buttons are hidden and pinch zoom still works; below that
        // the WebView keeps its default on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webview_native.getSettings().setDisplayZoomControls(false);
        }
        webview_native.loadUrl("file:///android_asset/native/native5.html");
        webview_native.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This fires for every touch event (down, move, up); only down opens the ad link.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(FifthActivity.this);
                }
                // Not consuming the event leaves scrolling and page clicks to the WebView as
                // usual.
                return false;
            }
        });

        // asGif makes Glide decode the asset as an animated GIF. Loading it with this activity
        // stops the animation when the activity is destroyed.
        Glide.with(FifthActivity.this).asGif().load("file:///android_asset/banner/banner1.gif").into(iv_banner);
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.share_ad_link(FifthActivity.this);
            }
        });
        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webview_banner.getSettings().setDisplayZoomControls(false);
        }
        webview_banner.loadUrl("file:///android_asset/banner/banner_4.html");
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, so a drag across the banner opens the ad link once, not
                // once for every move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(FifthActivity.this);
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
