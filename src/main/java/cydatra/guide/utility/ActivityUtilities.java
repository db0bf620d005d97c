package cydatra.guide.utility;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens for the activities.
 */
public class ActivityUtilities {

    private static ActivityUtilities activityUtilities;

    public static ActivityUtilities getInstance() {
        if (activityUtilities == null) {
            activityUtilities = new ActivityUtilities();
        }
        return activityUtilities;
    }

    /**
     * Starts tClass from activity, and finishes activity when shouldFinish is true.
     */
    public void invokeNewActivity(Activity activity, Class<?> tClass, boolean shouldFinish) {
        activity.startActivity(new Intent(activity, tClass));
        if (shouldFinish) {
            activity.finish();
        }
    }
}
