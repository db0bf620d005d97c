/*
 * Runs the home screen, with four image buttons: one opens the guide list, one opens the privacy
 * policy screen, one shares a store link through the system chooser, and one calls
 * utils.share_ad_link when it is touched. Back does not leave the screen directly. It opens an
 * exit dialog, and the Exit button must be tapped twice within 2.5 seconds, timed against the
 * static backPressed value. onCreate sets the activity field to this, and every listener and the
 * dialog reach the activity through that field.
 */
package cydatra.guide.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import cydatra.guide.R;
import cydatra.guide.utility.ActivityUtilities;
import cydatra.guide.utils.utils;

public class HomeActivity extends BaseActivity {
    /**
     * Set to this in onCreate. onBackPressed and every listener read it, so they depend on
     * onCreate having run first.
     */
    public Activity activity;
    public ImageView iv_guide;
    public ImageView iv_native;
    public ImageView iv_share;
    public ImageView iv_policy;
    // Time of the last Exit tap.
    public static long backPressed;

    @Override
    public void onBackPressed() {

        // A new dialog is built on each back press, and no reference to it is kept after this
        // method returns.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_exit);

        ImageView iv_exit = dialog.findViewById(R.id.iv_exit);
        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);

        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 2.5 seconds closes the activity
                if (backPressed + 2500 > System.currentTimeMillis()) {
                    dialog.dismiss();
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.tapAgain), Toast.LENGTH_SHORT).show();
                }
                // Stored after the check on every tap, so a tap arms the window for the next one.
                // For example, taps at t=1000 and t=3000 ms finish the activity (1000+2500 >
                // 3000), but taps at 1000 and 4000 only show the toast again. The field is static,
                // so its value is shared by every instance of the activity in the process.
                backPressed = System.currentTimeMillis();

            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Assigned before the listeners are wired, because they use it when tapped.
        activity = this;

        iv_guide = findViewById(R.id.iv_guide);
        iv_native = findViewById(R.id.iv_native);
        iv_share = findViewById(R.id.iv_share);
        iv_policy = findViewById(R.id.iv_policy);

        // Runs on every onCreate and passes the asset image path inter_3.png.
        utils.dialog_inter(HomeActivity.this,"file:///android_asset/inter/inter_3.png");

        // Returns false, so the touch is not consumed. The ad link runs on the down event of a
        // gesture, once per tap.
        iv_native.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    utils.share_ad_link(HomeActivity.this);
                }
                return false;
            }
        });

        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtilities.getInstance().invokeNewActivity(activity, MainActivity.class, false);
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the chooser is swallowed, so a failed
                // share leaves the screen unchanged and shows no message.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String sAux = "Cydatra Guide :\n\n";
                    // The link uses getPackageName(), so it follows the installed application id
                    // rather than a fixed string.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        iv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtilities.getInstance().invokeNewActivity(activity, PrivacyPolicyActivity.class, false);
            }
        });
    }
}
