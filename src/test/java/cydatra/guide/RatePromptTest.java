/*
 * Seeds the APP_RATER preferences, then sets up MainActivity and looks for a RateItDialogFragment
 * among its fragments. It traces MainActivity's launch rule this way. Each launch adds one to
 * LAUNCHES, and the prompt appears only when the new count passes 10 and the last prompt is old
 * enough. Showing it resets LAUNCHES to 0 and stamps LAST_PROMPT. The fragment's buttons are then
 * pressed, and the test checks the store intent and the DISABLED flag.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cydatra.guide.Activity.MainActivity;
import cydatra.guide.utility.RateItDialogFragment;

/** The launch rule in MainActivity that shows the rating prompt, and the prompt's answers. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * One day in milliseconds, 86,400,000. The long suffix keeps the product from overflowing int
     * when it is multiplied by the day counts below.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Mode 0 is MODE_PRIVATE, and the name matches the file that MainActivity and the fragment
     * use.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0);

    /** Opens the guide list after the given launches, a last prompt that long ago, and DISABLED. */
    private RateItDialogFragment launch(int launches, long lastPromptAgo, boolean disabled) {
        // commit() writes synchronously, so MainActivity reads these values when it starts.
        // LAST_PROMPT is set to now minus lastPromptAgo.
        prefs.edit().putInt("LAUNCHES", launches).putBoolean("DISABLED", disabled)
                .putLong("LAST_PROMPT", System.currentTimeMillis() - lastPromptAgo).commit();
        MainActivity list = Robolectric.setupActivity(MainActivity.class);
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateItDialogFragment) {
                return (RateItDialogFragment) fragment;
            }
        }
        // null means MainActivity added no prompt on this launch.
        return null;
    }

    private static void answer(RateItDialogFragment prompt, int button) {
        ((AlertDialog) prompt.getDialog()).getButton(button).performClick();
        // Idling runs the queued dismissal and fragment removal, so isAdded and the started
        // activity can be checked.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eleventhLaunchAfterThreeDaysPrompts() {
        // 9 stored launches become 10, which is not enough even though 4 days have passed. 10
        // launches become 11, but a prompt 2 days ago is too recent.
        assertNull(launch(9, 4 * DAY, false));
        assertEquals(10, prefs.getInt("LAUNCHES", -1));

        assertNull(launch(10, 2 * DAY, false));
        assertEquals(11, prefs.getInt("LAUNCHES", -1));

        long before = System.currentTimeMillis();
        // 10 launches become 11 and 4 days have passed, so the prompt shows, LAUNCHES resets to 0
        // and LAST_PROMPT becomes at least the time read before the launch.
        assertTrue(launch(10, 4 * DAY, false).getDialog().isShowing());
        assertEquals(0, prefs.getInt("LAUNCHES", -1));
        assertTrue(prefs.getLong("LAST_PROMPT", 0) >= before);
    }

    @Test
    public void disabledStopsCountingAndPrompting() {
        // With DISABLED set, LAUNCHES stays at 10 instead of becoming 11, and no prompt is added
        // even though the other conditions hold.
        assertNull(launch(10, 4 * DAY, true));
        assertEquals(10, prefs.getInt("LAUNCHES", -1));
    }

    @Test
    public void rateOpensStorePageAndDisables() {
        RateItDialogFragment prompt = launch(10, 4 * DAY, false);
        MainActivity list = (MainActivity) prompt.requireActivity();
        answer(prompt, DialogInterface.BUTTON_POSITIVE);

        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=cydatra.guide", store.getDataString());
        assertTrue(prefs.getBoolean("DISABLED", false));
    }

    @Test
    public void noThanksDisablesAndLaterDoesNot() {
        RateItDialogFragment prompt = launch(10, 4 * DAY, false);
        // Later dismisses the dialog and removes the fragment, but leaves DISABLED false.
        answer(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prompt.isAdded());
        assertFalse(prefs.getBoolean("DISABLED", false));

        // launch() reseeds LAUNCHES and LAST_PROMPT, so the prompt appears again. It can only do
        // so because Later left DISABLED false.
        prompt = launch(10, 4 * DAY, false);
        answer(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("DISABLED", false));
    }
}
