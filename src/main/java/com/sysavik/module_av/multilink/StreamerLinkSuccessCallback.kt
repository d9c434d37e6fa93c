/*
 * Lets a coroutine suspend on an IMManager request. onSuccess resumes with 0 and onError resumes
 * with -1, ignoring the code and message. Resuming the same continuation twice throws.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.immgr.IMManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StreamerLinkSuccessCallback internal constructor(
    private val continuation: CancellableContinuation<Int>,
) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any?) {
        continuation.resume(0)
    }

    override fun onError(code: Int, errInfo: String) {
        continuation.resume(-1)
    }
}
