package com.sysavik.module_av.normallive.streamer

import android.util.Log
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.normallive.plugin.LiveRoomTopInfoPlugin

class StreamerTopInfoPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity) {

    private var topInfo = LiveRoomTopInfoPlugin(activity)

    override fun onCreate() {
        Log.i("StreamerTopInfoPlugin","onCreate1")
        super.onCreate()

        // Created after the base plugin so the top info sees an initialised host.
        topInfo.onCreate()

        // Without a live show entity yet, initialisation waits for a later onInitLiveShow call.
        val liveShow = activity.mLiveShowContext.liveShowEntity ?: return
        onInitLiveShow(liveShow)
    }

    override fun onDestroy() {
        Log.i("StreamerTopInfoPlugin","onDestroy")
        super.onDestroy()
        topInfo.onDestroy()
    }

    /**
     * Refresh requests are forwarded only to the top info.
     */
    override fun onForceRefresh(isForce: Boolean) {
        topInfo.changeForceRefreshValue(isForce)
    }

    /**
     * 获取最新主播状态
     */
    override fun getRoomInfoFromHttp(entity: LiveShowEntity) {
        Log.i("StreamerTopInfoPlugin","getRoomInfoFromHttp")
        super.getRoomInfoFromHttp(entity)
        topInfo.onGetRoomInfoFromHttp(entity)
    }

    override fun onInitLiveShow(entity: LiveShowEntity) {
        // The whole room context is passed on; the entity argument itself is not used here.
        val roomInfo = activity.mLiveShowContext ?: return
        topInfo.initLiveShow(roomInfo)
    }

    /**
     * Only the top info is told to exit; the base plugin's roomExit is not called.
     */
    override fun roomExit() {
        Log.i("StreamerTopInfoPlugin","roomExit")
        topInfo.roomExit()
    }

    override fun roomStart(entity: LiveShowEntity) {
        Log.i("StreamerTopInfoPlugin","roomStart")
        super.roomStart(entity)
        topInfo.roomStart()
    }
}
