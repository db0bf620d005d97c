package cydatra.guide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

/** Runs the main looper while Glide decodes on its own threads. */
final class Images {

    static void awaitDrawable(ImageView view) throws InterruptedException {
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
