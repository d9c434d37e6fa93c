package com.sysavik.lib_common.http

import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.bean.CSLoginInfo
import com.sysavik.lib_common.bean.RegionResponse
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.bean.response.room.RoomAuditoriumResponseInfo
import com.sysavik.lib_common.bean.response.lotterynum.ResponseLotteryNum
import com.sysavik.lib_common.bean.request.RequestHomeTabChild
import com.sysavik.lib_common.bean.request.RequestPendant
import com.sysavik.lib_common.bean.request.RequestRegionPageTab
import com.sysavik.lib_common.bean.request.RequestRegionTabChild
import com.sysavik.lib_common.bean.response.HomeLivingFloatingWindowResponse
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.bean.response.home.HomeTabChildResponse
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Suspending counterpart of [HttpService] (same endpoints), made by HttpManager with the
 * coroutine call adapters.
 */
interface CoroutinesHttpService {

    @POST("account-service/blocking/add")
    suspend fun addBlocking(@Query("targetId") targetId: String?): retrofit2.Response<BaseResponse2>

    @GET("account-service/profile/client/load")
    suspend fun profileLoad(@Query("targetId") targetId: String?): retrofit2.Response<ProfileInfoUserEntityRes>

    @GET("activity-service/lottery/num")
    suspend fun getLotteryNum(): retrofit2.Response<ResponseLotteryNum>

    // path inferred from the member name
    @GET("system-service/js/white/list")
    suspend fun getJsWhiteList(): retrofit2.Response<com.sysavik.lib_common.bean.response.jswhitelist.ResponseJsWhiteList>

    @POST("system-service/showcase/region/tabs")
    suspend fun getRegionTabs(@Body req: RequestRegionPageTab): Response<List<HomeTabsResponseItem>>

    @POST("system-service/showcase/region/child")
    suspend fun queryRegionTabChild(@Body req: RequestRegionTabChild): HomeTabChildResponse

    @POST("system-service/showcase/living/floating")
    suspend fun getLivingFloatingWindow(@Body body: RequestBody): retrofit2.Response<HomeLivingFloatingWindowResponse>

    @POST("activity-service/pendant/getPendantV3")
    suspend fun getCommonPendentV3(@Body req: RequestPendant): retrofit2.Response<ResponseUnionBattlePendantV3>

    @POST("system-service/showcase/child")
    suspend fun queryHomeTabChild(@Body req: RequestHomeTabChild, @Query("country") country: String): retrofit2.Response<HomeTabChildResponse>

    @GET("gateway-service/region/country")
    suspend fun reqCurrentRegion(): retrofit2.Response<RegionResponse>

    /** One page of the room's audience: body anchorId, liveCode, pageNum, pageSize. Path inferred from the member name. */
    @POST("studio-service/room/auditorium")
    suspend fun getNewAuditorium(@Body body: RequestBody): retrofit2.Response<Response<RoomAuditoriumResponseInfo?>>

    @POST("account-service/relationship/follow")
    suspend fun relationshipFollow(@Query("sensorType") sensorType: String?, @Body req: RelationshipFollowReq): retrofit2.Response<RelationshipDetail>

    @POST("account-service/relationship/unfollow")
    suspend fun relationshipUnFollow(@Body req: RelationshipUnFollowReq): retrofit2.Response<RelationshipDetail>

    /** Whether the business switch busiType (e.g. "Noble") is on. Path inferred from the member name. */
    @GET("system-service/switch/busiType")
    suspend fun checkSwitchForBusiType(@Query("busiType") busiType: String): retrofit2.Response<Response<Boolean>>

    /** Feedback with its uploaded log file (objectKey) and the time the problem happened. Query names objectKey, questionUtc and type inferred from the callers. */
    @POST("system-service/feedback/create")
    suspend fun feedback(
        @Query("email") email: String?, @Query("content") content: String?, @Query("equiement") equipment: String,
        @Query("objectKey") objectKey: String?, @Query("questionUtc") questionUtc: Long?, @Query("type") type: Int
    ): retrofit2.Response<BaseResponse2>

    @GET("account-service/cs/easemob/credential")
    suspend fun getCSLoginInfo(): retrofit2.Response<CSLoginInfo>

    /** Saves one preference group change (same endpoint as HttpService.preferenceModify). */
    @POST("account-service/preference/modify")
    suspend fun preferenceModify(@Body preferenceModify: com.sysavik.lib_common.bean.PreferenceModify): retrofit2.Response<com.sysavik.lib_common.bean.BaseResponse2Decrypted>

