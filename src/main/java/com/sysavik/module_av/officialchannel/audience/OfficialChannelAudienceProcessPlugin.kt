/*
 * Decides what an official-channel audience room shows and plays by comparing the official channel
 * service's server time with the current and next anchor slots in OfficialChannelData. The outcome
 * is to play the stream, show an empty or waiting view, schedule a delayed refresh, or leave the
 * room. processChannelData makes that decision; refreshOfficialChannel fetches new data off the
 * main thread and hands it back to processChannelData on Main. Entity updates, push notifications
 * and network changes all enter through processChannelData or refreshOfficialChannel. pendingTasks
 * and retryCount are shared between these paths, and each processing pass cancels the delayed
 * refreshes posted by the previous one.
 */
package com.sysavik.module_av.officialchannel.audience

import app.live.control.PlayerControlListener
import app.player.PlayerListenerProxy
import streaminfo.PlayStreamHelper
import com.silencedut.taskscheduler.TaskScheduler
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.unwrapResponse
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData
import com.sysavik.lib_common.service.NetworkTypeListener
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.kt.isWithinOpenRange
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelInfoNotify
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.helper.ILifecyclePlayStreamCallBackImpl
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelChannelDataResp
import channelview.OfficialChannelView
import cover.CoverListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger

/**
 * 官频观众端逻辑管理器
 * 负责管理官频播放、状态切换、定时刷新等核心逻辑
 */
