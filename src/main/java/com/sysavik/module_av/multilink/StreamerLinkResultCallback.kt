/*
 * Turns an IMManager result callback into a suspended coroutine's result. Success resumes the
 * continuation with 0, and any error resumes it with -1.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.immgr.IMManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StreamerLinkResultCallback internal constructor(
    private val continuation: CancellableContinuation<Int>,
) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any?) {
        continuation.resume(0)
    }

    override fun onError(code: Int, errInfo: String) {
        // The error code and errInfo are dropped, so the caller only sees -1.
        continuation.resume(-1)
    }
}
