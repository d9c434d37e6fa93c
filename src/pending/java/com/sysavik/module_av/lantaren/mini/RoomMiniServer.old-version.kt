/*
 * Drives the room's mini floating window. init routes two navigation hooks through this object and
 * starts the core service. startRoomMini starts and binds the floating-window service, then
 * collects, in lifecycleScope, group enter and quit events, logouts, seat speaking changes and
 * jump requests. The jobs are kept in miniJobs. floatingWindowService_ is the shared handle that
 * the service connection sets and clears. closeMiniRoomSuspend is the common exit and can also
 * leave the room and finish room activities.
 */
package com.sysavik.module_av.lantaren.mini

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.annotation.UiThread
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.module_av.lantaren.mini.floatingwindow.RoomMiniFloatingWindowService
import com.sysavik.lib_showme.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.toast.ToastUtils
import live.stream.LivePlayer

object RoomMiniServer {
    /**
     * 初始化服务
     */
    internal fun init(
        application: Application,
    ) {
        // Audience-page jumps and square media previews now pass through this object, so it can
        // confirm or block them while the window is open.
        HookMethodUtil.hookJumpAudiencePage = RoomMiniServer::onHookJumpLiveRoomAudiencePage
        HookMethodUtil.hookSquareMediaPreview = RoomMiniServer::onHookSquareMediaPreview
        // 初始化核心服务
        RoomMiniCoreService.init(application)
    }

