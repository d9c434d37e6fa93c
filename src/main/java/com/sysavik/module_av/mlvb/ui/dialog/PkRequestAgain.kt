/*
 * Sends a PK-again request on the main coroutine scope and runs the callback through sureCallInUI
 * only when the response parses into a PKAgainResultBean.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_common.bean.im.pk.PKAgainResultBean
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.sureCallInUI

import kotlinx.coroutines.launch

import net.telrira.lib.mainScope

import app.video.ApiClient

object PkRequestAgain {
    fun requestAgain(callback: () -> Unit) {
        mainScope.launch {
            val response = ApiClient.getCoroutinesService().pkRequestAgain()
            val result = response.parseResponse<PKAgainResultBean>()
            // A null parse result skips the callback, so callers get no signal on failure.
            if (result != null) {
                sureCallInUI {
                    callback.invoke()
                }
            }
        }
    }
}
