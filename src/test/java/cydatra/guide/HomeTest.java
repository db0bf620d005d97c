/*
 * Sets up Home and taps each of its links. It reads each started intent, and builds the privacy
 * policy screen from the intent Home sent. It also checks that the exit dialog shown by back needs
 * two taps on exit to finish Home, while cancel only dismisses it.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cydatra.guide.Activity.AdLinkactivity;
import cydatra.guide.Activity.HomeActivity;
import cydatra.guide.Activity.MainActivity;
import cydatra.guide.Activity.PrivacyPolicyActivity;

/** Home's links, the privacy policy it opens, and leaving through the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Pops the next started intent, so each call consumes one start and calls must follow the
     * order of the taps.
     */
    private static String next(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void linksOpenTheirScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        home.findViewById(R.id.iv_guide).performClick();
        assertEquals(MainActivity.class.getName(), next(home));

        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, and the send intent travels as the
        // chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Cydatra Guide", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=cydatra.guide"));

        home.findViewById(R.id.iv_policy).performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy screen is built from the captured intent, so it runs with exactly what Home
        // sent.
        PrivacyPolicyActivity shown = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        // The test expects the content root's first child to be a ViewGroup whose first child is
        // the policy TextView. Changing that layout nesting breaks these casts.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) scroll.getChildAt(0);
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().startsWith("Privacy Policy"));

        // Home's native view opens the ad page on a drag, just like the guide pages. The following
        // null check proves one gesture starts it only once.
        GuideScreensTest.drag(home.findViewById(R.id.iv_native));
        assertEquals(AdLinkactivity.class.getName(), next(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void exitTakesTwoTapsAndCancelCloses() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // backPressed is static, so it can keep a count from earlier Home instances. Zeroing it
        // makes the first exit tap below count as the first.
        HomeActivity.backPressed = 0;

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The first exit tap only shows the tapAgain toast, and the second finishes Home.
        exit.findViewById(R.id.iv_exit).performClick();
        assertEquals(home.getString(R.string.tapAgain), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        exit.findViewById(R.id.iv_exit).performClick();
        assertTrue(home.isFinishing());

        // Back still opens a fresh dialog after Home is finishing, and cancel hides it without a
        // second exit tap.
        home.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.iv_cancel).performClick();
        assertFalse(second.isShowing());
    }
}
