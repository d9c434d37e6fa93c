/*
 * Passes the streamer activity's lifecycle and live show events on to one LiveRoomTopInfoPlugin.
 * It is attached on create and detached on destroy, and it hears about refreshes, entity updates,
 * stream stop and closing. Binding needs the activity's room info, so onEntityBound does nothing
 * until that info exists. onPluginCreate binds at once when a live show is already present.
 */
package com.sysavik.module_av.normallive.streamer

import android.util.Log
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.normallive.plugin.LiveRoomTopInfoPlugin

class StreamerTopInfoPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity) {

    /**
     * Created when this plugin is constructed, but attached only in onPluginCreate.
     */
    private var topInfo = LiveRoomTopInfoPlugin(activity)

    override fun onPluginCreate() {
        Log.i("StreamerTopInfoPlugin","onCreate1")
        super.onPluginCreate()

        topInfo.attach()

        // Without a live show entity yet, initialisation waits for a later onEntityBound call.
        val liveShow = activity.roomInfo?.liveShow ?: return
        onEntityBound(liveShow)
    }

    override fun onPluginDestroy() {
        Log.i("StreamerTopInfoPlugin","onDestroy")
        super.onPluginDestroy()
        topInfo.detach()
    }

    override fun onRefresh(force: Boolean) {
        topInfo.setPlayerForce(force)
    }

    /**
     * 获取最新主播状态
     */
    override fun onEntityUpdated(entity: LiveShowEntity) {
        Log.i("StreamerTopInfoPlugin","getRoomInfoFromHttp")
        super.onEntityUpdated(entity)
        topInfo.onLiveShowEntity(entity)
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        // Binds the whole room info from the activity; the entity passed in is not used here.
        val roomInfo = activity.roomInfo ?: return
        topInfo.bindRoomContext(roomInfo)
    }

    /**
     * Only the top info is told to exit; the base plugin's hook is not called.
     */
    override fun onStreamStop() {
        Log.i("StreamerTopInfoPlugin","roomExit")
        topInfo.stopPlayback()
    }

    override fun onEntityClosed(entity: LiveShowEntity) {
        Log.i("StreamerTopInfoPlugin","roomStart")
        super.onEntityClosed(entity)
        topInfo.showPkScore()
    }
}
