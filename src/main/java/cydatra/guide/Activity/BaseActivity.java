/*
 * Base for the detail screens: it stores itself in mActivity and gives subclasses helpers that
 * install the layout's toolbar as the action bar and set its title.
 */
package cydatra.guide.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cydatra.guide.R;

public class BaseActivity extends AppCompatActivity {

    public Activity mActivity;
    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Call this only after setContentView, because R.id.toolbar must already be in the inflated
     * layout.
     */
    public void initToolbar(boolean isDisplayTitle) {
        mToolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(isDisplayTitle);
    }

    /**
     * Skipped silently when no action bar is installed yet.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
