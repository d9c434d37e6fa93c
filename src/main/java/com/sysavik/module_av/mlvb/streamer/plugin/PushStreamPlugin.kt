/*
 * Drives a streamer screen through preview, live push and stop. Messages of type
 * ContentInteraction arriving on the Rx event bus are routed to push start, sharing, cover picking
 * and live start, and callbacks are registered into the activity's back-press, Wi-Fi confirm,
 * pending-action and screenshot hooks. streamState is set to PREVIEW by onStreamStart and to STOP
 * by onStreamStop, and it decides what pause, resume, back press and the Wi-Fi answer do.
 * skipNextResume is shared by cover picking, screenshots, pause and resume so that one
 * pause/resume pair leaves the preview or push untouched. startLive reads the preview controller
 * made in onRootViewAttached and the latest pay-room config, so both must be in place before it
 * can send a request.
 */
package com.sysavik.module_av.mlvb.streamer.plugin

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.LiveShowStartReq
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppConfig
import log.Logger
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.view.dialog.share.ShareListener
import com.sysavik.lib_common.view.dialog.share.ShareManager
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity.PushState
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPreviewView
import com.sysavik.module_av.mlvb.ui.fragment.LiveRestartNavigator
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomCloseStreamerFragment
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction
import com.sysavik.module_av.normallive.streamer.NormalStreamerOfficialChannelTipPlugin
import com.sysavik.module_av.normallive.streamer.StreamerTopInfoPlugin
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerEndLiveDialogPlugin
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerTopInfoPlugin
import com.sysavik.showme.av.R
import liveparam.LiveParam
import event.BaseEvent
import event.LocalFileInfo
import events.LiveShowJoinPoint
import events.DnsResolver as ProfileEventListener
import events.ProfileManager
import imagepick.ImagePickHelper
import room.model.PayRoomSettingBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rxbus.EventBus
import feature.FeatureFlags
import floatcontrol.FloatPreviewPresenter
import app.rx.BaseObserver
import org.greenrobot.eventbus.ThreadMode
import log.Logger as SkLogger
import activity.ActivityStack
import activity.AppContext
import app.live.control.PlayerControlListener
import app.push.SdkType
import ui.toast.ToastUtils2
import app.filter.Effect

