/*
 * Controls the floating link window. The streamer flag and the connected flag decide what the
 * close button does: a connected user gets a toast and asks the presenter to stop, while a
 * streamer asks it to close from the host side. The other buttons switch the camera or post a
 * user-card event for the stored user. onShow resets the connection and dialog state, setVisible
 * dismisses any open dialog, and hideSytaToViews collapses the video area and stops the SVGA
 * animation.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.murphy.widget.VideoViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.showme.av.R;

import floatcontrol.SytaToPresenter;

import rxbus.EventBus;

import ui.toast.ToastUtils2;

public class FloatViewSytaToView extends FloatViewBaseView<SytaToPresenter> {

    @BindView(R.id.av_room_link_status)
    TextView mAvRoomLinkStatus;

    @BindView(R.id.av_link_user_front_avatar)
    ImageView mAvLinkUserFrontAvatar;

    @BindView(R.id.av_link_user_back_avatar)
    ImageView mAvLinkUserBackAvatar;

    @BindView(R.id.av_link_view_container)
    CardView mAvLinkViewContainer;

    @BindView(R.id.av_link_video_view)
    com.learn.murphy.widget.VideoViewWrapper mAvLinkVideoView;

    @BindView(R.id.av_link_user_info_avatar)
    ImageView mAvLinkUserInfoAvatar;

    @BindView(R.id.av_link_user_info_name)
    TextView mAvLinkUserInfoName;

    @BindView(R.id.av_link_mic_cover)
    ImageView mAvSytaToCover;

    @BindView(R.id.av_link_close)
    FrameLayout mAvLinkClose;

    @BindView(R.id.av_link_video_cover)
    ImageView mAvLinkVideoCover;

    @BindView(R.id.av_link_user_info_click)
    TextView mAvLinkUserInfoClick;

    @BindView(R.id.av_link_switch_camera)
    FrameLayout mAvLinkSwitchCamera;

    @BindView(R.id.av_link_mic_view)
    com.opensource.svgaplayer.SVGAImageView mAvSytaToSvgaView;

    // 用于区分是主播还是观众
    private boolean streamer;
    /**
     * Read only by the avatar and info click branch, which skips the event while this is null.
     */
    private BasicUserEntity user;
    /**
     * Reset to false by onShow; while true, the close button stops the link instead of taking the
     * streamer path.
     */
    private boolean connected;
    /**
     * Cleared by onShow; setVisible dismisses it only when it is set and showing.
     */
    private MessageDialog dialog;

    /**
     * The flag is not consulted: any call, true or false, dismisses a dialog that is showing.
     */
    @Override
    public void setVisible(boolean aBoolean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public FloatViewSytaToView(@NonNull Context context) {
        super(context);
    }

    public FloatViewSytaToView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewSytaToView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit(Context context) {

    }

    @Override
    protected void onShow() {
        // Dropping the reference does not dismiss a dialog that is still open.
        dialog = null;
        connected = false;
    }

    @Override
    public SytaToPresenter createController() {
        return new SytaToPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_link_mic;
    }

    public VideoViewWrapper getLinkVideoView() {
        return mAvLinkVideoView;
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // The close branch checks connected before streamer, so a connected streamer takes the
        // stop path; when neither flag is set, the click does nothing.
        if (id == R.id.av_link_close) {
            //连麦关闭按钮相关逻辑处理
            if (connected) {
                ToastUtils2.showResource(R.string.av_room_link_mic_finish);
                controller.stopSytaTo("连麦接通，连麦观众点击关闭连麦按钮");
            } else if (streamer) {
                controller.onHostClosedSytaTo("主播主动点击关闭连麦");
            }
        } else if (id == R.id.av_link_switch_camera) {
            // Camera switching goes through LiveRoomManager directly rather than through the
            // presenter.
            LiveRoomManager.getInstance2().switchCamera();
        } else if (id == R.id.av_link_user_info_click || id == R.id.av_link_user_front_avatar) {
            // Only posted once user has been set.
            if (user != null) {
                EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(user.getUserId()));
            }
        }
    }

    /**
     * GONE hides the video container and the info label and also gives up their layout space.
     */
    public void hideSytaToViews() {
        mAvLinkViewContainer.setVisibility(View.GONE);
        mAvLinkUserInfoClick.setVisibility(View.GONE);
        // Called through the SVGA view's own stopAnimation.
        mAvSytaToSvgaView.stopAnimation();
    }

    public void setStreamer(boolean streamer) {
        this.streamer = streamer;
    }
}
