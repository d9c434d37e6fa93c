/*
 * Declares the catalogue of trace events as enum constants whose routing lives entirely in
 * annotations, since the enum itself has no fields, constructor or methods. Each TraceScheme names
 * three things: a creator class, an eventName string and a sender class. A TraceMultiScheme wraps
 * an array of TraceScheme entries, so one constant can list several senders, or several names
 * under the same sender. The constant's own name, its creator's name and its eventName are three
 * independent spellings, and many constants show them differing.
 */
package com.sysavik.lib_common.service.traceservice.event;

import com.sysavik.lib_common.service.traceservice.TraceMultiScheme;
import com.sysavik.lib_common.service.traceservice.TraceScheme;
import com.sysavik.lib_common.service.traceservice.creator.appsflyer.AppsFlyerAppEndCreator;
import com.sysavik.lib_common.service.traceservice.creator.appsflyer.AppsFlyerAppStartCreator;
import com.sysavik.lib_common.service.traceservice.creator.appsflyer.AppsFlyerDefaultCreator;
import com.sysavik.lib_common.service.traceservice.creator.appsflyer.AppsFlyerRoomEntryCreator;
import com.sysavik.lib_common.service.traceservice.creator.appsflyer.AppsFlyerRoomExitCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseAppEndCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseAppStartCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseGiftContributionCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseRechargeCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseRegisteredCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseRoomEntryCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseRoomExitCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseSpendVirtualCurrencyCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.FirebaseUserLoginCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.GA4GiftContributionCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.GA4PurchaseAppCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.GA4RegisterSummaryCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.GA4RegisterTypeCreator;
import com.sysavik.lib_common.service.traceservice.creator.firebase.GA4RoomEntryCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.AnchorAssociationButtonClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.BannerViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.BeautyConfigCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.BrowseDynamicModulesCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.CheckUrlCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ClickPostNewsCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ClipViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ComponentViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ContractApplicationCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.DynamicEntryCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.EffectsConfigCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.EndOfClipViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.EnterRoomWelcomeSettingsClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ExposureCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.FilterConfigCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.HttpQualityCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LiveGuildClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LivePullQualityCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LivePushQualityCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LiveSharingCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LiveSpeechCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.LiveWatchCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.PageViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.PendantViewCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.PushMessageCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.RecommendAnchorClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.RoomCommentCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickAddFriendCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickAddFriendRequestCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickChatPageCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickDeleteFriendCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickDeleteSessionCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickFriendRequestItemCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickJumpToUserDetailsCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorClickLivePKCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorMimoFirstSocketConnectStatusCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorNobleActivateNowCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorNobleDanmakuClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorNoblePageClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorNobleRenewNowCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorNobleSeatClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorRoomEntryCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorRoomExitCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorSendNobleDanmakuCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorSendSystemShareCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.SensorSignPageClickCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ShareInvitationCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.ShareNewsCreator;
import com.sysavik.lib_common.service.traceservice.creator.sensor.UnionPendentCreator;
import com.sysavik.lib_common.service.traceservice.sender.AppsFlyerSender;
import com.sysavik.lib_common.service.traceservice.sender.FirebaseSender;
import com.sysavik.lib_common.service.traceservice.sender.SensorSender;

/**
 * The section comments group constants by sender only by convention and nothing enforces it;
 * OPEN_APP, END_APP, RoomEntry and RoomExit mix AppsFlyerSender, FirebaseSender and SensorSender
 * entries, and SpendVirtualCurrency sits alone in its section. Declaration order fixes each
 * constant's ordinal(), so inserting a constant anywhere but the end shifts the ordinal of every
 * constant after it.
 */
public enum TraceEvent {

    //------------------神策------------------

