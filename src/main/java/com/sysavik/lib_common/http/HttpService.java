/*
 * Declares the Retrofit contract the app uses to reach its backend services. It covers account
 * login and binding, profiles and follows, wallets and packages, clips, live rooms, fan clubs,
 * rankings, PK battles and raw file downloads. Retrofit turns the annotations into an
 * implementation, and an RxJava 2 call adapter wraps each call in an Observable. The request is
 * sent when that Observable is subscribed, and each new subscription sends it again. Relative
 * paths resolve against the base URL of the Retrofit instance, except the two @Url methods, which
 * take a full address. No state is held here, so calls can be made in any order the server allows.
 */
package com.sysavik.lib_common.http;

import com.sysavik.lib_common.bean.AdResponse;
import com.sysavik.lib_common.bean.AddDeviceRequest;
import com.sysavik.lib_common.bean.AnchorPopulate;
import com.sysavik.lib_common.bean.AssocRecommendDetail;
import com.sysavik.lib_common.bean.AssociationApplyReq;
import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.AssociationRevertReq;
import com.sysavik.lib_common.bean.AssociationSupplementReq;
import com.sysavik.lib_common.bean.AssociationViewResponse;
import com.sysavik.lib_common.bean.AudienceUserEntityItems;
import com.sysavik.lib_common.bean.AvatarInfo;
import com.sysavik.lib_common.bean.BalanceQuery;
import com.sysavik.lib_common.bean.BaseResponse2Decrypted;
import com.sysavik.lib_common.bean.BasicUserEntityItems;
import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.bean.BlockList;
import com.sysavik.lib_common.bean.CSLoginInfo;
import com.sysavik.lib_common.bean.CaptchaGenerateBody;
import com.sysavik.lib_common.bean.CardUserEntityDetail;
import com.sysavik.lib_common.bean.CashResponse;
import com.sysavik.lib_common.bean.CertifyDetailResponse;
import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.bean.CommentCreateReq;
import com.sysavik.lib_common.bean.CommentQueryReq;
import com.sysavik.lib_common.bean.CommentQueryResponse;
import com.sysavik.lib_common.bean.ContributionBalance;
import com.sysavik.lib_common.bean.CreateLinkBoy;
import com.sysavik.lib_common.bean.IxsaTorResult;
import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_common.bean.CyvaLiaGiftInfoRes;
import com.sysavik.lib_common.bean.ContributionBalanceResp;
import com.sysavik.lib_common.bean.SignInCyvaLiaBody;
import com.sysavik.lib_common.bean.CyvaLiaMemberAllRes;
import com.sysavik.lib_common.bean.CyvaLiaMemberListRes;
import com.sysavik.lib_common.bean.CyvaLiaOverViewRes;
import com.sysavik.lib_common.bean.FansMedal;
import com.sysavik.lib_common.bean.FansMedalHistory;
import com.sysavik.lib_common.bean.FbUserInfo;
import com.sysavik.lib_common.bean.ForbiddenCheckReq;
import com.sysavik.lib_common.bean.ForbiddenCheckRes;
import com.sysavik.lib_common.bean.GiftGroupItems;
import com.sysavik.lib_common.bean.GiftGrowListItems;
import com.sysavik.lib_common.bean.GoogleNotificationBodyReq;
import com.sysavik.lib_common.bean.GooglePayCallBackResp;
import com.sysavik.lib_common.bean.GooglePayPrepayReq;
import com.sysavik.lib_common.bean.GooglePayPrepayResp;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import com.sysavik.lib_common.bean.GuildList;
import com.sysavik.lib_common.bean.HomePendantInfo;
import com.sysavik.lib_common.bean.HomeResponse;
import com.sysavik.lib_common.bean.HotWordResponse;
import com.sysavik.lib_common.bean.HuaweiUserInfo;
import com.sysavik.lib_common.bean.IdCardInfo;
import com.sysavik.lib_common.bean.LineUserInfo;
import com.sysavik.lib_common.bean.SytaToEntity;
import com.sysavik.lib_common.bean.LiveCodeDetailResponse;
import com.sysavik.lib_common.bean.LiveCodeHistoryResponse;
import com.sysavik.lib_common.bean.LiveRoomAnnouncement;
import com.sysavik.lib_common.bean.LiveRoomCoverList;
import com.sysavik.lib_common.bean.LiveShowDetail;
import com.sysavik.lib_common.bean.LiveShowGiftReceiveSummaryResp;
import com.sysavik.lib_common.bean.LiveShowItems;
import com.sysavik.lib_common.bean.LiveShowLiveCodeDetail;
import com.sysavik.lib_common.bean.LiveShowLuckyCoinPropsReceiveSummaryResp;
import com.sysavik.lib_common.bean.LiveShowPropsReceiveSummaryResp;
import com.sysavik.lib_common.bean.LiveShowStartDetail;
import com.sysavik.lib_common.bean.LiveShowStartReq;
import com.sysavik.lib_common.bean.LoginInfo;
import com.sysavik.lib_common.bean.MediaShareReq;
import com.sysavik.lib_common.bean.MemberGroupReq;
import com.sysavik.lib_common.bean.NotifyMessageAllNotifyMessagesResponse;
import com.sysavik.lib_common.bean.NotifyMessageDetailsResponse;
import com.sysavik.lib_common.bean.NotifyMessageOverviewResponse;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.bean.PKConfigDetail;
import com.sysavik.lib_common.bean.PKContributionDetail;
import com.sysavik.lib_common.bean.PKInviteDetail;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.bean.PKStatusDetail;
import com.sysavik.lib_common.bean.PKSummaryDetail;
import com.sysavik.lib_common.bean.PackageConsumeBody;
import com.sysavik.lib_common.bean.PartyCodeDetailResponse;
import com.sysavik.lib_common.bean.PayListResponse;
import com.sysavik.lib_common.bean.PreferenceModify;
import com.sysavik.lib_common.bean.PreferenceResponse;
import com.sysavik.lib_common.bean.ProductList;
import com.sysavik.lib_common.bean.ProfileInfoModifyReq;
import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes;
import com.sysavik.lib_common.bean.RankUserEntityItems;
import com.sysavik.lib_common.bean.ReceptionResponse;
import com.sysavik.lib_common.bean.RegionResponse;
import com.sysavik.lib_common.bean.RelationShipItems;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.RelationshipUnFollowReq;
import com.sysavik.lib_common.bean.ReqNotifyMessageDetails;
import com.sysavik.lib_common.bean.RoomAdminActionListRes;
import com.sysavik.lib_common.bean.RoomAdminAddReq;
import com.sysavik.lib_common.bean.RoomAdminRolesRes;
import com.sysavik.lib_common.bean.RoomForbiddenAddReq;
import com.sysavik.lib_common.bean.RoomForbiddenRemoveReq;
import com.sysavik.lib_common.bean.RoomForbiddenSelectionReq;
import com.sysavik.lib_common.bean.RoomForbiddenSelectionRes;
import com.sysavik.lib_common.bean.RoomStage;
import com.sysavik.lib_common.bean.SearchQueryReq;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.bean.SensitiveWordCheckResponse;
import com.sysavik.lib_common.bean.SimpleUserEntityItems;
import com.sysavik.lib_common.bean.SimpleUserEntityRes;
import com.sysavik.lib_common.bean.SmsResponse;
import com.sysavik.lib_common.bean.SysInfoNow;
import com.sysavik.lib_common.bean.TwUserInfo;
import com.sysavik.lib_common.bean.VersionResponse;
import com.sysavik.lib_common.bean.VideoList;
import com.sysavik.lib_common.bean.VideoListV3;
import com.sysavik.lib_common.bean.VideoPublish;
import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_common.bean.WxUserInfo;
import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.bean.request.VideoListRequest;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponse;
import com.sysavik.lib_common.bean.response.BalanceEleBeanQuery;
import com.sysavik.lib_common.bean.response.CommonDialogResponse;
import com.sysavik.lib_common.bean.response.CommonListResponse;
import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponse;
import com.sysavik.lib_common.bean.response.EleBrickDetailResponse;
import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponse;
import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponse;
import com.sysavik.lib_common.bean.response.ResponseCaptchaGenerateBody;
import com.sysavik.lib_common.bean.response.ResponseCommonHomeActivityDialog;
import com.sysavik.lib_common.bean.response.SmsSendBody;
import com.sysavik.lib_common.bean.response.SmsTencentSendBody;
import com.sysavik.lib_common.bean.response.StarEleEarningsResponse;
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendant;
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2;
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds a dynamic proxy from this interface, so every method needs exactly one HTTP
 * method annotation and every parameter exactly one parameter annotation. Retrofit parses each
 * method's annotations the first time that method is invoked, so an invalid combination fails at
 * runtime on that call rather than at compile time.
 */
