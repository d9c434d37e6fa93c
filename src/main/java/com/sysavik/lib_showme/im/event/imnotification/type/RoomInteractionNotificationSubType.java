/*
 * Maps each in-room interaction notification subtype to the event class its payload is represented
 * by and the handler that processes it. A caller turns a subtype name into a constant with parse,
 * then reads getEventClass and getHandler from that constant. Every handler is fetched from
 * ServiceLocator once, while this enum class is being initialized. The locator must therefore be
 * able to serve all of these handler types before any constant of this enum is first touched.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_common.util.EnumUtils;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceLinkCancelMicEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToRespEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnchorHotValueNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnchorPopulationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AnnouncementNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AudiencesNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.EnterRoomWelcomeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.FullLevelMemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftAnimationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftBatchNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftBatchShowNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftBubbleNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftMomentDownloadNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftTextNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupAtNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GroupCommentNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkAnnouncementNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToCancelNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToResponseNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkP2PNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberExitNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleMemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifyGiftNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifyShareNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NotifySubscriptNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeOpenStatusNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsAnimationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsBatchNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsBubbleNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsTextNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleAdmittedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoleRemovedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.RoomSubscriptionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.ShareNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.StickerNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.Summerstar21AvatarSkinNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.UserDeniedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.UserMutedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.suitgift.SuitGiftAnimateNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.suitgift.SuitGiftBubbleNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenFlyAnimateNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenPropsFlyAnimateNotificationEvent;

import im.handler.BubbleHandler;
import im.handler.DefaultHandler;
import im.handler.HiddenHandler;
import im.handler.LookupHandler;
import im.handler.NonEmptyHandler;
import im.handler.NotificationHandler;
import im.handler.SoundHandler;
import im.handler.SoundOnlyHandler;

/**
 * Constants are built in declaration order during class initialization. If any ServiceLocator.get
 * call throws, initialization fails with ExceptionInInitializerError, and later uses of the enum
 * in that class loader get NoClassDefFoundError. Inserting a constant mid-list shifts ordinal()
 * and the values() position of every constant after it.
 */
