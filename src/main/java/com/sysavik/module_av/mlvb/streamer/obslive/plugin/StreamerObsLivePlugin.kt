/*
 * Drives the streamer activity from a preview screen through a live session to its end, using
 * liveState to track the phase: 1 for preview, 2 for live, 3 for ended. onPluginCreate inflates
 * the preview fragment and listens on the event bus: rotate-guide events turn orientation tracking
 * on or off, and PK view events lock the rotation. It also registers exit and back-press hooks on
 * the activity. Choosing a cover starts creating the room entity. onEntityBound swaps the
 * room-type plugins, drops the preview, pulls the streamer's own stream and moves to phase 2.
 * onStreamStart stores the push URL, which onPluginDestroy releases, and onStreamStop closes the
 * room and moves to phase 3.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.plugin

import android.os.Build
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import rxbus.EventBus
import callbacks.CompleteListener
import callbacks.CoverListener
import callbacks.RetryListener
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.LiveShowEntity.RoomType
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_showme.service.obslive.IObsLiveService
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PKEffectService as PkEffectService
import com.sysavik.module_av.mlvb.murphy.SdkTypeMapper
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.streamer.obslive.fragment.ObsLivePreviewFragment
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.mlvb.ui.fragment.LiveRestartNavigator
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomCloseStreamerFragment
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.normallive.streamer.NormalStreamerOfficialChannelTipPlugin
import com.sysavik.module_av.normallive.streamer.StreamerTopInfoPlugin
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerEndLiveDialogPlugin
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerTopInfoPlugin
import com.sysavik.showme.av.R
import app.live.control.PlayerControlListener
import feature.FeatureFlags
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.getLifecycleScope
import app.rx.BaseObserver
import app.player.PlayerListenerProxy
import router.RouterHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import streaminfo.PlayStreamHelper
import app.push.VideoRotation

open class StreamerObsLivePlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity), CoverListener, LiveRestartNavigator,
    CompleteListener, RetryListener {

    // 1: 预览中, 2: 直播中, 3: 已结束
    private var liveState = 1
    /**
     * Found in onPluginCreate. Its homeVideoView receives the pulled stream in onEntityBound, so
     * if the layout is missing no stream is pulled.
     */
    private var liveVideoModeLayout: LiveVideoModeLayout? = null

    private var previewContainer: View? = null

    // 推流地址
    private var pushUrl: String? = null
    // 播放是否遇到了错误
    protected var playError = false

    /**
     * Built lazily and set back to null on disable, so the next enable builds a new listener.
     */
    private var orientationListener: OrientationEventListener? = null

    // 直播间是否结束状态
    private var closeRequested = false

    /**
     * The last room mode seen. onEntityBound compares against it so that room-type plugins are
     * rebuilt only when the mode changes. It starts as null, so the first bind always adds them.
     */
    private var roomType: RoomType? = null

    /**
     * While true, orientation changes are ignored and the rotation stays at VideoRotate_0.
     */
    private var pkViewShowed = false //有无pk界面

    /**
     * Open so that subclasses can log under their own tag.
     */
    internal open val logTag = "StreamerObsLivePlugin"

    /**
     * Holds the bus subscriptions made in onPluginCreate. They are disposed in onPluginDestroy, in
     * addition to their lifecycle binding.
     */
    protected val disposables = CompositeDisposable()

    /**
     * The shared LiveRoomManager instance, used here for rotating, pulling and pushing.
     */
    private val liveRoomPlugin = LiveRoomManager.getInstance()

    /**
     * Read from the activity's room info on every access rather than cached, so it reflects the
     * current entity.
     */
    val currentLiveShowEntity: LiveShowEntity?
        get() = (activity as LiveRoomStreamerActivity).roomInfo.liveShow

    init {
        // Runs each time a plugin instance is constructed.
        FeatureFlags.init()
    }

    /**
     * Reuses an existing listener, but calls enable on every invocation.
     */
    private fun enableOrientationListener() {
        if (orientationListener == null) {
            orientationListener = object : OrientationEventListener(activity) {
                override fun onOrientationChanged(orientation: Int) {
                    if (pkViewShowed) return
                    // Maps sensor degrees to a push rotation with dead bands between the ranges,
                    // so angles such as 45 or 135 keep the last rotation. For example, 85 gives
                    // VideoRotate_270, 270 gives VideoRotate_90, 355 gives VideoRotate_0, and 180
                    // changes nothing.
                    when (orientation) {
                        in 1..9,
                        in 351..Int.MAX_VALUE
                        -> liveRoomPlugin.rotate2(VideoRotation.VideoRotate_0)
                        in 81..99 -> liveRoomPlugin.rotate2(VideoRotation.VideoRotate_270)
                        in 171..189 -> {}
                        in 261..279 -> liveRoomPlugin.rotate2(VideoRotation.VideoRotate_90)
                    }
                }
            }
        }
        orientationListener?.enable()
    }

    // 恢复横屏或者竖屏
    private fun updatePkViewState(value: Boolean) {
        // A repeated event carrying the same value returns here and does nothing. Showing the PK
        // view forces rotation 0. Hiding it restores nothing at once; the next orientation event
        // applies the rotation again.
        if (value == pkViewShowed) return
        pkViewShowed = value
        if (pkViewShowed) {
            liveRoomPlugin.rotate2(VideoRotation.VideoRotate_0)
        }
    }


    /**
     * With a bound entity, the room is destroyed as a user action (closeFromUser = true). Without
     * one, it asks the activity to stop the room.
     */
    private fun endLiveAfterCheck() {
        if ((activity as LiveRoomStreamerActivity).roomInfo.liveShow != null) {
            closeLiveRoom(true)
        } else {
            activity.stopRoom(false)
        }
    }

    private fun requestClose() {
        // closeRequested is never reset, so terminatePkIfNeeded runs at most once per plugin
        // instance, whether it is reached from the back key or from onStreamStop.
        if (!closeRequested) {
            closeRequested = true
            (activity as LiveRoomStreamerActivity).terminatePkIfNeeded()
        }
    }

    private fun disableOrientationListener() {
        orientationListener?.disable()
        orientationListener = null
    }

    override fun onPluginCreate() {
        liveVideoModeLayout = activity.findViewById(
            R.id.live_video_mode
        )
        // Inflates only once. After inflation the stub is replaced in the view tree, so a later
        // lookup is not a ViewStub and yields null. The stored view is the inner
        // obslive_preview_container, not the inflated root.
        if (previewContainer == null) {
            previewContainer =
                (activity as LiveRoomStreamerActivity).findViewById<View?>(R.id.stub_obs_live_preview)
                    ?.let {
                        if (it is ViewStub) {
                            it.inflate()?.run {
                                findViewById<ViewGroup?>(R.id.obslive_preview_container)
                                    ?.also { containerView ->
                                        if (activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBS_LIVE_PREVIEW") == null) {
                                            val previewFragment =
                                                ObsLivePreviewFragment.Factory.newInstance()
                                            // commitAllowingStateLoss lets this commit run after
                                            // the activity's state is saved without throwing. The
                                            // cost is that the transaction can be lost on restore.
                                            activity.supportFragmentManager.beginTransaction()
                                                .add(
                                                    R.id.obslive_preview_container,
                                                    previewFragment,
                                                    "FRAGMENT_TAG_OBS_LIVE_PREVIEW"
                                                ).commitAllowingStateLoss()
                                        }
                                    }

                            }
                        } else {
                            null
                        }
                    }

        }

        EventBus.getInstance().observe(CommonInteraction::class.java)
            .compose((activity as LiveRoomStreamerActivity).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSuccess(result: CommonInteraction) {
                    // "ShowRotateGuide" carries a Boolean: true starts orientation tracking and
                    // false stops and drops the listener.
                    when (result.tag) {
                        "ShowRotateGuide" -> if (result.data as Boolean) {
                            enableOrientationListener()
                        } else {
                            disableOrientationListener()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeping the Disposable lets onPluginDestroy cancel the subscription before
                    // the lifecycle binding would.
                    disposables.add(d)
                }
            })

        // There is no observeOn here, so PK view events are handled on whatever thread posts them.
        EventBus.getInstance().observe(AudioInteraction::class.java)
            .compose((activity as LiveRoomStreamerActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<AudioInteraction>() {
                override fun onSuccess(result: AudioInteraction) {
                    when (result.tag) {
                        "PKViewHided" -> {
                            updatePkViewState(false)
                        }

                        "PKViewShowed" -> {
                            updatePkViewState(true)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })


        (activity as LiveRoomStreamerActivity).exitCallbacks.add {

            // Installed as an exit callback. It sets a system UI listener on the decor view that
            // acts only during preview (liveState 1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val decorView = activity.window.decorView
                var showSystemUi = false
                decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                    if (liveState == 1) {
                        // A two-step cycle. When the bars reappear (visibility 0), it re-applies
                        // immersive sticky without hiding navigation and remembers that. When
                        // fullscreen is next reported, it applies the full set, now including
                        // HIDE_NAVIGATION.
                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            showSystemUi = true
                            decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            StatusBarUtils.refreshSystemUi(decorView)
                        } else if (visibility == View.SYSTEM_UI_FLAG_FULLSCREEN && showSystemUi) {
                            showSystemUi = false
                            decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            StatusBarUtils.refreshSystemUi(decorView)
                        }
                    }
                }
            }

        }

        (activity as LiveRoomStreamerActivity).backPressInterceptors.add {
            // A null argument is not handled, and the interceptor returns false.
            it ?: return@add false
            // In preview, back exits the room and finishes. While live, it ends through the PK
            // controller, or sets the top close action if runWhenPkActive returns false. After the
            // end, it just finishes. In each of these three phases the back press is consumed.
            when (liveState) {
                1 -> {
                    activity.exitRoom()
                    activity.finish()
                    true
                }

                2 -> {
                    if (!(activity as LiveRoomStreamerActivity).pkController.runWhenPkActive {
                            requestClose()
                            endLiveAfterCheck()
                        }) {
                        (activity as LiveRoomStreamerActivity).topCloseController.setCloseAction {
                            endLiveAfterCheck()
                        }
                    }

                    true
                }

                3 -> {
                    activity.finish()
                    true
                }

                else -> false
            }
        }

        // Called only after the views, subscriptions and hooks above are in place.
        activity.notifyPluginsStateChanged()
    }


    override fun onPluginDestroy() {
        // Releases the push only when an entity is bound. pushUrl is null if onStreamStart never
        // ran.
        if (currentLiveShowEntity != null) {
            LiveRoomManager.getInstance().releasePush(pushUrl)
        }
        disableOrientationListener()
        disposables.dispose()
    }

    /**
     * 获取直播间信息
     */
    override fun onEntityBound(entity: LiveShowEntity) {
        val newRoomType = RoomType.valueOf(
            entity.mode
        )
        Logger.d(logTag, "[onGetLiveShowEntity] lastmode=$roomType newmode=$newRoomType")

        // Removes the "RoomType" group first, so only one set of top-info and tip plugins exists.
        // OfficialChannelRoom gets the official-channel set, and every other mode gets the normal
        // set.
        if (roomType != newRoomType) {
            roomType = newRoomType
            activity.pluginManager.removePluginByName("RoomType")
            if (newRoomType == RoomType.OfficialChannelRoom) {
                activity.pluginManager.addPluginsToGroup(
                    "RoomType",
                    OfficialChannelStreamerTopInfoPlugin(activity),
                    OfficialChannelStreamerEndLiveDialogPlugin(activity)
                )
            } else {
                activity.pluginManager.addPluginsToGroup(
                    "RoomType",
                    StreamerTopInfoPlugin(activity),
                    NormalStreamerOfficialChannelTipPlugin(activity)
                )
            }

        }
        // Once an entity is bound, the preview is hidden and its fragment is removed.
        previewContainer?.visibility = View.GONE

        activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBS_LIVE_PREVIEW")
            ?.also {
                activity.supportFragmentManager.beginTransaction().remove(it)
                    .commitAllowingStateLoss()
            }
        activity.presenter.startStreamAlivePolling(
            entity.liveCode
        )
        activity.onLiveEntityLoaded(entity)
        activity.initPokeState(entity)
        activity.setKeepScreenOn()

        // The stream is pulled only if the home video view exists. A player error sets playError,
        // which later reaches the close fragment, and stops the room with true. Completion only
        // logs.
        liveVideoModeLayout?.homeVideoView?.also {
            liveRoomPlugin.startPullMyStream(
                videoView = it,
                liveStream = entity,
                playerType = SdkTypeMapper.fromCode(entity.channelType),
                listener = object : PlayerListenerProxy() {

                    override fun onCompletion() {
                        Logger.d(logTag, "[onReconnecting]")
                    }

                    override fun onError(errCode: Int, errInfo: String?) {
                        Logger.d(logTag, "[onError] errCode=$errCode errInfo=$errInfo")
                        playError = true
                        activity.stopRoom(true)
                    }
                }) {
                // Shows each non-null play-quality value as a stats tip. The observation is tied
                // to the activity's lifecycle.
                with(it.liveDataPlayQuality) {
                    observe(activity) {
                        it?.also {
                            BusRegistry.create(PlayerControlListener::class.java).showTip(
                                PlayStreamHelper.formatStreamStats(
                                    it,
                                    entity.pullStreamUrl
                                )
                            )
                        }
                    }
                }
            }

        }
        // Set after setup, whether or not a stream was pulled. From here the back key ends the
        // live instead of leaving the preview.
        liveState = 2

    }

    /**
     * 直播推流
     */
    override fun onStreamStart() {
        // Kept so that onPluginDestroy can release this push.
        pushUrl = liveRoomPlugin.startRoom(activity)
    }

    /**
     * 直播结束
     */
    override fun onStreamStop() {
        val liveShow: LiveShowEntity? =
            (activity as LiveRoomStreamerActivity).roomInfo?.liveShow

        // Destroys the room only if an entity exists and is not already marked destroyed.
        // closeFromUser is false on this path.
        if (liveShow != null && !liveShow.isHasDestroy) {
            closeLiveRoom(false)
        }
        // liveState is checked before it is set to 3, so a repeated stop does not add a second
        // close fragment.
        if (!activity.isFinishing && liveState == 2) {
            showLiveRoomCloseFragment()
        }
        liveState = 3
        requestClose()
        LiveRoomManager.getInstance().onLiveEnd()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun restart(activity: FragmentActivity) {
        activity.finish()
        (RouterHolder.getInstance().build("/obslive/service")
            .navigation() as IObsLiveService).openObsLivePage(
            activity,
            true
        )
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onCoverSet(coverId: String?, title: String?) {
        // Loads the PK cloud bundle before starting entity creation.
        PkEffectService.loadCloudBundle()
        createLiveShowEntity(coverId, title)
    }

    open fun showLiveRoomCloseFragment() {
        // Falls back to empty strings when no entity is bound, and passes whether playback failed.
        activity.supportFragmentManager.beginTransaction().add(
            R.id.av_room_view_container,
            LiveRoomCloseStreamerFragment.newInstance(
                currentLiveShowEntity?.liveCode ?: "",
                currentLiveShowEntity?.cover ?: "",
                playError
            )
        ).commitAllowingStateLoss()
    }


    open fun createLiveShowEntity(coverId: String?, title: String?) {
        // Runs CreateLiveShowEntityCoroutine with this plugin on Dispatchers.IO, in the activity
        // lifecycle's scope.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO, block = CreateLiveShowEntityCoroutine(coverId, title, this))
    }

    /**
     * 关闭直播间
     */
    open fun closeLiveRoom(closeFromUser: Boolean) {
        //关闭直播间
        val liveShow: LiveShowEntity? =
            (activity as LiveRoomStreamerActivity).roomInfo.liveShow
        // Uses the room info's liveShow as the guard and currentLiveShowEntity's liveCode as the
        // argument. Both read the same activity room info.
        if (liveShow != null) {
            activity.presenter.destroyRoom2(
                currentLiveShowEntity?.liveCode, closeFromUser
            )
        }

    }

    @Subscribe(subscribeMode = ThreadMode2.Async)
    override fun onComplete() {
        // Asks to run on the async thread, then launches RefreshLiveCoroutine on Dispatchers.IO in
        // scope.
        scope.launch(Dispatchers.IO, block = RefreshLiveCoroutine())
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRetry() {
        // A retry only finishes the activity.
        activity.finish()
    }
}