public interface HttpService {
    //bind module
    @POST("account-service/binding/load")
    Observable<BindLoad> bindingLoad();

    @FormUrlEncoded
    @POST("account-service/login/password/set")
    Observable<BaseResponse2> pwdSet(@Field("smsVerifyCode") String smsVerifyCode
            , @Field("password") String password);

    /**
     * Takes the previous password plus the new one. Unlike pwdForget, it carries no mobile number
     * or SMS code.
     */
    @FormUrlEncoded
    @POST("account-service/login/password/reset")
    Observable<BaseResponse2> pwdReset(@Field("previousPassword") String previousPassword
            , @Field("password") String password);

    /**
     * Identifies the account by country code and mobile instead of a previous password. All four
     * values travel together in one form body.
     */
    @FormUrlEncoded
    @POST("account-service/login/password/forget")
    Observable<BaseResponse2> pwdForget(@Field("countryCode") String countryCode
            , @Field("mobile") String mobile
            , @Field("password") String password
            , @Field("smsVerifyCode") String smsVerifyCode);

    /**
     * The parameter named code goes out under the query name imgVerifyCode, because Retrofit uses
     * the annotation's name, not the Java parameter name. Both values end up in the URL, since
     * this is a GET.
     */
    @GET("account-service/captcha/check")
    Observable<CheckInfo> checkGraphicCode(@Query("uuid") String uuid
            , @Query("imgVerifyCode") String code);

    /**
     * The module query says which SMS flow the code belongs to. The Java parameter code is sent as
     * countryCode, and a null for any of the four omits that key from the URL.
     */
    @GET("account-service/sms/check")
    Observable<CheckInfo> checkSms(@Query("countryCode") String code
            , @Query("mobile") String mobile
            , @Query("module") String module
            , @Query("smsCode") String smsCode);


    /**
     * Only the password is sent. The account it is checked against is not part of this request.
     */
    @FormUrlEncoded
    @POST("account-service/login/password/check")
    Observable<CheckInfo> checkPwd(@Field("password") String password);

    /**
     * One call mixes three carriers: skey becomes an HTTP header, timestamp is appended to the URL
     * even though this is a form POST, and the remaining values form the body. A null instanceId
     * omits that field rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("account-service/login/mobile")
    Observable<LoginInfo> loginMobile(@Header("skey") String skey
            , @Field("countryCode") String countryCode
            , @Field("mobile") String mobile
            , @Field("smsVerifyCode") String smsCode
            , @Query("timestamp") long timeStamp
            , @Field("firebaseAppInstanceId") String instanceId);

    /**
     * Same skey-header-plus-timestamp-query arrangement as loginMobile, with a password field in
     * place of the SMS code and no instance id field.
     */
    @FormUrlEncoded
    @POST("account-service/login/normal")
    Observable<LoginInfo> loginNormal(@Header("skey") String skey
            , @Field("countryCode") String countryCode
            , @Field("mobile") String mobile
            , @Field("password") String password
            , @Query("timestamp") long timeStamp);

