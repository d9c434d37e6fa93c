/*
 * Manages link-mic state for the room view. Guest and host flags decide which teardown clearQueue
 * runs. The guest stop resets all session fields, posts bus events that re-enable camera switching
 * and scrolling, and restarts the host's pull stream in the room player's view. A shared Handler
 * and a pull-stream tracer are cleared on every teardown path.
 */
package floatcontrol;

import android.os.Handler;

import com.learn.murphy.widget.VideoViewWrapper;
import com.sysavik.lib_common.bean.SytaToUserEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.type.SytaToType;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSytaToView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.TextInteraction;
import com.sysavik.module_av.trace.TraceStreamPullHelper;
import com.sysavik.module_av.trace.TraceStreamPushHelper;

import java.util.ArrayList;
import java.util.List;

import rxbus.EventBus;
import sytato.SytaToStateService;
import route.queue.RouterDispatcher;

public class SytaToPresenter extends FloatViewController<FloatViewSytaToView> {

    private LiveShowEntity liveShow;
    private VideoViewWrapper videoWrapper;
    private SytaToUserEntity sytaToUser;
    private String sytaToId;
    private final TraceStreamPullHelper trace = new TraceStreamPullHelper("SytaTo");

    public SytaToPresenter(FloatViewSytaToView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Only one path runs, checked in order host, guest, then a started session; the tracer and
     * pending handler callbacks are cleared whichever path is taken.
     */
    @Override
    protected void clearQueue() {
        if(hostSytaTo) {
            onHostClosedSytaTo("连麦控制器销毁时，还在连麦中");
        } else if(guestSytaTo) {
            stopSytaTo("连麦控制器销毁时，还在连麦中");
        } else if(sytaToStarted){
            stopSytaToSession();
        }

        trace.stopPull();
        handler.removeCallbacksAndMessages(null);
    }

    public void clearSytaToResources() {

    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * presenter.
     */
    private Handler handler  = new Handler();
    private long timeoutMs = 15000L;
    private boolean sytaToRequested = false;
    public boolean hostSytaTo = false;

    /**
     * Guest-side stop: stops the push trace and pending callbacks, posts StopSytaTo with the
     * current id, clears id, type and count, and marks the router ready again.
     */
    public void stopSytaTo(String reason){
        TraceStreamPushHelper.Companion.getLazyInstance().stop();
        DebugMgr.getInstance().log("连麦", "连麦观众关闭连麦流程: " + reason);
        //观众停止连麦
        handler.removeCallbacksAndMessages(null);
        EventBus.getInstance().post(new TextInteraction("StopSytaTo").setData(sytaToId));
        sytaToId = null;
        guestSytaTo = false;
        RouterDispatcher.setReady(true);
        streamPaused = false;
        sytaToType = null;
        sytaToCount = 0;
        clearSytaToResources();
        // The camera-switch hide event and view reset are sent only when the switch button had
        // been shown.
        if(switchCameraShown) {
            EventBus.getInstance().post(new TextInteraction("ShowSwitchCamera").setData(Boolean.FALSE));
            notifySytaToCleared();
        }
        switchCameraShown = false;
        // Lets the room scroll again under the SytaTo key.
        EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("SytaTo",true)));
        // Restarts the host's pull stream of the room in place of the link-mic stream, in the view
        // the room's player shows it in.
        liveShow = activityListener.getLiveShow();
        // Needs activityListener, its live show and the audio play stream to be non-null.
        videoWrapper = LiveRoomManager.getInstance2().getAudioPlayStream().getContext().getVideoView();
        LiveRoomManager.getInstance2().startSytaToPull(liveShow.getUser().getUserId(),liveShow.getGroupId(),liveShow.getPullStreamUrl(),videoWrapper);
    }

    public boolean guestSytaTo = false;
    private String stopReason = "";
    public void onHostClosedSytaTo(String reason) {
        trace.stopPull();
        DebugMgr.getInstance().log("连麦", "主播关闭连麦，原因：" + reason);
        // Posts StopSytaTo only for the host role; the pull trace is stopped in every case.
        if(hostSytaTo)
            EventBus.getInstance().post(new TextInteraction("StopSytaTo").setData(sytaToId));
    }

    private List<SytaToRequestNotificationEvent> pendingRequests = new ArrayList<>();

    private boolean streamPaused = false;

    private SytaToType sytaToType = null;

    private boolean switchCameraShown = false;

    private int sytaToCount = 0;

    public boolean sytaToStarted = false;

    // 隐藏连麦视图并重置连麦状态
    private void notifySytaToCleared() {
        view.hideSytaToViews();
        // An empty string marks the shared link-mic state as cleared.
        BusRegistry.INSTANCE.create(SytaToStateService.class).setSytaToState("");
    }

    // 结束连麦会话
    private void stopSytaToSession() {
        trace.stopPull();
        if (sytaToStarted) {
            sytaToStarted = false;
            sytaToUser = null;
            LiveRoomManager.getInstance2().onStreamerStart();
            notifySytaToCleared();
        }
    }
}
