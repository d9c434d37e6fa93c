/*
 * Turns the IM result of a link request into an integer that resumes the waiting coroutine. A ban
 * shows the mic-ban toast first.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.immgr.IMErrorCode
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.showme.av.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ui.toast.ToastUtils2

// Resumes with 0 when sent, 1 when the group message is banned, -1 on any other error
class AskSytaToCallback(private val continuation: CancellableContinuation<Int>) : IMManager.ResultCallback {
    override fun onSuccess(vararg args: Any) {
        continuation.resume(0)
    }

    /**
     * The continuation accepts only one resume, so the IM side must call either onSuccess or
     * onError once per send.
     */
    override fun onError(code: Int, errInfo: String) {
        if (code == IMErrorCode.GroupBanMsg.code) {
            ToastUtils2.showResource(R.string.av_room_link_mic_ban)
            continuation.resume(1)
        } else {
            continuation.resume(-1)
        }
    }
}
