/*
 * Fetches the current audience sort type on the main coroutine scope and passes it to the callback
 * only when the parsed response carries data.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.lib_common.http.ext.parseResponse as parseWrapper

import kotlinx.coroutines.launch

import net.telrira.lib.mainScope

import app.video.ApiClient

fun getCurrentAudienceSort(callback: (Int) -> Unit) {
    mainScope.launch {
        val response = ApiClient.getCoroutinesService().getAudienceSort()
        response.parseWrapper()?.data?.let { type ->
            callback.invoke(type)
        }
    }
}