    // path inferred from the member name
    @POST("battle-service/pk/effect")
    suspend fun getPKEffect(@Body req: com.sysavik.lib_common.bean.request.RequestGETPKEffect): retrofit2.Response<com.sysavik.lib_common.bean.response.pk.ResponsePKEffect>

    // path inferred from the member name
    @GET("studio-service/room/ping")
    suspend fun echoPing(): retrofit2.Response<BaseResponse2>

    /** Whether the task center entry is shown (data 1 = show). Path inferred from the member name. */
    @GET("task-service/taskCenter/show")
    suspend fun showTaskCenter(): retrofit2.Response<Response<Int>>

    /** One mini game's entry (status, full url, tip) by its type. Path inferred from the member name. */
    @GET("activity-service/game/one")
    suspend fun getOneMiniGame(@Query("type") type: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.minigame.ResponseOneMiniGame>

    /** Tells the server the user closed the mini game; callers only log the status code. Path inferred from the member name. */
    @POST("activity-service/game/close")
    suspend fun closeGame(): retrofit2.Response<Response<Any>>

    /** The sports meet of an anchor (or the user); its homeUrl is the H5 home page. Path inferred from the member name. */
    @GET("sports-service/ee/sports/info")
    suspend fun getSportsMeetInfo(@Query("anchorId") anchorId: String?): retrofit2.Response<com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo?>

    /** The user's real-name certification (same endpoint as HttpService.certifyDetail). */
    @GET("account-service/certify/client/detail")
    suspend fun getCertifyDetail(): retrofit2.Response<com.sysavik.lib_common.bean.CertifyDetailResponse>

    /** Submits the two ID card photos (idCardFace, idCardBack parts) with the ID number and name. Path inferred from the member name. */
    @retrofit2.http.Multipart
    @POST("account-service/certify/client/submit")
    suspend fun submitCertify(
        @retrofit2.http.Part parts: List<okhttp3.MultipartBody.Part>, @Query("idCode") idCode: String, @Query("idName") idName: String
    ): retrofit2.Response<com.sysavik.lib_common.bean.CertifyDetailResponse>

    /** One page of feedback topics (body: page, size, optional parentId). Path inferred from the member name. */
    @POST("system-service/feedback/list")
    suspend fun getFeedBackInfo(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.FeedBackResponse>>

    /** The answer of one feedback topic. Path inferred from the member name. */
    @GET("system-service/feedback/detail")
    suspend fun getFeedBackDetail(@Query("parentId") parentId: Int): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.FeedBackDetailResponse>>

    /** Guild (association) ranking: body authorId, rankType (1 day, 2 week, 3 month, else 0), region. Path inferred from the member name. */
    @POST("account-service/association/rank")
    suspend fun getBrameLia(@Body req: com.sysavik.lib_common.bean.BrameLiaRequest): retrofit2.Response<com.sysavik.lib_common.bean.BrameLiaResponse>

    /** The doddle (graffiti) gifts offered in an anchor's room. Path inferred from the member name. */
    @GET("system-service/gift/doddle/available")
    suspend fun getDoddleGiftLists(@Query("relatedId") anchorId: String?): retrofit2.Response<com.sysavik.lib_common.bean.DoddleGiftItems>

    /** Sends a doddle gift drawing; the reply holds the new balances. Path inferred from the member name. */
    @POST("account-service/gift/doddle/contribute")
    suspend fun sendDoddleGiftContribute(@Body body: com.sysavik.lib_common.bean.DoddleGiftContributeBody): retrofit2.Response<com.sysavik.lib_common.bean.response.doddle.ResponseDoddleGift>

    /** Hourly ranking of the anchor's region (JSON body: anchorId). Path inferred from the member name. */
    @POST("account-service/ranking/hour")
    suspend fun getHourRanking(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.ResponseRankingHourInfo>>

    /** Sends a gift (a contribution); the reply holds the new balances. Path inferred from the member name. */
    @POST("account-service/gift/contribute")
    suspend fun sendGiftContribute(@Body body: com.sysavik.lib_common.bean.GiftContributeBody): retrofit2.Response<com.sysavik.lib_common.bean.ContributionBalanceResp>

    /** Sends a wish-list gift (a contribution); the reply holds the new balances. Path inferred from the member name. */
    @POST("account-service/gift/wish/contribute")
    suspend fun sendWishGiftContribute(@Body body: com.sysavik.lib_common.bean.GiftContributeBody): retrofit2.Response<com.sysavik.lib_common.bean.ContributionBalanceResp>
}