    @TraceScheme(creator = PageViewCreator.class, eventName = "PageView", sender = SensorSender.class)
    PageView,
    /**
     * From BannerView through ShareInvitation, each constant pairs a creator of matching name with
     * an eventName spelled exactly like the constant, and every one names SensorSender.
     */
    @TraceScheme(creator = BannerViewCreator.class, eventName = "BannerView", sender = SensorSender.class)
    BannerView,
    @TraceScheme(creator = RoomCommentCreator.class, eventName = "RoomComment", sender = SensorSender.class)
    RoomComment,
    @TraceScheme(creator = PendantViewCreator.class, eventName = "PendantView", sender = SensorSender.class)
    PendantView,
    @TraceScheme(creator = ClipViewCreator.class, eventName = "ClipView", sender = SensorSender.class)
    ClipView,
    @TraceScheme(creator = EndOfClipViewCreator.class, eventName = "EndOfClipView", sender = SensorSender.class)
    EndOfClipView,
    @TraceScheme(creator = ShareInvitationCreator.class, eventName = "ShareInvitation", sender = SensorSender.class)
    ShareInvitation,
    /**
     * PushMessageCreator backs the event ClickPushMessage; the creator name drops the Click
     * prefix, so look this event up by its eventName string rather than by creator.
     */
    @TraceScheme(creator = PushMessageCreator.class, eventName = "ClickPushMessage", sender = SensorSender.class)
    ClickPushMessage,
    /**
     * ClickBannerComponent, ClickClipComponent, ClickColumnComponent and ClickDynamicComponent all
     * reuse ComponentViewCreator and differ only in eventName, so any change to that creator
     * affects all four events at once.
     */
    @TraceScheme(creator = ComponentViewCreator.class, eventName = "ClickBannerComponent", sender = SensorSender.class)
    ClickBannerComponent,
    @TraceScheme(creator = ComponentViewCreator.class, eventName = "ClickClipComponent", sender = SensorSender.class)
    ClickClipComponent,
    @TraceScheme(creator = ComponentViewCreator.class, eventName = "ClickColumnComponent", sender = SensorSender.class)
    ClickColumnComponent,
    @TraceScheme(creator = ComponentViewCreator.class, eventName = "ClickDynamicComponent", sender = SensorSender.class)
    ClickDynamicComponent,
    /**
     * The creator is ExposureCreator while the eventName is VJHomePageViews; neither matches the
     * other, so the eventName is the identifying value when tracing this event.
     */
    @TraceScheme(creator = ExposureCreator.class, eventName = "VJHomePageViews", sender = SensorSender.class)
    VJHomePageViews,
    @TraceScheme(creator = HttpQualityCreator.class, eventName = "HttpQuality", sender = SensorSender.class)
    HttpQuality,
    @TraceScheme(creator = LivePushQualityCreator.class, eventName = "LivePushQuality", sender = SensorSender.class)
    LivePushQuality,
    @TraceScheme(creator = LivePullQualityCreator.class, eventName = "LivePullQuality", sender = SensorSender.class)
    LivePullQuality,
    /**
     * The eventName keeps the 2021 suffix of the constant, while the creator is named
     * UnionPendentCreator; each of the three strings can change without the others.
     */
    @TraceScheme(creator = UnionPendentCreator.class, eventName = "UnionClickBanner2021", sender = SensorSender.class)
    UnionClickBanner2021,

    //------------------AppsFlyer------------------

