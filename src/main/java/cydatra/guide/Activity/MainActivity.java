/*
 * Shows the guide contents as a vertical RecyclerView of drawable ids, with section images
 * alternating with native_main images, backed by ContentAdapter. Before building the list,
 * onCreate advances a launch counter kept in the APP_RATER shared preferences and may show
 * RateItDialogFragment. The adapter is created with mContentList while the list is still empty,
 * and the ids are added to that same list object afterwards.
 */
package cydatra.guide.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cydatra.guide.Adapters.ContentAdapter;
import cydatra.guide.R;
import cydatra.guide.listeners.ListItemClickListener;
import cydatra.guide.utility.RateItDialogFragment;
import cydatra.guide.utils.utils;

public class MainActivity extends BaseActivity {
    public RecyclerView mRecycler;
    public ContentAdapter mAdapter = null;
    public ArrayList<Integer> mContentList = new ArrayList<>();
    public Activity mActivity;
    public Context mContext;


    /**
     * Sixteen ids, with a section image at each even index and a native_main image at each odd
     * one. They are added to mContentList in this order.
     */
    public int contentlist1[] = new int[]{
            R.drawable.disclaimer_start_here,
            R.drawable.native_main1,
            R.drawable.guide_introduction,
            R.drawable.native_main2,
            R.drawable.market_analysis_and_trading,
            R.drawable.native_main3,
            R.drawable.open_a_trding_account,
            R.drawable.native_main4,
            R.drawable.forget_hader_work_smart,
            R.drawable.native_main5,
            R.drawable.practice_make_the_difference,
            R.drawable.native_main6,
            R.drawable.trading_must_be_treated_as_a_business,
            R.drawable.native_main7,
            R.drawable.advanced_trading,
            R.drawable.native_main8,
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        utils.dialog_inter(MainActivity.this,"file:///android_asset/inter/inter_4.png");

        FragmentManager fm = getSupportFragmentManager();

        // Ask for a rating after more than 10 launches and 3 days since the last prompt
        SharedPreferences prefs = getSharedPreferences("APP_RATER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        // 0 marks the first run. It is replaced with now, so the three-day wait counts from the
        // first launch.
        long lastPrompt = prefs.getLong("LAST_PROMPT", 0L);
        if (lastPrompt == 0L) {
            editor.putLong("LAST_PROMPT", now);
            lastPrompt = now;
        }
        boolean shouldShow = false;
        // Once DISABLED is true, the counter stops advancing and the prompt never shows.
        if (!prefs.getBoolean("DISABLED", false)) {
            int launches = prefs.getInt("LAUNCHES", 0) + 1;
            // 259200000 ms is 3 days (3*24*60*60*1000). For example, the 11th launch four days
            // after the stored time gives launches=11 > 10 and passes the time test, so the dialog
            // shows.
            shouldShow = launches > 10 && now > lastPrompt + 259200000L;
            editor.putInt("LAUNCHES", launches);
        }
        if (shouldShow) {
            // Showing the prompt resets the count to 0 and restarts the three-day wait, so at
            // least 11 more launches are needed before the next prompt.
            editor.putInt("LAUNCHES", 0).putLong("LAST_PROMPT", System.currentTimeMillis()).commit();
            new RateItDialogFragment().show(fm, null);
        } else {
            // commit writes synchronously, so the new count is stored before the layout is built.
            editor.commit();
        }

        mActivity = MainActivity.this;
        mContext = getApplicationContext();
        // Replaces the list the field was initialised with, so the adapter below receives this new
        // one.
        mContentList = new ArrayList<>();

        setContentView(R.layout.activity_main);
        mRecycler =  findViewById(R.id.rvContent);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MainActivity.this,RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(mLayoutManager);

        mAdapter = new ContentAdapter(mContext, mActivity, mContentList);
        mRecycler.setAdapter(mAdapter);

        try {
            for(int i = 0;i< contentlist1.length;i++){
                mContentList.add(contentlist1[i]);
            }
        } catch (Throwable e){
            e.printStackTrace();
        }

        // Assigned after the list is filled, and the anonymous body overrides nothing.
        mAdapter.mItemClickListener = new ListItemClickListener() {
        };

    }


}
