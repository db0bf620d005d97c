/*
 * Builds a details screen from bundled assets: two HTML panels, an HTML banner and an animated GIF
 * banner, under a toolbar with a back arrow. onCreate sets the layout first, because every
 * findViewById call below needs it, then passes an asset image path to utils.dialog_inter and
 * wires up the views. Each asset view sends a tap to utils.share_ad_link with this activity. The
 * back arrow and the system back key both end in the OnBackPressedDispatcher.
 */
package cydatra.guide.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cydatra.guide.R;
import cydatra.guide.utils.utils;

public class SixthActivity extends BaseActivity {
    /**
     * Public fields that stay null until onCreate assigns them from the layout.
     */
    public ImageView iv_back, iv_banner;
    public WebView webview_native, webview_native1, webview_banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth);

        // The argument is an image path inside the app's assets folder, passed along with this
        // activity as context.
        utils.dialog_inter(SixthActivity.this, "file:///android_asset/inter/inter_5.png");

        initToolbar(false);
        setToolbarTitle(getString(R.string.details_text));

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_banner = findViewById(R.id.iv_banner);
        webview_native = findViewById(R.id.webview_native);
        webview_native1 = findViewById(R.id.webview_native1);
        webview_banner = findViewById(R.id.webview_banner);

        // JavaScript and automatic image loading are turned on so the bundled HTML page can run
        // its scripts and show its pictures. The scrollbars are drawn over the content instead of
        // taking width from it.
        webview_native.getSettings().setLoadsImagesAutomatically(true);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // All three WebViews request focus in turn, and a window has only one focused view, so the
        // banner WebView, which asks last, keeps focus if it can take it.
        webview_native.requestFocus();
        webview_native.loadUrl("file:///android_asset/native/native5.html");
        // This fires for every event of a gesture (down, each move, up); only the down event calls
        // share_ad_link, once per tap. Returning false leaves the event to the WebView, so
        // scrolling and page links still work.
        webview_native.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SixthActivity.this);
                }
                return false;
            }
        });

        // The second panel is set up the same way as the first, but it loads native3.html. Its
        // touch listener likewise fires share_ad_link only on the down event and lets the WebView
        // keep the gesture.
        webview_native1.getSettings().setLoadsImagesAutomatically(true);
        webview_native1.getSettings().setJavaScriptEnabled(true);
        webview_native1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native1.requestFocus();
        webview_native1.loadUrl("file:///android_asset/native/native3.html");
        webview_native1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SixthActivity.this);
                }
                return false;
            }
        });

        // Glide decodes the asset as an animated GIF and loads it without blocking. Because the
        // request is tied to this activity, it stops when the activity is destroyed.
        Glide.with(this).asGif().load("file:///android_asset/banner/banner2.gif").into(iv_banner);
        // A click listener fires once, after a completed tap on the image, so it needs no check on
        // the action type the way the WebView touch listeners do.
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.share_ad_link(SixthActivity.this);
            }
        });

        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.requestFocus();
        webview_banner.loadUrl("file:///android_asset/banner/banner_3.html");
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(SixthActivity.this);
                }
                return false;
            }
        });

    }

    /**
     * The override hands the back action to the dispatcher, so the back arrow and the system back
     * key share one path. Enabled callbacks registered with the dispatcher run first, and with
     * none the default back behaviour follows.
     */
    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
    }
}
