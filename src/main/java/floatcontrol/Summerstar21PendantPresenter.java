/*
 * Shows a pendant with a rank countdown and a star-task countdown, both driven by one tick task.
 * onNotification casts each event's payload by message type and passes it to a handler. A rank
 * message replaces the held one when its stage type differs or its version is newer; it then shows
 * the view and starts the timer. Each tick decrements both held messages and refreshes their
 * timing. Once the rank's displayRemains drops to zero or below, the tick hides the view and stops
 * the timer, which also drops both messages. Result and avatar messages only open dialogs.
 */
package floatcontrol;

import android.view.View;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorRankMsgData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorResultData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21StarTaskMsgData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameSummerstar21NotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.module_av.mlvb.base.LazyFloatViewHolder;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSummerstar21View;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.utils.VersionUtils;
import com.sysavik.showme.av.R;

import app.rx.TickScheduler;
import rxbus.EventBus;

import java.util.Arrays;

public class Summerstar21PendantPresenter extends LazyFloatViewHolder<FloatViewSummerstar21View, Object> {

    /**
     * Adding hashCode gives each instance its own task key, so two pendants do not share or remove
     * each other's tick task.
     */
    private final String TIMING_TASK = "TIMING_TASK_SPR21" + hashCode();
    private GameSummerstar21AnchorRankMsgData rankMsg;
    private GameSummerstar21StarTaskMsgData starTaskMsg;

    public Summerstar21PendantPresenter(View inflatedGroup, int stubId) {
        super(inflatedGroup, stubId, R.id.view);
    }

    /**
     * Star-task timing only advances while the tick task runs, and only handleRankMsg starts it.
     */
    private void onTimerTick(long tickTime) {
        if (rankMsg != null) {
            rankMsg.decrement();
            getView().updateGroupTiming(rankMsg);
            // Using <= 0 also catches a count that has already gone below zero. The view is then
            // hidden and stopTimer clears both messages.
            if (rankMsg.displayRemains <= 0) {
                getView().setVisibility(View.GONE);
                stopTimer();
            }
        }
        if (starTaskMsg != null) {
            starTaskMsg.decrement();
            getView().updateStarTiming(starTaskMsg);
        }
    }

    private void handleRankMsg(GameSummerstar21AnchorRankMsgData newRank) {
        // Only a count of exactly zero is dropped here.
        if (newRank.displayRemains == 0) {
            DebugMgr.getInstance().log("营销活动", "接收到Rank显示时间已结束的消息，不做处理: ");
            return;
        }
        // A rank message is kept unless the stage type changes or the new version is newer. Even
        // when the old message is kept, the visibility step below still runs.
        if (rankMsg == null || !rankMsg.stageType.equals(newRank.stageType) ||
                VersionUtils.isNewerVersion(newRank.versions, rankMsg.versions)) {
            rankMsg = newRank;
            getView().setAnchorRankData(rankMsg);
            startTimer();
        }
        // The guide event, carrying two dimension sizes, is posted only when the view changes to
        // visible, not on every rank message.
        if (getView().getVisibility() != View.VISIBLE) {
            getView().setVisibility(View.VISIBLE);
            EventBus.getInstance().post(new CommonInteraction("ShowPendantGuide")
                    .setData(Arrays.asList(ScreenUtils.getDimen(R.dimen.d_88),
                            ScreenUtils.getDimen(R.dimen.d_109))));
        }
    }

    private void handleStarTaskMsg(GameSummerstar21StarTaskMsgData newStarTask) {
        if (newStarTask.displayRemains == 0) {
            DebugMgr.getInstance().log("营销活动", "接收到Rank显示时间已结束的消息，不做处理: ");
            return;
        }
        // There is no stage check, and the timer is not started here, so a star task alone does
        // not begin counting down.
        if (starTaskMsg == null || VersionUtils.isNewerVersion(newStarTask.versions, starTaskMsg.versions)) {
            starTaskMsg = newStarTask;
            getView().setStarTaskData(starTaskMsg);
        }
    }

    private void handleResultMsg(GameSummerstar21AnchorResultData resultData) {
        getView().showResultDialog(resultData);
    }

    private void startTimer() {
        // hasTask guards against adding the same key twice when rank messages are replaced while
        // the timer runs.
        if (!TickScheduler.getInstance().hasTask(TIMING_TASK)) {
            TickScheduler.getInstance().addTask(TIMING_TASK, new TickScheduler.TaskInfo(this::onTimerTick));
        }
    }

    private void stopTimer() {
        TickScheduler.getInstance().removeTask(TIMING_TASK);
        // Clearing both messages lets the next rank or star-task message be accepted whatever its
        // version.
        rankMsg = null;
        starTaskMsg = null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        stopTimer();
    }

    public void onNotification(GameSummerstar21NotificationEvent event) {
        // Message types not listed here are ignored.
        switch (event.getData().getMsgType()) {
            case Summerstar21AnchorResultMsg:
                handleResultMsg((GameSummerstar21AnchorResultData) event.getData().getData());
                break;
            case Summerstar21AnchorRankMsg:
                handleRankMsg((GameSummerstar21AnchorRankMsgData) event.getData().getData());
                break;
            case Summerstar21StarTaskMsg:
                handleStarTaskMsg((GameSummerstar21StarTaskMsgData) event.getData().getData());
                break;
        }
    }

    public void showAvatar(Summerstar21AvatarResource res) {
        getView().showAvatarDialog(res);
    }
}
