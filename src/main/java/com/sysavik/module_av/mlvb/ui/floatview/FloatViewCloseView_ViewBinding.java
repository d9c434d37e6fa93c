/*
 * Connects FloatViewCloseView to its inflated layout by looking up each required child view by id
 * and writing it into the matching field. The avatar also gets a debouncing click listener that
 * calls onViewClicked, and that view is kept so unbind can detach the listener. unbind nulls every
 * bound field and can succeed only once; a second call throws IllegalStateException.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.showme.av.R;

public class FloatViewCloseView_ViewBinding implements Unbinder {
    private FloatViewCloseView target;

    private View avatarView;

    @UiThread
    public FloatViewCloseView_ViewBinding(FloatViewCloseView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, naming the field and method in its
        // message, and castView then checks that the view is an ImageView.
        target.mLiveroomStreamerAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.liveroom_streamer_avatar, "field 'mLiveroomStreamerAvatar' and method 'onViewClicked'"), R.id.liveroom_streamer_avatar, "field 'mLiveroomStreamerAvatar'", ImageView.class);
        // Kept separately because unbind clears the target's fields first and still needs this
        // view to remove its listener.
        avatarView = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the tap to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each remaining field is looked up and type-checked the same way, failing if the id is
        // absent or the view has another type.
        target.mLiveroomStreamerName = Utils.findRequiredViewAsType(source, R.id.liveroom_streamer_name, "field 'mLiveroomStreamerName'", TextView.class);
        target.mLiveroomStreamerLastAlive = Utils.findRequiredViewAsType(source, R.id.liveroom_streamer_last_alive, "field 'mLiveroomStreamerLastAlive'", TextView.class);
        target.mLiveroomStreamerLevel = Utils.findRequiredViewAsType(source, R.id.liveroom_streamer_level, "field 'mLiveroomStreamerLevel'", TextView.class);
        target.mTvNextThemeLiveEndAudience = Utils.findRequiredViewAsType(source, R.id.tv_next_theme_live_end_audience, "field 'mTvNextThemeLiveEndAudience'", TextView.class);
        target.mAvRoomCloseRecommendAnchor = Utils.findRequiredViewAsType(source, R.id.group_recommend_live_end_audience, "field 'mAvRoomCloseRecommendAnchor'", Group.class);
        target.mAvRoomCloseRecommend1 = Utils.findRequiredViewAsType(source, R.id.item_view_big, "field 'mAvRoomCloseRecommend1'", HomeAnchorItemView.class);
        target.mAvRoomCloseRecommend2 = Utils.findRequiredViewAsType(source, R.id.item_view_small_1, "field 'mAvRoomCloseRecommend2'", HomeAnchorItemView.class);
        target.mAvRoomCloseRecommend3 = Utils.findRequiredViewAsType(source, R.id.item_view_small_2, "field 'mAvRoomCloseRecommend3'", HomeAnchorItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatViewCloseView target = this.target;
        if (target != null) {
            // Clearing target first is what sends a second unbind to the exception below.
            this.target = null;

            target.mLiveroomStreamerAvatar = null;
            target.mLiveroomStreamerName = null;
            target.mLiveroomStreamerLastAlive = null;
            target.mLiveroomStreamerLevel = null;
            target.mTvNextThemeLiveEndAudience = null;
            target.mAvRoomCloseRecommendAnchor = null;
            target.mAvRoomCloseRecommend1 = null;
            target.mAvRoomCloseRecommend2 = null;
            target.mAvRoomCloseRecommend3 = null;

            // Removing the listener drops the anonymous listener's reference to the target view.
            avatarView.setOnClickListener(null);
            avatarView = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
