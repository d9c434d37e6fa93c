/*
 * Declares the Retrofit endpoints for the square feed, comments, praise, rewards, topics, location
 * and search as suspend functions, so they must be called from a coroutine. Paths are relative to
 * the base URL that SquareServiceProvider sets, and that provider also supplies the client and
 * converter. Most calls wrap the payload in the lib_common Response envelope inside Retrofit's
 * Response. hotTopicTag, hotTopicTagStatistics, getSquareRewardGiftList and searchQuery return
 * their body types with no envelope. Endpoints taking RequestBody expect the caller to build the
 * JSON, while typed bodies are serialized by the converter.
 */
package com.sysavik.lib_showme.square.network

import com.sysavik.lib_common.bean.CreateTopicResponse
import com.sysavik.lib_common.bean.SearchQueryReq
import com.sysavik.lib_common.bean.SearchResponse
import com.sysavik.lib_common.bean.SquareBulkPvListData
import com.sysavik.lib_common.bean.SquareItem
import com.sysavik.lib_common.bean.SquareLinkInfo
import com.sysavik.lib_common.bean.SquareLocationInfo
import com.sysavik.lib_common.bean.SquareRewardGiftItems
import com.sysavik.lib_common.bean.SquareRewardRankingListData
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagData
import com.sysavik.lib_common.bean.response.ResponseTopicHotTags
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.lib_showme.square.network.bean.PostCommentDetail
import com.sysavik.lib_showme.square.network.bean.PostPraiseResult
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimationResp
import com.sysavik.lib_showme.square.network.bean.QueryMomentByIdsReq
import com.sysavik.lib_showme.square.network.bean.SquareBanner
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SquareService {
    @GET(value = "square-service/ee/moment/detail")
    suspend fun getMomentDetail(@Query("id") id: String):Response<com.sysavik.lib_common.http.Response<SquareItemDetail>>

    /**
     * PostPraiseCache sends contentId, contentUserId and type here, then reads status from
     * PostPraiseResult, where 0 counts as not praised.
     */
    @POST(value = "square-service/ee/thumpUp/thump")
    suspend fun postPraise(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<PostPraiseResult>>

    /**
     * Takes a prebuilt JSON body and yields a list of the same SquareItemDetail type that
     * getMomentDetail and queryMomentByIds return.
     */
    @POST(value = "square-service/ee/moment/list")
    suspend fun getMomentList(@Body req: RequestBody): Response<com.sysavik.lib_common.http.Response<List<SquareItemDetail>>>

    /**
     * This call and postCommentSecondLoad both return PostCommentDetail, so callers can share
     * parsing between them.
     */
    @POST("square-service/ee/comment/load")
    suspend fun postCommentLoad(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<PostCommentDetail>>

    @POST("square-service/ee/comment/release")
    suspend fun postCommentRelease(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<PostComment>>

    /**
     * The data type is Any here, as for deleteMoment and uploadSquareBulkPv, so callers judge the
     * outcome from the envelope and HTTP status rather than from a typed payload.
     */
    @POST("square-service/ee/comment/remove")
    suspend fun postCommentRemove(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<Any>>

    @POST("square-service/ee/comment/secondLoad")
    suspend fun postCommentSecondLoad(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<PostCommentDetail>>

    /**
     * The data is Boolean?, so callers must handle null as well as true and false.
     */
    @GET(value = "square-service/ee/moment/can")
    suspend fun getSquareWhiteList(): Response<com.sysavik.lib_common.http.Response<Boolean?>>

    @GET(value = "square-service/ee/banner/list")
    suspend fun squareBannerList(@Query("regionType") regionType: String?): Response<com.sysavik.lib_common.http.Response<List<SquareBanner>>>

    @POST("square-service/ee/reward/leaderboard")
    suspend fun getSquareRewardRanking(
        @Body request: RequestBody
    ): Response<com.sysavik.lib_common.http.Response<SquareRewardRankingListData>>

    /**
     * SquareItem itself is the body and the converter serializes it, unlike the prebuilt
     * RequestBody calls.
     */
    @POST("square-service/ee/moment/save")
    suspend fun createTopic(@Body body: SquareItem): Response<com.sysavik.lib_common.http.Response<CreateTopicResponse>>

    @POST("square-service/ee/moment/delete")
    suspend fun deleteMoment(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<Any>>

    @POST("square-service/ee/moment/link/parse")
    suspend fun parseLink(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<SquareLinkInfo>>

    @POST("square-service/ee/moment/bulkPv")
    suspend fun uploadSquareBulkPv(@Body body: SquareBulkPvListData): Response<com.sysavik.lib_common.http.Response<Any>>

    /**
     * This POST carries no request body, and ResponseTopicHotTags is parsed straight from the
     * response with no envelope.
     */
    @POST(value = "square-service/ee/moment/topic/hot")
    suspend fun hotTopicTag(): Response<ResponseTopicHotTags>

    @POST("square-service/ee/moment/topic/data")
    suspend fun hotTopicTagStatistics(@Body request: RequestBody): Response<ResponseTopicHotTagData>

    /**
     * The path lies under showme-index-service, not square-service, but it still resolves against
     * the same base URL.
     */
    @POST(value = "showme-index-service/ee/liveshow/lbs/decodeLocationPoint")
    suspend fun getLocationInfo(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<SquareLocationInfo>>

    /**
     * Marked EncryptedApi with an RSA response type. The body is read as SquareRewardGiftItems
     * with no envelope, and a null relatedId omits the query parameter.
     */
    @EncryptedApi(responseType = "RSA")
    @GET(value = "system-service/gift/square/available")
    suspend fun getSquareRewardGiftList(@Query("relatedId") relatedId: String?): Response<SquareRewardGiftItems>

    @POST("square-service/ee/reward/animation")
    suspend fun postRewardAnimation(@Body body: RequestBody): Response<com.sysavik.lib_common.http.Response<PostRewardAnimationResp>>

    /**
     * Unlike getMomentList, this takes a typed QueryMomentByIdsReq that the converter serializes.
     */
    @POST("square-service/ee/moment/listById")
    suspend fun queryMomentByIds(@Body req: QueryMomentByIdsReq): Response<com.sysavik.lib_common.http.Response<List<SquareItemDetail>>>

    /**
     * Goes to search-service and returns SearchResponse without the shared envelope.
     */
    @POST("search-service/search/query")
    suspend fun searchQuery(@Body criteria: SearchQueryReq): Response<SearchResponse>

}
