package com.sysavik.module_av.mlvb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.NetworkTypeListener;
import com.sysavik.lib_common.view.baseview.network.BaseNetworkActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomListener;
import com.sysavik.module_av.mlvb.ui.presenter.ILiveRoomView;
import com.sysavik.module_av.mlvb.ui.presenter.LiveRoomPresenter;

/**
 * Root of the live room screens (streamer and audience): a full screen page without the shared
 * toolbar, kept awake, with the state of the room it shows in roomInfo.
 */
public abstract class LiveRoomBaseActivity extends BaseNetworkActivity<LiveRoomPresenter>
        implements ILiveRoomView, LiveRoomListener, NetworkTypeListener {

    /** Where the streamer's push is: local preview, pushing, stopped. */
    public enum PushState {
        PREVIEW, START, STOP
    }

    /**
     * The room shown: its live show once loaded and whether this side is the anchor; the float
     * views read the latter as playing (the streamer's controls, not the viewer's).
     */
    public static class LiveRoomInfo {
        public LiveShowEntity liveShow;
        public boolean isAnchor;
        public boolean playing;

        public LiveRoomInfo(boolean isAnchor) {
            this.isAnchor = isAnchor;
            this.playing = isAnchor;
        }

        public LiveRoomInfo(LiveShowEntity liveShow, boolean isAnchor) {
            this.liveShow = liveShow;
            this.isAnchor = isAnchor;
            this.playing = isAnchor;
        }

        public LiveShowEntity getLiveShow() {
            return liveShow;
        }

        public LiveShowEntity getLiveShowEntity() {
            return liveShow;
        }

        public LiveShowEntity getRoomInfo() {
            return liveShow;
        }

        public boolean isPlaying() {
            return playing;
        }
    }

    public LiveRoomInfo roomInfo;
    /** Coloured by the DisplayCutColor interaction. */
    protected View statusBarView;
    /** Cover that pendant guides are drawn over. */
    protected View overlayView;

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemBars();
        BusRegistry.INSTANCE.register(this);
        if (shouldCheckNetworkOnCreate()) {
            showNetworkWarningIfNeeded();
        }
    }

    private MessageDialog networkDialog;

    /** The warning shown when the room may not use the current network without asking; each screen builds its own. */
    public abstract MessageDialog createNetworkDialog();

    /** Whether the network warning is checked when the screen is created. */
    public boolean shouldCheckNetworkOnCreate() {
        return true;
    }

    /** Shows the network warning when the room may not use the current network. */
    public void showNetworkWarningIfNeeded() {
        if (!isNetworkAllowed()) {
            showNetworkDialog();
        }
    }

    public void showNetworkDialog() {
        if (networkDialog == null) {
            networkDialog = createNetworkDialog();
        }
        if (!networkDialog.isShowing()) {
            networkDialog.showFullscreen();
            onWarningShown();
        }
    }

    public abstract void onWarningShown();

    public abstract void onPlaybackStopped();

    public abstract void onPlaybackResumed();

    /** The root has no views of its own to set up; the controller activities chain their setup to it. */
    @Override
    public void initWithBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onHide();
    }

    @Override
    protected void onDestroy() {
        BusRegistry.INSTANCE.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNetworkTypeChanged(int type) {
        onNetworkChanged(type);
    }

    /** Only the streamer side previews its own stream. */
    protected boolean isPreviewOnly() {
        return false;
    }

    protected void hideSystemBars() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Keeps the screen awake while a stream plays. */
    public void setKeepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Lays the float views out again after their visibility changed. */
    protected void updateFloatViewLayout() {
        getWindow().getDecorView().requestLayout();
    }

    /** Drops the room's views from the window so nothing keeps animating after the room ends. */
    protected void releaseViews() {
        View content = findViewById(android.R.id.content);
        if (content instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) content).removeAllViews();
        }
    }

    /** Which room this page shows, for log lines. */
    protected String getRoomDebugInfo() {
        LiveShowEntity show = roomInfo != null ? roomInfo.liveShow : null;
        return getClass().getSimpleName() + "@" + hashCode()
                + (show != null ? " liveCode=" + show.getLiveCode()
                + (show.getUser() != null ? " owner=" + show.getUser().getUserId() : "") : "");
    }

    @Override
    public void showAudienceProp(String anchorId, String userId) {
    }

    /** The page comes to the front. */
    public abstract void onShow();

    /** The page leaves the front. */
    public abstract void onHide();

    /** The room owner's live state changed. */
    public abstract void onOwnerStatusChanged();
}
