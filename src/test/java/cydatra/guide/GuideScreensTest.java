/*
 * Sets up each of the eight guide screens in turn from the SCREENS table. For each screen it
 * checks the shared toolbar and the asset page in every WebView. It also checks that one drag on a
 * page, or one tap on the banner, starts the ad page exactly once, and that the back image
 * finishes the screen. drag() is also used by HomeTest to send the same gesture to Home's native
 * view.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cydatra.guide.Activity.AdLinkactivity;
import cydatra.guide.Activity.BaseActivity;
import cydatra.guide.Activity.EigthActivity;
import cydatra.guide.Activity.FifthActivity;
import cydatra.guide.Activity.FirstDisclaimerActivity;
import cydatra.guide.Activity.FourthActivity;
import cydatra.guide.Activity.SecondGuideActivity;
import cydatra.guide.Activity.SevenActivity;
import cydatra.guide.Activity.SixthActivity;
import cydatra.guide.Activity.ThirdMarketActivity;

/** The eight guide screens: toolbar, pages, banner, ad links and back. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /** Each screen, its banner image, then each WebView with the asset page that it loads. */
    private static final Object[][] SCREENS = {
            {FirstDisclaimerActivity.class, R.id.webview_banner1,
                    R.id.webview_native, "native/native1.html", R.id.webview_banner, "banner_1.gif"},
            {SecondGuideActivity.class, R.id.iv_banner, R.id.webview_native1, "native/native2.html",
                    R.id.webview_native2, "native/native3.html", R.id.webview_native3, "native/native5.html",
                    R.id.webview_banner, "banner/banner_4.html"},
            {ThirdMarketActivity.class, R.id.iv_banner, R.id.webview_native1, "native/native1.html",
                    R.id.webview_native2, "native/native3.html", R.id.webview_native3, "native/native5.html",
                    R.id.webview_banner, "banner/banner_2.html"},
            {FourthActivity.class, R.id.iv_banner,
                    R.id.webview_native, "native/native1.html", R.id.webview_banner, "banner/banner_3.html"},
            {FifthActivity.class, R.id.iv_banner,
                    R.id.webview_native, "native/native5.html", R.id.webview_banner, "banner/banner_4.html"},
            {SixthActivity.class, R.id.iv_banner, R.id.webview_native, "native/native5.html",
                    R.id.webview_native1, "native/native3.html", R.id.webview_banner, "banner/banner_3.html"},
            {SevenActivity.class, R.id.iv_banner, R.id.webview_native, "native/native3.html",
                    R.id.webview_native1, "native/native1.html", R.id.webview_banner, "banner/banner_1.html"},
            {EigthActivity.class, R.id.iv_banner,
                    R.id.webview_native, "native/native2.html", R.id.webview_banner, "banner/banner_2.html"},
    };

    /**
     * Rows are read by position: index 0 is the activity class, index 1 the banner ImageView id,
     * and the rest are pairs of WebView id and asset path.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void screensLoadTheirPagesAndLinkToTheAdPage() throws InterruptedException {
        for (Object[] row : SCREENS) {
            // The cast is unchecked because the table holds Object. Every class in SCREENS is
            // expected to extend BaseActivity.
            BaseActivity screen = Robolectric.buildActivity((Class<BaseActivity>) row[0]).setup().get();
            // BaseActivity's mToolbar must be the very view inflated as R.id.toolbar, and it must
            // be set as the support action bar.
            assertSame(screen.findViewById(R.id.toolbar), screen.mToolbar);
            assertNotNull(screen.getSupportActionBar());

            // Starting at 2 and stepping by 2 visits each id and path pair. SecondGuideActivity's
            // row has length 10, so i takes the values 2, 4, 6 and 8, which covers four WebViews.
            for (int i = 2; i < row.length; i += 2) {
                WebView page = screen.findViewById((Integer) row[i]);
                assertEquals("file:///android_asset/" + row[i + 1], shadowOf(page).getLastLoadedUrl());
                // Each page is checked right after its own drag, so any start left over from one
                // page would fail the next check.
                drag(page);
                assertAdPage(screen);
            }

            // The banner is checked after the WebViews, and its click only once Glide has loaded
            // the image.
            ImageView banner = screen.findViewById((Integer) row[1]);
            Images.awaitDrawable(banner);
            banner.performClick();
            assertAdPage(screen);

            screen.findViewById(R.id.iv_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** One gesture: down, a move, up. */
    static void drag(View view) {
        // The arguments are downTime, eventTime, action, x, y and metaState. The gesture runs from
        // y 0 to y 20 over 20 ms, and the up event lands where the move ended.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 20, 0));
    }

    /** The ad page was started, and only once. */
    private static void assertAdPage(BaseActivity screen) {
        // getNextStartedActivity pops the recorded start. A second pop must then be null, so a
        // gesture that opened the ad page on both down and up would fail here.
        assertEquals(AdLinkactivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
