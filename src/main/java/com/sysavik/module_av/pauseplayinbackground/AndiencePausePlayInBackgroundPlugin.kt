/*
 * Pauses the audience live stream after the app has stayed in the background for ten minutes, and
 * on return to the foreground either resumes at once or shows ResumePlayForegroundDialog.
 * Background events start a single delayed coroutine held in pauseJob, and foreground events
 * cancel it. exitRoomMark, set from show updates and room exit, gates both paths. When the dialog
 * is shown, resuming waits until onDialogDismissed receives a dismissal carrying this plugin's
 * TAG.
 */
package com.sysavik.module_av.pauseplayinbackground

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.multilink.SytaToStateHolder
import event.ToggleEvent
import app.tags.TagCallback
import resume.ResumePlayPrefs
import org.greenrobot.eventbus.Subscribe as EventBusSubscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import log.Logger

/**
 * APP 进入后台 暂停播放
 * 进入后台后先等待10分钟，然后暂停直播流；应用回到前台时恢复播放，或弹窗提示用户。
 */
class AndiencePausePlayInBackgroundPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity),
    BaseDialogFragment.DismissListener {
    /**
     * Written and read on the main thread in the code here; the active check in scheduleDelayPause
     * keeps at most one pending pause.
     */
    @Volatile
    private var pauseJob: Job? = null
    /**
     * Starts true, so nothing is scheduled and no dialog is shown until onShowEntityUpdated
     * reports the user as on a live show.
     */
    private var exitRoomMark: Boolean = true

    private fun scheduleDelayPause() {
        // Repeated background events while a timer is pending do not restart it, so the ten
        // minutes count from the first one.
        if (pauseJob?.isActive != true) {
            val job = scope.launch(Dispatchers.Main) {
                Logger.d(TAG, "wait for 10 minute to pause play")
                // 10 * 60 * 1000 = 600,000 ms; a cancel during this suspension skips the pause
                // call below.
                delay(10 * 60 * 1000L)
                Logger.d(TAG, "call pauseAudiencePlayStream")
                LiveRoomManager.getInstance().pauseAudiencePlayStream(true)
            }
            // Only logs cancellation; pauseJob is not cleared here, and the foreground path does
            // that.
            job.invokeOnCompletion {
                if (job.isCancelled) {
                    Logger.d(TAG, "pauseJob is cancel")
                }
            }
            pauseJob = job
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <Builder : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<Builder>,
        tag: String,
    ) {
        // The resume dialog is configured with this TAG, and dismissals carrying any other tag
        // leave the stream as it is.
        if (tag == TAG) {
            LiveRoomManager.getInstance().pauseAudiencePlayStream(false)
        }
    }

    override fun onPluginCreate() {
        // Clears any pause left in LiveRoomManager when the plugin starts.
        LiveRoomManager.getInstance().pauseAudiencePlayStream(false)
    }

    override fun onRefresh(force: Boolean) {
        BusRegistry.create(TagCallback::class.java).onTagSelected(TAG)
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // A null entity or user, or a user not on a live show, yields true, which blocks
        // background pausing.
        exitRoomMark = entity?.user?.isOnLiveShow() != true
    }

    override fun onExitRoom() {
        BusRegistry.create(TagCallback::class.java).onTagSelected(TAG)
        // Set after notifying, so a later background event schedules nothing.
        exitRoomMark = true
    }

    @EventBusSubscribe(threadMode = ThreadMode.MAIN)
    fun onForeBackChangeEvent(event: ToggleEvent) {
        if (event.enabled) {// 从后台切换前台
            // Returning before the ten minutes elapse cancels the pending pause, so in that case
            // the stream was never paused.
            pauseJob?.cancel()
            pauseJob = null
            // These locals only feed the log line; the checks below query the same sources again.
            val functionEnable = ResumePlayPrefs.isResumeForegroundEnabled()
            val imLinker = SytaToStateHolder.hasSessionId()
            val isSelectNoTip = ResumePlayPrefs.isForegroundDialogNoTipChecked()
            val pauseInBackground = ResumePlayPrefs.isResumeAllowed()
            Logger.d(TAG, "onForeBackChangeEvent !!!Front!!! functionEnable=$functionEnable imLinker=$imLinker isSelectNoTip=$isSelectNoTip pauseInBackground=$pauseInBackground isPauseAudiencePlayStream=${LiveRoomManager.getInstance().isPaused()} myuid=${UserProfileCache.getInstance().getUserId2()} exitRoomMark=$exitRoomMark")

            // The dialog appears only when all seven checks pass: stream paused, feature enabled,
            // no session id, no-tip unchecked, resume allowed, logged in and exitRoomMark false.
            // Returning here leaves the stream paused until the dialog is dismissed.
            if (LiveRoomManager.getInstance().isPaused()) {
                if (ResumePlayPrefs.isResumeForegroundEnabled()) {
                    if (!SytaToStateHolder.hasSessionId()) {
                        if (!ResumePlayPrefs.isForegroundDialogNoTipChecked()) {
                            if (ResumePlayPrefs.isResumeAllowed()) {
                                if (UserProfileCache.getInstance().isLoggedIn()) {
                                    if (!exitRoomMark) {
                                        val config =
                                            ResumePlayForegroundDialog.ResumePlayConfig().apply {
                                                this.tag = TAG
                                            }
                                        config.showDialog(activity3)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every other combination resumes immediately, and this call also runs when the stream
            // was not paused.
            LiveRoomManager.getInstance().pauseAudiencePlayStream(false)
        } else {// 从前台切换到后台
            Logger.d(
                TAG,
                "onForeBackChangeEvent !!!Back!!! " +
                        "functionEnable=${ResumePlayPrefs.isResumeForegroundEnabled()} " +
                        "pauseInBackground=${ResumePlayPrefs.isResumeAllowed()}" +
                        " exitRoomMark=$exitRoomMark"
            )
            // Both preferences must be on and the user on a live show; otherwise the app can stay
            // in the background without this plugin ever pausing the stream.
            if (ResumePlayPrefs.isResumeForegroundEnabled()) {
                if (ResumePlayPrefs.isResumeAllowed()) {
                    if (!exitRoomMark) {
                        scheduleDelayPause()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "AndiencePausePlayInBackgroundPlugin"
    }
}
