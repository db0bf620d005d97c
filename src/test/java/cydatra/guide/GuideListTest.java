/*
 * Opens the guide list and walks all 16 rows in order, scrolling each into view, waiting for its
 * image, tapping it and reading the started activity. Even rows open the guide screens in order,
 * and odd rows open the ad page. It ends by checking that back finishes the list.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cydatra.guide.Activity.AdLinkactivity;
import cydatra.guide.Activity.EigthActivity;
import cydatra.guide.Activity.FifthActivity;
import cydatra.guide.Activity.FirstDisclaimerActivity;
import cydatra.guide.Activity.FourthActivity;
import cydatra.guide.Activity.MainActivity;
import cydatra.guide.Activity.SecondGuideActivity;
import cydatra.guide.Activity.SevenActivity;
import cydatra.guide.Activity.SixthActivity;
import cydatra.guide.Activity.ThirdMarketActivity;

/** The guide list: its 16 rows, where each row leads, and back. */
@RunWith(RobolectricTestRunner.class)
public class GuideListTest {

    /**
     * The guide opened by even row p is GUIDES[p / 2]. For example, row 6 gives index 3, which is
     * FourthActivity, and row 14 gives EigthActivity.
     */
    private static final Class<?>[] GUIDES = {FirstDisclaimerActivity.class, SecondGuideActivity.class,
            ThirdMarketActivity.class, FourthActivity.class, FifthActivity.class, SixthActivity.class,
            SevenActivity.class, EigthActivity.class};

    @Test
    public void rowsOpenTheirScreensAndBackCloses() throws InterruptedException {
        MainActivity list = Robolectric.setupActivity(MainActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvContent);
        assertEquals(16, rows.getAdapter().getItemCount());

        for (int position = 0; position < 16; position++) {
            rows.scrollToPosition(position);
            // Idling the main looper for 100 ms lets the scroll lay out the row, so
            // findViewHolderForAdapterPosition does not return null.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
            // Even rows hold their image in iv_bg and odd rows in iv_bg1. Rows 0 and 1 use iv_bg
            // and iv_bg1.
            ImageView image = row.itemView.findViewById(position % 2 == 0 ? R.id.iv_bg : R.id.iv_bg1);
            assertTrue(image.isShown());
            // The tap waits until Glide has set the image, so the click happens on a loaded row.
            Images.awaitDrawable(image);
            image.performClick();
            Class<?> expected = position % 2 == 0 ? GUIDES[position / 2] : AdLinkactivity.class;
            assertEquals(expected.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
