/*
 * Player listener for one link. When playback is prepared, it clears the pushing wait time, shows
 * the linked status text and clears that text a second later. On a player error, it shows a
 * failure toast and stops the link.
 */
package com.sysavik.module_av.multilink

import app.sytato.SytaToInfo
import app.player.PlayerListenerProxy
import com.sysavik.lib_common.util.AppContext
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.toast.ToastUtils2

class SytaToStartCallback internal constructor(
    private val linkInfo: SytaToInfo,
    private val plugin: StreamerMultiLinkPlugin,
    private val sessionId: String,
    private val sessionId2: String,
    private val extra: String?,
) : PlayerListenerProxy() {

    override fun onPrepared() {
        linkInfo.waitPushingTimeOutDate = 0
        val string = AppContext.applicationContext.resources.getString(R.string.av_room_link_status_linked)
        plugin.floatWindowState.setStatusText(string)
        // Main.immediate keeps the delayed text update on the main thread.
        plugin.scope.launch(Dispatchers.Main.immediate) {
            // 一秒后若该连麦仍在，清空状态文字
            delay(1000)
            // The check uses sessionId, not sessionId2, as the linkers key. If the entry is gone,
            // the text is not cleared here.
            plugin.linkers[sessionId] ?: return@launch
            plugin.floatWindowState.setStatusText("")
        }
    }

    override fun onError(errCode: Int, errInfo: String?) {
        ToastUtils2.showResource(R.string.av_room_link_mic_failed)
        // Stopping uses sessionId2 and extra, the values passed to the factory.
        plugin.stopSytaTo(sessionId2, extra)
    }
}
