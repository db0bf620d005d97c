/*
 * Builds a detail screen with an interstitial image, a toolbar with a back button, three WebViews
 * loading native ad pages from the app assets, an animated GIF banner loaded through Glide, and a
 * banner WebView. Every ad surface calls utils.share_ad_link: the GIF when clicked, and each
 * WebView on the down event of a touch. Each WebView gets the same settings (images on, JavaScript
 * on, cache first, overlay scrollbars) before its asset page is loaded.
 */
package cydatra.guide.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import cydatra.guide.R;
import cydatra.guide.utils.utils;

public class SecondGuideActivity extends BaseActivity {

    public WebView webview_banner, webview_native1, webview_native2, webview_native3;
    public ImageView iv_banner;
    public ImageView iv_back;

    @Override
    public void onBackPressed() {
        // Delegates to the OnBackPressedDispatcher, so any OnBackPressedCallback registered with
        // it gets the press first.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_guide);

        // Uses the same interstitial asset, inter_11.png, as SevenActivity.
        utils.dialog_inter(SecondGuideActivity.this,"file:///android_asset/inter/inter_11.png");

        initToolbar(false);
        setToolbarTitle(getString(R.string.details_text));
        // setContentView has already run above, so findViewById can resolve this id and the ones
        // below from activity_second_guide.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same path as the system back key.
                onBackPressed();
            }
        });

        iv_banner = findViewById(R.id.iv_banner);

        webview_native1 = findViewById(R.id.webview_native1);
        webview_native2 = findViewById(R.id.webview_native2);
        webview_native3 = findViewById(R.id.webview_native3);
        webview_banner  = findViewById(R.id.webview_banner);

        webview_native1.getSettings().setLoadsImagesAutomatically(true);
        webview_native1.getSettings().setJavaScriptEnabled(true);
        webview_native1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only when none does.
        webview_native1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The settings are applied before loadUrl, so the first load already runs with JavaScript
        // enabled and the cache mode set.
        webview_native1.loadUrl("file:///android_asset/native/native2.html");
        // Returning false leaves the event to the WebView, so scrolling still works. The ad link
        // runs on the down event only, so one swipe calls it once.
        webview_native1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SecondGuideActivity.this);
                }
                return false;
            }
        });

        webview_native2.getSettings().setLoadsImagesAutomatically(true);
        webview_native2.getSettings().setJavaScriptEnabled(true);
        webview_native2.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webview_native2.loadUrl("file:///android_asset/native/native3.html");
        // Same pattern as webview_native1: the down event triggers the ad link and returning false
        // leaves scrolling to the WebView.
        webview_native2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SecondGuideActivity.this);
                }
                return false;
            }
        });


        webview_native3.getSettings().setLoadsImagesAutomatically(true);
        webview_native3.getSettings().setJavaScriptEnabled(true);
        webview_native3.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native3.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webview_native3.loadUrl("file:///android_asset/native/native5.html");
        webview_native3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SecondGuideActivity.this);
                }
                return false;
            }
        });

        // asGif makes Glide decode the asset as an animated GifDrawable, so the banner plays in
        // the ImageView instead of showing a single frame.
        RequestBuilder<GifDrawable> glideRequest = Glide
                .with(SecondGuideActivity.this)
                .asGif()
                .load("file:///android_asset/banner/banner2.gif");

        glideRequest.into(iv_banner);
        // Unlike the WebViews, the GIF banner uses a click listener, so it fires on a completed
        // tap rather than on the down event.
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.share_ad_link(SecondGuideActivity.this);
            }
        });

        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webview_banner.loadUrl("file:///android_asset/banner/banner_4.html");
        // Same touch pattern as the native WebViews: the ad link runs on the down event and the
        // touch stays with the view.
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SecondGuideActivity.this);
                }
                return false;
            }
        });
    }
}
