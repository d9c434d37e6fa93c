package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.mlvb.ui.widget.VideoCoverGuideView;
import com.sysavik.showme.av.R;

import bind.DebouncingClickListener;
import bind.ViewFinder;

/**
 * Wires the annotated fields and click handlers of FloatViewPreviewView to views found in source,
 * and clears them again in unbind.
 */
public class FloatViewPreviewView_ViewBinding implements Unbinder {
    private FloatViewPreviewView target;

    private View viewCoverBg;
    private View viewPreviewClose;
    private View viewShareWxFriend;
    private View viewShareWxCircle;
    private View viewShareFacebook;
    private View viewShareTwitter;
    private View viewFilter;
    private View viewSwitchCamera;
    private View viewMotion;
    private View viewShareLine;

    @UiThread
    public FloatViewPreviewView_ViewBinding(FloatViewPreviewView target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here rather than
        // leaving a null field.
        target.mTotalControl = ViewFinder.findRequiredViewAsType(source, R.id.av_room_preview_control, "field 'mTotalControl'", RelativeLayout.class);
        target.mPreviewRule = ViewFinder.findRequiredViewAsType(source, R.id.preview_rule, "field 'mPreviewRule'", TextView.class);
        target.mRoomCover = ViewFinder.findRequiredViewAsType(source, R.id.av_room_cover, "field 'mRoomCover'", ImageView.class);
        target.mRoomCoverAdd = ViewFinder.findRequiredViewAsType(source, R.id.av_room_add, "field 'mRoomCoverAdd'", ImageView.class);
        target.mRoomCoverBgIv = ViewFinder.findRequiredViewAsType(source, R.id.av_upload_room_cover_iv, "field 'mRoomCoverBgIv'", ImageView.class);
        target.mRoomTitle = ViewFinder.findRequiredViewAsType(source, R.id.av_preview_edit_room_title, "field 'mRoomTitle'", EditText.class);
        target.mCount = ViewFinder.findRequiredViewAsType(source, R.id.av_room_count_down, "field 'mCount'", RelativeLayout.class);
        target.mCountNum = ViewFinder.findRequiredViewAsType(source, R.id.av_room_count_down_num, "field 'mCountNum'", TextView.class);
        target.layoutVideoCoverGuide = ViewFinder.findRequiredViewAsType(source, R.id.layout_video_cover_guide, "field 'layoutVideoCoverGuide'", VideoCoverGuideView.class);
        target.ivRedPointEffect = ViewFinder.findRequiredViewAsType(source, R.id.iv_red_point_effect, "field 'ivRedPointEffect'", ImageView.class);
        // Every clickable view goes to the single onViewClicked, which picks the action by view
        // id.
        viewCoverBg = ViewFinder.findRequiredView(source, R.id.av_preview_cover_bg, "method 'onViewClicked'");
        // DebouncingClickListener drops taps that come too close together, in addition to
        // @SingleClick on the target method.
        viewCoverBg.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewPreviewClose = ViewFinder.findRequiredView(source, R.id.av_room_preview_close, "method 'onViewClicked'");
        viewPreviewClose.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareWxFriend = ViewFinder.findRequiredView(source, R.id.preview_share_wx_friend, "method 'onViewClicked'");
        viewShareWxFriend.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareWxCircle = ViewFinder.findRequiredView(source, R.id.preview_share_wx_circle, "method 'onViewClicked'");
        viewShareWxCircle.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareFacebook = ViewFinder.findRequiredView(source, R.id.preview_share_facebook, "method 'onViewClicked'");
        viewShareFacebook.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareTwitter = ViewFinder.findRequiredView(source, R.id.preview_share_twitter, "method 'onViewClicked'");
        viewShareTwitter.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewFilter = ViewFinder.findRequiredView(source, R.id.preview_filter_tv, "method 'onViewClicked'");
        viewFilter.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSwitchCamera = ViewFinder.findRequiredView(source, R.id.preview_switch_camera_tv, "method 'onViewClicked'");
        viewSwitchCamera.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMotion = ViewFinder.findRequiredView(source, R.id.preview_motion_tv, "method 'onViewClicked'");
        viewMotion.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewStart = ViewFinder.findRequiredView(source, R.id.preview_start, "method 'onViewClicked'");
        viewStart.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareLine = ViewFinder.findRequiredView(source, R.id.preview_share_line, "method 'onViewClicked'");
        viewShareLine.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super so the bindings are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice is an error; target is null after the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        FloatViewPreviewView target = this.target;
        // target is cleared first so a second unbind fails right away at the check above.
        this.target = null;

        target.mTotalControl = null;
        target.mPreviewRule = null;
        target.mRoomCover = null;
        target.mRoomCoverAdd = null;
        target.mRoomCoverBgIv = null;
        target.mRoomTitle = null;
        target.mCount = null;
        target.mCountNum = null;
        target.layoutVideoCoverGuide = null;
        target.ivRedPointEffect = null;

        // Listeners are removed before dropping references so the views no longer hold the
        // anonymous listeners, which refer to the target.
        viewCoverBg.setOnClickListener(null);
        viewCoverBg = null;
        viewPreviewClose.setOnClickListener(null);
        viewPreviewClose = null;
        viewShareWxFriend.setOnClickListener(null);
        viewShareWxFriend = null;
        viewShareWxCircle.setOnClickListener(null);
        viewShareWxCircle = null;
        viewShareFacebook.setOnClickListener(null);
        viewShareFacebook = null;
        viewShareTwitter.setOnClickListener(null);
        viewShareTwitter = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewSwitchCamera.setOnClickListener(null);
        viewSwitchCamera = null;
        viewMotion.setOnClickListener(null);
        viewMotion = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewShareLine.setOnClickListener(null);
        viewShareLine = null;
    }

    private View viewStart;
}
