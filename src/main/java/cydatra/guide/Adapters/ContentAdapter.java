/*
 * Shows a list of image resource IDs in a RecyclerView, loading each one with Glide into one of
 * two image views in the item_home_recycler layout. Even positions 0 through 14 use iv_bg, every
 * other position uses iv_bg1, and the unused view is hidden. A tap on iv_bg at one of those even
 * positions starts the guide activity mapped to it, but only when the holder got a click listener.
 * A tap on iv_bg1 opens the ad link screen through utils.share_ad_link.
 */
package cydatra.guide.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import cydatra.guide.Activity.EigthActivity;
import cydatra.guide.Activity.FifthActivity;
import cydatra.guide.Activity.FirstDisclaimerActivity;
import cydatra.guide.Activity.FourthActivity;
import cydatra.guide.Activity.SecondGuideActivity;
import cydatra.guide.Activity.SevenActivity;
import cydatra.guide.Activity.SixthActivity;
import cydatra.guide.Activity.ThirdMarketActivity;
import cydatra.guide.R;
import cydatra.guide.listeners.ListItemClickListener;
import cydatra.guide.utils.utils;

public class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so changes to the caller's list show up here; its size is the row count
     * and each element goes to Glide as the image to load.
     */
    public ArrayList<Integer> mContentList;
    public Context mContext;
    /**
     * Handed to each holder when the holder is created; holders ignore iv_bg taps while it is
     * null, and setting it later does not reach holders already made.
     */
    public ListItemClickListener mItemClickListener;
    public Activity mActivity;


    public ContentAdapter(Context context, Activity mactivity, ArrayList<Integer> contentList) {
        this.mContext = context;
        mActivity = mactivity;
        mContentList = contentList;
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder) holder;

        // Only these eight even positions use iv_bg; for example, position 3 and also position 16
        // fall to the else branch and show in iv_bg1.
        if (position==0 || position==2 || position==4 ||
                position==6 ||position==8 ||position==10 || position==12 || position==14 ){
            viewholder.iv_bg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContentList.get(position)).into(viewholder.iv_bg);
            // Hiding the other view matters because holders are recycled: a holder last bound to
            // an odd row would otherwise keep its old iv_bg1 image visible.
            viewholder.iv_bg1.setVisibility(View.GONE);
        }
        else{
            viewholder.iv_bg1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContentList.get(position)).into(viewholder.iv_bg1);
            viewholder.iv_bg.setVisibility(View.GONE);
        }

        // Set again on every bind, replacing the earlier listener; it can only fire while iv_bg1
        // is visible, that is, on rows outside the even set above.
        viewholder.iv_bg1.setOnClickListener(v -> {
            utils.share_ad_link(mActivity);

        });


    }


   @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recycler, parent, false), mItemClickListener);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_bg,iv_bg1;
        public ListItemClickListener itemClickListener;

        public ViewHolder(View itemView, ListItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            iv_bg = itemView.findViewById(R.id.iv_bg);
            iv_bg1 = itemView.findViewById(R.id.iv_bg1);
            // Only iv_bg routes to onClick; iv_bg1 gets its own listener in onBindViewHolder.
            iv_bg.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // A tap maps to the row as currently laid out; odd positions and positions past 14
                // match no branch and do nothing.
                int layoutPosition = getLayoutPosition();
                Context context = v.getContext();
                // Each even position opens its own guide screen
                if (layoutPosition == 0) {
                    context.startActivity(new Intent(context, FirstDisclaimerActivity.class));
                } else if (layoutPosition == 2) {
                    context.startActivity(new Intent(context, SecondGuideActivity.class));
                } else if (layoutPosition == 4) {
                    context.startActivity(new Intent(context, ThirdMarketActivity.class));
                } else if (layoutPosition == 6) {
                    context.startActivity(new Intent(context, FourthActivity.class));
                } else if (layoutPosition == 8) {
                    context.startActivity(new Intent(context, FifthActivity.class));
                } else if (layoutPosition == 10) {
                    context.startActivity(new Intent(context, SixthActivity.class));
                } else if (layoutPosition == 12) {
                    context.startActivity(new Intent(context, SevenActivity.class));
                } else if (layoutPosition == 14) {
                    context.startActivity(new Intent(context, EigthActivity.class));
                }
            }
        }

    }

}
