/*
 * Keeps a live room running in a small floating window after the user leaves it, and decides when
 * that minimized state must end. startRoomMini records the room, shows the window and binds
 * RoomMiniFloatingWindowService, whose binder comes back through serviceConnection. Filters and
 * hooks installed in init let LiveRoomManager, ShowMeNavigator and LiveRouteActions consult this
 * object before quitting groups, destroying streams, entering rooms or playing videos. Two event
 * buses and activity lifecycle callbacks report logouts, kicks, closed rooms and page changes, and
 * most of these end in closeMiniRoom. The shared state is isMiniMode plus currentLiveShow, and
 * nearly every path is guarded by isMiniMode.
 */
package com.sysavik.module_av.lantaren.mini

import activity.ActivityStack
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.mini.IRoomMiniServer
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.immgr.IMErrorCode
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.keeplive.KeepLiveService
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.weltevo.LiveRouteActions
import com.sysavik.module_av.lantaren.mini.dialog.MiniRoomMsgBox
import com.sysavik.module_av.lantaren.mini.floatingwindow.RoomMiniFloatingWindowService
import event.ClickEvent
import event.RefreshEvent
import event.ResultEvent
import event.ToggleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import joinpoint.LiveShowJoinPoint
import joinpoint.LocationPermissionJoinPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import log.Logger
import net.telrira.lib.mainScope
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.ThreadMode
import live.stream.LivePlayer
import service.GroupJoinService
import listener.RoomNotificationListener
import room.RoomModeController
import router.RouterHolder
import app.log.ensureMainThread
import ui.toast.ToastUtils2
import app.update.callback.UpdateCallback

