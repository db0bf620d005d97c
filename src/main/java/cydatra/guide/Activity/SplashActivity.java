/*
 * Shows a full-screen start screen whose only action is a tap on the start image, which opens
 * HomeActivity through ActivityUtilities. The fullscreen flag is set before setContentView, so the
 * layout is laid out without the status bar. mActivity keeps this activity so that the anonymous
 * click listener can pass it along.
 */
package cydatra.guide.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cydatra.guide.R;
import cydatra.guide.utility.ActivityUtilities;

public class SplashActivity extends AppCompatActivity {
    public Activity mActivity;
    public ImageView iv_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mActivity = this;

        setContentView(R.layout.activity_splash);

        iv_start = findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtilities.getInstance().invokeNewActivity(mActivity,HomeActivity.class, true);
            }
        });
    }

    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
