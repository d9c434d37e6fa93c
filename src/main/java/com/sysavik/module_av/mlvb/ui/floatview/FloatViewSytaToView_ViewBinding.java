/*
 * Binds thirteen views of the link window onto FloatViewSytaToView and attaches click listeners to
 * four of them. Each listener forwards to target.onViewClicked, which tells the buttons apart by
 * id. Those four views are also kept in fields here, so unbind can remove their listeners after
 * the target's fields are nulled. The constructor must run first on the UI thread, and unbind may
 * run only once.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.learn.murphy.widget.VideoViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FloatViewSytaToView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard there uses this to reject a second call.
     */
    private FloatViewSytaToView target;

    /**
     * Kept apart from the target's field because unbind nulls that field before it removes the
     * listener.
     */
    private View frontAvatarView;

    private View closeView;

    private View userInfoClickView;

    private View switchCameraView;

    @UiThread
    public FloatViewSytaToView_ViewBinding(FloatViewSytaToView target, View source) {
        this.target = target;

        // The field names differ from the ids they bind, such as av_link_mic_view feeding
        // mAvSytaToSvgaView.
        target.mAvLinkUserBackAvatar = Utils.findRequiredViewAsType(source, R.id.av_link_user_back_avatar, "field 'mAvLinkUserBackAvatar'", ImageView.class);
        target.mAvSytaToSvgaView = Utils.findRequiredViewAsType(source, R.id.av_link_mic_view, "field 'mAvSytaToSvgaView'", SVGAImageView.class);
        // Reused for each clickable view: looked up once as a plain View, then cast for the field
        // and given a listener.
        View view;
        // The description names both the field and onViewClicked, so the error for a missing id
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.av_link_user_front_avatar, "field 'mAvLinkUserFrontAvatar' and method 'onViewClicked'");
        target.mAvLinkUserFrontAvatar = Utils.castView(view, R.id.av_link_user_front_avatar, "field 'mAvLinkUserFrontAvatar'", ImageView.class);
        frontAvatarView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before its re-enable post has
        // run on the main thread. That flag is shared by all such listeners, so a quick tap on a
        // second button can be dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mAvLinkVideoView = Utils.findRequiredViewAsType(source, R.id.av_link_video_view, "field 'mAvLinkVideoView'", VideoViewWrapper.class);
        view = Utils.findRequiredView(source, R.id.av_link_close, "field 'mAvLinkClose' and method 'onViewClicked'");
        target.mAvLinkClose = Utils.castView(view, R.id.av_link_close, "field 'mAvLinkClose'", FrameLayout.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and assigned.
        target.mAvRoomLinkStatus = Utils.findRequiredViewAsType(source, R.id.av_room_link_status, "field 'mAvRoomLinkStatus'", TextView.class);
        target.mAvLinkViewContainer = Utils.findRequiredViewAsType(source, R.id.av_link_view_container, "field 'mAvLinkViewContainer'", CardView.class);
        target.mAvLinkUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.av_link_user_info_avatar, "field 'mAvLinkUserInfoAvatar'", ImageView.class);
        target.mAvLinkUserInfoName = Utils.findRequiredViewAsType(source, R.id.av_link_user_info_name, "field 'mAvLinkUserInfoName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.av_link_user_info_click, "field 'mAvLinkUserInfoClick' and method 'onViewClicked'");
        target.mAvLinkUserInfoClick = Utils.castView(view, R.id.av_link_user_info_click, "field 'mAvLinkUserInfoClick'", TextView.class);
        userInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAvSytaToCover = Utils.findRequiredViewAsType(source, R.id.av_link_mic_cover, "field 'mAvSytaToCover'", ImageView.class);
        target.mAvLinkVideoCover = Utils.findRequiredViewAsType(source, R.id.av_link_video_cover, "field 'mAvLinkVideoCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.av_link_switch_camera, "field 'mAvLinkSwitchCamera' and method 'onViewClicked'");
        target.mAvLinkSwitchCamera = Utils.castView(view, R.id.av_link_switch_camera, "field 'mAvLinkSwitchCamera'", FrameLayout.class);
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FloatViewSytaToView target = this.target;
        // A second unbind reaches this throw because the first call cleared the field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled through the local copy taken before this.target was cleared.
        target.mAvLinkUserBackAvatar = null;
        target.mAvSytaToSvgaView = null;
        target.mAvLinkUserFrontAvatar = null;
        target.mAvLinkVideoView = null;
        target.mAvLinkClose = null;
        target.mAvRoomLinkStatus = null;
        target.mAvLinkViewContainer = null;
        target.mAvLinkUserInfoAvatar = null;
        target.mAvLinkUserInfoName = null;
        target.mAvLinkUserInfoClick = null;
        target.mAvSytaToCover = null;
        target.mAvLinkVideoCover = null;
        target.mAvLinkSwitchCamera = null;

        // Listeners are removed through the saved views rather than the target's fields, which are
        // null by now. This also drops the listener objects that hold the target.
        frontAvatarView.setOnClickListener(null);
        frontAvatarView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        userInfoClickView.setOnClickListener(null);
        userInfoClickView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
    }
}