class OfficialChannelAudienceProcessPlugin(
    activity: LiveRoomAudienceActivity, videoView: LiveVideoModeLayout
) : BaseLiveRoomAudienceActivityPlugin(activity), IOfficialChannelInfoNotify, NetworkTypeListener {

    private val videoModeLayout = videoView

    // 刷新重试次数
    private var retryCount = 0

    // 当前播放的回调实例
    private var playCallback: ILifecyclePlayStreamCallBackImpl? = null

    // 播放任务ID，使用volatile保证多线程可见性
    @Volatile
    private var playTaskId: String? = null

    // 待执行的定时任务列表，用于统一取消
    private val pendingTasks = mutableListOf<Runnable>()

    fun allowsFloatWindow(): Boolean = true

    /**
     * 调度延迟任务并记录引用
     */
    private fun postDelayedTask(delayMillis: Long, task: Runnable) {
        // The Runnable reference is kept so that cancelPendingTasks can remove it. Entries stay in
        // the list after they run and are dropped only by the next cancel.
        TaskScheduler.runOnUIThread(task, delayMillis)
        pendingTasks.add(task)
    }

    /**
     * 取消所有待执行的定时任务
     */
    private fun cancelPendingTasks() {
        // Removal goes through TaskScheduler.getMainHandler(), so this assumes TaskScheduler.runOnUIThread posts onto that same handler.
        pendingTasks.forEach { TaskScheduler.getMainHandler().removeCallbacks(it) }
        pendingTasks.clear()
    }

    /**
     * 启动播放流
     */
    private fun startPlayStream(pullUrl: String?, anchorId: String?, streamId: String?) {
        // One callback is created lazily and reused by every later startPlayStream call until
        // onPluginDestroy sets it back to null. On a player error it leaves and switches the room
        // unless the activity is already finishing.
        if (playCallback == null) {
            playCallback = ILifecyclePlayStreamCallBackImpl(
                activity, object : PlayerListenerProxy() {
                    override fun onError(errCode: Int, errInfo: String?) {
                        if (!activity.isFinishing) {
                            activity.exitRoomAndSwitch()
                        }
                    }
                })
        }
        // The returned task id is kept so that onPluginDestroy can pass it to onAudienceLeave. A
        // null pullUrl is sent as an empty string, although processChannelData only calls this
        // with a non-empty URL.
        playTaskId = LiveRoomManager.sharedInstance.startAudiencePlay(
            scope, pullUrl ?: "", anchorId, streamId,
            videoModeLayout.homeVideoView, playCallback!!
        ) { iLivePlayStream ->
            if (AppConfig.getInstance().isPlayQualityMonitorDisabled) {
                return@startAudiencePlay
            }

            // The plugin is the lifecycle owner of this observer, and each non-null quality sample
            // is shown as a tip formatted together with the pull URL.
            iLivePlayStream.liveDataPlayQuality.observe(
                this@OfficialChannelAudienceProcessPlugin
            ) { it ->
                if (it != null) {
                    BusRegistry.create(PlayerControlListener::class.java)
                        .showTip(PlayStreamHelper.formatStreamStats(it, pullUrl))
                }
            }
        }
    }

    /**
     * This is read from the activity on every access, so it can be null. In that case the channel
     * data write is skipped and refreshOfficialChannel returns early.
     */
    private val curShowEntity: LiveShowEntity?
        get() = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow


    /**
     * 处理官频频道数据
     * 根据当前时间状态设置UI和播放状态
     * @param data 官频频道数据
     */
    private fun processChannelData(data: OfficialChannelData) {
        // 1. 先取消所有待执行的定时任务
        cancelPendingTasks()
        // the room's show keeps the channel's latest state, whose host on air is the one a gift is given to (getLiveUid)
        curShowEntity?.channelData = data

        // 2. 获取当前官频服务时间
        val now: Long = OfficialChannelService.instance.getServerTimeMillis()
        Logger.d(
            "OfficialChannelAudienceProcessPlugin", "[goLogicOfficialChannel] now=$now data=${data.toLog()}"
        )

        // 3. 现在是开播状态
        val currAnchor: OfficialChannelAnchor? = data.currAnchor
        // With no current anchor user id, the choice depends on whether a next anchor exists and
        // on the channel end time. Otherwise it depends on whether now falls in the current
        // anchor's slot.
        if (currAnchor?.userId.isNullOrEmpty()) {
            val nextAnchor: OfficialChannelAnchor? = data.nextAnchor
            if (!nextAnchor?.userId.isNullOrEmpty()) {
                //3.1发现存在下一个节目 但是此时下一个节目没有开播
                val nextStartTime = nextAnchor?.startTime ?: 0L
                // The margin passed here is 1500 ms, and a next anchor with a missing start time
                // is checked against 0.
                if (!now.isWithinOpenRange(nextStartTime, null, 1500L)) {
                    // 下一个节目没有开始，显示UI空档期
                    LiveRoomManager.sharedInstance.stopPlay()
                    Logger.d("OfficialChannelAudienceProcessPlugin", "存在下一个节目 显示UI空档期")
                    BusRegistry.create(OfficialChannelView::class.java).showEmpty()

                    // 调度定时任务，在下一个节目开始时刷新状态
                    postDelayedTask(Math.max(0L, nextStartTime - now) + 1500L, Runnable {
                        retryCount = 0
                        refreshOfficialChannel()
                    })
                } else {
                    //3.2发现存在下一个节目 并且此时下一个节目已开播
                    Logger.d("OfficialChannelAudienceProcessPlugin", "存在下一个节目 请求刷新官频状态")
                    // Each immediate refresh uses one of the retryCount attempts, which bounds the
                    // loop if the server keeps returning the same data.
                    refreshOfficialChannel()
                }
            } else {
                //3.3找不到节目 当前时间也已经错过了主播时间段也不存在下期节目了
                // 停止播放
                LiveRoomManager.sharedInstance.stopPlay()

                // 获取频道信息和结束时间
                val channel = data.channel
                // A missing channel end time becomes 0.
                val top = channel?.endTime ?: 0L

                // The range here has no lower bound and is checked only against the channel end
                // time, using the same 1500 ms margin.
                if (now.isWithinOpenRange(null, top, 1500L)) {
                    // 当前时间错过主播的时间，显示UI空档期
                    Logger.d("OfficialChannelAudienceProcessPlugin", "没有下个节目了 显示UI空档期")
                    BusRegistry.create(OfficialChannelView::class.java).showEmpty()

                    // 调度定时任务，在频道结束时刷新状态
                    postDelayedTask(Math.max(0L, top - now) + 1500L, Runnable {
                        retryCount = 0
                        refreshOfficialChannel()
                    })
                } else {
                    //info.. 单节目已经结束了 不用往下走了
                    Logger.d("OfficialChannelAudienceProcessPlugin", "整个节目单已经结束")
                    // Returning here skips the rest of the method once the room has been exited.
                    activity.exitRoom()
                    return
                }
            }
        } else {
            //3.4 当前直播时间段满足
            val startTime = currAnchor.startTime ?: 0L
            // Missing start or end times default to 0.
            val endTime = currAnchor.endTime ?: 0L
            if (now.isWithinOpenRange(startTime, endTime, 1500L)) {
                //3.5 当前直播时间已经开播
                val streamUrl = data.stream?.pullStreamUrl
                // A null or empty pull URL means the slot has begun but no stream is available, so
                // the waiting view is shown with the anchor's avatar and nickname.
                if (!streamUrl.isNullOrEmpty()) {
                    // 有流地址，开始播放
                    startPlayStream(
                        streamUrl, currAnchor.userId, data.stream?.streamId
                    )
                    Logger.d("OfficialChannelAudienceProcessPlugin", "正在开播")
                    BusRegistry.create(OfficialChannelView::class.java).showPlaying()
                } else {
                    // 时间到了，但主播还没推流
                    LiveRoomManager.sharedInstance.stopPlay()
                    BusRegistry.create(OfficialChannelView::class.java)
                        .showWaiting(currAnchor.avatar, currAnchor.nickname)
                    Logger.d("OfficialChannelAudienceProcessPlugin", "时间到，但主播还没推流")
                }

                // 调度定时任务，在主播结束时刷新状态
                postDelayedTask(
                    Math.max(0L, (currAnchor.endTime ?: 0L) - now) + 1500L,
                    Runnable { retryCount = 0; refreshOfficialChannel() })
            } else {
                //当前时间有主播，但是不在开播的时间段 刷新直播间获取最新节目状态
                Logger.d("OfficialChannelAudienceProcessPlugin", "当前时间有主播，但不在开播时间内")
                // Being outside the slot suggests the data is stale, so new data is requested and
                // this counts toward retryCount.
                refreshOfficialChannel()
            }
        }
    }

    /**
     * 刷新直播间UI显示
     */
    private fun refreshRoomUi() {
        // UI refresh is skipped once the activity is finishing.
        if (activity.isFinishing) {
            return
        }
        //刷新屏幕状态
        activity.setKeepScreenOn()
        // The current show entity is passed as read at this moment, and it may be null.
        activity.onLiveEntityLoaded(curShowEntity)
        activity.initPokeState(curShowEntity)
    }

    /**
     * 刷新官频状态
     * 通过API获取最新频道数据并更新
     */
    private fun refreshOfficialChannel() {
        // This limits refreshes to six calls per reset; retryCount is reset when fresh channel
        // data comes in, when a scheduled refresh fires or when the network changes, which stops
        // refresh and process from looping forever.
        if (retryCount > 5) {
            return
        }
        // The counter goes up before the channel data checks, so a call that returns for lack of
        // data still uses an attempt.
        retryCount++

        val infoBean = curShowEntity
        // A refresh needs channel data and an officialId already stored on the show entity, which
        // processChannelData or the room info provides.
        val channelData = infoBean?.channelData ?: return
        val officialIdStr = channelData.channel?.officialId ?: return

        // 在协程中请求官频数据
        scope.launch(Dispatchers.Default) {
            // A null unwrapped response or null data produces no processing at all.
            val channelDataResp =
                OfficialChannelApiProvider.api.reqChannelData(officialIdStr).unwrapResponse()
            // Processing returns to Main because it touches views, the player and pendingTasks,
            // and pendingTasks has no synchronization.
            channelDataResp?.data?.let { bean: OfficialChannelData ->
                withContext(Dispatchers.Main) { processChannelData(bean) }
            }
        }
    }

    /**
     * With no room info yet, nothing is processed here.
     */
    override fun onPluginCreate() {
        // 获取当前直播信息
        val infoBean = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow
        if (infoBean != null) {
            onShowEntityUpdated(infoBean)
        }
    }

    override fun onPluginDestroy() {
        //活动结束 停止播放
        if ((activity as LiveRoomAudienceActivity).roomInfo?.liveShow != null) {
            // The leave call is made only when a live show exists, and it passes the stored task
            // id, which may be null.
            LiveRoomManager.sharedInstance.onAudienceLeave(playTaskId)
        }
        // 取消所有待执行的定时任务
        cancelPendingTasks()
        // The callback is destroyed and set to null so that a later startPlayStream would build a
        // new one.
        playCallback?.onDestroy()
        playCallback = null
        LiveRoomManager.sharedInstance.stopPlay()
    }

    /**
     * Timers from earlier data are cancelled first. retryCount is reset only when the entity
     * carries channel data. Channel processing runs before enterRoom and refreshRoomUi.
     */
    override fun onShowEntityUpdated(showEntity: LiveShowEntity) {
        // 取消所有待执行的定时任务
        cancelPendingTasks()

        val userInfo = showEntity.user
        // If the anchor is not on a live show, the room closes with a debug log and none of the
        // channel logic runs.
        if (userInfo.isOnLiveShow()) {
            //显示封面
            if (!showEntity.cover.isNullOrEmpty()) {
                BusRegistry.create(CoverListener::class.java).onCoverUrlChanged(showEntity.cover)
            }
            // 处理官频直播状态
            val channelData = showEntity.channelData
            if (channelData != null) {
                retryCount = 0
                processChannelData(channelData)
            }
            //进入房间
            LiveRoomManager.sharedInstance.enterRoom(activity, showEntity)
            // 刷新UI显示
            refreshRoomUi()
        } else {
            DebugMgr.getInstance().log("直播间", "进入房间时，房间关闭" + showEntity.groupId)
            activity.exitRoom()
        }
    }

    override fun onExitRoom() {
        // Only the delayed refreshes are cancelled here, and playback is left alone.
        cancelPendingTasks()
    }

    /**
     * 网络状态变化监听
     * 网络恢复时重新刷新官频状态
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNetworkTypeChanged(type: Int) {
        // Any type other than -1 resets the attempt budget and refreshes.
        if (type != -1) {
            retryCount = 0
            refreshOfficialChannel()
        }
    }

    /**
     * 官频信息通知监听
     * 收到最新官频数据时处理并刷新UI
     * @param data 官频频道数据
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onOfficialChannelInfoNotify(data: OfficialChannelData) {
        // Pushed data is treated as fresh, so the attempt budget restarts before it is processed.
        retryCount = 0
        // 处理频道数据并刷新UI
        this.processChannelData(data)
    }

}
