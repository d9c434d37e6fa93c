/*
 * Builds one full-page view per live room for a ViewPager: each page inflates the audience layout,
 * shows the room cover blurred and pushes its top anchor below the status bar. Pages are added to
 * the container when created and removed when destroyed. The view itself is the page key, which
 * isViewFromObject checks by identity. The page count follows the rooms list passed in, so changes
 * to that list need notifyDataSetChanged to reach the pager.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.showme.av.R;

import java.util.ArrayList;

public class RoomListVPAdapter extends PagerAdapter {
    private View primaryView;
    private ArrayList<LiveShowEntity> rooms;
    private FragmentActivity activity;

    public RoomListVPAdapter(FragmentActivity activity, ArrayList<LiveShowEntity> rooms) {
        this.activity = activity;
        this.rooms = rooms;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With a null root the inflated view gets no container layout params; it is attached by
        // the explicit addView that follows.
        View v = LayoutInflater.from(container.getContext())
                .inflate(R.layout.av_activity_liveroom_audience_center_item, null);
        v.setTag(position);
        container.addView(v);
        LiveShowEntity liveShowEntity = rooms.get(position);
        ImageView liveRoomCover = v.findViewById(R.id.live_room_cover);
        ImageLoadUtils.loadDefaultBlur(liveShowEntity.getCover(), liveRoomCover);
        View topAnchor = v.findViewById(R.id.live_room_top_anchor);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // topMargin grows by the status bar height, for example 20 + 24 = 44. Each page is freshly
        // inflated, so the offset is added only once per page.
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topAnchor.getLayoutParams();
            layoutParams.topMargin += statusBarHeight;
            topAnchor.setLayoutParams(layoutParams);
        }
        String first = "LogDebug";
        Log.d(first, "toLive: " + SystemClock.elapsedRealtime());
        return v;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Keeps the page the pager currently treats as primary.
        primaryView = (View) object;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
