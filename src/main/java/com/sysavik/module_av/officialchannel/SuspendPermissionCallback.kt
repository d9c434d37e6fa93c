/*
 * Passes a PermissionUtil result back to a suspended coroutine, resuming it with true on grant or
 * false on denial, and on grant also routes to the push page.
 */
package com.sysavik.module_av.officialchannel

import android.content.Intent
import com.sysavik.lib_common.aop.permission.PermissionUtil
import live.official.OfficialRoomConfig
import kotlinx.coroutines.CancellableContinuation
import router.RouterHolder

class SuspendPermissionCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
    private val onFinally: (() -> Unit)?,
    private val param: OfficialRoomConfig,
    private val newTask: Boolean
) : PermissionUtil.Result {

    override fun onSuccess() {
        // 先恢复协程并执行收尾回调，再跳转开播页
        continuation.resumeWith(Result.success(true))
        onFinally?.invoke()
        val postcard = RouterHolder.getInstance().build("/live_show/push")
        // Without newTask the route is built with no extra intent flags.
        if (newTask) postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The extras carry live type 2 and the room config as a Serializable.
        postcard
            .withInt("StreamerliveType", 2)
            .withSerializable("StreamerliveTypeData", param)
            .navigation()
    }

    override fun onFailed() {
        // Runs onFinally before resuming, the reverse of the order in onSuccess.
        onFinally?.invoke()
        continuation.resumeWith(Result.success(false))
    }

}