open class PushStreamPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity),
    LiveShowJoinPoint, LiveRestartNavigator, ProfileManager {
    /**
     * Value returned by initIM in onStreamStart; handed back to onStreamerLeave when the plugin is
     * destroyed with a live entity bound.
     */
    private var streamId: String? = null

    /**
     * Last room mode applied by onEntityBound; it is null at first, so the first binding always
     * installs the "RoomType" plugin group, while a later binding with the same mode leaves that
     * group alone.
     */
    private var roomType: LiveShowEntity.RoomType? = null

    /**
     * Null until onStreamStart runs; while null, pause and resume do nothing and the back-press
     * interceptor returns false.
     */
    internal var streamState: PushState? = null
    /**
     * While true, onPluginPause returns at once and the next onPluginResume only clears the flag,
     * so leaving for the image picker or a screenshot neither stops nor restarts the preview or
     * push.
     */
    internal var skipNextResume = false
    /**
     * Set by the immersive-mode listener when it reapplies full screen for a visibility of 0; only
     * while it is true does a visibility of 4 lead to the second reapply.
     */
    internal var systemUiHidden = false
    /**
     * Passed to LiveRoomCloseStreamerFragment in showCloseFragment; no code in this class assigns
     * it.
     */
    internal var liveEnded = false

    /**
     * When true, the bitrate figure in the preview stats tip is shown as 0.
     */
    internal var audioOnly = false

    /**
     * Built once from the inflated float preview view; while it is null, startLive returns early
     * and cover, share-title and preview-reset calls do nothing.
     */
    protected var previewController: FloatPreviewPresenter? = null
        private set

    /**
     * Starts as a default bean and is replaced as a whole by onPayRoomConfigChanged; startLive
     * copies it into the start request.
     */
    private var payRoomConfig = PayRoomSettingBean()

    init {
        FeatureFlags.init()
    }

    fun getLiveEntity(): LiveShowEntity? {
        return (activity as LiveRoomStreamerActivity).roomInfo.liveShow
    }

    /**
     * When the activity reports that the network is not allowed, only the network dialog is shown
     * and live is not started here.
     */
    internal fun startLiveIfReady() {
        if (activity.isNetworkAllowed()) {
            startLive()
        } else {
            activity.showNetworkDialog()
        }
    }

    /**
     * The flag is set before the picker opens so the pause and resume around it keep the preview
     * running; the chosen file comes back through onImagePickResult.
     */
    internal fun pickCover(canSelectVideo: Boolean) {
        skipNextResume = true
        ImagePickHelper.getInstance().open(activity, true, canSelectVideo)
    }

    /**
     * Runs from onPrepare. A missing "StreamerliveType" extra reads as 0, which is the only value
     * that continues; a missing extra, or one that is not a LiveParam, ends the check, and live
     * starts only if autoLive is set.
     */
    private fun autoStartLiveIfRequested() {
        val type = activity.intent?.getIntExtra("StreamerliveType", 0) ?: 0
        if (type != 0) return
        val param = activity.intent?.getSerializableExtra("StreamerliveTypeData") as? LiveParam ?: return
        if (param.autoLive) {
            SkLogger.d(logTag, "notify auto open normal live")
            startLive()
        }
    }

    /**
     * The title and description come from the cached profile. The share listener reports the share
     * to the presenter when it starts and shows a success or failure toast when it completes or is
     * cancelled.
     */
    internal fun showShareDialog(url: String?) {
        val manager = ShareManager.getInstance()
        val topActivity = ActivityStack.getInstance().getTopActivity()
        val title = ResourceUtils.getString(R.string.av_room_share_title, UserProfileCache.getInstance().getProfileOrNull().nickname)
        val userId = UserProfileCache.getInstance().getProfileOrNull().userId
        // Falls back to the default share text when no room title has been entered
        val description = previewController?.roomTitle?.takeIf { it.isNotEmpty() }
            ?: ResourceUtils.getString(R.string.av_room_share_info, UserProfileCache.getInstance().getProfileOrNull().nickname)
        val entity = ShowmeNavUtil.createShare(
            title,
            userId,
            description,
            UserProfileCache.getInstance().getProfileOrNull().avatar
        )
        manager.share(topActivity, url, entity, object : ShareListener {
            override fun onStart() {
                activity.presenter.shareLive(url, UserProfileCache.getInstance().userId2, null)
            }

            override fun onComplete() {
                ToastUtils2.showResource(R.string.share_success)
            }

            override fun onCancel() {
                ToastUtils2.showResource(R.string.share_fail)
            }
        })
    }

    /**
     * With a bound live entity, the room is destroyed as a user-initiated close; without one, the
     * activity's stopRoom(false) is called instead.
     */
    internal fun handleCloseRequest() {
        val liveEntity = (activity as LiveRoomStreamerActivity).roomInfo.liveShow
        if (liveEntity != null) {
            stopLive(true)
        } else {
            activity.stopRoom(false)
        }
    }

    /**
     * The subscription is bound to the activity lifecycle and its disposable is kept in
     * disposables. Tags that are not listed are ignored, and a "Share" message whose data is not a
     * String opens no dialog.
     */
    override fun onPluginCreate() {
        EventBus.getInstance().observe(ContentInteraction::class.java)
            .compose((activity as LiveRoomStreamerActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<ContentInteraction>() {
                override fun onSuccess(result: ContentInteraction) {
                    when (result.tag) {
                        "StartPush" -> {
                            getLiveEntity()?.let {
                                LiveRoomManager.getInstance().startPushStream(it, PushStreamCallback(this@PushStreamPlugin))
                            }
                        }
                        "PreviewClose" -> activity.onCloseRequested(false)
                        "Share" -> {
                            val url = result.data as? String
                            if (url != null) {
                                showShareDialog(url)
                            }
                        }
                        "ChooseCover" -> pickCover(false)
                        "VideoCover" -> pickCover(true)
                        "GetLiveEntity" -> startLiveIfReady()
                    }
                }

                // Keeping the disposable lets onPluginDestroy cancel the subscription.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
        (activity as LiveRoomStreamerActivity).exitCallbacks.add {
            // The listener acts only in PREVIEW. A visibility of 0 sets systemUiHidden and applies
            // 5892; a visibility of 4 applies 5894 only when the flag is set, then clears it, so
            // the two branches alternate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val decorView = activity.window.decorView
                // Keeps the preview screen in immersive full-screen mode
                decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                    Logger.log("fullScreen", "OnSystemUiVisibilityChange %s", visibility)
                    if (streamState == PushState.PREVIEW) {
                        if (visibility == 0) {
                            systemUiHidden = true
                            decorView.setSystemUiVisibility(5892)
                            StatusBarUtils.applyFullScreen(decorView)
                        } else if (visibility == 4 && systemUiHidden) {
                            systemUiHidden = false
                            decorView.setSystemUiVisibility(5894)
                            StatusBarUtils.applyFullScreen(decorView)
                        }
                    }
                }
            }
        }
        (activity as LiveRoomStreamerActivity).backPressInterceptors.add { hasCfg ->
            if (hasCfg == null) return@add false
            // Returning true marks the back press as handled, and a null hasCfg returns false
            // before this point. In START, when runWhenPkActive returns false, the close is stored
            // as the top close action instead of running now.
            when (streamState) {
                PushState.PREVIEW -> {
                    activity.exitRoom()
                    activity.finish()
                    true
                }
                PushState.START -> {
                    if (!(activity as LiveRoomStreamerActivity).pkController.runWhenPkActive {
                            activity.terminatePkIfNeeded()
                            handleCloseRequest()
                        }) {
                        (activity as LiveRoomStreamerActivity).topCloseController.setCloseAction {
                            handleCloseRequest()
                        }
                    }
                    true
                }
                PushState.STOP -> {
                    activity.finish()
                    true
                }
                else -> false
            }
        }
        (activity as LiveRoomStreamerActivity).wifiConfirmListener = { confirmed ->
            if (confirmed == true) {
                // A true answer starts live only from PREVIEW; false or null while in START ends
                // PK if needed and closes the room.
                if (streamState == PushState.PREVIEW) {
                    startLive()
                }
            } else if (streamState == PushState.START) {
                activity.terminatePkIfNeeded()
                handleCloseRequest()
            }
        }
        (activity as LiveRoomStreamerActivity).pendingActions.add {
            // Reports pending work for as long as the push is in START.
            streamState == PushState.START
        }
        (activity as LiveRoomStreamerActivity).preScreenShootActions.add {
            // The screenshot flow pauses and resumes the activity, so the next resume is skipped.
            skipNextResume = true
        }
    }

    override fun onPluginDestroy() {
        // Disposables are cleared first so no bus message reaches the plugin while it leaves;
        // onStreamerLeave runs only when a live entity is bound.
        disposables.clear()
        if (getLiveEntity() != null) {
            LiveRoomManager.getInstance().onStreamerLeave(streamId)
        }
    }

    override fun onPluginPause() {
        // An early return keeps skipNextResume set so the matching resume is skipped as well;
        // otherwise the light is switched off after either state is paused.
        if (skipNextResume) return
        when (streamState) {
            PushState.PREVIEW -> {
                LiveRoomManager.getInstance().stopLocalPreview()
            }
            PushState.START -> {
                LiveRoomManager.getInstance().pausePush()
            }
            else -> {}
        }
        LiveRoomManager.getInstance().isLightOn = false
    }

    override fun onPluginResume() {
        // Clearing the flag here means only one resume is skipped for each time it was set.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        when (streamState) {
            PushState.PREVIEW -> {
                // If the mode layout or its home video view is missing, no preview is started and
                // no error is raised.
                activity.findViewById<LiveVideoModeLayout>(R.id.live_video_mode)
                    ?.homeVideoView?.let { previewView ->
                        LiveRoomManager.getInstance().startLocalPreview(previewView) {
                            // The observer is tied to the activity lifecycle, and each non-null
                            // quality update replaces the player tip with a new stats string.
                            it.liveDataPushQuality.observe(activity, Observer { quality ->
                                if (quality == null) return@Observer
                                val stats = StringBuilder()
                                // The value shown first is videoBitrate divided by 8, labelled KB/s.
                                // In audio-only mode 0 is shown. For example, 240 gives "30KB/s ".
                                stats.append(if (audioOnly) 0 else quality.videoBitrate / 8)

                                // The only difference between Zego and other SDKs is the
                                // capitalisation of the unit.
                                if (MurphyModule.currentSdkType == SdkType.Zego) {
                                    stats.append("KB/S ")
                                } else {
                                    stats.append("KB/s ")
                                }

                                stats.append(quality.videoFps)
                                stats.append("fps")
                                // Non-release builds with a bound entity add the audio bitrate,
                                // net speed, codec name (or "unknow codec"), live code and SDK
                                // type, each on its own line after "30KB/s 15fps".
                                if (!AppConfig.getInstance().isRelease()) {
                                    val liveEntity = (activity as LiveRoomStreamerActivity).roomInfo?.liveShow
                                    if (liveEntity != null) {
                                        stats.append("\n(").append(quality.audioBitrate).append("x").append(quality.netSpeed).append(")")
                                            .append(
                                                "\n"
                                            )
                                            .append(
                                                quality.videoCodec?.name ?: "unknow codec"
                                            )
                                            .append(" \n")
                                            .append(liveEntity.liveCode).append(" ").append(MurphyModule.currentSdkType)
                                    }
                                }
                                BusRegistry.create(PlayerControlListener::class.java).showTip(stats.toString())
                            })
                            // Other plugins are told about the state change only once the local
                            // preview has started.
                            activity.notifyPluginsStateChanged()
                        }
                    }
            }
            PushState.START -> {
                // Resumes the push paused in onPluginPause.
                LiveRoomManager.getInstance().resumePush()
            }
            else -> {}
        }
    }

    override fun onRootViewAttached(rootView: View) {
        // The stub is inflated only on the first attach; later attaches keep the existing
        // controller.
        if (previewController == null) {
            val preview = rootView.findViewById<View>(R.id.stub_live_room_preview_float_view) as? ViewStub
            if (preview != null) {
                val floatView = preview.inflate().findViewById<View>(R.id.live_room_preview_float_view)
                previewController = (floatView as FloatViewPreviewView).controller
                // The room type selector is set up only after the float view, and so the
                // controller, exists.
                BusRegistry.create(ProfileEventListener::class.java).setupRoomTypeSelect()
            }
        }
    }

    /**
     * The loaded effect items are offered as cover choices in the preview.
     */
    override fun onItemsLoaded(items: List<Effect>) {
        previewController?.showCovers(items)
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        // valueOf throws IllegalArgumentException for a mode string that is not a RoomType name.
        // Switching from a normal room to OfficialChannelRoom removes the "RoomType" group and
        // adds the official-channel top info and end-live dialog plugins.
        val mode = LiveShowEntity.RoomType.valueOf(entity.mode)
        SkLogger.d(logTag, "[onGetLiveShowEntity] lastmode=$roomType newmode=$mode")
        if (roomType != mode) {
            roomType = mode
            (activity as LiveRoomStreamerActivity).pluginManager.removePluginByName("RoomType")
            if (mode == LiveShowEntity.RoomType.OfficialChannelRoom) {
                (activity as LiveRoomStreamerActivity).pluginManager.addPluginsToGroup("RoomType", OfficialChannelStreamerTopInfoPlugin(activity), OfficialChannelStreamerEndLiveDialogPlugin(activity))
            } else {
                (activity as LiveRoomStreamerActivity).pluginManager.addPluginsToGroup("RoomType", StreamerTopInfoPlugin(activity), NormalStreamerOfficialChannelTipPlugin(activity))
            }
        }
        val liveParam = activity.intent?.getSerializableExtra("StreamerliveTypeData") as? LiveParam
        // With jump321Counting, a StartPush message is posted, which the subscriber in
        // onPluginCreate turns into startPushStream; otherwise the preview is confirmed.
        if (liveParam?.jump321Counting == true) {
            EventBus.getInstance().post(ContentInteraction("StartPush"))
        } else {
            previewController?.confirmPreview()
        }
    }

    override fun onPrepare() {
        autoStartLiveIfRequested()
    }

    override fun onStreamStart() {
        // Entering PREVIEW is what later lets onPluginResume start the local preview.
        streamState = PushState.PREVIEW
        streamId = LiveRoomManager.getInstance().initIM(activity)
    }

    /**
     * The room is destroyed with closeFromUser false unless it is already marked destroyed. The
     * close fragment check reads streamState before it is set to STOP, so it appears only when the
     * push was in START and the activity is not finishing.
     */
    override fun onStreamStop() {
        val roomInfo = (activity as LiveRoomStreamerActivity).roomInfo
        val liveEntity = roomInfo?.liveShow
        if (roomInfo != null && liveEntity != null && !liveEntity.isHasDestroy) {
            stopLive(false)
        }
        if (!activity.isFinishing && streamState == PushState.START) {
            showCloseFragment()
        }
        streamState = PushState.STOP
        LiveRoomManager.getInstance().release()
    }

    override fun onEntityClosed(entity: LiveShowEntity) {
        // The float preview is hidden and reset when the bound entity is closed.
        previewController?.hideView()
        previewController?.reset()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    open override fun restart(activity: FragmentActivity) {
        activity.finish()
        val intent = Intent(AppContext.getContext(), LiveRoomStreamerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    open override fun onShowCoverDialog() {
        (previewController?.view as FloatViewPreviewView?)?.showCoverDialog()
    }

    /**
     * Subclasses override this to log under their own tag.
     */
    protected open val logTag: String = "PushStreamPlugin"

    /**
     * Holds the bus subscription disposables; cleared in onPluginDestroy.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Missing entity fields become empty strings, and commitAllowingStateLoss lets the fragment be
     * added even after the activity has saved its state.
     */
    open fun showCloseFragment() {
        activity.supportFragmentManager.beginTransaction()
            .add(
                R.id.av_room_view_container,
                LiveRoomCloseStreamerFragment.newInstance(
                    getLiveEntity()?.liveCode ?: "",
                    getLiveEntity()?.cover ?: "",
                    liveEnded
                )
            )
            .commitAllowingStateLoss()
    }

    /**
     * Returns without a request when there is no preview controller. Title and cover come from the
     * preview, and null pay-room price, free time and gift id are sent as 0.
     */
    open fun startLive() {
        val presenter = previewController ?: return
        val livePresenter = activity.presenter

        val startReq = LiveShowStartReq(
            presenter.roomTitle,
            presenter.roomCover,
            UserProfileCache.getInstance().getUserId2()
        )
        startReq.channelType = MurphyModule.sdkTypeId
        startReq.payRoomType = payRoomConfig.roomType
        startReq.password = payRoomConfig.roomPassword
        startReq.price = payRoomConfig.roomPrice ?: 0
        startReq.time = payRoomConfig.freeTime ?: 0
        startReq.giftId = payRoomConfig.giftId ?: 0L

        // The first value of the pair fills the hardware encoder flag and the second fills the
        // decoder flag.
        val supportedPair = RoomLiveCfgMgr.getNormalCaptureResolution()
        startReq.hardwareEncoderSupported = supportedPair.first
        startReq.hardwareDecoderSupported = supportedPair.second

        livePresenter.startRoom2(startReq)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e: LocalFileInfo) {
        val file = e.file
        val source = e.source
        if (file == null || source == null) return
        previewController?.uploadCover(file, source)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakePhotoEvent(event: BaseEvent?) {
        skipNextResume = false
        onPluginPause()
    }

    /**
     * Does nothing without a bound live entity; closeFromUser is passed through to destroyRoom2.
     */
    open fun stopLive(closeFromUser: Boolean) {
        if ((activity as LiveRoomStreamerActivity).roomInfo.liveShow != null) {
            val livePresenter = activity.presenter
            livePresenter.destroyRoom2(getLiveEntity()?.liveCode, closeFromUser)
        }
    }

    /**
     * Without a bound live entity, no polling starts.
     */
    open fun startStreamAlivePolling() {
        // Starts polling whether the stream is still alive for the current live code.
        getLiveEntity()?.let { entity ->
            activity.presenter.startStreamAlivePolling(entity.liveCode)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    open override fun onPayRoomConfigChanged(payRoomCfg: PayRoomSettingBean) {
        payRoomConfig = payRoomCfg
    }
}
