/*
 * Sets up Home, which shows the interstitial dialog during setup. It checks the dialog's window
 * animation and waits for its image to load. It then checks that tapping the image starts the ad
 * page while the dialog stays open, and that only iv_close dismisses it.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cydatra.guide.Activity.AdLinkactivity;
import cydatra.guide.Activity.HomeActivity;

/** The interstitial that Home opens: its image, its tap to the ad page, and its closing. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showsImageOpensAdAndCloses() throws InterruptedException {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The latest dialog right after setup is the interstitial, since no other dialog has been
        // opened yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's window must use the DialogAnimation style for its enter and exit
        // animations.
        assertEquals(R.style.DialogAnimation, dialog.getWindow().getAttributes().windowAnimations);
        ImageView image = dialog.findViewById(R.id.iv_inter);
        Images.awaitDrawable(image);

        image.performClick();
        assertEquals(AdLinkactivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the ad page does not dismiss the interstitial.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
