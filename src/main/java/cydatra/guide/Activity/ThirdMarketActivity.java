/*
 * Builds a market details screen from bundled assets: three HTML panels, an HTML banner and an
 * animated GIF banner, under a toolbar with a back arrow. The layout is set before any view
 * lookup, and then an animated asset path goes to utils.dialog_inter. Each WebView gets the same
 * settings, loads its own page and sends a tap to utils.share_ad_link. The GIF image does the same
 * through a click listener. Back presses from the arrow or the system key go through the
 * OnBackPressedDispatcher.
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

public class ThirdMarketActivity extends BaseActivity {
    public ImageView iv_back, iv_banner;
    /**
     * Public view references, assigned only in onCreate and null before it runs.
     */
    public WebView webview_native1, webview_native2, webview_native3, webview_banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_third_market);

        // The argument is a GIF path inside the assets folder, passed along with this activity as
        // context.
        utils.dialog_inter(ThirdMarketActivity.this, "file:///android_asset/inter/inter_12.gif");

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
        webview_native1 = findViewById(R.id.webview_native1);
        webview_native2 = findViewById(R.id.webview_native2);
        webview_native3 = findViewById(R.id.webview_native3);
        webview_banner = findViewById(R.id.webview_banner);

        // JavaScript and image loading are enabled so the local HTML page can run its scripts and
        // show its images. The overlay scrollbar style keeps the bars from using layout width.
        webview_native1.getSettings().setLoadsImagesAutomatically(true);
        webview_native1.getSettings().setJavaScriptEnabled(true);
        webview_native1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Each of the four WebViews asks for focus in order, and only one view in the window can
        // hold it, so the banner WebView, which asks last, ends up focused when it can take focus.
        webview_native1.requestFocus();
        webview_native1.loadUrl("file:///android_asset/native/native1.html");
        // Called for every event of a gesture (down, each move, up); only the down event triggers
        // share_ad_link, once per tap. Returning false passes the event on, so the WebView still
        // scrolls and follows links. The other WebView listeners below behave the same way.
        webview_native1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(ThirdMarketActivity.this);
                }
                return false;
            }
        });

        // The second panel is set up like the first but loads native3.html.
        webview_native2.getSettings().setLoadsImagesAutomatically(true);
        webview_native2.getSettings().setJavaScriptEnabled(true);
        webview_native2.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native2.requestFocus();
        webview_native2.loadUrl("file:///android_asset/native/native3.html");
        webview_native2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(ThirdMarketActivity.this);
                }
                return false;
            }
        });

        // The third panel is set up like the others but loads native5.html, so the three panels
        // show three different bundled pages.
        webview_native3.getSettings().setLoadsImagesAutomatically(true);
        webview_native3.getSettings().setJavaScriptEnabled(true);
        webview_native3.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_native3.requestFocus();
        webview_native3.loadUrl("file:///android_asset/native/native5.html");
        webview_native3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(ThirdMarketActivity.this);
                }
                return false;
            }
        });

        // Glide decodes banner1.gif from the assets and plays it as an animation, loading without
        // blocking. The request follows this activity's lifecycle.
        Glide.with(this).asGif().load("file:///android_asset/banner/banner1.gif").into(iv_banner);
        // onClick fires once per completed tap, so unlike the WebView touch listeners it needs no
        // check on the action type.
        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.share_ad_link(ThirdMarketActivity.this);
            }
        });

        // The banner WebView uses the same settings and tap handling as the panels, with
        // banner_2.html as its page.
        webview_banner.getSettings().setLoadsImagesAutomatically(true);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_banner.requestFocus();
        webview_banner.loadUrl("file:///android_asset/banner/banner_2.html");
        webview_banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(ThirdMarketActivity.this);
                }
                return false;
            }
        });


    }

    /**
     * Sends the back action to the dispatcher, so registered callbacks get the first chance and
     * the default back behaviour runs otherwise. The toolbar arrow reaches the same path through
     * its onClick.
     */
    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
    }
}
