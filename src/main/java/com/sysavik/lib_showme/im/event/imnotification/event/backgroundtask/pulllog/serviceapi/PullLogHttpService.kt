/*
 * Retrofit endpoint that reports an uploaded log back to the server, sending log id, object key
 * and device string as query parameters.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog.serviceapi

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface PullLogHttpService {
    /**
     * The return type is the raw Retrofit Response, so a non-2xx status does not throw, and
     * callers must check it themselves.
     */
    @POST("system-service//pullClientLog/update")
    suspend fun uploadLog(
        @Query("logId") logId: Long,
        @Query("ossObjectKey") ossObjectKey: String,
        @Query("equiement") equiement: String,
    ): Response<com.sysavik.lib_common.http.Response<Any>>
}