    @TraceScheme(creator = AppsFlyerDefaultCreator.class, eventName = "af_install", sender = AppsFlyerSender.class)
    INSTALL,
    /**
     * OPEN_APP carries two entries, af_open_app for AppsFlyerSender and AppStart for
     * FirebaseSender, each with its own creator, so the two senders get different names and
     * different creators for the same constant.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = AppsFlyerAppStartCreator.class, eventName = "af_open_app", sender = AppsFlyerSender.class),
            @TraceScheme(creator = FirebaseAppStartCreator.class, eventName = "AppStart", sender = FirebaseSender.class)
    })
    OPEN_APP,
    /**
     * Mirrors OPEN_APP with the end-of-app pair: af_end_app with AppsFlyerAppEndCreator for
     * AppsFlyerSender, and AppEnd with FirebaseAppEndCreator for FirebaseSender.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = AppsFlyerAppEndCreator.class, eventName = "af_end_app", sender = AppsFlyerSender.class),
            @TraceScheme(creator = FirebaseAppEndCreator.class, eventName = "AppEnd", sender = FirebaseSender.class)
    })
    END_APP,
    /**
     * A single Firebase entry named login in lowercase; the eventName does not follow the
     * UserLogin spelling of the constant.
     */
    @TraceScheme(creator = FirebaseUserLoginCreator.class, eventName = "login", sender = FirebaseSender.class)
    UserLogin,
    /**
     * Both entries name FirebaseSender: purchase through FirebaseRechargeCreator and purchase_app
     * through GA4PurchaseAppCreator. A multi-scheme is therefore not limited to one entry per
     * sender, and here only the eventName and creator tell the two apart.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = FirebaseRechargeCreator.class, eventName = "purchase", sender = FirebaseSender.class),
            @TraceScheme(creator = GA4PurchaseAppCreator.class, eventName = "purchase_app", sender = FirebaseSender.class)
    })
    Recharge,

    /**
     * The widest fan-out in the enum, with four entries. FirebaseRoomEntryCreator and
     * SensorRoomEntryCreator share the eventName RoomEntry and differ only by sender and creator,
     * while the GA4 entry also names FirebaseSender but under room_entry, so FirebaseSender
     * appears twice here with two different names.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = AppsFlyerRoomEntryCreator.class, eventName = "af_room_enter", sender = AppsFlyerSender.class),
            @TraceScheme(creator = FirebaseRoomEntryCreator.class, eventName = "RoomEntry", sender = FirebaseSender.class),
            @TraceScheme(creator = SensorRoomEntryCreator.class, eventName = "RoomEntry", sender = SensorSender.class),
            @TraceScheme(creator = GA4RoomEntryCreator.class, eventName = "room_entry", sender = FirebaseSender.class) //GA4
    })
    RoomEntry,
    /**
     * Three entries, one per sender, matching the first three entries of RoomEntry in shape; it
     * has no fourth GA4-style entry under FirebaseSender.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = AppsFlyerRoomExitCreator.class, eventName = "af_room_exit", sender = AppsFlyerSender.class),
            @TraceScheme(creator = FirebaseRoomExitCreator.class, eventName = "RoomExit", sender = FirebaseSender.class),
            @TraceScheme(creator = SensorRoomExitCreator.class, eventName = "RoomExit", sender = SensorSender.class)
    })
    RoomExit,
    /**
     * Two entries that both name FirebaseSender, sign_up through FirebaseRegisteredCreator and
     * register_summary through GA4RegisterSummaryCreator.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = FirebaseRegisteredCreator.class, eventName = "sign_up", sender = FirebaseSender.class),
            @TraceScheme(creator = GA4RegisterSummaryCreator.class, eventName = "register_summary", sender = FirebaseSender.class)//GA4
    })
    Registered,
    /**
     * RegisterTel through RegisterGoogle all share GA4RegisterTypeCreator and FirebaseSender and
     * differ only in eventName (register_tel, register_wechat, register_facebook, register_line,
     * register_twitter, register_google), so another register type follows the same shape with
     * just a new constant and name.
     */
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_tel", sender = FirebaseSender.class)
    RegisterTel,
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_wechat", sender = FirebaseSender.class)
    RegisterWechat,
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_facebook", sender = FirebaseSender.class)
    RegisterFacebook,
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_line", sender = FirebaseSender.class)
    RegisterLine,
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_twitter", sender = FirebaseSender.class)
    RegisterTwitter,
    @TraceScheme(creator = GA4RegisterTypeCreator.class, eventName = "register_google", sender = FirebaseSender.class)
    RegisterGoogle,
    /**
     * Two Firebase entries whose names differ in style only: GiftContribution through
     * FirebaseGiftContributionCreator and gift_contribution through GA4GiftContributionCreator.
     */
    @TraceMultiScheme({
            @TraceScheme(creator = FirebaseGiftContributionCreator.class, eventName = "GiftContribution", sender = FirebaseSender.class),
            @TraceScheme(creator = GA4GiftContributionCreator.class, eventName = "gift_contribution", sender = FirebaseSender.class)
    })
    GiftContribution,

    //------------------Firebase------------------

    @TraceScheme(creator = FirebaseSpendVirtualCurrencyCreator.class, eventName = "spend_virtual_currency", sender = FirebaseSender.class)
    SpendVirtualCurrency,

    //------------------神策------------------

