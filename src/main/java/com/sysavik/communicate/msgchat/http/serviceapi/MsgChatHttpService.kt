/*
 * Declares the Retrofit endpoints that this chat module uses on the chat service. They cover
 * offline chat messages and their delivery acknowledgement, server time, the whitelist, sending
 * point-to-point messages, and contact management: friend requests, the friend list, the add and
 * greeting settings, deleting a contact and checking friendship. The older calls return Deferred
 * responses that the caller must await, and the newer ones are suspend functions. In every case
 * the caller gets the raw retrofit Response and must check both its HTTP status and the wrapped
 * body.
 */
package com.sysavik.communicate.msgchat.http.serviceapi

import com.sysavik.communicate.msgchat.http.data.FriendListResp
import com.sysavik.communicate.msgchat.http.data.LoadOfflineMsgsResp
import com.sysavik.communicate.msgchat.http.data.QueryServiceDateResp
import com.sysavik.communicate.msgchat.http.data.QueryWhiteListResp
import com.sysavik.communicate.msgchat.http.data.ReceiveResp
import com.sysavik.communicate.msgchat.http.data.SendMsgReq
import com.sysavik.communicate.msgchat.http.data.SendMsgResp
import com.sysavik.communicate.msgchat.http.data.receiveFriendRequestResp

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Offline items are fetched with a GET, and their IDs are then posted back as a List<Long> to the
 * matching change/status endpoint.
 */
internal interface MsgChatHttpService {

    //接收离线消息列表
    /*
     * 加载离线消息列表
     * */
    @GET("chat-service//ee/chat/offline/messages")
    fun loadOfflineMsgs(): Deferred<Response<LoadOfflineMsgsResp>>

    //提交已经收到离线消息列表
    /*
    * 提交消息已收到状态
    * */
    @POST("chat-service/ee/chat/change/status")
    fun receiveResp(@Body req: List<Long>): Deferred<Response<ReceiveResp>>

    //获取最新时间
    @GET("chat-service/ee/chat/now")
    fun queryServiceDate(): Deferred<Response<QueryServiceDateResp>>

    @GET("chat-service/ee/chat/whitelist")
    fun queryWhiteList(): Deferred<Response<QueryWhiteListResp>>

    //发送消息
    /*
    * 消息发送
    * */
    @POST("chat-service/ee/chat/p2p")
    fun sendMsg(@Body req: SendMsgReq): Deferred<Response<SendMsgResp>>

    /**
     * Offline friend requests use the same response type as offline chat messages, and their IDs
     * are acknowledged through receiveFriendRequestResp.
     */
    @GET("chat-service/ee/contact/offline/messages")
    fun loadOfflineFriendRequest(): Deferred<Response<LoadOfflineMsgsResp>>


    //提交状态
    @POST("chat-service/ee/contact/change/status")
    fun receiveFriendRequestResp(@Body req: List<Long>): Deferred<Response<ReceiveResp>>


    /**
     * A friend request is sent with the same body and response types as a chat message.
     */
    @POST("chat-service/ee/contact/add")
    fun friendRequestAdd(@Body req: SendMsgReq): Deferred<Response<SendMsgResp>>

    //查询收到自己好友申请列表

    @GET("chat-service/ee/contact/received")
    fun receiveFriendRequest(
        @Query("userId") userId: String,
        @Query("status") status: Int
    ): Deferred<Response<receiveFriendRequestResp>>


    /*
     *  好友列表
     */

    @GET("chat-service/ee/contact/list")
    fun friendList(): Deferred<Response<FriendListResp>>

    /**
     * The setting comes back as an Int inside the common Response wrapper.
     */
    @GET("chat-service/ee/contact/add/get")
    fun getContactAdd(): Deferred<Response<com.sysavik.lib_common.http.Response<Int>>>

    /**
     * Although it changes state, this is a GET request with the new status passed as a query
     * parameter.
     */
    @GET("chat-service/ee/contact/add/set")
    fun setContactAdd(@Query("status") status: Int): Deferred<Response<com.sysavik.lib_common.http.Response<Any>>>

    /**
     * This is a suspend call, so it must run inside a coroutine, and it returns the Response
     * directly rather than a Deferred.
     */
    @GET("chat-service/ee/contact/greeting/get")
    suspend fun reqGetIsRejectAutoSayHiMsg(): Response<com.sysavik.lib_common.http.Response<Int>>

    @GET("chat-service/ee/contact/greeting/set")
    suspend fun reqSetIsRejectAutoSayHiMsg(@Query("status") status: Int): Response<com.sysavik.lib_common.http.Response<Any>>

    //删除联系人
    @GET("chat-service/ee/contact/delete")
    suspend fun deleteFriend(@Query("userId") userId: String): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * The Boolean in the common wrapper says whether userId counts as a friend.
     */
    @GET("chat-service/ee/contact/friend")
    suspend fun friendCheck(@Query("userId") userId: String): Response<com.sysavik.lib_common.http.Response<Boolean>>
}
