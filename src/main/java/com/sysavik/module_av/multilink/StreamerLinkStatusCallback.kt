/*
 * Bridges an IMManager.ResultCallback to a CancellableContinuation. Success resumes it with 0 and
 * an error resumes it with -1. Because a continuation may resume only once, each instance must
 * serve one request.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.immgr.IMManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StreamerLinkStatusCallback internal constructor(
    private val continuation: CancellableContinuation<Int>,
) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any?) {
        continuation.resume(0)
    }

    override fun onError(code: Int, errInfo: String) {
        continuation.resume(-1)
    }
}
