/*
 * Static helpers that lead the user to AdLinkactivity. dialog_inter shows a full-screen,
 * cancelable dialog with an image loaded from the given URL. Tapping the image starts
 * AdLinkactivity, the close icon dismisses the dialog, and it is also dismissed when the activity
 * is destroyed. share_ad_link starts AdLinkactivity directly.
 */
package cydatra.guide.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import cydatra.guide.Activity.AdLinkactivity;
import cydatra.guide.R;

public class utils {

    /**
     * The activity must also be a LifecycleOwner, or the cast below throws ClassCastException.
     */
    public static void dialog_inter(Activity mActivity, String url) {
        Dialog dialog = new Dialog(mActivity, R.style.AppBaseTheme);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.activity_inter_ad);

        ImageView interView = dialog.findViewById(R.id.iv_inter);
        ImageView closeView = dialog.findViewById(R.id.iv_close);



        Glide.with(mActivity)
                .load(url)
                .into(interView);

        // The dialog is not dismissed here, so it stays over the activity until the close icon,
        // back press or destroy closes it.
        interView.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AdLinkactivity.class);
            mActivity.startActivity(intent);
        });

        closeView.setOnClickListener(view -> dialog.dismiss());
        // Closed with the activity, so its window does not outlive it.
        ((LifecycleOwner) mActivity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
    public static void share_ad_link(Activity activity) {
        Intent i = new Intent(activity, AdLinkactivity.class);
        activity.startActivity(i);
    }

}