@Route(path = "/live_show/roommini")
class RoomMiniServer : IRoomMiniServer,
    GroupJoinService, RoomNotificationListener, UpdateCallback,
    LocationPermissionJoinPoint, LiveShowJoinPoint, BaseDialogFragment.DismissListener {

    /** 是否在最小化模式 */
    @Volatile @JvmField
    var isMiniMode: Boolean = false

    /** 当前房间信息*/
    @Volatile
    private var currentLiveShow: LiveShowEntity? = null

    /**是否打开观众页面*/
    @Volatile
    private var inAudiencePage: Boolean = false

    /**悬浮窗*/
    private var floatingWindow: RoomMiniFloatingWindowService.LocalBinder? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Logger.d("RoomMiniServer", "[onServiceConnected] name=$name")
            if (service is RoomMiniFloatingWindowService.LocalBinder) {
                this@RoomMiniServer.floatingWindow = service
                // Binding finishes after startRoomMini has returned, so the avatar is loaded here
                // from currentLiveShow. That is why startRoomMini sets currentLiveShow before it
                // starts the service.
                currentLiveShow?.user?.avatar?.let {
                    if (it.isNotEmpty()) {
                        this@RoomMiniServer.floatingWindow?.loadUrl(it)
                    }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.d("RoomMiniServer", "[onServiceDisconnected] name=$name")
            this@RoomMiniServer.floatingWindow = null
        }
    }

    companion object {
        /**
         * The object built for this route is cast directly, so a different object registered there
         * would throw ClassCastException.
         */
        fun getInstance(): RoomMiniServer {
            val service = RouterHolder.getInstance()
                .build("/live_show/roommini")
                .navigation() as RoomMiniServer
            return service
        }
    }

    init {
        // The lambda returns handleEnterOrQuitGroup's answer, so LiveRoomManager can ask about a
        // room before it acts on a group enter or quit.
        val previousPkScoreFilter = { isEnter: Boolean, ls: LiveShowEntity ->
            handleEnterOrQuitGroup(isEnter = isEnter, ls = ls)
        }
        LiveRoomManager.getInstance().pkScoreFilter = previousPkScoreFilter

        // It returns true only when the stream belongs to the minimized room, after that stream's
        // view has been detached.
        val playStreamDestroyFilter = { ps: LivePlayer, ownerId: String? ->
            handlePlayStreamDestroy(ps = ps, ownerId = ownerId)
        }
        LiveRoomManager.getInstance().playStreamDestroyFilter = playStreamDestroyFilter

        // The registration is made in the constructor, so it covers every activity created after
        // this object first exists.
        AppContext.application
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is LiveRoomAudienceActivity) {
                        log(tag = "", msg = "open LiveRoomAudienceActivity page")
                        inAudiencePage = true
                    } else if (activity is LiveRoomStreamerActivity) {
                        log(tag = "", msg = "open LiveRoomStreamerActivity page")
                        if (isMiniMode()) {
                            ToastUtils2.show(
                                AppContext.applicationContext.resources.getString(
                                    R.string.miniroom_already_exit_room,
                                    currentLiveShow?.user?.nickname ?: ""
                                )
                            )
                            closeMiniRoom()
                        }
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is LiveRoomAudienceActivity) {
                        log(tag = "", msg = "close LiveRoomAudienceActivity page")
                        inAudiencePage = false
                    }
                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }
            })
        // Every room entry made through ShowMeNavigator passes through checkBeforeEnterRoom. The
        // original entry action runs either right away or after the user confirms in the dialog.
        ShowMeNavigator.getInstance().liveShowInterceptor = { ls: LiveShowEntity?, oldCall: () -> Unit ->
            checkBeforeEnterRoom(ls, oldCall)
        }
        // The hook returns checkBeforePlayVideo's result: false while the confirmation dialog is
        // shown, and true otherwise.
        LiveRouteActions.setPreviewHook { type: Int, json: String? ->
            checkBeforePlayVideo(type, json)
        }
    }

    fun isMiniMode(): Boolean = isMiniMode

    /**
     * The room is identified by its owner's user id. Null means no room is stored or the stored
     * room has no owner id.
     */
    private fun getCurrentUserId(): String? {
        return currentLiveShow?.user?.userId
    }

    private fun setMiniMode(value: Boolean) {
        // The window's visibility changes only when the flag really changes, so repeated calls
        // with the same value have no effect.
        if (isMiniMode != value) {
            isMiniMode = value
            floatingWindow?.setVisible(value)
        }
    }

    private var job: Job? = null

    /**
     * Does nothing if a room is already minimized. To switch rooms, the caller must close the
     * current one first.
     */
    fun startRoomMini(ls: LiveShowEntity) {
        if (!isMiniMode) {
            log(tag = "startRoomMini", msg = "newroomId[${ls.user?.userId}]")
            setMiniMode(true)
            currentLiveShow = ls
            RoomMiniFloatingWindowService.startService(serviceConnection)
            // On the first start floatingWindow is usually still null, so this call has no effect
            // and the avatar is loaded in onServiceConnected instead.
            floatingWindow?.loadUrl(ls.user?.avatar ?: "")
            // Any earlier job is cancelled so that only one launch can mark the window as playing.
            job?.cancel()
            var isPlaying = false
            // With Main.immediate, the body runs at once if the caller is already on the main
            // thread. Otherwise it is posted to the main thread.
            job = mainScope.launch(Dispatchers.Main.immediate) {
                isPlaying = true
                floatingWindow?.setPlaying(isPlaying)
            }
        }
    }

    open fun closeMiniRoom() {
        // Callers may be on any thread. The real work is done on the main thread, where
        // closeMiniRoomSuspend requires it.
        mainScope.launch(Dispatchers.Main.immediate) {
            closeMiniRoomSuspend()
        }
    }

    /**
     * Resets only this object's own state and the window: it does not quit the IM group or stop
     * the pull stream. Entering the same room uses this, so the running room is kept.
     */
    private fun clearRoomMiniData() {
        if (!isMiniMode) return
        // Logged before the reset, so the log line still shows minimode and the room id.
        log(tag = "clearRoomMiniData", msg = "")
        job?.cancel()
        floatingWindow?.setPlaying(false)
        setMiniMode(false)
        currentLiveShow = null
    }

    @UiThread
    private suspend fun closeMiniRoomSuspend(isBlock: Boolean = false) {
        ensureMainThread("must call in mainThread")
        if (!isMiniMode) return
        log(tag = "closeMiniRoom", msg = "")
        // Listeners are told before clearRoomMiniData, because that call sets currentLiveShow to
        // null.
        currentLiveShow?.let {
            BusRegistry.create(MiniRoomListener::class.java)
                .onLiveShowBlockChanged(it, isBlock)
        }
        // The state is cleared before the suspending quit, so a close request that comes in during
        // the quit finds isMiniMode false and returns.
        clearRoomMiniData()
        LiveRoomManager.getInstance().quitImGroupSuspend(isBlock)
        // Stops pulling the audience stream once the IM group has been quit.
        LiveRoomManager.getInstance().closeAudiencePullStream(mainScope, true)
        RoomModeController.onMiniRoomClosed()
    }

    override fun init(context: Context?) {
        // The object registers on both buses, ibus for the @Subscribe callbacks and greenrobot
        // EventBus for the @EventSubscribe handlers, so both sets of handlers depend on init
        // having run.
        BusRegistry.register(this)
        val eventBus: EventBus = EventBus.getDefault()
        eventBus.registerSafely(this)
        // 触发相关单例初始化
        UserProfileCache.getInstance()
        KeepLiveService
        MiniRoomModeManager
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onUpdate() {
        // runBlocking blocks the calling thread until closeMiniRoomSuspend has finished inside
        // sureCallInUI. The close is therefore done before onUpdate returns.
        if (isMiniMode) {
            runBlocking {
                sureCallInUI {
                    closeMiniRoomSuspend()
                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onJoinGroupResult(groupId: String, isSuccess: Boolean, code: Int) {
        // Only two failure codes end the minimized room, and only while it is minimized. Successes
        // and all other codes are ignored.
        if (isSuccess) return
        if (code == IMErrorCode.GroupNotExist.code) {
            // 群不存在
            if (isMiniMode) {
                log(
                    tag = "onJoinImGroupError",
                    msg = "errorcode=GroupNotExist"
                )
                closeMiniRoom()
            }
        } else if (code == IMErrorCode.KickFromChatRoom.code) {
            if (isMiniMode) {
                log(
                    tag = "onJoinImGroupError",
                    msg = "errorcode=KickFromChatRoom"
                )
                ToastUtils2.showResource(R.string.av_room_manage_forbidden_admittance_tip)
                closeMiniRoom()
            }
        }
    }

    /**
     * Reopens the full room page for the stored owner id. Nothing happens when not minimized or
     * when the id is null or empty.
     */
    open fun onMaxRoom() {
        if (!isMiniMode) return
        log(tag = "maxRoom", msg = "")
        val userId = getCurrentUserId()
        if (userId.isNullOrEmpty()) return
        val basicUserEntity = BasicUserEntity()
        basicUserEntity.userId = userId
        ShowMeNavigator.getInstance().openLiveRoomForUser(basicUserEntity)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRoomCountExceeded() {
        onMaxRoom()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRoomClosed() {
        // The toast is shown only while minimized. The close and the window call below always run,
        // and closeMiniRoom does nothing when not minimized.
        if (isMiniMode) {
            ToastUtils2.show(
                AppContext.applicationContext.resources.getString(
                    R.string.miniroom_already_exit_room,
                    currentLiveShow?.user?.nickname ?: ""
                )
            )
        }
        closeMiniRoom()
        floatingWindow?.attachWindowManager()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Only a RoomInteraction notification with subtype User_Denied is handled. All other
        // notifications fall through to the empty branch.
        when (message.groupType) {
            PushNotificationGroupType.RoomInteraction -> {
                if (message.subType == RoomInteractionNotificationSubType.User_Denied) {
                    if (isMiniMode) {
                        log(
                            tag = "User_Denied",
                            msg = "kickoff from room manager"
                        )
                        ToastUtils2.showResource(R.string.av_room_manage_forbidden_admittance_tip)
                        closeMiniRoom()
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns true in one case only: minimized, the same owner id, and a quit. For example,
     * minimized on room "A" with a quit for "A" gives true, an enter for "A" gives false, and
     * anything for "B" gives false. Every other case only logs. It returns false at once when the
     * room has no owner id.
     */
    private fun handleEnterOrQuitGroup(isEnter: Boolean, ls: LiveShowEntity): Boolean {
        val newRoomId = ls.user?.userId ?: return false
        if (isMiniMode) {
            if (getCurrentUserId() == newRoomId) {
                if (isEnter) {
                    log(tag = "onEnterOrQuitGroup", msg = "enter same room")
                } else {
                    log(tag = "onEnterOrQuitGroup", msg = "leave current room")
                    return true
                }
            } else {
                if (isEnter) {
                    log(tag = "onEnterOrQuitGroup", msg = "enter other room[${newRoomId}]")
                } else {
                    log(tag = "onEnterOrQuitGroup", msg = "leave other room[${newRoomId}]")
                }
            }
        } else {
            if (isEnter) {
                log(tag = "onEnterOrQuitGroup", msg = "enter room[${newRoomId}]")
            } else {
                log(tag = "onEnterOrQuitGroup", msg = "leave room[${newRoomId}]")
            }
        }
        return false
    }

    private fun checkBeforeEnterRoom(ls: LiveShowEntity?, onEnter: (() -> Unit)) {
        if (isMiniMode) {
            // Without a FragmentActivity on top, no dialog can be shown, so entry goes ahead
            // directly.
            val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
            if (activity != null) {
                // The room id is the owner's user id, or the LiveShowEntity id when there is no
                // owner id.
                val newRoomId = ls?.user?.userId ?: ls?.id
                // The dialog is shown only when the stored room id is known and differs from the
                // new one. For example, minimized on "A" and entering "B" shows the dialog, while
                // entering "A" goes straight to onEnterRoomProcessStart.
                if (getCurrentUserId() != null && newRoomId != getCurrentUserId()) {
                    val params = MiniRoomMsgBox.MiniRoomParams()
                    params.tag = "DIALOG_TAG_BEFORE_ENTER_OTHER_ROOM"
                    params.leftBntText =
                        AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_no)
                    params.rightBntText =
                        AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_yes)
                    params.title =
                        AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_to_enter_room)
                    // The pending room and entry action are kept in a static slot until
                    // onDialogDismissed reads them. A newer dialog overwrites them.
                    MiniRoomMsgBox.MiniRoomParams.cachedParam = Pair(ls, onEnter)
                    params.showDialog(activity)
                    // Returning here postpones onEnter until the user confirms with the right
                    // button.
                    return
                }
            }
        }
        // The minimized state is settled before the entry action runs, so the new room starts
        // without a minimized room left over.
        onEnterRoomProcessStart(ls)
        onEnter()
    }

    private fun checkBeforePlayVideo(type: Int, json: String?): Boolean {
        // Only a preview of type 2 is held back, and only while minimized. Every other type
        // passes.
        if (isMiniMode && type == 2) {
            val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
            if (activity != null) {
                val params = MiniRoomMsgBox.MiniRoomParams()
                params.tag = "DIALOG_TAG_BEFORE_PLAY_VIDEO"
                params.leftBntText =
                    AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_no)
                params.rightBntText =
                    AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_yes)
                params.title =
                    AppContext.applicationContext.resources.getString(R.string.miniroom_exitroom_to_watch_video)
                // The JSON is carried in the dialog parameters so the preview can be opened after
                // the user confirms.
                params.customParam = json
                params.showDialog(activity)
                return false
            }
        }
        return true
    }

    private fun handlePlayStreamDestroy(ps: LivePlayer, ownerId: String?): Boolean {
        if (isMiniMode && getCurrentUserId() == ownerId) {
            log(tag = "onPlayStreamDestroy", msg = "")
            // The player's view is detached while the stream is kept, so the minimized room keeps
            // playing after its page goes away.
            ps.setPlayView(null)
            return true
        }
        return false
    }

    private fun onEnterRoomProcessStart(newLiveShow: LiveShowEntity?) {
        if (isMiniMode) {
            // The id is derived the same way as in checkBeforeEnterRoom, so the two methods agree
            // on what counts as the same room.
            val newRoomId = newLiveShow?.user?.userId ?: newLiveShow?.id
            if (getCurrentUserId() == newRoomId) {
                log(tag = "onEnterRoomProcessStart", msg = "enter same room")
                // For the same room only the minimized state is cleared, and the group and stream
                // are kept for the full page. For any other room the old room is closed
                // completely.
                clearRoomMiniData()
            } else {
                log(
                    tag = "onEnterRoomProcessStart",
                    msg = "enter other room[${newLiveShow?.user?.userId}]"
                )
                closeMiniRoom()
            }
        }
    }

    /**
     * Builds a prefix from the tag and the current state, so a line can look like
     * "[maxRoom][minimode][42][notInAudiencePage]". An empty tag or message is left out.
     */
    private fun log(tag: String?, msg: String?) {
        val builder = StringBuilder()
        if (!tag.isNullOrEmpty()) {
            builder.append("[${tag}]")
        }
        if (isMiniMode) {
            builder.append("[minimode][${getCurrentUserId()}]")
        } else {
            builder.append("[not minimode]")
        }
        if (inAudiencePage) {
            builder.append("[inAudiencePage]")
        } else {
            builder.append("[notInAudiencePage]")
        }
        if (!msg.isNullOrEmpty()) {
            builder.append(" $msg")
        }
        Logger.d("RoomMiniServer", "$builder")
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResultEvent?) {
        event?.let {
            // Only a successful result matters, and only while minimized.
            if (it.success && isMiniMode) {
                log(tag = "LoginChangeEvent", msg = "islogin=${it.success} loginUid=${it.message}")
                ToastUtils2.show(
                    AppContext.applicationContext.resources.getString(
                        R.string.miniroom_already_exit_room,
                        currentLiveShow?.user?.nickname ?: ""
                    )
                )
                closeMiniRoom()
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onForeBackChangeEvent(event: ToggleEvent) {
        // Shows or hides the window without changing isMiniMode, so the state survives the app
        // moving to the background and back.
        if (isMiniMode) {
            floatingWindow?.setVisible(event.enabled)
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent?) {
        // The event's content is not read: any RefreshEvent ends the minimized room.
        if (isMiniMode) {
            log(tag = "OverrideLoginEvent", msg = "被T")
            ToastUtils2.show(
                AppContext.applicationContext.resources.getString(
                    R.string.miniroom_already_exit_room,
                    currentLiveShow?.user?.nickname ?: ""
                )
            )
            closeMiniRoom()
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClickEvent?) {
        // Like RefreshEvent, any ClickEvent closes the minimized room, but it closes silently,
        // without a toast.
        if (isMiniMode) {
            log(tag = "LogoutEvent", msg = "自动登出")
            closeMiniRoom()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        // The two dialogs are told apart by tag, and in both only clickBnt == 2 (the right button,
        // "yes") carries on.
        if (tag == "DIALOG_TAG_BEFORE_PLAY_VIDEO") {
            val activity = ActivityStack.getInstance().getTopActivity()
            if (activity is FragmentActivity) {
                (dialog.builder as? MiniRoomMsgBox.MiniRoomParams)?.let {
                    if (it.clickBnt == 2) {
                        // The minimized room is closed before navigating, and the preview receives
                        // the JSON saved in customParam, or an empty string.
                        closeMiniRoom()
                        Router("showme://square_media_preview", activity)
                            .withParams(
                                mapOf(
                                    "previewJson" to (it.customParam as? String
                                        ?: "")
                                )
                            ).navigate()
                    }
                }
            }
        } else if (tag == "DIALOG_TAG_BEFORE_ENTER_OTHER_ROOM") {
            (dialog.builder as? MiniRoomMsgBox.MiniRoomParams)?.let {
                // The cached Pair is read back as (room, entry action). onEnterRoomProcessStart
                // runs first so the old room is settled before the callback opens the new one.
                if (it.clickBnt == 2) {
                    (MiniRoomMsgBox.MiniRoomParams.cachedParam as? Pair<*, *>)?.let {
                        val newLiveShow = (it.first as LiveShowEntity?)
                        val callback = it.second as () -> Unit
                        onEnterRoomProcessStart(newLiveShow)
                        callback()
                    }
                }
            }
        }
    }
}
