/*
 * ButterKnife view binding for VideoEditActivity. The constructor looks up each view in the source
 * root and assigns it to the matching activity field. For clickable views it also stores its own
 * reference and installs a listener. unbind reverses both steps, nulling the activity's fields and
 * detaching each listener it installed.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.module_av.shortvideo.videorecord.edit.cover.CoverFloatView;
import com.sysavik.showme.av.R;

/**
 * Binds the editor's views. The seven clickable ones route through a DebouncingOnClickListener to
 * onViewClicked.
 */
public class VideoEditActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null only between construction and the first unbind, and it doubles as the
     * marker that bindings have been cleared.
     */
    private VideoEditActivity activity;
    /**
     * These references are kept so unbind can detach the listeners; tvMotion, tvFilter and
     * tvChooseCover have no activity field, so these references are the only handle on those
     * views.
     */
    private View tvBack;
    private View ivCover;
    private View ivPlay;
    private View tvNext;
    private View tvMotion;
    private View tvFilter;
    private View tvChooseCover;

    @UiThread
    public VideoEditActivity_ViewBinding(VideoEditActivity target, View source) {
        this.activity = target;
        // findRequiredView fails at bind time if an id is missing from the layout, so a missing
        // view shows up here rather than as a later null.
        target.mVRoot = Utils.findRequiredView(source, R.id.v_root, "field 'mVRoot'");
        target.mLayoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'mLayoutPlayer'",
                FrameLayout.class);
        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = tvBack;
        this.tvBack = tvBack;
        // ButterKnife's debouncing listener swallows rapid repeat clicks before they reach
        // onViewClicked, where SingleClickAspect2 applies its own check on top.
        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iv_cover = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and, if it is not, fails with the
        // field name in the message.
        target.mIvCover = Utils.castView(iv_cover, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        this.ivCover = iv_cover;
        iv_cover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View iv_play = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(iv_play, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        this.ivPlay = iv_play;
        iv_play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(tv_next, R.id.tv_next, "field 'mTvNext'", TextView.class);
        this.tvNext = tv_next;
        tv_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutTool = Utils.findRequiredViewAsType(source, R.id.layout_tool, "field 'mLayoutTool'",
                LinearLayout.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'",
                FrameLayout.class);
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_choose_view, "field 'mCoverView'",
                CoverFloatView.class);
        // These three views are bound only for their click listeners; nothing is written to the
        // activity for them.
        View tv_motion = Utils.findRequiredView(source, R.id.tv_motion, "method 'onViewClicked'");
        this.tvMotion = tv_motion;
        tv_motion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_filter = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
        this.tvFilter = tv_filter;
        tv_filter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_choose_cover = Utils.findRequiredView(source, R.id.tv_choose_cover, "method 'onViewClicked'");
        this.tvChooseCover = tv_choose_cover;
        tv_choose_cover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoEditActivity activity = this.activity;
        // Unbinding is one-shot: clearing this.activity first means a second call reaches the
        // exception at the end.
        if (activity != null) {
            this.activity = null;
            // Only the fields the constructor assigned are cleared; the activity's other fields
            // are left untouched.
            activity.mVRoot = null;
            activity.mLayoutPlayer = null;
            activity.mTvBack = null;
            activity.mIvCover = null;
            activity.mIvPlay = null;
            activity.mTvNext = null;
            activity.mLayoutTool = null;
            activity.mFlContainer = null;
            activity.mCoverView = null;
            // Each installed listener is removed before its reference is dropped, so the views no
            // longer point back at the activity through their listeners.
            this.tvBack.setOnClickListener(null);
            this.tvBack = null;
            this.ivCover.setOnClickListener(null);
            this.ivCover = null;
            this.ivPlay.setOnClickListener(null);
            this.ivPlay = null;
            this.tvNext.setOnClickListener(null);
            this.tvNext = null;
            this.tvMotion.setOnClickListener(null);
            this.tvMotion = null;
            this.tvFilter.setOnClickListener(null);
            this.tvFilter = null;
            this.tvChooseCover.setOnClickListener(null);
            this.tvChooseCover = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