    /**
     * Sends no form or body parameters, so the request carries only the skey header and the
     * timestamp query. Retrofit still issues a POST with an empty request body.
     */
    @POST("account-service/login/anonymous")
    Observable<LoginInfo> loginAnonymous(@Header("skey") String skey
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/wechat")
    Observable<LoginInfo> loginWx(@Header("skey") String skey
            , @Body WxUserInfo wxUserInfo
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/twitter")
    Observable<LoginInfo> loginTw(@Header("skey") String skey
            , @Body TwUserInfo twUserInfo
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/line")
    Observable<LoginInfo> loginLine(@Header("skey") String skey
            , @Body LineUserInfo lineUserInfo
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/google")
    Observable<LoginInfo> loginGoogle(@Header("skey") String skey
            , @Body GooglePlayUserInfo googlePlayUserInfo
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/huawei")
    Observable<LoginInfo> loginHuawei(@Header("skey") String skey
            , @Body HuaweiUserInfo huaweiUserInfo
            , @Query("timestamp") long timeStamp);

    @POST("account-service/login/facebook")
    Observable<LoginInfo> loginFb(@Header("skey") String skey
            , @Body FbUserInfo fbUserInfo
            , @Query("timestamp") long timeStamp);

    /**
     * Binds a mobile number with its SMS code, as three form fields. mobileBindCheck can be called
     * first with the same country code and mobile.
     */
    @FormUrlEncoded
    @POST("account-service/binding/mobile/bind")
    Observable<BaseResponse2> mobileBind(@Field("countryCode") String countryCode
            , @Field("mobile") String mobile
            , @Field("smsVerifyCode") String code);

    @FormUrlEncoded
    @POST("account-service/binding/password/bind")
    Observable<BaseResponse2> mobileRebind(@Field("password") String password
            , @Field("countryCode") String countryCode
            , @Field("mobile") String mobile
            , @Query("smsVerifyCode") String code);

    /**
     * Carries both the previous number, as the pre-prefixed fields with its own code, and the new
     * number. As in the other overload, the new number's verification code is a query parameter
     * rather than a form field.
     */
    @FormUrlEncoded
    @POST("account-service/binding/mobile/rebind")
    Observable<BaseResponse2> mobileRebind(@Field("preCountryCode") String previousCC
            , @Field("preMobile") String previousMobile
            , @Field("preSmsVerifyCode") String previousCode
            , @Field("countryCode") String currentCC
            , @Field("mobile") String currentMobile
            , @Query("smsVerifyCode") String currentCode);

    /**
     * Sends the same country code and mobile pair as checkMobile below, but to the binding check
     * path instead of the SMS existence path.
     */
    @GET("account-service/binding/mobile/check")
    Observable<CheckInfo> mobileBindCheck(@Query("countryCode") String code
            , @Query("mobile") String mobile);

    /**
     * All six bind methods post to this same path and differ only in the Java type of the body.
     * The converter serializes whichever object is passed, so anything that tells the server which
     * provider is meant has to travel inside that object.
     */
    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindWx(@Body WxUserInfo wxUserInfo);

    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindTw(@Body TwUserInfo twUserInfo);

    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindLine(@Body LineUserInfo lineUserInfo);

    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindGoogle(@Body GooglePlayUserInfo googlePlayUserInfo);

    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindHuawei(@Body HuaweiUserInfo huaweiUserInfo);

    @POST("account-service/binding/connection/bind")
    Observable<BindLoad> bindFb(@Body FbUserInfo fbUserInfo);

    /**
     * Removes a binding using only a type string rather than a provider object. It returns the
     * same BindLoad type as bindingLoad and the bind methods.
     */
    @FormUrlEncoded
    @POST("account-service/binding/connection/unbind")
    Observable<BindLoad> unBindConnection(@Field("type") String type);

    /**
     * Asks whether a country code and mobile pair already exists, through the SMS service rather
     * than the binding service used by mobileBindCheck.
     */
    @GET("account-service/sms/mobile/exist")
    Observable<CheckInfo> checkMobile(@Query("countryCode") String countryCode
            , @Query("mobile") String mobile);
    //bind module


    // user module
    @GET("account-service/wallet/cashing/record/{userId}")
    Observable<CashResponse> getWithdrawalsList(@Path("userId") String userId);

    /**
     * profileLoad and mineProfileLoad share this endpoint and the targetId query and differ only
     * in their declared response type. The same server reply is therefore parsed into
     * SimpleUserEntityRes or ProfileInfoUserEntityRes, depending on which method the caller uses.
     */
    @GET("account-service/profile/client/load")
    Observable<SimpleUserEntityRes> profileLoad(@Query("targetId") String targetId);

    @GET("account-service/profile/client/load")
    Observable<ProfileInfoUserEntityRes> mineProfileLoad(@Query("targetId") String targetId);

    @GET("search-service/user/query/batch")
    Observable<BasicUserEntityItems> profileLoadBatch(@Query("ids") ArrayList<String> ids);

    @POST("account-service/profile/modify/resume")
    Observable<BaseResponse2Decrypted> modifyResume(@Body ProfileInfoModifyReq req);

    @Multipart
    @POST("account-service/profile/modify/avatar")
    Observable<AvatarInfo> modifyAvatar(@Part MultipartBody.Part mbAvatar);

    @GET("account-service/certify/client/detail")
    Observable<CertifyDetailResponse> certifyDetail();

    /**
     * page and size are primitive ints, so they are always sent, including 0. A null targetId
     * omits that key. relationshipFans below uses the same three parameters at the follows path.
     */
    @GET("account-service/relationship/subscriptions")
    Observable<SimpleUserEntityItems> relationshipSubscriptions(@Query("page") int page
            , @Query("size") int size
            , @Query("targetId") String targetId);

    /**
     * The follow target goes in the JSON body, while sensorType is appended to the URL query. Both
     * the follow and unfollow calls return RelationshipDetail, the same type as relationshipCheck.
     */
    @POST("account-service/relationship/follow")
    Observable<RelationshipDetail> relationshipFollow(@Query("sensorType") String sensorType
            , @Body RelationshipFollowReq relationshipFollowReq);

    @POST("account-service/relationship/unfollow")
    Observable<RelationshipDetail> relationshipUnFollow(@Body RelationshipUnFollowReq relationshipUnFollowReq);

    @GET("account-service/relationship/check")
    Observable<RelationshipDetail> relationshipCheck(@Query("targetId") String targetId);

    /**
     * targetIds expands to one repeated query key per id, the same way as profileLoadBatch, and
     * the reply arrives as RelationShipItems.
     */
    @GET("account-service/relationship/check/batch")
    Observable<RelationShipItems> relationshipCheckBatch(@Query("targetIds") List<String> targetIds);

    @GET("account-service/relationship/follows")
    Observable<SimpleUserEntityItems> relationshipFans(@Query("page") int page
            , @Query("size") int size
            , @Query("targetId") String targetId);

    /**
     * Carries no parameters at all, so Retrofit sends an empty POST body.
     */
    @POST("account-service/logout")
    Observable<BaseResponse2> logout();

    /**
     * addBlocking, removeBlocking and checkBlocking all put targetId in the URL query of a
     * body-less POST. checkBlocking returns BaseResponse2 rather than a dedicated type.
     */
    @POST("account-service/blocking/add")
    Observable<BaseResponse2> addBlocking(@Query("targetId") String targetId);

    @POST("account-service/blocking/remove")
    Observable<BaseResponse2> removeBlocking(@Query("targetId") String targetId);

    @GET("account-service/blocking/query")
    Observable<BlockList> queryBlocking(@Query("page") int page
            , @Query("size") int size);

    @POST("account-service/blocking/check")
    Observable<BaseResponse2> checkBlocking(@Query("targetId") String targetId);

    /**
     * Same single-part upload shape as modifyAvatar. The part's name and file come from the
     * caller, and the reply is parsed as IdCardInfo.
     */
    @Multipart
    @POST("account-service/association/signup/idcardUpload")
    Observable<IdCardInfo> modifyIdCard(@Part MultipartBody.Part idcardFront);

    /**
     * The association signup calls in this group (apply, details, revert, viewSupplement,
     * supplement) share the signup path prefix. The ones that take a parameter send it as a JSON
     * body.
     */
    @POST("account-service/association/signup/apply")
    Observable<BaseResponse2> applyAssociation(@Body AssociationApplyReq req);

    @POST("account-service/association/signup/details")
    Observable<AssociationDetailsResponse> detailAssociation();

    /**
     * Identical to loadAssociation except for the path and the extra keyword query. Passing a null
     * keyword omits it, leaving only page and size.
     */
    @GET("account-service/association/display/client/query")
    Observable<GuildList> queryAssociation(@Query("page") int page
            , @Query("size") int size,@Query("keyword") String keyword);

    @GET("account-service/association/display/client/load")
    Observable<GuildList> loadAssociation(@Query("page") int page
            , @Query("size") int size);

    @POST("account-service/association/signup/revert")
    Observable<BaseResponse2> revertAssociation(@Body AssociationRevertReq req);

    /**
     * Reuses AssociationRevertReq as its body, so the same request object serves both
     * revertAssociation and viewAssociation.
     */
    @POST("account-service/association/signup/viewSupplement")
    Observable<AssociationViewResponse> viewAssociation(@Body AssociationRevertReq req);

    @POST("account-service/association/signup/supplement")
    Observable<BaseResponse2> supplementAssociation(@Body AssociationSupplementReq req);

    @POST("account-service/wallet/contribution/balance")
    Observable<ContributionBalance> queryBalance();

    /**
     * Pages through the balance journal filtered by transactionType. A null filter drops the key,
     * and how the server handles that is not set here.
     */
    @GET("account-service/journal/balance/query")
    Observable<BalanceQuery> balanceQuery(@Query("page") int page
            ,@Query("size") int size
            ,@Query("transactionType") String transactionType);

    @FormUrlEncoded
    @POST("wallet-service//ele-bean/journal/list")
    Observable<BalanceEleBeanQuery> balanceEleBeanQuery(@Field("pageNo") int pageNo
            ,@Field("size") int size
            ,@Field("type") int type
            ,@Field("id") String transactionType);

    /**
     * Uses the same four form fields as balanceEleBeanQuery, so callers can share paging logic
     * between the two.
     */
    @FormUrlEncoded
    @POST("wallet-service//ele-bean/gift")
    Observable<EleBeanGiftPackResponse> eleBeanGiftPack(@Field("pageNo") int pageNo
            ,@Field("size") int size
            ,@Field("type") int type
            ,@Field("id") String id);

    /**
     * A GET whose paging key is pageNo, not page, so callers must follow each endpoint's own query
     * names rather than a common convention.
     */
    @GET("account-service/journal/gift/bag/balance/query")
    Observable<EleCoinGiftPackResponse> eleCoinGiftPack(@Query("pageNo") int pageNo
            ,@Query("size") int size
            ,@Query("transactionType") String transactionType);

    @POST("account-service/wallet/reception/detail")
    Observable<ReceptionResponse> receptionDetail();

    /**
     * Sends the preference change as a JSON body. The reply is parsed as BaseResponse2Decrypted,
     * the same type returned by modifyResume, share and the comment and chatroom calls.
     */
    @POST("account-service/preference/modify")
    Observable<BaseResponse2Decrypted> preferenceModify(@Body PreferenceModify preferenceModify);


    @GET("account-service/preference/list")
    Observable<PreferenceResponse> preferenceList();

    /**
     * Both addDevice variants post to the same path with the DeviceToken header. This one also
     * sets accessToken from its argument, and a null token or access token omits that header
     * rather than sending it empty.
     */
    @POST("push-service/push/addDevice")
    Observable<BaseResponse2> addDeviceForLogin(@Header("DeviceToken") String token
            ,@Header("accessToken") String accessToken
            ,@Body AddDeviceRequest addDeviceRequest);

    /**
     * Identical to addDeviceForLogin except that no accessToken header is set by this call.
     */
    @POST("push-service/push/addDevice")
    Observable<BaseResponse2> addDevice(@Header("DeviceToken") String token
            , @Body AddDeviceRequest addDeviceRequest);

    @POST("account-service/pkg/anchor/loadV2")
    Observable<PackageItemsResV2> getAnchorPackageInfo();

    /**
     * giveType and isOfficial are ints and always sent. anchorId is omitted if null, and the
     * result uses the same PackageItemsResV2 type as getAnchorPackageInfo.
     */
    @GET("account-service/pkg/loadV2")
    Observable<PackageItemsResV2> getPackageInfo(@Query("anchorId") String anchorId,@Query("giveType") int giveType,@Query("isOfficial") int isOfficial);

    /**
     * Consumes package items described by the body and returns the V2 consume response, matching
     * the V2 load endpoints above.
     */
    @POST("account-service/pkg/consumeV2")
    Observable<PackConsumeRespV2> consumePackage(@Body PackageConsumeBody packageConsumeBody);

    /**
     * A POST whose only inputs are page and size query parameters, so the request body is empty.
     */
    @POST("push-service/notify/getUserAllNotifyMessages")
    Observable<NotifyMessageAllNotifyMessagesResponse> getNotifyMessageList(@Query("page") int page
            ,@Query("size") int size);

    @POST("push-service/notify/getUserNotifyMessagesOverview")
    Observable<NotifyMessageOverviewResponse> getNotifyMessageOverView();

    /**
     * Takes a ReqNotifyMessageDetails body, unlike the list and overview calls, which send no
     * body.
     */
    @POST("push-service/notify/getNotifyMessageDetails")
    Observable<NotifyMessageDetailsResponse> getNotifyMessageDetail(@Body ReqNotifyMessageDetails body);

    @GET("account-service/cs/easemob/credential")
    Observable<CSLoginInfo> getCSLoginInfo();

    /**
     * The three earnings-detail calls below use form fields page and pageSize rather than the page
     * and size used elsewhere. Passing the wrong names leaves the server without paging values.
     */
    @FormUrlEncoded
    @POST("egg-service/lucky/cashOut/receptionDetailList")
    Observable<LucklyEleEarningsResponse> lucklyEleEarings(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("account-service/ee/client/eleDiamond/detail/list")
    Observable<EleBrickDetailResponse> eleBrickDetail(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("account-service/wallet/reception/detail/list")
    Observable<StarEleEarningsResponse> starEleEarings(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Takes no arguments and returns the banner data for the anchor centre.
     */
    @POST("showme-index-service/ee/client/anchor/banner")
    Observable<AnchorCenterBannerResponse> anchorCenterBanner();
    // user module

    // video module
    @GET("studio-service/clip/listAll")
    Observable<VideoList> videoListAll();

    /**
     * getAllVideo, getLatestVideo and getFollowVideo send the same VideoListRequest body and
     * differ only in path. All three return VideoListV3, not the older VideoList.
     */
    @POST("studio-service/clip/load/all")
    Observable<VideoListV3> getAllVideo(@Body VideoListRequest reqBody);

    @POST("studio-service/clip/load/latest")
    Observable<VideoListV3> getLatestVideo(@Body VideoListRequest reqBody);

    @POST("studio-service/clip/load/follow")
    Observable<VideoListV3> getFollowVideo(@Body VideoListRequest reqBody);

    /**
     * Repeats the ids key per element, as profileLoadBatch does, but against the clip index, and
     * returns VideoList.
     */
    @GET("search-service/clip/query/batch")
    Observable<VideoList> videoLoadMulti(@Query("ids") List<String> ids);

    /**
     * loadSomeoneClip and loadCollectionClip take the same targetId, page and size queries but
     * query different services.
     */
    @GET("studio-service/clip/load/someone")
    Observable<VideoList> loadSomeoneClip(@Query("targetId") String targetId
            , @Query("page") int page
            , @Query("size") int size);

    @GET("account-service/collection/query")
    Observable<VideoList> loadCollectionClip(@Query("targetId") String targetId
            , @Query("page") int page
            , @Query("size") int size);

    /**
     * groupIds expands to repeated keys, and page and size follow. An empty group list sends only
     * the paging values.
     */
    @GET("studio-service/clip/load/groups")
    Observable<VideoList> videoLoadRecommend(@Query("groupIds") List<String> groupIds
            , @Query("page") int page
            , @Query("size") int size);

    @GET("studio-service/focus/clip")
    Observable<VideoList> focusClip(@Query("page") int page
            , @Query("size") int size);

    /**
     * Uses the same page and size paging as focusClip but returns live shows. focusSummary below
     * returns a SearchResponse instead.
     */
    @GET("studio-service/focus/liveShow")
    Observable<LiveShowItems> focusLiveShow(@Query("page") int page
            , @Query("size") int size);

    @GET("studio-service/focus/summary")
    Observable<SearchResponse> focusSummary();

    /**
     * Like and unlike are separate endpoints with the same single refId form field. The call
     * itself carries no current state, so callers decide which endpoint to hit.
     */
    @FormUrlEncoded
    @POST("studio-service/clip/like")
    Observable<BaseResponse2> videoLike(@Field("refId") String refId);

    @FormUrlEncoded
    @POST("studio-service/clip/unlike")
    Observable<BaseResponse2> videoUnlike(@Field("refId") String refId);

    /**
     * The query key is recommended even though the parameter is named ids. Each list element
     * becomes its own recommended= pair.
     */
    @GET("system-service/showcase/initial/recommendation/load")
    Observable<VideoList> getRecommends(@Query("recommended") ArrayList<String> ids);

    @FormUrlEncoded
    @POST("studio-service/clip/finished")
    Observable<BaseResponse2> videoFinished(@Field("refId") String refId);

    /**
     * videoFinished and videoRemove send the same refId form field to different paths.
     */
    @FormUrlEncoded
    @POST("studio-service/clip/remove")
    Observable<BaseResponse2> videoRemove(@Field("refId") String refId);

    @GET("studio-service/clip/load/single")
    Observable<VideoSingle> videoLoadSingle(@Query("refId") String refId);

    /**
     * Sends a caller-built list of parts. Each part needs its own name and content type because
     * the annotation supplies none.
     */
    @Multipart
    @POST("studio-service/clip/create")
    Observable<VideoPublish> videoCreate(@Part List<MultipartBody.Part> parts);

    /**
     * roleType is not a String, so Retrofit converts it to text through the instance's string
     * converter, which by default calls toString(). mixSessionId identifies the session, as in
     * startSytaTo and ackSytaTo.
     */
    @FormUrlEncoded
    @POST("studio-service/link/destory")
    Observable<BaseResponse2> destroySytaTo(@Field("mixSessionId") String mixSessionId
            , @Field("roleType") SytaToEntity.SytaToRoleType roleType);

    @FormUrlEncoded
    @POST("studio-service/link/start")
    Observable<BaseResponse2> startSytaTo(@Field("mixSessionId")String mixSessionId);

    /**
     * Creates the link session from a CreateLinkBoy body and returns a SytaToEntity. startSytaTo,
     * ackSytaTo and destroySytaTo then identify a session only through the mixSessionId form
     * field.
     */
    @POST("studio-service/link/multi/create")
    Observable<SytaToEntity> createSytaTo(@Body CreateLinkBoy body);

    /**
     * destroyRoom and streamAlive both identify the room solely by liveCode.
     */
    @FormUrlEncoded
    @POST("studio-service/studio/done")
    Observable<BaseResponse2> destroyRoom(@Field("liveCode") String liveCode);

    @FormUrlEncoded
    @POST("studio-service/studio/ack")
    Observable<BaseResponse2> streamAlive(@Field("liveCode") String liveCode);
    // video module


    // home module
    @GET("search-service/liveShow/live/all")
    Observable<LiveShowItems> getHomeLiveAll(@Query("roomType") String ids,@Query("excludeIds") List<String> ex,@Query("page") int page,@Query("size") int size);

    /**
     * Loads one clip by id from the search service and parses it as VideoPublish, the same type
     * videoCreate returns.
     */
    @GET("search-service/clip/query")
    Observable<VideoPublish> getHomeClipQuery(@Query("id") String id);

    /**
     * Repeats the ids key per element. The single-item variants below take one id instead.
     */
    @GET("search-service/liveShow/query/batch")
    Observable<LiveShowItems> getSimpleLiveShowEntities(@Query("ids") List<String> ids);

    /**
     * getHomeLiveQuery and getSimpleLiveShowEntity have identical paths, parameters and response
     * types, so both names issue exactly the same request.
     */
    @GET("search-service/liveShow/query")
    Observable<LiveShowDetail> getHomeLiveQuery(@Query("id") String id);

    @GET("search-service/liveShow/query")
    Observable<LiveShowDetail> getSimpleLiveShowEntity(@Query("id") String id);

    @GET("system-service/showcase/load")
    Observable<HomeResponse> getShowCaseLoad(@Query("showcaseId") String id);

    /**
     * The only input is the region header, so this POST sends an empty body.
     */
    @POST("studio-service/search/hotword/getHotwordList")
    Observable<HotWordResponse> hotwordQuery(@Header("region") String region);

    @POST("search-service/search/query")
    Observable<SearchResponse> searchQuery(@Body SearchQueryReq req);

    /**
     * Starts a multi-studio room from a LiveShowStartReq body. The returned LiveShowStartDetail is
     * distinct from the LiveShowDetail used by the query calls.
     */
    @POST("studio-service/multi/studio/start")
    Observable<LiveShowStartDetail> startRoom(@Body LiveShowStartReq req);

    @GET("studio-service/studio/listAll")
    Observable<LiveShowItems> getRoomList();

    /**
     * A null anchorId makes Retrofit throw IllegalArgumentException, because path values may not
     * be null.
     */
    @GET("studio-service/room/stage/{anchorId}")
    Observable<RoomStage> getRoomStageDetail(@Path("anchorId") String anchorId);

    /**
     * Path parameters bind by name, not by argument order. Calling getRankingPopularityInRoom("R",
     * "A") builds population/room/A/R, even though rangeType is the first argument.
     */
    @GET("account-service/population/room/{anchorId}/{rangeType}")
    Observable<RankUserEntityItems> getRankingPopularityInRoom(@Path("rangeType") String rangeType,@Path("anchorId") String anchorId);

    /**
     * The range goes in the path while region is sent as a header. A null region simply leaves the
     * header off.
     */
    @GET("account-service/population/site/{rangeType}")
    Observable<RankUserEntityItems> getRankingPopularity(@Path("rangeType") String rangeType,@Header("region") String region);

    /**
     * The party version of the charm ranking is a POST with an int type query and the region
     * header. It returns the ranking wrapped in Response, unlike the bare RankUserEntityItems of
     * getRankingPopularity.
     */
    @POST("account-service/ee/client/party/party/rank/charm")
    Observable<Response<RankUserEntityItems>> reqRankingPopularityParty(@Query("type") int rangeType,@Header("region") String region);

    /**
     * Has the same path-plus-region-header shape as getRankingPopularity, but for contribution
     * ranking across the site.
     */
    @GET("account-service/contribution/site/{rangeType}")
    Observable<RankUserEntityItems> getRankingSiteContribution(@Path("rangeType") String rangeType,@Header("region") String region);
    /**
     * The party counterpart of getRankingSiteContribution. The int type query is always sent, and
     * the result is wrapped in Response.
     */
    @POST("account-service/ee/client/party/party/rank/consume")
    Observable<Response<RankUserEntityItems>> reqRankingSiteContributionParty(@Query("type") int rangeType,@Header("region") String region);

    /**
     * Binds path parameters by name, as getRankingPopularityInRoom does, so argument order does
     * not affect the URL.
     */
    @GET("account-service/contribution/room/{anchorId}/{rangeType}")
    Observable<RankUserEntityItems> getRankingInRoom(@Path("rangeType") String rangeType,@Path("anchorId") String anchorId);

    /**
     * internalVersion is a long and is always sent. terminal is omitted if null.
     */
    @GET("system-service/version/check")
    Observable<VersionResponse> checkVersion(@Query("terminal") String terminal
            ,@Query("internalVersion") long internalVersion);

    /**
     * payMode selects the product catalogue through a path segment, so a null value throws before
     * sending.
     */
    @GET("system-service/topup/client/native/query/{payMode}")
    Observable<ProductList> productList(@Path("payMode") String payMode);

    @GET("system-service/paymode/available")
    Observable<PayListResponse> payList();

    @POST("studio-service/room/forbidden/link/check")
    Observable<ForbiddenCheckRes> forbiddenCheck(@Body ForbiddenCheckReq req);

    @POST("studio-service/media/share")
    Observable<BaseResponse2Decrypted> share(@Body MediaShareReq mediaShareReq);

    /**
     * Loads boot advertisement data and takes no arguments.
     */
    @GET("system-service/showcase/boot/ad/load")
    Observable<AdResponse> getAdLoad();

    /**
     * pageSource is always sent as an int. A null type drops that query key.
     */
    @GET("activity-service/dialog/query")
    Observable<CommonDialogResponse> getCommonWebDialogUrl(
            @Query("pageSource") int pageSource
    ,@Query("type") String type);

    @GET("activity-service/dialog/queryAnimation")
    Observable<CommonListResponse> getPreLoadAnimation();

    @GET("activity-service/dialog/queryConfigUrl")
    Observable<ResponseCommonHomeActivityDialog> getCommonWebDialogListUrl();

    /**
     * Sends pageSource and anchorId as query parameters of a body-less POST.
     */
    @POST("activity-service/pendant/getPendant")
    Observable<ResponseUnionBattlePendant> getMarketingCampaign(
            @Query("pageSource") int pageSource
            ,@Query("anchorId") String anchorId);

    //Google Pay
    @POST("payment-service/{payWay}/prepay")
    Observable<GooglePayPrepayResp> getGooglePayPaymentId(@Path("payWay") String payWay
                                                                ,@Body GooglePayPrepayReq googlePayPrepayReq);

    /**
     * The notification call shares the payWay path segment with the prepay call, so the same
     * payWay value routes both steps of one payment to the same handler.
     */
    @POST("payment-service/{payWay}/notification")
    Observable<GooglePayCallBackResp> googlePaySubmit(@Path("payWay") String payWay
                                                             , @Body GoogleNotificationBodyReq googleNotificationBodyReq);

    @POST("eden21-service/activity/rank/index")
    Observable<HomePendantInfo> homePendant();

    @GET("system-service/sticker/load")
    Observable<IxsaTorResult> getIxsaTorPackage();

    /**
     * The request body type comes from the request bean package, while the captcha and SMS send
     * bodies in the next calls come from the response package.
     */
    @POST("account-service/captcha/generate/v2")
    Observable<ResponseCaptchaGenerateBody> getGraphicCode(@Body CaptchaGenerateBody body);

    /**
     * The v2 and v3 SMS paths take different body classes, SmsSendBody and SmsTencentSendBody, and
     * both return SmsResponse.
     */
    @POST("account-service/sms/send/v2")
    Observable<SmsResponse> sendSms(@Body SmsSendBody body);

    @POST("account-service/sms/send/v3")
    Observable<SmsResponse> sendTencentSms(@Body SmsTencentSendBody body);

    /**
     * Fills two path segments by name. Either value being null throws before the request is built.
     */
    @GET("account-service/gift/popularity/{anchorId}/{liveCode}")
    Observable<LiveShowGiftReceiveSummaryResp> getLiveShowGiftSummary(@Path("anchorId") String anchorId
            ,@Path("liveCode") String liveCode);

    /**
     * The props, lucky-coin and gift summaries for one broadcast all key on liveCode but come from
     * different services. The gift summary above also needs anchorId.
     */
    @FormUrlEncoded
    @POST("account-service/pkg/summary")
    Observable<LiveShowPropsReceiveSummaryResp> getLiveShowPropsSummary(@Field("liveCode") String liveCode);

    @FormUrlEncoded
    @POST("egg-service/lucky/coin/getLiveLuckyGiftList")
    Observable<LiveShowLuckyCoinPropsReceiveSummaryResp> getLiveShowLuckyCoinPropsSummary(@Field("liveCode") String liveCode);

    @FormUrlEncoded
    @POST("account-service/population/room/history")
    Observable<AnchorPopulate> getAnchorPopulation(@Field("anchorId") String anchorId);

    /**
     * memberExistGroup posts the groupId to the room heartbeat path as a single form field.
     */
    @FormUrlEncoded
    @POST("studio-service/room/heartbeat")
    Observable<BaseResponse2> memberExistGroup(@Field("groupId") String groupId);

    /**
     * memberJoinGroup and memberLeaveGroup send the same MemberGroupReq body type to join and
     * leave paths.
     */
    @POST("studio-service/studio/chatroom/memberOnJoin")
    Observable<BaseResponse2Decrypted> memberJoinGroup(@Body MemberGroupReq req);

    @POST("studio-service/studio/chatroom/memberOnLeave")
    Observable<BaseResponse2Decrypted> memberLeaveGroup(@Body MemberGroupReq req);

    @POST("studio-service/comment/create")
    Observable<BaseResponse2Decrypted> commentCreate(@Body CommentCreateReq req);

    @POST("studio-service/comment/query")
    Observable<CommentQueryResponse> commentQuery(@Body CommentQueryReq req);

    /**
     * Comment like and unlike use a commentId form field, while commentRemove below puts the id in
     * the path.
     */
    @FormUrlEncoded
    @POST("studio-service/comment/like")
    Observable<BaseResponse2> commentLike(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("studio-service/comment/unlike")
    Observable<BaseResponse2> commentUnlike(@Field("commentId") String commentId);

    /**
     * The comment id is a path segment on a body-less POST. A null id throws instead of sending a
     * request.
     */
    @POST("studio-service/comment/remove/{commentId}")
    Observable<BaseResponse2> commentRemove(@Path("commentId") String commentId);

    @GET("studio-service/room/client/card/{targetId}")
    Observable<CardUserEntityDetail> getLiveShowAudienceCard(@Path("targetId") String targetId);

    /**
     * Returns the audience list for the room named by anchorId in the path.
     */
    @GET("studio-service/room/{anchorId}/andiences")
    Observable<AudienceUserEntityItems> getLiveShowAudiences(@Path("anchorId") String anchorId);

    @GET("cyvalia-service/form/recently")
    Observable<FansMedal> getMedalRecently();

    /**
     * Medal form history pages with page and size form fields, not query parameters.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/form/history")
    Observable<FansMedalHistory> getMedalHistory(@Field("page") int page,@Field("size") int size);

    @FormUrlEncoded
    @POST("cyvalia-service/form/submit")
    Observable<FansMedal> submitMedal(@Field("expectedName") String expectedName);

    /**
     * Wearing and removing a medal both use only the clubId form field.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/medal/arm/on")
    Observable<BaseResponse2> medalOn(@Field("clubId") String clubId);

    @FormUrlEncoded
    @POST("cyvalia-service/medal/arm/off")
    Observable<BaseResponse2> medalOff(@Field("clubId") String clubId);

    /**
     * getMyMedal returns CyvaLiaMemberAllRes, the same type as getCyvaLiaMemberAll, so one parser
     * handles both replies.
     */
    @GET("cyvalia-service/medal/my")
    Observable<CyvaLiaMemberAllRes> getMyMedal();

    /**
     * 获取直播间问候语
     */
    @GET("system-service/announcement/client/load")
    Observable<LiveRoomAnnouncement> getRoomAnnouncement(@Query("anchor") String anchor);

    /**
     * The lng and lat doubles are formatted with their string form, so 0.0001 is sent as 1.0E-4
     * and 12.5 as 12.5. relatedId and giveType pick the gift set.
     */
    @GET("system-service/gift/available")
    Observable<GiftGroupItems> getGiftPackage(@Query("relatedId") String relatedId
            , @Query("giveType") int giveType
            , @Query("lng") double lng
            , @Query("lat") double lat);

    /**
     * Takes the same relatedId and giveType as getGiftPackage, without the location values.
     */
    @GET("system-service/gift/wishList/available")
    Observable<GiftGroupItems> getWishListAvailable(@Query("relatedId") String relatedId
            , @Query("giveType") int giveType);

    /**
     * Sends anchorId as a form field to the club gift path.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/club/gift/avaiable")
    Observable<CyvaLiaGiftInfoRes> getCyvaLiaGift(@Field("anchorId") String anchorId);

    /** Joins the anchor's fans club by sending its gift; the reply holds the new balance. Path inferred from the other cyvalia-service members. */
    @POST("cyvalia-service/club/signIn")
    Observable<ContributionBalanceResp> signInCyvaLia(@Body SignInCyvaLiaBody body);

    /**
     * The club overview, member and bulletin calls below all key on clubId sent as a form field.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/club/overview")
    Observable<CyvaLiaOverViewRes> getCyvaLiaOverview(@Field("clubId") String clubId);

    /**
     * Adds page and size form fields to clubId. Its return type matches getMyMedal.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/member/list")
    Observable<CyvaLiaMemberAllRes> getCyvaLiaMemberAll(@Field("clubId") String clubId
            , @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("cyvalia-service/bulletin/members")
    Observable<CyvaLiaMemberListRes> getCyvaLiaMemberList(@Field("clubId") String clubId);

    /**
     * rangeType is a String form field here, whereas the ranking calls above put it in the URL
     * path.
     */
    @FormUrlEncoded
    @POST("cyvalia-service/bulletin/charming")
    Observable<CyvaLiaCharmingListRes> getCyvaLiaCharmingList(@Field("clubId") String clubId
            , @Field("rangeType") String rangeType);

    /**
     * Blocking, recovering and fetching the block-time dialog each take their own request body
     * class.
     */
    @POST("studio-service/room/forbidden/block")
    Observable<BaseResponse2> roomForbiddenAdd(@Body RoomForbiddenAddReq reqRoomForbiddenAdd);

    @POST("studio-service/room/forbidden/recover")
    Observable<BaseResponse2> roomForbiddenRemove(@Body RoomForbiddenRemoveReq reqRoomForbiddenRemove);

    @POST("studio-service/room/forbidden/blockTimeDialog")
    Observable<RoomForbiddenSelectionRes> roomForbiddenSelection(@Body RoomForbiddenSelectionReq reqRoomForbiddenSelectionReq);

    /**
     * Both identifiers go in the query string and select the actions offered on a user's card in
     * that room.
     */
    @GET("studio-service/room/forbidden/action/list")
    Observable<RoomAdminActionListRes> roomUserCardActionList(@Query("roomId") String roomId,
                                                                     @Query("targetId") String targetId);

    @POST("studio-service/roomAdmin/client/add")
    Observable<BaseResponse2> roomAdminAdd(@Body RoomAdminAddReq reqRoomAddReq);

    /**
     * Lists admin roles for a room, which pairs with roomAdminAdd above that adds an admin through
     * a body.
     */
    @GET("studio-service/roomAdmin/client/roles/list")
    Observable<RoomAdminRolesRes> roomAdminRolesQuery(@Query("roomId") String roomId);

    @GET("studio-service/room/cover/client/white/list")
    Observable<Response<Boolean>> checkVideoCoverWhiteList();

    @GET("studio-service/room/cover/client/new/list")
    Observable<LiveRoomCoverList> getRoomCoverList();

    /**
     * Deletes a cover by id through a query parameter and returns the updated LiveRoomCoverList.
     */
    @POST("studio-service/room/cover/client/new/delete")
    Observable<LiveRoomCoverList> deleteRoomCover(@Query("id") String id);

    /**
     * submitRoomCover and submitRoomCoverVideo post to the same path. The video variant also
     * appends six int queries (height, width, length, wide, x, y), which are always sent, zeros
     * included.
     */
    @Multipart
    @POST("studio-service/room/cover/client/submit/video")
    Observable<LiveRoomCoverList> submitRoomCover(@Part List<MultipartBody.Part> body);

    @Multipart
    @POST("studio-service/room/cover/client/submit/video")
    Observable<LiveRoomCoverList> submitRoomCoverVideo(@Part List<MultipartBody.Part> body,@Query("height") int height,@Query("width") int width,@Query("length") int length,@Query("wide") int wide,@Query("x") int x,@Query("y") int y);

    /**
     * getRoomLiveCodeDetail and getLiveCodLoad below request the same path with the same liveCode,
     * parsed into LiveShowLiveCodeDetail or LiveCodeDetailResponse respectively.
     */
    @GET("studio-service/liveCode/client/load/{liveCode}")
    Observable<LiveShowLiveCodeDetail> getRoomLiveCodeDetail(@Path("liveCode") String liveCode);

    /**
     * Unlike the two live-code loads, the party detail takes liveCode as a query parameter instead
     * of a path segment.
     */
    @GET("studio-service/liveCode/client/loadPartyDetail")
    Observable<PartyCodeDetailResponse> getPartyCodLoad(@Query("liveCode") String liveCode);

    @FormUrlEncoded
    @POST("studio-service//link/ack")
    Observable<BaseResponse2> ackSytaTo(@Field("mixSessionId") String mixSessionId);

    /**
     * page, size and type are primitive ints, so all three are always present in the URL.
     */
    @GET("studio-service/liveCode/client/history")
    Observable<LiveCodeHistoryResponse> getLiveCodeHistory(@Query("page") int page,@Query("size") int size,@Query("type") int type);

    /**
     * Takes a single giftId query and returns the grow list for that gift.
     */
    @GET("account-service//gift/grows/list")
    Observable<GiftGrowListItems> getGrowGiftList(@Query("giftId") String giftId);

    @GET("studio-service/liveCode/client/load/{liveCode}")
    Observable<LiveCodeDetailResponse> getLiveCodLoad(@Path("liveCode") String liveCode);

    /**
     * Returns the area code wrapped in Response, like the other Response-typed calls.
     */
    @GET("account-service/ee/client/getCountryCode")
    Observable<Response<String>> getPhoneAreaCode();

    /**
     * email, content and equipment are appended to the URL rather than a body. The equipment value
     * is sent under the key equiement exactly as written, so changing that string changes what the
     * server receives.
     */
    @POST("system-service/feedback/create")
    Observable<BaseResponse2> feedback(@Query("email") String email,@Query("content") String content,@Query("equiement") String equipment);

    @GET("gateway-service/region/country")
    Observable<RegionResponse> getRegionInfo();

    @GET("system-service/sysinfo/now")
    Observable<SysInfoNow> getSysInfoNow();

    /**
     * The checksum query goes to the sensitive-word check, which returns a
     * SensitiveWordCheckResponse.
     */
    @GET("system-service/sensitive/word/client/check")
    Observable<SensitiveWordCheckResponse> sensitivePackCheck(@Query("checksum") String checksum);

    /**
     * regionType is a query parameter of a body-less POST.
     */
    @POST("account-service/region/update")
    Observable<BaseResponse2> updateRegion(@Query("regionType") String regionType);

    /**
     * 下载图片
     */
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downLoad(@Url String fileUrl);

    /**
     * pkType is a boxed Integer, so passing null omits the pkType query instead of sending 0.
     */
    @GET("battle-service/pk/battle/candidates")
    Observable<PKInviteDetail> getPKInviteList(@Query("pkType") Integer pkType);

    /**
     * pkType is a boxed Integer, so null omits that form field while targetId is still sent.
     */
    @FormUrlEncoded
    @POST("battle-service/pk/battle/submit")
    Observable<PKStatusDetail> pkSubmit(@Field("targetId") String targetId,@Field("pkType") Integer pkType);

    /**
     * getPKStage and the five task actions below identify the battle only by taskId, and all
     * return PKStatusDetail. The resulting state is therefore always read from the same shape.
     */
    @GET("battle-service/pk/battle/stage")
    Observable<PKStatusDetail> getPKStage(@Query("taskId") String taskId);

    @FormUrlEncoded
    @POST("battle-service/pk/battle/terminate")
    Observable<PKStatusDetail> pkTerminate(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("battle-service/pk/battle/cancel")
    Observable<PKStatusDetail> pkCancel(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("battle-service/pk/battle/accept")
    Observable<PKStatusDetail> pkAccept(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("battle-service/pk/battle/reject")
    Observable<PKStatusDetail> pkReject(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("battle-service/pk/battle/handshake")
    Observable<PKStatusDetail> pkHandShake(@Field("taskId") String taskId);

    /**
     * Also keyed on taskId, but reached at a different path and returning
     * Response<PKStatusResource> rather than PKStatusDetail.
     */
    @FormUrlEncoded
    @POST("battle-service/pk/anchor/expand/pk/again/accessible")
    Observable<Response<PKStatusResource>> getPKAgainState(@Field("taskId") String taskId);

    @GET("battle-service/pk/battle/accessibles")
    Observable<PKAccessDetail> getPKAccess();

    /**
     * PK records page with int page and size queries, which are always sent.
     */
    @GET("battle-service/pk/battle/bulletin/records")
    Observable<PKRecordDetail> getPKRecords(@Query("page") int page, @Query("size") int size);

    @GET("battle-service/pk/battle/bulletin/summary")
    Observable<PKSummaryDetail> getPKSummary();

    /**
     * Needs both taskId and anchorId, and either one is dropped from the URL when null.
     */
    @GET("battle-service/pk/battle/bulletin/contribution")
    Observable<PKContributionDetail> getPKContribution(@Query("taskId") String taskId, @Query("anchorId") String anchorId);

    @GET("battle-service/pk/battle/bulletin/site/by/rangeType")
    Observable<RankUserEntityItems> getPKBattleBulletinSite(@Query("rangeType") String rangeType, @Query("anchorId") String anchorId);

    @GET("battle-service/pk/user/config/check")
    Observable<PKConfigDetail> checkPKConfig();

    /**
     * The boolean flag goes out as the text true or false in the form body.
     */
    @FormUrlEncoded
    @POST("battle-service/pk/user/config/update")
    Observable<PKConfigDetail> updatePKConfig(@Field("flag") boolean flag);

    /**
     * Anchor and audience props both send their values as queries on a body-less POST, anchor
     * props with a level and audience props with an anchorId.
     */
    @POST("battle-service/pk/prop/anchor/use")
    Observable<BaseResponse2> applyPKAnchorProp(@Query("level") String level, @Query("taskId") String taskId);

    @POST("battle-service/pk/prop/audience/use")
    Observable<BaseResponse2> applyPKAudienceProp(@Query("anchorId") String anchorId, @Query("taskId") String taskId);

    /**
     * Sends roomId and a String type as form fields to party/rank/charm, whereas
     * reqRankingPopularityParty uses an int type query at party/party/rank/charm.
     */
    @FormUrlEncoded
    @POST("account-service/ee/client/party/rank/charm")
    Observable<LantaRenCyvaLiaCharmingListRes> getLantaRenCyvaLiaCharmingList(@Field("roomId") String roomId
            , @Field("type") String type);

    /**
     * The consume counterpart of getLantaRenCyvaLiaCharmingList, with the same form fields and
     * response type.
     */
    @FormUrlEncoded
    @POST("account-service/ee/client/party/rank/consume")
    Observable<LantaRenCyvaLiaCharmingListRes> getLantaRenCyvaLiaConsumeList(@Field("roomId") String roomId
            , @Field("type") String type);

    /**
     * The answer comes back as Response<Boolean> for the anchor given in the query.
     */
    @GET("sports-service/ee/sports/coach/isMember")
    Observable<Response<Boolean>> loadSportMeetCoachIsMember(@Query("anchorId") String anchorId);

    /**
     * Sends anchorId as a form field and returns the recommended anchor detail list.
     */
    @FormUrlEncoded
    @POST("account-service/association/recommend/queryRecommendAnchorDetailList")
    Observable<AssocRecommendDetail> getRecommendAnchorList(@Field("anchorId") String anchorId);
}
