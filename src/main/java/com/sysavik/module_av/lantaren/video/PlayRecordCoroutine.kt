/*
 * Coroutine body that calls the play-record live API. On a successful response it shows the
 * response's msg as a toast, unless that msg is null or empty. Other outcomes are left to
 * handleResponse.
 */
package com.sysavik.module_av.lantaren.video

import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.module_av.lantaren.http.LantaRenApi
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2

internal class PlayRecordCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val baseResponse = LantaRenApi.getApi().playRecordLive()
        baseResponse.handleResponse(success = {
            val toast = it.msg
            if (!toast.isNullOrEmpty()) {
                ToastUtils2.show(toast)
            }
        })
    }
}
