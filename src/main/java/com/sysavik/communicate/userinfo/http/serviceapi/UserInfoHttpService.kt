/*
 * Retrofit declaration that posts a list of user ids as the request body and returns a Deferred
 * response holding QueryUserInfoResp.
 */
package com.sysavik.communicate.userinfo.http.serviceapi

import com.sysavik.communicate.userinfo.http.data.QueryUserInfoResp
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserInfoHttpService {
    @POST("chat-service/ee/chat/getUerInfo/list")
    fun queryUserInfo(@Body uid: List<String>): Deferred<Response<QueryUserInfoResp>>
}
