/*
 * Declares a Retrofit suspend endpoint that fetches the user's live SDK config over GET and
 * returns a ChooseSdkResp, with the request and response marked for RSA encryption.
 */
package com.sysavik.module_av.mlvb.murphy.http.serviceapi

import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import com.sysavik.module_av.mlvb.murphy.http.data.ChooseSdkResp
import retrofit2.Response
import retrofit2.http.GET

interface RoomLiveHttpService {
    @GET("studio-service/user_sdk/get_config")
    @EncryptedApi(requestType = "RSA", responseType = "RSA")
    suspend fun reqSdkConfig(): Response<ChooseSdkResp>
}
