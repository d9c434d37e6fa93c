/*
 * Bridges an IM send callback into a suspended coroutine by turning success or error into an
 * integer result. A group message ban also shows a toast before resuming.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.immgr.IMErrorCode
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.showme.av.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ui.toast.ToastUtils2

// Resumes with 0 when sent, 1 when the group message is banned, -1 on any other error
class AcceptSytaToCallback(private val continuation: CancellableContinuation<Int>) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any) {
        continuation.resume(0)
    }

    override fun onError(code: Int, errInfo: String) {
        // Only the ban code gets a toast. Every other error code resumes silently with -1.
        if (code == IMErrorCode.GroupBanMsg.code) {
            ToastUtils2.showResource(R.string.av_room_link_mic_ban)
            continuation.resume(1)

        } else {
            continuation.resume(-1)
        }
    }
}
