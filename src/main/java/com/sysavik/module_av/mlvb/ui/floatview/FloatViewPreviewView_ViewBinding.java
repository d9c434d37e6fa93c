/*
 * Connects FloatViewPreviewView to its layout. The constructor looks up ten views by id and stores
 * them in the target's fields, then gives eleven clickable views a DebouncingOnClickListener that
 * forwards each tap to the same onViewClicked, which tells them apart by id. unbind undoes this by
 * clearing the target's fields and every listener. It may run only once per binding, because a
 * second call finds target null and throws.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The clickable views are kept in fields here, not in the target, because unbind needs them to
 * remove their listeners.
 */
public class FloatViewPreviewView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as the sign that the bindings are
     * already cleared.
     */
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

    /**
     * source must be the inflated panel; a missing id or a view of the wrong class fails here, and
     * the quoted text names the field or method in that failure.
     */
    @UiThread
    public FloatViewPreviewView_ViewBinding(FloatViewPreviewView target, View source) {
        this.target = target;

        // These assignments write the target's fields directly from another class, which only
        // compiles because those fields are not private.
        target.mTotalControl = Utils.findRequiredViewAsType(source, R.id.av_room_preview_control, "field 'mTotalControl'", RelativeLayout.class);
        target.mPreviewRule = Utils.findRequiredViewAsType(source, R.id.preview_rule, "field 'mPreviewRule'", TextView.class);
        target.mRoomCover = Utils.findRequiredViewAsType(source, R.id.av_room_cover, "field 'mRoomCover'", ImageView.class);
        target.mRoomCoverAdd = Utils.findRequiredViewAsType(source, R.id.av_room_add, "field 'mRoomCoverAdd'", ImageView.class);
        target.mRoomCoverBgIv = Utils.findRequiredViewAsType(source, R.id.av_upload_room_cover_iv, "field 'mRoomCoverBgIv'", ImageView.class);
        target.mRoomTitle = Utils.findRequiredViewAsType(source, R.id.av_preview_edit_room_title, "field 'mRoomTitle'", EditText.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.av_room_count_down, "field 'mCount'", RelativeLayout.class);
        target.mCountNum = Utils.findRequiredViewAsType(source, R.id.av_room_count_down_num, "field 'mCountNum'", TextView.class);
        target.layoutVideoCoverGuide = Utils.findRequiredViewAsType(source, R.id.layout_video_cover_guide, "field 'layoutVideoCoverGuide'", VideoCoverGuideView.class);
        target.ivRedPointEffect = Utils.findRequiredViewAsType(source, R.id.iv_red_point_effect, "field 'ivRedPointEffect'", ImageView.class);
        // Click views are looked up without a type, since only setOnClickListener is called on
        // them.
        viewCoverBg = Utils.findRequiredView(source, R.id.av_preview_cover_bg, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that come too close together, in addition to
        // @SingleClick on the target method.
        viewCoverBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so that onViewClicked can pick its branch by id.
                target.onViewClicked(p0);
            }
        });
        viewPreviewClose = Utils.findRequiredView(source, R.id.av_room_preview_close, "method 'onViewClicked'");
        viewPreviewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareWxFriend = Utils.findRequiredView(source, R.id.preview_share_wx_friend, "method 'onViewClicked'");
        viewShareWxFriend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareWxCircle = Utils.findRequiredView(source, R.id.preview_share_wx_circle, "method 'onViewClicked'");
        viewShareWxCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareFacebook = Utils.findRequiredView(source, R.id.preview_share_facebook, "method 'onViewClicked'");
        viewShareFacebook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareTwitter = Utils.findRequiredView(source, R.id.preview_share_twitter, "method 'onViewClicked'");
        viewShareTwitter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewFilter = Utils.findRequiredView(source, R.id.preview_filter_tv, "method 'onViewClicked'");
        viewFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSwitchCamera = Utils.findRequiredView(source, R.id.preview_switch_camera_tv, "method 'onViewClicked'");
        viewSwitchCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMotion = Utils.findRequiredView(source, R.id.preview_motion_tv, "method 'onViewClicked'");
        viewMotion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewStart is declared at the end of the class but set here like the others; its tap
        // reaches the preview_start branch.
        viewStart = Utils.findRequiredView(source, R.id.preview_start, "method 'onViewClicked'");
        viewStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewShareLine = Utils.findRequiredView(source, R.id.preview_share_line, "method 'onViewClicked'");
        viewShareLine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Without this guard, a second call would go on to call setOnClickListener on viewCoverBg,
        // which is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        FloatViewPreviewView target = this.target;
        // The field is cleared first so the guard trips on any later call, while the local copy is
        // used for the cleanup below.
        this.target = null;

        // Nulling the view fields drops the target's references to the layout, so code in the view
        // that runs after unbind finds null here.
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

        // Each listener is detached before its field is cleared, so a late tap on a view that is
        // still alive no longer reaches onViewClicked.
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
