/*
 * Builds the same kind of detail screen as SecondGuideActivity, but with two native WebViews
 * instead of three. It has an interstitial image, a toolbar back button, two native ad WebViews, a
 * Glide GIF banner and a banner WebView, all loaded from app assets. Touching any WebView calls
 * utils.share_ad_link on the down event and leaves the touch to the view, and clicking the GIF
 * calls it as well.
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

public class SevenActivity extends BaseActivity {
    /**
     * All three are looked up from activity_seven in onCreate and stay null until then.
     */
    public WebView webview_banner, webview_native, webview_native1;
    public ImageView iv_banner;
    public ImageView iv_back;

    @Override
    public void onBackPressed() {
        // Delegates to the OnBackPressedDispatcher, so any callback registered with it handles the
        // press first.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven);

        // Same interstitial asset as SecondGuideActivity.
        utils.dialog_inter(SevenActivity.this,"file:///android_asset/inter/inter_11.png");

        initToolbar(false);
        setToolbarTitle(getString(R.string.details_text));
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this activity's onBackPressed, so the arrow and the system back key take
                // the same path.
                onBackPressed();
            }
        });

        iv_banner = findViewById(R.id.iv_banner);

        webview_native = findViewById(R.id.webview_native);
        webview_native1 = findViewById(R.id.webview_native1);
        webview_banner  = findViewById(R.id.webview_banner);

        webview_native.getSettings().setLoadsImagesAutomatically(true);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Cache first: a stored copy is used whenever one exists, and the network is used only
        // when none does.
        webview_native.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // native3.html is the page SecondGuideActivity shows in its second native slot.
        webview_native.loadUrl("file:///android_asset/native/native3.html");
        // false keeps the event for the WebView. The ad link runs on the down event only, so one
        // swipe triggers it once.
        webview_native.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SevenActivity.this);
                }
                return false;
            }
        });

        webview_native1.getSettings().setLoadsImagesAutomatically(true);
        webview_native1.getSettings().setJavaScriptEnabled(true);
        webview_native1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webview_native1.loadUrl("file:///android_asset/native/native1.html");
        // Same pattern as webview_native: the down event triggers the ad link and returning false
        // leaves the gesture to the WebView.
        webview_native1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SevenActivity.this);
                }
                return false;
            }
        });

        // Glide.with(this) ties the load to this activity's lifecycle, and asGif decodes the asset
        // as an animated GifDrawable.
        RequestBuilder<GifDrawable> glideRequest = Glide
                .with(SevenActivity.this)
                .asGif()
                .load("file:///android_asset/banner/banner1.gif");

        glideRequest.into(iv_banner);
        // A click listener, unlike the WebViews' touch listeners, so it fires on a completed tap
        // rather than on the down event.
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.share_ad_link(SevenActivity.this);
            }
        });


        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // banner_1.html here, against banner_4.html in SecondGuideActivity, and the settings above
        // are applied before this load.
        webview_banner.loadUrl("file:///android_asset/banner/banner_1.html");
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SevenActivity.this);
                }
                return false;
            }
        });

    }
}