    /**
     * Volatile so a handle written by the connection callbacks is seen by readers on other
     * threads.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    var floatingWindowService_: RoomMiniFloatingWindowService.LocalBinder? = null

    private fun getFloatingWindow() = floatingWindowService_

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            floatingWindowService_ = service as RoomMiniFloatingWindowService.LocalBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            floatingWindowService_ = null
        }
    }

    /**
     * 开起小窗
     */
    fun startRoomMini(application: Application) {
        log("start", "")

        // Cancels the jobs of an earlier start, so a repeated call does not add a second set of
        // collectors.
        miniJobs.forEach { it.cancel() }
        miniJobs.clear()

        // A failure to start or bind is only logged, and the collectors below are still set up.
        try {
            Intent(application, RoomMiniFloatingWindowService::class.java)
                .also { intent ->
                    application.startService(intent)
                }

            application.bindService(
                Intent(application, RoomMiniFloatingWindowService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } catch (ex: Exception) {
            log("start error", ex.toString())
        }

        miniJobs += eventBus.subscribeEvent<Event.EnterOrQuitGroup>()
            .onEach { event ->
                onEnterOrQuitGroup(event.isEnter, event.liveShowEntity)
            }
            .launchIn(lifecycleScope)

        miniJobs += eventBus.subscribeEvent<Event.LoginOut>()
            .onEach { event ->
                when (event.reason) {
                    // Only a logout caused by a login elsewhere closes the window; every other
                    // reason is ignored.
                    GroupIMEvent.LoginOutReason.OHTER_USER_LOGIN -> {
                        onPreLoginOut()
                    }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)

        // The last playing state sent to the window, so setPlaying runs only when the state flips.
        var lastSpeaking = false

        miniJobs += lifecycleScope.launch {
            // 监听所有的用户，如果麦位有用户在说话就开始播放动画
            LantaRenSeatServer.seatsFlow
                .collect {
                    if (it == null) {
                        return@collect
                    }

                    // 如果有用户在说话
                    var hasTrue = false
                    // Once a speaking seat is seen, the remaining seats are skipped and hasTrue
                    // stays true, so seats speaking false, true, false give true.
                    LantaRenSeatServer.seats.forEach {
                        if (hasTrue) {
                            return@forEach
                        }

                        hasTrue = it.isSpeaking
                    }

                    if (lastSpeaking != hasTrue) {
                        lastSpeaking = hasTrue

                        getFloatingWindow()?.setPlaying(hasTrue)
                    }

                }
        }

        miniJobs += lifecycleScope.launch {
            // 监听多次点击跳转语音房间页的跳转
            jumpLantaRenPageFlow
                .collect {
                    val entity = getLiveShowEntity()

                    // Each emitted request jumps to the mini room's page with its id, its owner
                    // and whether is_lock equals 1.
                    it?.also {
                        jumpLantaRenPage(lifecycle, entity.id.toString(), entity.owner, entity.is_lock == 1)
                    }
                }
        }
    }

    @UiThread
    private fun onEnterOrQuitGroup(isEnter: Boolean, liveShowEntity: LiveShowEntity): Boolean {
        log("handleEnterOrQuitGroup", "isEnter: $isEnter,id:${liveShowEntity.id}")

        // 无效或者不是房间的encType
        if (!isEnter || (ChatEncType.ROOM != liveShowEntity.encType)) {
            // Quitting, or entering a group that is not a room, leaves the window as it is.
            return true
        }

        val miniLiveShow = getLiveShowEntity()
        // 在当前应用内启动房间
        if (isEnter && (miniLiveShow.id == liveShowEntity.id)) {
            // Re-entering the mini room closes the window without leaving the room when the
            // foreground time minus the background time is under 10000 ms. For example, times 4000
            // ms apart close it.
            if ((getLastEnterForegroundTime() - getLastEnterBackgroundTime()) < 10 * 1000L) {
                log("handleEnterOrQuitGroup", "miniLiveShow: ${liveShowEntity.id}, close mini type: 0")
                lifecycleScope.launch { closeMiniRoomSuspend(false) }
                return true
            }

            log("handleEnterOrQuitGroup", "miniLiveShow: ${liveShowEntity.id}, jump mini type")

            // 通过API，将房间页跳转到前面
            AppRouterMain.lantaRenNav
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setExtra("liveShow", miniLiveShow)
                .startLantaRen(liveShowEntity.id.orZero())
                ?.also {
                    // A navigation that started ends here. A null result falls through to the
                    // check below.
                    return true
                }
        }

        // Reached when the ids differ or the navigation returned null. Only the same-room case
        // closes the window, and it also leaves the room.
        if (miniLiveShow.id == liveShowEntity.id) {
            log("handleEnterOrQuitGroup", "close mini type: 2")
            lifecycleScope.launch { closeMiniRoomSuspend(true) }
        }

        return true

    }

    /**
     * 点击跳转事件
     */
    internal var _jumpLantaRenPageId: String? = null

    /**
     * Holds one pending jump while the collector is busy. With that slot full, tryEmit returns
     * false and the click is dropped.
     */
    private val jumpLantaRenPageFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val miniJobs = mutableListOf<Job>()

    fun jumpLantaRenPage() {
        log("jumpLantaRenPage", "")

        _jumpLantaRenPageId = System.currentTimeMillis().toString()
        jumpLantaRenPageFlow.tryEmit(_jumpLantaRenPageId!!)
    }

    private suspend fun onPreLoginOut() {
        log("onPreLoginOut", "")

        // The notice names the mini room owner, or an empty name when there is none, and is shown
        // before the window closes and the room is left.
        ToastUtils.show(
            AppContext.applicationContext.resources.getString(
                R.string.miniroom_already_exit_room,
                getLiveShowEntity()?.user?.nickname ?: ""
            )
        )

        closeMiniRoomSuspend(true)
    }

    /**
     * 用于拦截跳转直播间观众页
     */
    private fun onHookJumpLiveRoomAudiencePage(entity: LiveShowEntity?, action: () -> Unit) {
        log("preEnterRoom", "${getLiveShowEntity().id}, ${entity?.id}")

        // A null target is ignored, and the mini room's own target proceeds at once. Any other
        // room first asks for confirmation, then closes the window without leaving and runs the
        // jump.
        when {
            entity == null -> return
            entity.id == getLiveShowEntity().id -> action.invoke()
            else -> {
                ConfirmDialogUtil.show2(
                    context = UiInterface.mainActivity(),
                    title = BaseApp.applicationContext.getString(R.string.miniroom_confirm_exit_title),
                    content = BaseApp.applicationContext.getString(R.string.miniroom_confirm_exit_content),
                    confrimTxt = BaseApp.applicationContext.getString(R.string.miniroom_confirm_exit_ok),
                    cancelTxt = BaseApp.applicationContext.getString(R.string.miniroom_confirm_exit_cancel),
                    ok = {
                        lifecycleScope.launch {
                            closeMiniRoomSuspend(false)
                            action.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     *  关闭小窗
     */
    private suspend fun closeMiniRoomSuspend(callLeave: Boolean) {
        if (callLeave) {
            AppRouterMain.lantaRenNav.startFloatLantaRen()
        }

        val activityStack = ActivityStack.get()

        // Unbinding is handed to dismiss as its completion block; with no bound service nothing is
        // dismissed or unbound.
        floatingWindowService_?.dismiss {
            BaseApp.instance.unbindService(serviceConnection)
        }


        if (callLeave) {
            activityStack.finishActivities {
                // Every activity the predicate sees is made fully transparent, whether or not it
                // is then finished.
                it.window?.decorView?.alpha = 0f

                it is MainActivity
                    || it is LantaRenActivity
                    || it is LiveShowFloatGiftPopupActivity
                    || it is LiveShowWallpaperActivity
                    || it is LiveShowWeekStarPopupActivity
                    || it is LiveShowCarActivity
            }
        }
    }

    /**
     * 视频播放前的统一前置检查
     */
    private fun onHookSquareMediaPreview(tryPlay: Int, videoUrl: String): Boolean {
        log("checkBeforePlayVideo", "tryPlay: $tryPlay,$videoUrl")

        // Playback is allowed only when LivePlayer counts no active stream for this request: 0
        // gives true, and 1 or more gives false.
        return LivePlayer.getActiveStreamCount(tryPlay, videoUrl) < 1
    }

    /**
     * 当流要销毁时
     */
    private fun onPlayStreamDestroy(player: LivePlayer, videoUrl: String): Boolean {
        log("handlePlayStreamDestroy", "player: $player, id${liveId(player)}, $videoUrl")

        // 只要跟小窗同id即不销毁
        if ((player.autoPlay.orZero() == 1) && (liveId(player) == getLiveShowEntity().id)) {
            return false
        }

        return true
    }
}
