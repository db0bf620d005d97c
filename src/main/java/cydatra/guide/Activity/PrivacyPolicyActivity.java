/*
 * Shows only the privacy policy layout. It extends AppCompatActivity directly rather than
 * BaseActivity like the other screens here.
 */
package cydatra.guide.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cydatra.guide.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
