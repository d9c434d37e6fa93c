/*
 * Ends a streamer's turn in an official channel. When room data is bound, it checks whether the
 * signed-in user is the current anchor within the turn's time window. If so, it schedules a
 * transition dialog before the end time and a finish step just after it; otherwise it finishes at
 * once. The dialog and its dismissal set endLiveState, which the finish step reads to choose
 * between opening the channel as audience, reopening the streamer page (normal or OBS), or
 * stopping the room. Delayed runnables are tracked so that rebinding, stream stop and plugin
 * destroy can remove them from the main handler.
 */
package com.sysavik.module_av.officialchannel.streamer

import liveparam.LiveParam
import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import app.tags.TagCallback
import com.silencedut.taskscheduler.TaskScheduler
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData
import com.sysavik.lib_common.util.kt.isWithinOpenRange
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.normallive.NormalLiveService
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.activity.LiveRoomJumpActivity
import com.sysavik.module_av.officialchannel.dialog.EndTransitionDialogFragment
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import com.sysavik.showme.av.R
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope
import log.Logger
import ui.toast.ToastUtils2

/**
 * 官转专结束直播弹窗Plugin
 */
@StabilityInferred(parameters = 0)
class OfficialChannelStreamerEndLiveDialogPlugin(activity: LiveRoomStreamerActivity) :
    BaseLiveRoomStreamerActivityPlugin(activity), BaseDialogFragment.DismissListener {

    /**
     * Holds the exact Runnable instances posted by scheduleTask, so that removeCallbacks can match
     * them later.
     */
    private val pendingTasks = mutableListOf<Runnable>()
    /**
     * Selects the finish path: -1 stops the room, 0 jumps to the audience page, 1 reopens the
     * streamer page. Null matches no branch, so finishing does nothing until the dialog or its
     * dismissal sets a value again.
     */
    private var endLiveState: Int? = -1
    /**
     * Tags of transition dialogs shown since the last onRefresh, which replays them there as tag
     * selections.
     */
    private val endTransitionTags = mutableSetOf<String>()

    private fun scheduleTask(delayms: Long, runnable: Runnable) {
        TaskScheduler.runOnUIThread(runnable, delayms)
        pendingTasks.add(runnable)
    }

    private fun cancelPendingTasks() {
        pendingTasks.forEach {
            TaskScheduler.getMainHandler().removeCallbacks(it)
        }
        pendingTasks.clear()
    }

    private fun goLogicOfficialChannel(channelData: OfficialChannelData) {
        // Clears any earlier dialog or finish timers so that only one schedule is ever queued.
        cancelPendingTasks()
        val now = OfficialChannelService.instance.getServerTimeMillis()
        Logger.d(
            TAG, "[goLogicOfficialChannel] now=${now} data=${channelData.toLog()}"
        )
        // Only the current anchor whose turn window contains now, checked with a 1500 ms argument,
        // gets the timed dialog. Missing start or end times fall back to 0.
        if (channelData.currAnchor?.userId == UserProfileCache.instance.userId2 && now.isWithinOpenRange(
                channelData.currAnchor?.startTime ?: 0L, channelData.currAnchor?.endTime ?: 0L, 1500
            )
        ) {
            val end = channelData.currAnchor?.endTime ?: 0L
            // The dialog fires endPopupTime before the end. With end - now = 60000 and
            // endPopupTime null (so 10000), the delay is 50000 ms.
            val endLiveDialogDelayMs = max(
                0L, end - now
            ) - (channelData.endPopupTime ?: 10000L)
            scheduleTask(endLiveDialogDelayMs, ::showEndTransitionDialog)

            // The finish step runs 1500 ms after the end time, so 61500 ms in the example above.
            // This leaves time for a dialog choice to reach endLiveState first.
            val endDelayMs = 1500 + max(0L, end - now)
            scheduleTask(endDelayMs) {
                goFinishLogic(channelData)
            }
            return
        } else {
            // It is not this user's turn, or now is outside the window, so finish immediately with
            // whatever endLiveState currently holds.
            Logger.i(TAG, "not my turn on official, now auto end live")
            goFinishLogic(channelData)
        }
    }

    private fun goFinishLogic(channelData: OfficialChannelData) {
        when (endLiveState) {
            0 -> {
                Logger.d(TAG, "[goFinishLogic] jump to officialchannel in Audience")
                // The first lambda opens the official channel as audience and reports success. The
                // second closes this streamer activity.
                LiveRoomJumpActivity.jump(activity, LiveRoomAudienceActivity::class.java, {
                    OfficialChannelService.instance.openAudiencePage(channelData.channel?.officialId)
                    true
                }, {
                    activity.finishActivity()
                })
                ToastUtils2.showResource(R.string.official_channel_streamer_end_tip)
                OfficialChannelTrace.traceStreamerUpDownLive(4)
            }

            1 -> {
                val intent = activity.intent
                // StreamerliveType 为 1 或 3 时是 OBS 直播
                val streamerType = intent?.getIntExtra("StreamerliveType", 0)
                // The opener must match how the streamer is currently live, normal or OBS.
                val isObsLive = streamerType == 3 || streamerType == 1
                Logger.d(TAG, "[goFinishLogic] begin auto open normal live isObsLive=$isObsLive")

                LiveRoomJumpActivity.jump(activity, LiveRoomStreamerActivity::class.java, { context ->
                    if (!isObsLive) {
                        NormalLiveService.instance.openLiveSuspend(context, LiveParam(true))
                    } else {
                        // A null result from the OBS opener counts as failure.
                        ObsLiveService.getInstance3().openObsLivePageSuspend(context, true) == true
                    }
                }, {
                    activity.finishActivity()
                })
                ToastUtils2.showResource(R.string.official_channel_streamer_end_tip)
                OfficialChannelTrace.traceStreamerUpDownLive(4)
            }

            -1 -> {//直接结束直播
                // This is the initial value, reached when no transition dialog has chosen a path
                // before finishing.
                activity.stopRoom(false)
            }
        }
        // Clearing the state stops a repeated finish, for example from onStreamStop after the
        // timed finish, from acting twice.
        endLiveState = null
    }

    @MainThread
    private fun showEndTransitionDialog() {
        val intent = activity.intent
        // StreamerliveType 为 1 或 3 时是 OBS 直播
        val streamerType = intent?.getIntExtra("StreamerliveType", 0)
        val isObsLive = streamerType == 3 || streamerType == 1
        // If room info or channel data is missing, it returns without a dialog and leaves
        // endLiveState unchanged.
        val liveShow = activity.roomInfo?.liveShow ?: return
        val channelData = liveShow.channelData ?: return
        // Presets the outcome to the dialog's default action, so finishing without a dismissal
        // choice still follows it: OBS maps to 0 (audience) and normal to 1 (reopen streamer).
        endLiveState = if (!isObsLive) 1 else 0
        EndTransitionDialogFragment.EndTransitionArgs().apply {
            this.isObsLive = isObsLive
            // Converts chooseTime from ms to whole seconds: null gives 5000 / 1000 = 5, and 7500
            // gives 7.
            this.countDownSecond = (channelData.chooseTime?.toInt() ?: 5000) / 1000
            this.tag = ENDTRANSITION_TAG
            this.selectAction = if (isObsLive) 0 else 1
        }.showDialog(activity)
        endTransitionTags.add(ENDTRANSITION_TAG)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        when (tag) {
            ENDTRANSITION_TAG -> {
                val bundle = dialog.builder
                if (bundle is EndTransitionDialogFragment.EndTransitionArgs) {
                    // The dismissal choice overrides the preset state and reports it to the
                    // server. Any other value keeps the preset from showEndTransitionDialog.
                    when (bundle.selectAction) {
                        0 -> {
                            endLiveState = 0
                            val liveShow = activity.roomInfo?.liveShow
                            val groupId = liveShow?.groupId
                            if (groupId != null) {
                                // Runs on IO and does not read the response. A missing groupId
                                // skips the report but the state is still set.
                                mainScope.launch(Dispatchers.IO) {
                                    OfficialChannelApiProvider.api.reqChoose(
                                        "focus", groupId
                                    )
                                }
                            }
                        }

                        1 -> {
                            endLiveState = 1
                            val liveShow = activity.roomInfo?.liveShow
                            val groupId = liveShow?.groupId
                            if (groupId != null) {
                                mainScope.launch(Dispatchers.IO) {
                                    OfficialChannelApiProvider.api.reqChoose(
                                        "follow", groupId
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onPluginCreate() {
        // Covers the case where room data is already present when the plugin starts.
        val liveShow = activity.roomInfo?.liveShow
        if (liveShow != null) {
            onEntityBound(entity = liveShow)
        }
    }

    override fun onPluginDestroy() {
        cancelPendingTasks()
    }

    override fun onRefresh(force: Boolean) {
        // Posts each recorded dialog tag as a tag selection through the bus, then empties the set
        // so each showing is sent once.
        for (tag in endTransitionTags) {
            BusRegistry.create(TagCallback::class.java)
                .onTagSelected(tag)
        }
        endTransitionTags.clear()
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        cancelPendingTasks()
        // Timers start only while the user is on a live show and channel data exists, though the
        // earlier cancel runs either way.
        if (entity.user.isOnLiveShow) {
            entity.channelData?.apply {
                goLogicOfficialChannel(this)
            }
        }
    }

    override fun onStreamStop() {
        // A stopped stream finishes right away instead of waiting for the scheduled finish step.
        cancelPendingTasks()
        activity.roomInfo?.liveShow?.channelData?.apply {
            goFinishLogic(this)
        }
    }

    companion object {
        private const val TAG = "OfficialChannelStreamerEndLiveDialogPlugin"
        /**
         * onDialogDismissed acts only on dismissals carrying this tag.
         */
        private const val ENDTRANSITION_TAG = "${TAG}_ENDTRANSITION"
    }
}