    @TraceScheme(creator = SensorSignPageClickCreator.class, eventName = "SignPageClick", sender = SensorSender.class)
    SignPageClick,
    /**
     * The eventName ClickAddFriendPop differs from the constant ClickAddFriend, so the two cannot
     * be assumed to match when searching for this event.
     */
    @TraceScheme(creator = SensorClickAddFriendCreator.class, eventName = "ClickAddFriendPop", sender = SensorSender.class)
    ClickAddFriend,
    /**
     * From ClickAddFriendRequest through ClickLivePK, each constant pairs its own Sensor-prefixed
     * creator with an eventName spelled exactly like the constant.
     */
    @TraceScheme(creator = SensorClickAddFriendRequestCreator.class, eventName = "ClickAddFriendRequest", sender = SensorSender.class)
    ClickAddFriendRequest,
    @TraceScheme(creator = SensorClickFriendRequestItemCreator.class, eventName = "ClickFriendRequestItem", sender = SensorSender.class)
    ClickFriendRequestItem,
    @TraceScheme(creator = SensorClickChatPageCreator.class, eventName = "ClickChatPage", sender = SensorSender.class)
    ClickChatPage,
    @TraceScheme(creator = SensorClickDeleteSessionCreator.class, eventName = "ClickDeleteSession", sender = SensorSender.class)
    ClickDeleteSession,
    @TraceScheme(creator = SensorClickDeleteFriendCreator.class, eventName = "ClickDeleteFriend", sender = SensorSender.class)
    ClickDeleteFriend,
    @TraceScheme(creator = SensorClickJumpToUserDetailsCreator.class, eventName = "ClickJumpToUserDetails", sender = SensorSender.class)
    ClickJumpToUserDetails,
    @TraceScheme(creator = SensorClickLivePKCreator.class, eventName = "ClickLivePK", sender = SensorSender.class)
    ClickLivePK,
    @TraceScheme(creator = SensorNoblePageClickCreator.class, eventName = "NoblePageClick", sender = SensorSender.class)
    NoblePageClick,
    /**
     * The eventName activateNow drops the Noble prefix and starts lowercase; NobleRenewNow below
     * does the same with renewNow.
     */
    @TraceScheme(creator = SensorNobleActivateNowCreator.class, eventName = "activateNow", sender = SensorSender.class)
    NobleActivateNow,
    @TraceScheme(creator = SensorNobleRenewNowCreator.class, eventName = "renewNow", sender = SensorSender.class)
    NobleRenewNow,
    /**
     * NobleSeatClick, NobleDanmakuClick and SendNobleDanmaku return to eventNames equal to their
     * constant names, unlike the two Now constants above.
     */
    @TraceScheme(creator = SensorNobleSeatClickCreator.class, eventName = "NobleSeatClick", sender = SensorSender.class)
    NobleSeatClick,
    @TraceScheme(creator = SensorNobleDanmakuClickCreator.class, eventName = "NobleDanmakuClick", sender = SensorSender.class)
    NobleDanmakuClick,
    @TraceScheme(creator = SensorSendNobleDanmakuCreator.class, eventName = "SendNobleDanmaku", sender = SensorSender.class)
    SendNobleDanmaku,
    /**
     * Uses SensorSendSystemShareCreator, whose name does not match this event; the eventName
     * SportsMeetClickInviteBtn is the value that identifies it.
     */
    @TraceScheme(creator = SensorSendSystemShareCreator.class, eventName = "SportsMeetClickInviteBtn", sender = SensorSender.class)
    SportsMeetClickInviteBtn,
    /**
     * MimoFirstSocketConnectStatus and MimoJoinRoomSocketConnectStatus share
     * SensorMimoFirstSocketConnectStatusCreator and differ only by eventName, so editing that
     * creator changes both events.
     */
    @TraceScheme(creator = SensorMimoFirstSocketConnectStatusCreator.class, eventName = "MimoFirstSocketConnectStatus", sender = SensorSender.class)
    MimoFirstSocketConnectStatus,
    @TraceScheme(creator = SensorMimoFirstSocketConnectStatusCreator.class, eventName = "MimoJoinRoomSocketConnectStatus", sender = SensorSender.class)
    MimoJoinRoomSocketConnectStatus,
    /**
     * LiveRankClick, HomeRankClick and GuildDetailClick all reuse LiveGuildClickCreator; only the
     * eventName separates the three.
     */
    @TraceScheme(creator = LiveGuildClickCreator.class, eventName = "LiveRankClick", sender = SensorSender.class)
    LiveRankClick,
    @TraceScheme(creator = LiveGuildClickCreator.class, eventName = "HomeRankClick", sender = SensorSender.class)
    HomeRankClick,
    @TraceScheme(creator = LiveGuildClickCreator.class, eventName = "GuildDetailClick", sender = SensorSender.class)
    GuildDetailClick,
    /**
     * EnterRoomWelcomeSettingsClick and EnterRoomWelcomeSettings share
     * EnterRoomWelcomeSettingsClickCreator, and their eventNames differ only by the Click suffix.
     */
    @TraceScheme(creator = EnterRoomWelcomeSettingsClickCreator.class, eventName = "EnterRoomWelcomeSettingsClick", sender = SensorSender.class)
    EnterRoomWelcomeSettingsClick,
    @TraceScheme(creator = EnterRoomWelcomeSettingsClickCreator.class, eventName = "EnterRoomWelcomeSettings", sender = SensorSender.class)
    EnterRoomWelcomeSettings,
    @TraceScheme(creator = ContractApplicationCreator.class, eventName = "ContractApplication", sender = SensorSender.class)
    ContractApplication,
    @TraceScheme(creator = RecommendAnchorClickCreator.class, eventName = "RecommendAnchorClick", sender = SensorSender.class)
    RecommendAnchorClick,
    @TraceScheme(creator = AnchorAssociationButtonClickCreator.class, eventName = "AnchorAssociationButtonClick", sender = SensorSender.class)
    AnchorAssociationButtonClick,
    @TraceScheme(creator = ClickPostNewsCreator.class, eventName = "ClickPostNews", sender = SensorSender.class)
    ClickPostNews,
    @TraceScheme(creator = ShareNewsCreator.class, eventName = "ShareNews", sender = SensorSender.class)
    ShareNews,

