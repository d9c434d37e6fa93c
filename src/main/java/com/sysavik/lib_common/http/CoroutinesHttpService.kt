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

    @POST("account-service/blocking/remove")
    suspend fun removeBlocking(@Query("targetId") targetId: String?): retrofit2.Response<BaseResponse2>

    // path inferred from the member name
    @POST("square-service/ee/reward/send")
    suspend fun sendSquareRewardGift(@Body body: com.sysavik.lib_common.bean.SquareGiftBean): retrofit2.Response<BaseResponse2>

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

    @POST("push-service/notify/getUserNotifyMessagesOverview")
    suspend fun getNotifyMessageOverView(): retrofit2.Response<com.sysavik.lib_common.bean.NotifyMessageOverviewResponse>

    @GET("account-service/relationship/check")
    suspend fun relationshipCheck(@Query("targetId") targetId: String?): retrofit2.Response<RelationshipDetail>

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

    /** The room's audience sort type (1 experience, 2 contribution). Path inferred from the member name. */
    @GET("studio-service/room/audience/sort")
    suspend fun getAudienceSort(): retrofit2.Response<Response<Int>>

    /** Sets the room's audience sort type; data is true once it is set. Path inferred from the member name. */
    @POST("studio-service/room/audience/sort/setup")
    suspend fun setupAudienceSort(@Query("type") type: Int): retrofit2.Response<Response<Boolean>>

    /** Asks for one more PK with the same opponent; the reply names the new task. Path inferred from the member name. */
    @POST("battle-service/pk/battle/again")
    suspend fun pkRequestAgain(): retrofit2.Response<com.sysavik.lib_common.bean.im.pk.PKAgainResultBean>

    /** Gifts of the gift panel for an anchor's room (same query as HttpService.getGiftPackage). */
    @GET("system-service/gift/available")
    suspend fun giftListMsg(@Query("relatedId") anchorId: String?, @Query("giveType") giveType: Int, @Query("lng") lng: Double, @Query("lat") lat: Double): retrofit2.Response<com.sysavik.lib_common.bean.response.ResponseGiftList>

    @GET("account-service//gift/grows/list")
    suspend fun growGiftListMsg(@Query("giftId") giftId: String?): retrofit2.Response<com.sysavik.lib_common.bean.GiftGrowListItems>

    @GET("account-service/pkg/loadV2")
    suspend fun giftPackageListMsgV2(@Query("anchorId") anchorId: String?, @Query("giveType") giveType: Int, @Query("isOfficial") isOfficial: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.pack.PackageItemsResV2>

    @POST("account-service/pkg/consumeV2")
    suspend fun consumePackageV2(@Body body: com.sysavik.lib_common.bean.PackageConsumeBody): retrofit2.Response<com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2>

    /** Versions of the backpack's gift and prop lists (red points). Path inferred from the member name. */
    @GET("account-service/pkg/version")
    suspend fun giftPackageVersionMsg(): retrofit2.Response<com.sysavik.lib_common.bean.response.pack.PackageVersionResp>

    /** The quick gift offered for an anchor (JSON body: anchorId). Path inferred from the member name. */
    @POST("system-service/gift/quick")
    suspend fun quickGiftInfo(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.GiftSendInfoEntity>>

    /** The user's nobility coins. Path inferred from the member name. */
    @GET("noble-service/ee/noble/coin/my")
    suspend fun getMyNobilityCoin(): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo>>

    /** The info strip of a special gift in the gift panel. Path inferred from the member name. */
    @GET("system-service/gift/spec/info")
    suspend fun getSpecGiftInfo(@Query("giftId") giftId: String?, @Query("anchorId") anchorId: String?, @Query("itemType") itemType: String?): retrofit2.Response<com.sysavik.lib_common.bean.response.spec_gift.ResponseSpecGift>

    /** Whether auto poke is on in an anchor's room. Path inferred from the member name. */
    @GET("activity-service/poke/auto/status")
    suspend fun getAutoPokeOpenStatus(@Query("anchorId") anchorId: String): retrofit2.Response<com.sysavik.lib_common.bean.response.poke.ResponseAutoPokeStatusInfo>

    /** The gifts that can be sent as a poke in an anchor's room. Path inferred from the member name. */
    @GET("activity-service/poke/gift")
    suspend fun getPokeGift(@Query("anchorId") anchorId: String): retrofit2.Response<List<com.sysavik.lib_common.bean.response.poke.ResponsePokeGiftInfo>>

    /** Turns auto poke on or off (setUpValue); the reply is the server's message. Path inferred from the member name. */
    @POST("activity-service/poke/auto/setup")
    suspend fun setPokeOpenStatus(@Query("anchorId") anchorId: String, @Query("setUpValue") setUpValue: Int): retrofit2.Response<String>

    /** The bullet chat kinds the user may send (JSON body: userId). Path inferred from the member name. */
    @POST("noble-service/ee/noble/bulletChat/list")
    suspend fun getBulletChatList(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.noble.BulletChatList>>

    /** Sends one bullet chat (JSON body: userId, nobleType). Path inferred from the member name. */
    @POST("noble-service/ee/noble/bulletChat/send")
    suspend fun sendBulletChat(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.noble.BulletSendResultData>>

    /** The user's own noble page (JSON body: userId). Path inferred from the member name. */
    @POST("noble-service/ee/noble/page/my")
    suspend fun getMyNoblePage(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.noble.NoblePageData>>

    /** The nobles online in a room's IM group (JSON body: groupId). Path inferred from the member name. */
    @POST("noble-service/ee/noble/room/list")
    suspend fun getRoomNobleList(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.noble.UserNobleInfoList>>

    /** How many nobles are online in a room's IM group (JSON body: groupId). Path inferred from the member name. */
    @POST("noble-service/ee/noble/room/count")
    suspend fun getRoomNobleCount(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.noble.NobleSeatCountData>>

    /** Whether the user may share invitations (data: the invitation text). Path inferred from the member name. */
    @GET("activity-service/invite/my/share")
    suspend fun getMyShareInvite(): retrofit2.Response<com.sysavik.lib_common.bean.response.invitesystem.ResponseInviteAuthority>

    /** An anchor's PK history page (same endpoint as HttpService.getPKRecords). */
    @GET("battle-service/pk/battle/bulletin/records")
    suspend fun getPKRecords(@Query("anchorId") anchorId: String, @Query("page") page: Int, @Query("size") size: Int): retrofit2.Response<com.sysavik.lib_common.bean.PKRecordDetail>

    /** An anchor's PK summary (same endpoint as HttpService.getPKSummary). */
    @GET("battle-service/pk/battle/bulletin/summary")
    suspend fun getPKSummary(@Query("anchorId") anchorId: String): retrofit2.Response<com.sysavik.lib_common.bean.PKSummaryDetail>

    /** What a plunder PK box holds now (JSON body: anchorId, taskId). Path inferred from the member name. */
    @POST("battle-service/pk/plunder/calculate")
    suspend fun calculatePlunder(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.im.pk.PKPlunderCalculatorBean>>

    /** The result of a plunder PK (JSON body: anchorId, taskId). Path inferred from the member name. */
    @POST("battle-service/pk/plunder/result")
    suspend fun plunderResult(@Body body: RequestBody): retrofit2.Response<Response<com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean>>

    /** The plunder PK rules page. Path inferred from the member name. */
    @GET("battle-service/pk/plunder/rules")
    suspend fun getPlunderPKRules(): retrofit2.Response<com.sysavik.lib_common.bean.response.plunder.ResponsePlunderPKRulesInfo>

    /** Adds an approach broadcast text (JSON body: content). Path inferred from the member name. */
    @POST("studio-service/approachBroadcast/add")
    suspend fun addApproachBroadcast(@Body body: RequestBody): retrofit2.Response<BaseResponse2>

    /** Deletes an approach broadcast text (JSON body: contentId). Path inferred from the member name. */
    @POST("studio-service/approachBroadcast/delete")
    suspend fun deleteApproachBroadcast(@Body body: RequestBody): retrofit2.Response<BaseResponse2>

    /** The user's approach broadcast texts. Path inferred from the member name. */
    @GET("studio-service/approachBroadcast/list")
    suspend fun getApproachBroadcastLists(): retrofit2.Response<com.sysavik.lib_common.bean.response.approachbroadcast.ResponseApproachBroadcastTextListResult>

    /** How many approach broadcasts may still be sent in an anchor's room. Path inferred from the member name. */
    @GET("studio-service/approachBroadcast/times")
    suspend fun getTimesApproachBroadcast(@Query("anchorId") anchorId: String): retrofit2.Response<com.sysavik.lib_common.bean.response.approachbroadcast.ResponseTimesApproachBroadcastResult>

    /** Sends an approach broadcast (JSON body: anchorId, contentId); data is the count left. Path inferred from the member name. */
    @POST("studio-service/approachBroadcast/send")
    suspend fun sendApproachBroadcast(@Body body: RequestBody): retrofit2.Response<com.sysavik.lib_common.bean.response.approachbroadcast.ResponseTimesApproachBroadcastResult>

    /** The sticker shown in a room (JSON body: anchorId, liveCode). Path inferred from the member name. */
    @POST("system-service/sticker/info")
    suspend fun stickerInfo(@Body body: RequestBody): retrofit2.Response<com.sysavik.lib_common.bean.response.sticker.ResponseSticker>

    /** The stickers an anchor may choose from. Path inferred from the member name. */
    @GET("system-service/sticker/list")
    suspend fun stickerListInfo(@Query("anchorId") anchorId: String): retrofit2.Response<com.sysavik.lib_common.bean.response.sticker.ResponseStickerListResult>

    /** Saves (or, deleteSticker 1, removes) the room's sticker. Path inferred from the member name. */
    @POST("system-service/sticker/save")
    suspend fun saveStickerInfo(@Body body: RequestBody): retrofit2.Response<BaseResponse2>

    /** Marks a new sticker as seen. Path inferred from the member name. */
    @POST("system-service/sticker/new/status")
    suspend fun updateNewStickerStatus(@Query("anchorId") anchorId: String, @Query("stickerId") stickerId: Int): retrofit2.Response<Response<String>>

    /** The room's bottom menu entries (JSON body: anchorId, lat, lng, modelType, userType). Path inferred from the member name. */
    @POST("studio-service/room/bottomMenu")
    suspend fun getBottomMenu(@Body body: RequestBody): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.response.room.BottomRoute>>>

    /** The room's recommended play functions (JSON body: anchorId, lat, lng, userType). Path inferred from the member name. */
    @POST("studio-service/room/playFunction")
    suspend fun getPlayFunction(@Body body: RequestBody): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.response.room.BottomRoute>>>

    /** Whether the anchor shows the gross income in the room; data is the server's message. Path inferred from the member name. */
    @POST("studio-service/room/income/state")
    suspend fun reportGrossIncomeStates(@Query("showIncome") showIncome: Int): retrofit2.Response<Response<String>>

    /** Reports that the lottery tool panel was shown (body: the lottery id); the reply is not read. Path inferred from the member name. */
    @POST("activity-service/lottery/tools/show")
    suspend fun uploadLotteryToolsShow(@Body req: com.sysavik.lib_common.bean.request.RequestLotteryToolsShow): retrofit2.Response<BaseResponse2>

    /** The room's entry welcome message setting (content, enable, maxWord). Path inferred from the member name. */
    @GET("studio-service/room/entry/welcome/conf")
    suspend fun getEntryWelcomeConf(@Query("roomId") roomId: String?): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.ResponseEntryWelcomeInfo>>

    /** Saves the entry welcome text; data is true once saved. Path inferred from the member name. */
    @POST("studio-service/room/entry/welcome/content/update")
    suspend fun getEntryWelcomeContentUpdate(@Query("roomId") roomId: String?, @Query("content") content: String): retrofit2.Response<Response<Boolean>>

    /** Turns the entry welcome message on (1) or off (0); data is true once set. Path inferred from the member name. */
    @POST("studio-service/room/entry/welcome/switch")
    suspend fun getEntryWelcomeSwitch(@Query("roomId") roomId: String?, @Query("enable") enable: Int): retrofit2.Response<Response<Boolean>>

    /** The emotes that can be sent in an anchor's room, by give type. Path inferred from the member name. */
    @GET("system-service/emoji/list")
    suspend fun getEmojiListInfo(@Query("anchorId") anchorId: String, @Query("giveType") giveType: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.emoji.ResponseEmoji>

    /** Reports how many face-effect actions the anchor made in a PK (FaceUOcrReportBean body). Path inferred from the member name. */
    @POST("battle-service/pk/battle/action/report")
    suspend fun reportBattleActionNums(@Body body: com.sysavik.lib_common.bean.FaceUOcrReportBean): retrofit2.Response<BaseResponse2>

    /** The user leaves a room's chat group (same endpoint as HttpService.memberLeaveGroup). */
    @POST("studio-service/studio/chatroom/memberOnLeave")
    suspend fun memberLeaveGroup(@Body req: com.sysavik.lib_common.bean.MemberGroupReq): retrofit2.Response<BaseResponse2>

    /** Records a chat line sent in an anchor's room. Path inferred from the member name. */
    @POST("studio-service/studio/chatroom/comment/upload")
    suspend fun uploadLiveComment(@Query("anchorId") anchorId: String, @Query("content") content: String): retrofit2.Response<BaseResponse2>

    /** The end time of an in-room game, read from the game's own countdown url. */
    @GET
    suspend fun getGameEndTime(@retrofit2.http.Url url: String, @Query("anchorId") anchorId: String): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo>>

    /** One gift's send info (name, price, coin type, version) by its id. Path inferred from the member name. */
    @GET("system-service/gift/info")
    suspend fun getGiftInfo(@Query("giftId") giftId: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.gift.GiftSendInfoResponse>

    /** Whether the anchor's wish list has lapsed (data.invalidFlag). Path inferred from the member name. */
    @GET("system-service/gift/wishList/invalidFlag")
    suspend fun getWishListInvalidFlag(): retrofit2.Response<Response<com.sysavik.lib_common.bean.WishListInvalidFlag>>

    /** The anchor's hot-list ranking. Path inferred from the member name. */
    @GET("studio-service/hotlist/anchor")
    suspend fun getAnchorHotListInfo(@Query("anchorId") anchorId: String?): retrofit2.Response<com.sysavik.lib_common.bean.response.hotlist.ResponseHotList>

    /** The anchor's place in the current hot list. Path inferred from the member name. */
    @GET("studio-service/hotlist/anchor/current")
    suspend fun getCurrentAnchorHotListInfo(@Query("anchorId") anchorId: String?): retrofit2.Response<com.sysavik.lib_common.bean.response.hotlist.ResponseCurrentHotList>

    /** One week-star ranking list. Path inferred from the member name. */
    @POST("activity-service/week-star/rank")
    suspend fun getWeekStarInfoName(@Body req: com.sysavik.lib_common.bean.request.RequestWeekStarInfo): retrofit2.Response<com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarInfo>

    /** The titles (tabs) of the week-star rankings. Path inferred from the member name. */
    @POST("activity-service/week-star/title")
    suspend fun getWeekStarTitleBarName(@Body req: com.sysavik.lib_common.bean.request.RequestWeekStarTitleBar): retrofit2.Response<com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarRankTitleBarName>

    @retrofit2.http.FormUrlEncoded
    @POST("egg-service/lucky/coin/getLiveLuckyGiftList")
    suspend fun getLiveShowLuckyCoinPropsSummary(@retrofit2.http.Field("liveCode") liveCode: String?): retrofit2.Response<com.sysavik.lib_common.bean.LiveShowLuckyCoinPropsReceiveSummaryResp>

    // ---- user module (wallet, earnings, guilds, walls, dress-up, records, reports) ----

    /** The user's wallet balances (the same reply fields as EleBeanHttpService.queryMyAccount's wallet-service/wallet/my). Path inferred from the member name. */
    @POST("wallet-service/wallet/my")
    suspend fun getMyWalletInfo(): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.wallet.ResponseMyWalletInfo>>

    /** The anchor's ele diamond (brick) account: balance, withdrawable and period totals. Path inferred from the member name. */
    @POST("account-service/ee/client/eleDiamond/info")
    suspend fun getEleBrickInfo(): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.EleBrickResponseInfo>>

    /** The ele diamond withdrawals (cash-outs) made and their total. Path inferred from the member name. */
    @POST("account-service/ee/client/eleDiamond/cashing/record")
    suspend fun getEleBrickWithdrawRecordInfo(): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo>>

    /** The lucky coin (lucky bean) earnings account. Path inferred from the member name. */
    @POST("egg-service/lucky/cashOut/info")
    suspend fun getLucklyBeanInfo(): retrofit2.Response<com.sysavik.lib_common.bean.response.LucklyCoinResponseInfo>

    /** The lucky coin withdrawals made and their total. Path inferred from the member name. */
    @POST("egg-service/lucky/cashOut/record")
    suspend fun getLucklyEleBrickWithdrawRecordInfo(): retrofit2.Response<com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo>

    /** The star bean (reception) earnings (same endpoint as HttpService.receptionDetail). */
    @POST("account-service/wallet/reception/detail")
    suspend fun getStarBeanInfo(): retrofit2.Response<com.sysavik.lib_common.bean.ReceptionResponse>

    /** Whether the anchor's income is shown; the reply is the status now in force. Path inferred from the member name. */
    @POST("account-service/wallet/reception/showIncome")
    suspend fun setShowIncomeStatus(@Query("showIncome") showIncome: Boolean): retrofit2.Response<Boolean>

    /** One guild's page. Path inferred from the member name. */
    @GET("account-service/association/display/client/detail")
    suspend fun getGuildDetail(@Query("associationId") associationId: String): retrofit2.Response<Response<com.sysavik.lib_common.bean.GuildEntity>>

    /** The honors (images) of a guild. Path inferred from the member name. */
    @GET("account-service/association/display/client/honor")
    suspend fun getGuildHonorList(@Query("associationId") associationId: String): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.GuildHonorBean>>>

    /** The anchors a guild recommends. Path inferred from the member name. */
    @GET("account-service/association/recommend/anchor/list")
    suspend fun getGuildRecommendAnchorList(@Query("associationId") associationId: String): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.GuildAnchorBean>>>

    /** A guild's editable avatar and summary (admins). Path inferred from the member name. */
    @GET("account-service/association/edit/info")
    suspend fun getGuildEditInfo(@Query("associationId") associationId: String): retrofit2.Response<Response<com.sysavik.lib_common.bean.GuildEditInfo>>

    /** Saves a guild's avatar and summary. Path inferred from the member name. */
    @POST("account-service/association/edit/save")
    suspend fun saveGuildEditInfo(@Body editInfo: com.sysavik.lib_common.bean.GuildEditInfo): retrofit2.Response<BaseResponse2>

    /** Uploads a guild's cover (part "avatar"); data is the image's url. Path inferred from the member name. */
    @retrofit2.http.Multipart
    @POST("account-service/association/edit/uploadCover")
    suspend fun uploadGuildCover(@retrofit2.http.Part part: okhttp3.MultipartBody.Part): retrofit2.Response<Response<String>>

    /** The signing agreement page for a guild and the chosen live types; data is its url. Path inferred from the member name. */
    @POST("account-service/association/signup/querySignWebUrls")
    suspend fun querySignWebUrls(@Body req: com.sysavik.lib_common.bean.querySignWebUrlsReq): retrofit2.Response<Response<String>>

    /** The unions (party room groups) of the user. Path inferred from the member name. */
    @GET("studio-service/union/list")
    suspend fun getUnionListInfo(): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.response.ResponseUnionListInfo?>?>>

    /** One page of gift wall cards (JSON body: userId, page, size, type). Path inferred from the member name. */
    @POST("account-service/ee/gift/wall/card")
    suspend fun giftWallCardInfo(@Body body: RequestBody): retrofit2.Response<Response<List<com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseInfo>>>

    /** The gift wall's owner and counts. Path inferred from the member name. */
    @POST("account-service/ee/gift/wall/user")
    suspend fun giftWallUserInfo(@Query("userId") userId: String): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.gift.GiftWallResponseInfo>>

    /** One page of skin wall cards of one location (JSON body: userId, page, size, location). Path inferred from the member name. */
    @POST("account-service/ee/skin/wall/card")
    suspend fun skinWallCardInfo(@Body body: RequestBody): retrofit2.Response<com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseList>

    /** The skin wall's owner and counts. Path inferred from the member name. */
    @POST("account-service/ee/skin/wall/user")
    suspend fun skinWallUserInfo(@Query("userId") userId: String): retrofit2.Response<com.sysavik.lib_common.bean.response.skin.SkinWallUserResponseInfo>

    /** The manager privileges (BLOCK_ROOM, BLOCK_ACCOUNT, GLOBAL_NO_WORD) the user has over a target. Path inferred from the member name. */
    @GET("account-service/manage/privileges")
    suspend fun loadPrivileges(@Query("targetId") targetId: String?): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.ResponseLoadPrivileges>>

    /** A manager's sanction of a user; data is true once applied. Path inferred from the member name. */
    @POST("account-service/manage/ban")
    suspend fun ban(@Body req: com.sysavik.lib_common.bean.request.RequestBan): retrofit2.Response<Response<Boolean>>

    /** The user's expired dress-up items. Path inferred from the member name. */
    @GET("account-service/ee/skin/expired/list")
    suspend fun getSyviNexExpiredList(): retrofit2.Response<List<com.sysavik.lib_common.bean.dress_up.SyviNexExpired>>

    /** Which dress-up groups hold new items. Path inferred from the member name. */
    @GET("account-service/ee/skin/new/tags")
    suspend fun getSyviNexNewTags(): retrofit2.Response<com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags>

    /** Wears a fans club medal (same endpoint as HttpService.medalOn). */
    @retrofit2.http.FormUrlEncoded
    @POST("cyvalia-service/medal/arm/on")
    suspend fun setFansMedal(@retrofit2.http.Field("clubId") clubId: String): retrofit2.Response<BaseResponse2>

    /** Takes a fans club medal off (same endpoint as HttpService.medalOff). */
    @retrofit2.http.FormUrlEncoded
    @POST("cyvalia-service/medal/arm/off")
    suspend fun unsetFansMedal(@retrofit2.http.Field("clubId") clubId: String): retrofit2.Response<BaseResponse2>

    /** The fans club medals of the user (same endpoint as HttpService.getMyMedal). */
    @GET("cyvalia-service/medal/my")
    suspend fun getMyFansMedals(): retrofit2.Response<com.sysavik.lib_common.bean.CyvaLiaMemberAllRes>

    /** A user's card (same endpoint as HttpService.getLiveShowAudienceCard). */
    @GET("studio-service/room/client/card/{targetId}")
    suspend fun getUserCard(@retrofit2.http.Path("targetId") targetId: String): retrofit2.Response<com.sysavik.lib_common.bean.CardUserEntityDetail>

    /** The dress-up items the user owns of one location (SkinInfo.Location), of one catalog (SkinInfo.Catalog) or of all (null). */
    // path inferred from the member name
    @GET("account-service/ee/skin/list")
    suspend fun getSyviNexList(@Query("location") location: String, @Query("catalog") catalog: String?): retrofit2.Response<List<com.sysavik.lib_common.bean.SkinInfo>>

    /** The dress-up items the user wears now. */
    // path inferred from the member name
    @GET("account-service/ee/skin/wearing/list")
    suspend fun getSyviNexWearing(): retrofit2.Response<List<com.sysavik.lib_common.bean.response.dress_up.SyviNexWearingResponseItem>>

    /** Wears (wearStatus 1) or takes off (0) a dress-up item. */
    // path inferred from the member name
    @POST("account-service/ee/skin/wear")
    suspend fun setSyviNexSkin(@Body body: com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin, @Query("customKey") customKey: String?): retrofit2.Response<BaseResponse2>

    /** Wears (wearStatus 1) or takes off (0) a medal, in the comments (isComment 1) or on the profile, at a position. */
    // path inferred from the member name
    @POST("account-service/ee/skin/medal/wear")
    suspend fun setSyviNexMedal(@Body body: com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal, @Query("customKey") customKey: String?): retrofit2.Response<BaseResponse2>

    /** The user's live cover with the entrance and outer frame worn on it. */
    // path inferred from the member name
    @GET("studio-service/room/cover/client/style")
    suspend fun getLiveCoverStyle(): retrofit2.Response<com.sysavik.user.dress_up.live_cover.CoverStyle>

    /** A report (of a user, a room or a post): reporter, channel, reason text and report type. Path inferred from the member name. */
    @POST("system-service/report/submit")
    suspend fun submitReport(
        @Query("userId") userId: String, @Query("channelVal") channelVal: String, @Query("spReason") spReason: String, @Query("spType") spType: String
    ): retrofit2.Response<BaseResponse2>

    /** The party anchor's base figures (diamonds, duration, fans, gifts) of a period type. Path inferred from the member name. */
    @GET("account-service/ee/client/party/anchor/baseData")
    suspend fun loadAnchorBaseData(@Query("type") type: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.AnchorBaseDataResponseInfo>

    /** One page (from pageStamp, 0 first) of the party anchor's income records of a period type. Path inferred from the member name. */
    @GET("account-service/ee/client/party/anchor/record/detail")
    suspend fun loadPartyAnchorRecordDetail(@Query("type") type: Int, @Query("pageStamp") pageStamp: Long): retrofit2.Response<com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseInfo>

    /** The party anchor's income records between start and end (today, this week). Path inferred from the member name. */
    @GET("account-service/ee/client/party/anchor/record/detail/period")
    suspend fun loadPartyAnchorRecordDetailTodayAndWeek(@Query("type") type: Int, @Query("endTime") end: Long, @Query("startTime") start: Long): retrofit2.Response<com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseInfo>

    /** The users who spent most in the party anchor's rooms in a period type. Path inferred from the member name. */
    @GET("account-service/ee/client/party/anchor/consume/rank")
    suspend fun loadUserConsumeRank(@Query("type") type: Int): retrofit2.Response<List<com.sysavik.lib_common.bean.response.UserConsumeRankResponseInfo>>

    /** Uploads the user's avatar (same endpoint as HttpService.modifyAvatar). */
    @retrofit2.http.Multipart
    @POST("account-service/profile/modify/avatar")
    suspend fun modifyAvatar(@retrofit2.http.Part mbAvatar: okhttp3.MultipartBody.Part): retrofit2.Response<com.sysavik.lib_common.bean.AvatarInfo>

    /** Saves the user's profile (same endpoint as HttpService.modifyResume); detail.code is the invite code outcome. */
    @POST("account-service/profile/modify/resume")
    suspend fun modifyResume(@Body req: com.sysavik.lib_common.bean.ProfileInfoModifyReq): retrofit2.Response<com.sysavik.lib_common.bean.response.ResponseCompleteUser>

    /** How a phone number signs in (JSON body: countryCode, mobile); data is the verify type. Path inferred from the member name. */
    @POST("account-service/login/verify/type")
    suspend fun getVerifyType(@Body body: RequestBody): retrofit2.Response<Response<Int>>

    /** Submits a store purchase to the backend (same endpoint as HttpService.googlePaySubmit). */
    @POST("payment-service/{payWay}/notification")
    suspend fun googlePaySubmit(@retrofit2.http.Path("payWay") payWay: String, @Body req: com.sysavik.lib_common.bean.GoogleNotificationBodyReq): retrofit2.Response<com.sysavik.lib_common.bean.GooglePayCallBackResp>

    // path inferred from the member name
    @GET("studio-service/room/follow/guide/gift/config")
    suspend fun getFollowGuideGiftConfig(): retrofit2.Response<Response<com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean>>

    // path inferred from the member name
    @GET("studio-service/room/follow/guide/limited")
    suspend fun getFollowGuideLimited(): retrofit2.Response<Response<Int>>

    // path inferred from the member name
    @retrofit2.http.FormUrlEncoded
    @POST("studio-service/room/follow/guide/gift/send")
    suspend fun sendFollowGuideGift(@retrofit2.http.Field("liveCode") liveCode: String?, @retrofit2.http.Field("targetId") targetId: String?): retrofit2.Response<Response<Any>>

    /** A live show by its id (the anchor's id): detail is the room, its user tells whether the anchor is live (same endpoint as HttpService.getSimpleLiveShowEntity). */
    @GET("search-service/liveShow/query")
    suspend fun getLiveShowEntity(@Query("id") id: String?): retrofit2.Response<com.sysavik.lib_common.bean.LiveShowDetail>

    /** The recent public-screen messages of an anchor's room, replayed when the room is entered. */
    @GET("studio-service/message/history") // path inferred from the member name
    suspend fun getHistoryMessage(@Query("anchorId") anchorId: String?): retrofit2.Response<com.sysavik.lib_common.bean.im.HistoryMessageBean>

    /** The anchors of a ranking (type) down to place top, with their live state. */
    @GET("account-service/ranking/liveAnchor") // path inferred from the member name
    suspend fun rankLiveAnchor(@Query("type") type: Int, @Query("top") top: Int): retrofit2.Response<com.sysavik.lib_common.bean.response.ResponseRankLiveAnchor>
}
