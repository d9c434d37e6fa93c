/*
 * Asks the API whether the current seat-server room is up-recommended and writes the returned flag
 * into the caller's atomic reference.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.IsUpRecommendReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import java.util.concurrent.atomic.AtomicReference

internal class IsUpRecommendCoroutine(
    private val isUpRecommend: AtomicReference<Boolean?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // If handleResponse yields null or its data is null, nothing is set and the reference
        // keeps its previous value.
        LantaRenApi.getApi().reqIsUpRecommend(IsUpRecommendReq(roomId = LantaRenSeatServer.roomId)).handleResponse()?.let {
            it.data?.let { upRecommend ->
                isUpRecommend.set(upRecommend)
            }
        }
    }
}
