/*
 * Asks the package manager for the app's launch intent and checks that it targets SplashActivity.
 * It starts the splash screen with that intent and taps Start. It then checks that Home is
 * started, the splash screen finishes, and Home built from that intent shows its guide link.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cydatra.guide.Activity.HomeActivity;
import cydatra.guide.Activity.SplashActivity;

/** The launcher, as the app starts: started from its launch intent, Start opens Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherStartOpensHomeAndFinishesSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cydatra.guide");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The splash screen is built from the real launch intent, so the manifest's launcher entry
        // is covered too.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        splash.findViewById(R.id.iv_start).performClick();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Start must finish the splash screen so back from Home does not return to it.
        assertTrue(splash.isFinishing());
        assertTrue(Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.iv_guide).isShown());
    }
}
