/*
 * Maps each campaign notice subtype to the event class its payload is turned into. The mapping is
 * fixed per constant when the enum loads and read back through getEventClass. Renaming a constant
 * changes the subtype string it answers to, while renaming an event class only changes the mapping
 * here.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

import com.sysavik.lib_showme.im.event.imnotification.event.campaign.AnchorChampionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.BlindBoxNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonBannerNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonDialoglNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonFullAnimationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonLowerFullAnimationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTaskNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTopDialogNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.DrayWinnNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.EggTipsNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LevelNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LiveRoomButtonNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LiveRoomGiftInfoNotifyNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LiveRoomTopDialogNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LootPendantNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.MiniGameNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.PendantStateNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.ReloadGiftListNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.RichTextPublicScreenNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.RoomPendantNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SpecialEffectsNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SweetLucklNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SweetRanklNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.UnionChampionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.UnionGloryNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.UnionPromotionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.UpdateUserDetailNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.liveanswer.LiveAnswerNotificationEvent;

/**
 * Campaign subtypes; each constant's name is the subtype name the server sends and its class is
 * the event the payload becomes.
 */
public enum CampaignNotificationSubType {
    /**
     * Constants are kept in alphabetical order by name. Several map to a class whose name differs
     * from the constant, so the constant name, not the class name, is what has to match the
     * server.
     */
    AnchorChampion(AnchorChampionNotificationEvent.class),
    BlindBox(BlindBoxNotificationEvent.class),
    /**
     * CommonAnimation maps to the full animation event, and LowerCommonAnimation below maps to the
     * lower full animation event, not to classes named after the constants.
     */
    CommonAnimation(CommonFullAnimationNotificationEvent.class),
    CommonBanner(CommonBannerNotificationEvent.class),
    CommonDialog(CommonDialoglNotificationEvent.class),
    CommonTopDialog(CommonTopDialogNotificationEvent.class),
    DrayWinn(DrayWinnNotificationEvent.class),
    /**
     * EggAnchorTip, GiftInfoNotify and IndexDialog also use differently named events: the egg
     * tips, live room gift info notify and live room top dialog events.
     */
    EggAnchorTip(EggTipsNotificationEvent.class),
    GiftInfoNotify(LiveRoomGiftInfoNotifyNotificationEvent.class),
    IndexDialog(LiveRoomTopDialogNotificationEvent.class),
    Level(LevelNotificationEvent.class),
    LiveRoomButton(LiveRoomButtonNotificationEvent.class),
    LootPendant(LootPendantNotificationEvent.class),
    LowerCommonAnimation(CommonLowerFullAnimationNotificationEvent.class),
    MiniGame(MiniGameNotificationEvent.class),
    /**
     * PendantFrame goes to the pendant state event, and PublicScreenMsg goes to the rich text
     * public screen event.
     */
    PendantFrame(PendantStateNotificationEvent.class),
    PublicScreenMsg(RichTextPublicScreenNotificationEvent.class),
    /**
     * QuizState is the only constant whose event lives outside the campaign event package; it
     * comes from the live answer package.
     */
    QuizState(LiveAnswerNotificationEvent.class),
    ReloadGiftList(ReloadGiftListNotificationEvent.class),
    RoomPendant(RoomPendantNotificationEvent.class),
    SpecialEffects(SpecialEffectsNotificationEvent.class),
    SweetLuck(SweetLucklNotificationEvent.class),
    SweetRank(SweetRanklNotificationEvent.class),
    /**
     * TopMsg maps to the common task event, not to a top message class.
     */
    TopMsg(CommonTaskNotificationEvent.class),
    UnionChampion(UnionChampionNotificationEvent.class),
    UnionGlory(UnionGloryNotificationEvent.class),
    UnionPromotion(UnionPromotionNotificationEvent.class),
    UpdateUserDetail(UpdateUserDetailNotificationEvent.class);

    /**
     * Typed as Class<?>, so the compiler does not check that the value is a notification event
     * type. A wrong class here only shows up where the value is used.
     */
    private final Class<?> mEventClass;

    /**
     * Enum constructors are implicitly private; each constant passes its event class once, when
     * the enum loads.
     */
    CampaignNotificationSubType(Class<?> eventClass) {
        mEventClass = eventClass;
    }

    /**
     * Returns the class fixed for this constant; it is never null because every constant passes a
     * class literal.
     */
    public Class<?> getEventClass() {
        return mEventClass;
    }
}