    /**
     * BrowseDynamicModules, DynamicEntry and CheckUrl each name a creator of matching name and an
     * eventName equal to the constant, all under SensorSender.
     */
    @TraceScheme(creator = BrowseDynamicModulesCreator.class, eventName = "BrowseDynamicModules", sender = SensorSender.class)
    BrowseDynamicModules,
    @TraceScheme(creator = DynamicEntryCreator.class, eventName = "DynamicEntry", sender = SensorSender.class)
    DynamicEntry,
    @TraceScheme(creator = CheckUrlCreator.class, eventName = "CheckUrl", sender = SensorSender.class)
    CheckUrl,

    //------------------AppsFlyerSender,FirebaseSender------------------

    @TraceMultiScheme({
            // Both entries use LiveSharingCreator but under different names: af_share for
            // AppsFlyerSender and live_sharing for FirebaseSender.
            @TraceScheme(creator = LiveSharingCreator.class, eventName = "af_share", sender = AppsFlyerSender.class),
            @TraceScheme(creator = LiveSharingCreator.class, eventName = "live_sharing", sender = FirebaseSender.class) //GA4
    })
    LiveSharing,
    @TraceMultiScheme({
            // In WATCH_LIVE_MIN_1, WATCH_LIVE_MIN_3 and WATCH_LIVE_MIN_5, both entries use
            // LiveWatchCreator and the same eventName and differ only by sender; the minute count
            // appears only in the constant and the name string, never in a separate creator.
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_1", sender = AppsFlyerSender.class),
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_1", sender = FirebaseSender.class) //GA4
    })
    WATCH_LIVE_MIN_1,
    @TraceMultiScheme({
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_3", sender = AppsFlyerSender.class),
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_3", sender = FirebaseSender.class) //GA4
    })
    WATCH_LIVE_MIN_3,
    @TraceMultiScheme({
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_5", sender = AppsFlyerSender.class),
            @TraceScheme(creator = LiveWatchCreator.class, eventName = "watch_live_min_5", sender = FirebaseSender.class) //GA4
    })
    WATCH_LIVE_MIN_5,
    @TraceMultiScheme({
            // Same shape as the watch constants: one creator, LiveSpeechCreator, and one
            // eventName, live_room_speech_5, listed once for AppsFlyerSender and once for
            // FirebaseSender.
            @TraceScheme(creator = LiveSpeechCreator.class, eventName = "live_room_speech_5", sender = AppsFlyerSender.class),
            @TraceScheme(creator = LiveSpeechCreator.class, eventName = "live_room_speech_5", sender = FirebaseSender.class) //GA4
    })
    LIVE_ROOM_SPEECH_5,


    //------------------神策------------------

    @TraceScheme(creator = BeautyConfigCreator.class, eventName = "BeautyConfig", sender = SensorSender.class)
    BeautyConfig,
    /**
     * BeautyConfig, FilterConfig and EffectsConfig each have their own creator and an eventName
     * equal to the constant name, all under SensorSender.
     */
    @TraceScheme(creator = FilterConfigCreator.class, eventName = "FilterConfig", sender = SensorSender.class)
    FilterConfig,
    @TraceScheme(creator = EffectsConfigCreator.class, eventName = "EffectsConfig", sender = SensorSender.class)
    EffectsConfig,

}
