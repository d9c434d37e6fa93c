/*
 * Shows mute icons for both sides of a PK and mutes or restores the PK play stream to follow the
 * peer's sound state. State arrives by two paths: a LiveShowEntity handed in by a plugin, and PK
 * status events from the bus. Both paths end in applyPkStatus, which splits the resource into home
 * and peer by matching user ids against currentUid. onCreate must run first, because it registers
 * on the bus and finds the container that the icon view is inflated into when it is first needed.
 * Video mode events resize and hide that view through updateLayout.
 */
package com.sysavik.module_av.pkmute

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.im.pk.PKStatusResource
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKStatusNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvPkMutePluginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import videomode.VideoLayoutParams
import videomode.VideoModeEvent
import log.Logger
import ui.toast.ToastUtils2
import listener.RoomNotificationListener

/**
 * PK 静音控制器
 *
 * 通过 @Subscribe 总线订阅视频尺寸变化与 PK 状态通知，
 * 显示双方静音图标，并根据连线方静音状态静音/恢复播放流。
 */
class PkMuteController(
    private val activity: LiveRoomBaseActivity,
    private val isAudience: Boolean
) : VideoModeEvent, RoomNotificationListener {

    /**
     * Stays null until onCreate finds the video area; while it is null, showMuteView inflates
     * nothing and the icons never appear.
     */
    private var container: FrameLayout? = null
    /**
     * Inflated lazily by showMuteView on the first muted status. While it is null, every icon
     * visibility update is skipped through the safe calls.
     */
    private var binding: AvPkMutePluginBinding? = null

    /** 当前视频模式，0 表示隐藏 */
    private var mode: Int = 0

    /** 当前视频区域尺寸 */
    private var videoSize: VideoLayoutParams? = null

    /** 主播自身和连线方的静音状态 */
    private var homeMuted = false
    /**
     * Hold the last applied state so that a toast appears only on a change. Both start false, so
     * the first unmuted status for a side never produces a toast.
     */
    private var peerMuted = false

    /** 当前 PK 任务 ID，用于判断是否为新任务 */
    private var taskId: String? = null

    /** 上次处理的 PK 事件时间戳，早于此时间戳的事件直接丢弃 */
    private var lastEventTime: Long = 0L

    /**
     * The side treated as home is the live show's anchor for viewers and the logged-in user for
     * streamers. Either value may be null.
     */
    private val currentUid: String?
        get() = if (isAudience) {
            activity.roomInfo?.liveShow?.liveUid
        } else {
            UserProfileCache.getInstance().uid
        }

    fun onCreate() {
        BusRegistry.register(this)
        container = activity.findViewById(R.id.live_video_area)
    }

    fun onDestroy() {
        BusRegistry.unregister(this)
    }

    // ==================== LiveShowEntity ====================

    /**
     * 拉取到 entity 时根据 pkStage 字段恢复 PK 静音状态；
     * 不在 PK 中则恢复播放流声音。
     */
    fun onLiveShowEntity(entity: LiveShowEntity) {
        Logger.d(TAG, "[onGetLiveShowEntity] onPking=${entity.isOnPk}")
        // An entity with a null pkStage means no PK is in progress, so the PK stream is unmuted.
        // This path does not check or update lastEventTime.
        entity.pkStage?.let { applyPkStatus(it) } ?: run {
            LiveRoomManager.instance.mutePkPlayStream(false)
        }
    }

    // ==================== VideoEvent ====================

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onModeChanged(mode: Int, videoSize: VideoLayoutParams) {
        // The parameter shadows the field, so the field is written through the qualified receiver.
        // updateLayout then reapplies visibility and size to any icon view that is already
        // inflated.
        this@PkMuteController.mode = mode
        this.videoSize = videoSize
        updateLayout()
    }

    // ==================== NotificationEvent ====================

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Only PK notifications of the Status subtype are handled; every other notification is
        // ignored.
        if (message.groupType == PushNotificationGroupType.PK
            && message.subType is PKNotificationEventSubType
            && message.subType == PKNotificationEventSubType.Status
        ) {
            // The state fields and views are read and changed inside this Main-dispatcher
            // coroutine, not on the thread that delivered the event.
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                val event = (message as? PKStatusNotificationEvent) ?: return@launch
                // Strictly older events are dropped and equal timestamps are still applied. For
                // example, with lastEventTime 1000, an event at 999 is skipped and one at 1000 is
                // processed.
                if (event.eventTime < lastEventTime) return@launch
                lastEventTime = event.eventTime
                applyPkStatus(event.resource)
            }
        }
    }

    // ==================== 核心逻辑 ====================

    private fun resolvePkPair(res: PKStatusResource): Pair<PKStatusResource.AnchorBean?, PKStatusResource.AnchorBean?> {
        // If currentUid matches the invitee, home is the invitee and peer is the inviter; a match
        // on the inviter reverses the pair. With no match both are null, so applyPkStatus changes
        // only taskId.
        return when {
            res.invitee?.userId == currentUid -> Pair(res.invitee, res.inviter)
            res.inviter?.userId == currentUid -> Pair(res.inviter, res.invitee)
            else -> Pair(null, null)
        }
    }

    private fun applyPkStatus(res: PKStatusResource?) {
        res ?: return
        val (home, peer) = resolvePkPair(res)

        Logger.d(
            TAG,
            "[onPKStatusMessage][${res.taskId}][${res.status}] " +
                "homeUid=${home?.userId} mute=${home?.soundState == 1} " +
                "peerUid=${peer?.userId} mute=${peer?.soundState == 1}"
        )

        // 新任务只记录状态，不弹提示
        val newTask = taskId != res.taskId
        // On the first status, taskId is null, so any non-null res.taskId counts as a new task.
        // Its mute state is stored silently.
        if (newTask) {
            taskId = res.taskId
        }

        if (home != null) {
            val isMute = home.soundState == 1
            // Only a muted side triggers inflation. An unmuted status before any mute just finds
            // binding null and sets nothing.
            if (isMute) {
                showMuteView()
            }
            binding?.homeIconMute?.visibility = if (isMute) View.VISIBLE else View.GONE

            // A toast appears only when the state flips within the same task. For example,
            // homeMuted false plus soundState 1 under the same taskId shows pk_mute_on_for_peer.
            if (homeMuted != isMute) {
                homeMuted = isMute
                if (!newTask) {
                    val resId = if (isMute) R.string.pk_mute_on_for_peer else R.string.pk_mute_off_for_peer
                    val content = AppContext.applicationContext.resources.getString(resId)
                    ToastUtils2.showWithGravityFlagged(content, Gravity.CENTER, true)
                }
            }
        }

        if (peer != null) {
            val isMute = peer.soundState == 1
            if (isMute) {
                showMuteView()
            }
            binding?.peerIconMute?.visibility = if (isMute) View.VISIBLE else View.GONE

            // The play-stream mute is set on every status that has a peer, even when peerMuted is
            // unchanged.
            LiveRoomManager.instance.mutePkPlayStream(isMute)

            if (peerMuted != isMute) {
                peerMuted = isMute
                if (!newTask) {
                    // The same peer change is worded differently for viewers and for the streamer.
                    val resId = if (isAudience) {
                        if (peer.soundState == 1) R.string.pk_mute_on_for_audience
                        else R.string.pk_mute_off_for_audience
                    } else {
                        if (peer.soundState == 1) R.string.pk_mute_on_for_streamer
                        else R.string.pk_mute_off_for_streamer
                    }
                    val content = AppContext.applicationContext.resources.getString(resId)
                    ToastUtils2.showWithGravityFlagged(content, Gravity.CENTER, true)
                }
            }
        }
    }

    /** 首次需要时加载静音图标视图 */
    private fun showMuteView() {
        // Returns before onCreate has run. The binding check keeps the view to a single inflation
        // per controller.
        val containerView = container ?: return
        if (binding != null) return

        binding = AvPkMutePluginBinding.inflate(activity.layoutInflater).also {
            containerView.addView(it.root)
            it.homeIconMute?.setOnClickListener {
                val homeMuteTip = AppContext.applicationContext.resources.getString(R.string.pk_mute_on_for_peer)
                ToastUtils2.showWithGravityFlagged(homeMuteTip, Gravity.CENTER, true)
            }
            it.peerIconMute?.setOnClickListener {
                val peerMuteTip = AppContext.applicationContext.resources.getString(R.string.pk_mute_on_for_audience)
                ToastUtils2.showWithGravityFlagged(peerMuteTip, Gravity.CENTER, true)
            }
        }
        // Mode and size events may have arrived before inflation, so the stored values are applied
        // to the new view at once.
        updateLayout()
    }

    private fun updateLayout() {
        binding ?: return
        // Mode 0 hides the whole icon layer but keeps the binding for later modes.
        if (mode == 0) {
            binding?.root?.visibility = View.GONE
            return
        }
        binding?.root?.visibility = View.VISIBLE

        // With no size received yet, the view becomes visible with its inflated layout params
        // unchanged.
        val vsp = videoSize ?: return
        binding?.root?.let { v ->
            val lp = v.layoutParams as FrameLayout.LayoutParams
            lp.width = vsp.width
            lp.height = vsp.height
            lp.bottomMargin = vsp.bottomMargin
            // A positive margin anchors the view to the bottom. For example, bottomMargin 120
            // gives BOTTOM with a 120 px gap, while 0 gives TOP.
            lp.gravity = if (vsp.bottomMargin > 0) Gravity.BOTTOM else Gravity.TOP
            v.layoutParams = lp
        }
    }

    companion object {
        private const val TAG = "PkMutePlugin"
    }
}
