/*
 * Runs the audience side of a link request. It checks mute status over HTTP and refuses if muted
 * or already linking. Otherwise it records a fresh session id and link type, blocks scrolling and
 * routing, shows a waiting tip and sends the request. A send result of 1, or any result outside
 * 0..1, ends the attempt through stopSytaTo. Success starts a main-thread job that expires the
 * request after the timeout.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.sureNoCallInUI
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxbus.EventBus
import route.queue.RouterDispatcher
import ui.toast.ToastUtils2

suspend fun AudienceMultiLinkPlugin.askSytaToCoroutine(linkType: SytaToType) {
    //检查用户是否被禁言
    val result = sureNoCallInUI { forbiddenCheckCoroutine() } ?: return

    // A null isTrue counts as muted, the same as false.
    if (result.isTrue != true) {
        logLinkEvent("抱歉您已被禁言，暂时无法发起连麦")
        ToastUtils2.showResource(R.string.av_room_link_mic_ban)
        return
    }

    if (this@askSytaToCoroutine.isLinking) {
        ToastUtils2.showResource(R.string.av_room_link_mic_time_limit)
        return
    }

    val newSessionId = getLinkIdentity()
    mySessionId = newSessionId

    SytaToStateHolder.sytaToType = linkType
    //限制滑动
    EventBus.getInstance().post(CommonInteraction("CanScroll").setData(CommonInteraction.Entry("SytaTo", false)))
    RouterDispatcher.setReady(false)

    this@askSytaToCoroutine.reqDialogStatus.showTip(linkType, R.string.av_room_link_status_waiting)

    logLinkEvent("send p2p to streamer [Link_Request] ask sytato $linkType")
    val onResult = this@askSytaToCoroutine.sendLinkRequest(linkType, newSessionId)
    when (onResult) {
        // For example, -1 lands here, while 0 falls through to the success branch.
        !in 0..1 -> {
            ToastUtils2.showResource(R.string.av_room_link_mic_failed)
            logLinkEvent("[ask sytato $linkType resp] send P2P fail")
            stopSytaTo(newSessionId)
        }
        1 -> {
            ToastUtils2.showResource(R.string.av_room_link_mic_ban)
            logLinkEvent("[ask sytato $linkType resp] send P2P forbiden")
            stopSytaTo(newSessionId)
        }
        else -> {
            logLinkEvent("[ask sytato $linkType resp] send success")
            // Cancelling the previous job keeps only one timeout pending, so an older request's
            // timer cannot stop this session.
            linkRequestJob?.cancel()
            linkRequestJob = this@askSytaToCoroutine.scope.launch(Dispatchers.Main.immediate) {
                linkRequestTimeoutCoroutine(newSessionId)
            }
        }
    }
}