public enum RoomInteractionNotificationSubType {
    /**
     * None carries neither an event class nor a handler, so both getters return null for it. Code
     * that dispatches on a parsed subtype has to check for None, or for the nulls, before building
     * an event or calling the handler.
     */
    None(null, null),
    /**
     * NotifyShare through At all go through SoundOnlyHandler, as do Gift_Text, Props_Text,
     * Subscription, Share, Announcement and User_Muted further down.
     */
    NotifyShare(NotifyShareNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    NotifyGift(NotifyGiftNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    NotifySubscript(NotifySubscriptNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    Comment(GroupCommentNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    At(GroupAtNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    /**
     * NotificationHandler, the field's declared type, serves Poke and PokeSetUp, the three Link_*
     * events and most subtypes further down.
     */
    Poke(PokeNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    PokeSetUp(PokeOpenStatusNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * These Link_* events use Syta* classes from the roominteraction package. The InviteAudience*
     * constants at the end use similarly named classes from the multilink package, and the two
     * sets are distinct event types.
     */
    Link_Request(SytaToRequestNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Link_Response(SytaToResponseNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Link_Cancel(SytaToCancelNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * Gift_Batch, Gift_Batch_Show and Props_Batch are the only subtypes given DefaultHandler.
     */
    Gift_Batch(GiftBatchNotificationEvent.class, ServiceLocator.get(DefaultHandler.class)),
    Gift_Batch_Show(GiftBatchShowNotificationEvent.class, ServiceLocator.get(DefaultHandler.class)),
    /**
     * Animation subtypes do not share one handler. Gift_Animation and Suit_Gift_Animation use
     * LookupHandler, Props_Animation uses HiddenHandler, and the two Party_* animations use
     * NotificationHandler.
     */
    Gift_Animation(GiftAnimationNotificationEvent.class, ServiceLocator.get(LookupHandler.class)),
    /**
     * Gift_Bubble, Props_Bubble and Suit_Gift_Bubble are the three BubbleHandler subtypes.
     */
    Gift_Bubble(GiftBubbleNotificationEvent.class, ServiceLocator.get(BubbleHandler.class)),
    Gift_Text(GiftTextNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    Props_Batch(PropsBatchNotificationEvent.class, ServiceLocator.get(DefaultHandler.class)),
    Props_Text(PropsTextNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    Props_Bubble(PropsBubbleNotificationEvent.class, ServiceLocator.get(BubbleHandler.class)),
    Props_Animation(PropsAnimationNotificationEvent.class, ServiceLocator.get(HiddenHandler.class)),
    Link_Announcement(LinkAnnouncementNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Link_P2P(LinkP2PNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Subscription(RoomSubscriptionNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    Share(ShareNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    FullLevelMemberEnter(FullLevelMemberEnterNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * MemberEnter is the only subtype on NonEmptyHandler. FullLevelMemberEnter and
     * NobleMemberEnter beside it use NotificationHandler, so changing the handler for ordinary
     * entries leaves those two untouched.
     */
    MemberEnter(MemberEnterNotificationEvent.class, ServiceLocator.get(NonEmptyHandler.class)),
    NobleMemberEnter(NobleMemberEnterNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    EnterRoomWelcome(EnterRoomWelcomeNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    MemberExit(MemberExitNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Announcement(AnnouncementNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    Audiences(AudiencesNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Anchor_Population(AnchorPopulationNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    User_Muted(UserMutedNotificationEvent.class, ServiceLocator.get(SoundOnlyHandler.class)),
    /**
     * User_Denied and Admitted_Role are the two SoundHandler subtypes, separate from the
     * SoundOnlyHandler used by User_Muted just above.
     */
    User_Denied(UserDeniedNotificationEvent.class, ServiceLocator.get(SoundHandler.class)),
    Admitted_Role(RoleAdmittedNotificationEvent.class, ServiceLocator.get(SoundHandler.class)),
    Removed_Role(RoleRemovedNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * Constant names mix styles, for example MOMENT_P2P and SUMMERSTAR21_AVATAR_SKIN beside
     * NobleBanner. These names are what parse resolves through EnumUtils.parseEnum, so renaming
     * one can change which incoming string selects it.
     */
    MOMENT_P2P(GiftMomentDownloadNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    SUMMERSTAR21_AVATAR_SKIN(Summerstar21AvatarSkinNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    NobleBanner(NobleBannerNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    AnchorHotValue(AnchorHotValueNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    LiveRoomSticker(StickerNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    /**
     * Both Party_* constants map to LantaRen event classes from the lantaren package rather than
     * to roominteraction classes.
     */
    Party_Gift_Animation(LantaRenFlyAnimateNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Party_Props_Animation(LantaRenPropsFlyAnimateNotificationEvent.class, ServiceLocator.get(NotificationHandler.class)),
    Suit_Gift_Animation(SuitGiftAnimateNotificationEvent.class,ServiceLocator.get(LookupHandler.class)),
    Suit_Gift_Bubble(SuitGiftBubbleNotificationEvent.class,ServiceLocator.get(BubbleHandler.class)),
    InviteAudienceSytaTo(InvateAudienceSytaToEvent.class,ServiceLocator.get(NotificationHandler.class)),
    InviteAudienceSytaToCancel(InvateAudienceLinkCancelMicEvent.class,ServiceLocator.get(NotificationHandler.class)),
    InviteAudienceSytaToResp(InvateAudienceSytaToRespEvent.class,ServiceLocator.get(NotificationHandler.class));

    /**
     * Assigned only by the constructor. As a Class<?>, it says nothing about what the event
     * classes extend, so callers have to cast or use reflection on what getEventClass returns.
     */
    private Class<?> mEventClass;
    /**
     * Holds the ServiceLocator result captured when the constant was built, or null for None.
     * Later changes in the locator are not reflected here.
     */
    private NotificationHandler mHandler;

    /**
     * Enum constructors are implicitly private, so the constant list above is the only place these
     * class and handler pairs are created.
     */
    RoomInteractionNotificationSubType(Class<?> eventClass, NotificationHandler handler) {
        mEventClass = eventClass;
        mHandler = handler;
    }

    /**
     * Delegates entirely to EnumUtils.parseEnum with this enum's class. What an unknown, null or
     * differently cased name yields is decided there, not here.
     */
    public static RoomInteractionNotificationSubType parse(String name) {
        return EnumUtils.parseEnum(RoomInteractionNotificationSubType.class, name);
    }

    /**
     * Returns null only for None, because every other constant passes a class literal.
     */
    public Class<?> getEventClass() {
        return mEventClass;
    }

    /**
     * Returns the handler captured at initialization, or null for None, with no lookup at call
     * time.
     */
    public NotificationHandler getHandler() {
        return mHandler;
    }
}
