/*
 * Routes incoming IM notifications for the live room to its controllers, the profile cache and the
 * room manager, picking a handler first by group type and then by subtype. Each group branch
 * checks the subtype's class before casting, so an event whose subtype doesn't fit its group is
 * dropped. PK, fan club, audience count and denial handling go through runOnUiThread, while
 * several other cases call controllers directly on the calling thread. The class also takes
 * EventBus events on the main thread, copies two intent extras into the room manager, and maps the
 * manager's connection state to chat flags.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameBurstNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameGroupNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.AbstractCyvaLiaNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKAnchorPropUsedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKAudiencePropStatusNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKPunishmentNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKScoreNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.pk.PKStatusNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.AbstractRoomCrossingBroadcastNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.FullLevelMemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftAnimationNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftMomentDownloadNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberExitNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleMemberEnterNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeOpenStatusNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.UserDeniedNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange.ResourcePK;
import com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange.StreamChannelChangePKNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.bean.QueuedAnimation;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.showme.av.R;

import app.ixsator.IxsaTorBundleService;
import app.filter.Effect;
import app.im.comment.AnimateEvent;
import app.json.JsonUtil;
import ui.toast.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import app.event.SendGiftErrorNoMoneyEvent;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间IM消息处理
 * 未做数据解析工作、只针对原类型做转化和分发
 */
public abstract class LiveRoomIMActivity extends LiveRoomHttpActivity {




    /**
     * The tag is the room debug info followed by one space, so text appended to it stays
     * separated.
     */
    protected String getLogTag() {
        StringBuilder sb = new StringBuilder(getRoomDebugInfo());
        sb.append(" ");
        return sb.toString();
    }

    @Override
    public void onRawEvent(Object event) {
    }

    @Override
    public void onRawMessage(Object message) {
        // Only AnimateEvent messages are used, queued on the animate controller; every other raw
        // message is dropped.
        if (message instanceof AnimateEvent) {
            animateController.enqueue((AnimateEvent) message);
        }
    }

    @Override
    public void onNotificationReceived(AbstractNotificationEvent<?, ?, ?> event) {
        // Group types without a case here fall out of the switch and are ignored.
        switch (event.getGroupType()) {
            case RoomInteraction: {
                // Every group branch returns early on a subtype class mismatch, which keeps the
                // subtype cast that follows from throwing.
                if (!(event.getSubType() instanceof RoomInteractionNotificationSubType)) {
                    return;
                }
                RoomInteractionNotificationSubType subType = (RoomInteractionNotificationSubType) event.getSubType();
                switch (subType) {
                    case PokeSetUp:
                        PokeOpenStatusNotificationEvent pokeOpenStatusNotificationEvent = (PokeOpenStatusNotificationEvent) event;
                        // Zero means closed and any other set-up value means open, the same rule
                        // as the HTTP status observer. The whole event is then serialized to JSON
                        // and queued as a chat message.
                        LiveRoomManager.getInstance2().setOpen(pokeOpenStatusNotificationEvent.getResource().getSetUpValue() == 0 ? false : true);
                        chatController.enqueueMessage(JsonUtil.toJson(event));
                        break;
                    case Gift_Animation:
                        GiftAnimationNotificationEvent facefilterevent = (GiftAnimationNotificationEvent) event;
                        // Only gifts of type Filter play, and only when the group id string
                        // contains the current user's id as a substring.
                        if ("Filter".equals(facefilterevent.getResource().getGift().getType()) &&
                                facefilterevent.getResource().getGroupId().contains(UserProfileCache.getInstance().getUserId2())) {
                            // Notice type 2 plays the effect as the PK enemy animation, and any
                            // other value, such as 1, plays it as an ordinary gift. Both pass the
                            // gift's names, full-screen animation URL and applied time.
                            if (facefilterevent.getResource().getGift().getNoticeType() == 2) {
                                IxsaTorBundleService.getInstance().play(new QueuedAnimation(new Effect(facefilterevent.getResource().getGift().getNames(),
                                        facefilterevent.getResource().getGift().getFullscreenAnimationUrl()),
                                        QueuedAnimation.AnimationType.ANIMATION_GIFT_PK_ENEMY,facefilterevent.getResource().getGift().getAppliedTime()), null);
                            } else {
                                IxsaTorBundleService.getInstance().play(new QueuedAnimation(new Effect(facefilterevent.getResource().getGift().getNames(),
                                        facefilterevent.getResource().getGift().getFullscreenAnimationUrl()),
                                        QueuedAnimation.AnimationType.ANIMATION_GIFT,facefilterevent.getResource().getGift().getAppliedTime()), null);
                            }
                        }
                        break;
                    case MemberEnter:
                        MemberEnterNotificationEvent memberEnterNotificationEvent = (MemberEnterNotificationEvent) event;
                        // The cache takes the entering user's skins and cms before onMemberEnter
                        // runs, which only updates the audience count.
                        UserProfileCache.getInstance().updateFansClubs(memberEnterNotificationEvent.getUser(), memberEnterNotificationEvent.getResource().getSkins(), memberEnterNotificationEvent.getResource().getCms());
                        onMemberEnter(memberEnterNotificationEvent);
                        break;
                    case NobleMemberEnter:
                        chatController.showNobleEnter((NobleMemberEnterNotificationEvent) event);
                        break;
                    case FullLevelMemberEnter:
                        memberEnterController.enqueue((FullLevelMemberEnterNotificationEvent) event);
                        break;
                    case MemberExit:
                        onMemberExit((MemberExitNotificationEvent) event);
                        break;
                    // Link subtypes get an explicit empty case so they don't fall to the default
                    // branch and reach onRoomInteraction.
                    case Link_Request:
                    case Link_P2P:
                    case Link_Response:
                    case Link_Cancel:
                    case Link_Announcement:
                        break;
                    case MOMENT_P2P:
                        onGiftMomentDownload((GiftMomentDownloadNotificationEvent) event);
                        break;
                    case User_Denied:
                        onUserDenied((UserDeniedNotificationEvent) event);
                        break;
                    case Poke:
                        onPoke((PokeNotificationEvent) event);
                        break;
                    case Admitted_Role:
                    case Removed_Role:
                        // A role granted or removed triggers a profile refresh only when the
                        // event's user is the current user.
                        if (TextUtils.equals(UserProfileCache.getInstance().getUserId2(), event.getUser().getUserId())) {
                            UserProfileCache.getInstance().refreshProfile();
                        }
                        break;
                    case NobleBanner:
                        //贵族上线横幅定义为普通弹幕
                        NobleBannerNotificationEvent nobleBannerNotificationEvent = (NobleBannerNotificationEvent) event;
                        // Noble banners are forced to the normal danmaku type before display. A
                        // banner without a resource is still passed on unchanged.
                        if (null != nobleBannerNotificationEvent.getResource()) {
                            nobleBannerNotificationEvent.getResource().setDanmakuType("DANMAKU_TYPE_NORMAL");
                        }
                        topDanmakuController.showNobleBanner(nobleBannerNotificationEvent);
                        break;
                    default:
                        // Every interaction subtype without its own case goes to
                        // onRoomInteraction, which is empty in this class.
                        onRoomInteraction((AbstractRoomInteractionNotificationEvent<?>) event);
                        break;
                }
                break;
            }
            case RoomCrossingBroadcast:
                if (!(event.getSubType() instanceof RoomCrossingBroadcastNotificationEventSubType)) {
                    return;
                }
                onRoomCrossingBroadcast((AbstractRoomCrossingBroadcastNotificationEvent<?>) event);
                break;
            case PK: {
                if (!(event.getSubType() instanceof PKNotificationEventSubType)) {
                    return;
                }
                PKNotificationEventSubType subType = (PKNotificationEventSubType) event.getSubType();
                // Status, Action, AnchorPropUsed, AudiencePropStatus and Score each reach the PK
                // controller through an on method that moves to the UI thread. Other PK subtypes
                // are ignored.
                switch (subType) {
                    case Status: {
                        PKStatusNotificationEvent pkStatusNotificationEvent = (PKStatusNotificationEvent) event;
                        onPkStatusNotification(pkStatusNotificationEvent);
                        break;
                    }
                    case Action: {
                        PKPunishmentNotificationEvent pkPunishmentEvent = (PKPunishmentNotificationEvent) event;
                        onPkPunishment(pkPunishmentEvent);
                        break;
                    }
                    case AnchorPropUsed:
                        onPkAnchorPropUsed((PKAnchorPropUsedNotificationEvent) event);
                        break;
                    case AudiencePropStatus:
                        onPkAudiencePropStatus((PKAudiencePropStatusNotificationEvent) event);
                        break;
                    case Score:
                        PKScoreNotificationEvent pkScoreNotificationEvent = (PKScoreNotificationEvent) event;
                        onPkScore(pkScoreNotificationEvent);
                        break;
                    default:
                        break;
                }
                break;
            }
            case CyvaLia: {
                if (!(event.getSubType() instanceof CyvaLiaNotificationSubType)) {
                    return;
                }
                AbstractCyvaLiaNotificationEvent fansEvent = (AbstractCyvaLiaNotificationEvent) event;
                CyvaLiaNotificationSubType subType = (CyvaLiaNotificationSubType) event.getSubType();
                // Only these four subtypes update fan club state, and they do so on the UI thread;
                // the rest of the group is ignored.
                switch (subType) {
                    case SignIn:
                    case RoomEntry:
                    case LevelUp:
                    case RoomDuration:
                        this.runOnUiThread(() -> handleCyvaLiaUpdate(event, fansEvent));
                        break;
                    default:
                        break;
                }
                break;
            }
            case RoomLifeCycle: {
                if (!(event.getSubType() instanceof RoomLifeCycleNotificationEventSubType)) {
                    return;
                }
                RoomLifeCycleNotificationEventSubType subType = (RoomLifeCycleNotificationEventSubType) event.getSubType();
                switch (subType) {
                    // A dissolved group is logged and answered with onRefresh. Other lifecycle
                    // subtypes do nothing.
                    case Destroy:
                        DebugMgr.getInstance().log("直播间", "收到群解散的消息");
                        onRefresh();
                        break;
                }
                break;
            }
        }
    }

    public void onGiftMomentDownload(GiftMomentDownloadNotificationEvent notificationEvent) {

    }

    /**
     * runOnUiThread runs the update at once when already on the UI thread and posts it otherwise,
     * so the count is always written on the UI thread.
     */
    public void onMemberEnter(MemberEnterNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> updateAudienceCount(notificationEvent));
    }

    public void onMemberExit(MemberExitNotificationEvent notificationEvent) {

    }

    protected void onRoomInteraction(AbstractRoomInteractionNotificationEvent<?> notificationEvent) {

    }

    protected void onRoomCrossingBroadcast(AbstractRoomCrossingBroadcastNotificationEvent<?> notificationEvent) {

    }

    /**
     * This method and the four below are the overridable entry points for PK events. Each one only
     * moves its matching handler onto the UI thread.
     */
    public void onPkStatusNotification(PKStatusNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> handlePkStatusEvent(notificationEvent));
    }

    public void onPkPunishment(PKPunishmentNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> handlePkPunishmentEvent(notificationEvent));
    }

    public void onPkAnchorPropUsed(PKAnchorPropUsedNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> handlePkAnchorPropUsed(notificationEvent));
    }

    public void onPkAudiencePropStatus(PKAudiencePropStatusNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> handlePkAudiencePropStatus(notificationEvent));
    }

    public void onPkScore(PKScoreNotificationEvent notificationEvent) {
        this.runOnUiThread(() -> handlePkScore(notificationEvent));
    }

    @Override
    public void onGameNotification(AbstractGamesNotificationEvent<?> event) {
        // Key types other than GameGroup and GameBurst are ignored.
        switch (event.getKeyType()) {
            case GameGroup:
                onGameGroupNotification((GameGroupNotificationEvent) event);
                break;
            case GameBurst:
                onGameBurstNotification((GameBurstNotificationEvent) event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserPermissionChanged(String groupId, boolean canSendMsg, boolean canSendPrivateMsg) {
        // Changes for other groups are ignored. roomInfo and its live show must already be set
        // when this callback arrives.
        if (!TextUtils.equals(groupId, roomInfo.liveShow.getGroupId())) {
            return;
        }
        // Nobility polling restarts only when private messages are allowed and the room is not
        // playing; canSendMsg is not read here.
        if (canSendPrivateMsg && !roomInfo.playing) {
            startNobilityTimer();
        }
    }

    /** The room takes the events of its @Subscribe methods while it is open. */
    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * A gift refused for a short balance (GiftErrorHandler) offers recharging: the room's charge prompt for the
     * gift's currency.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNoMoney(SendGiftErrorNoMoneyEvent event) {
        commonDialogController.showLeadCharge(this, event.getScene(), event.getCostType());
    }

    /**
     * Runs on the main thread. A null resource is ignored, the target role Anchor or Audience
     * picks the handler, and any other role does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamChannelChange(StreamChannelChangePKNotificationEvent streamChannelChangePKEvent) {
        ResourcePK notification = streamChannelChangePKEvent.getResource();
        if (notification == null) {
            return;
        }
        if (notification.msgTargetRole.equals("Anchor")) {
            onAnchorChannelChange(notification);
        } else if (notification.msgTargetRole.equals("Audience")) {
            onAudienceChannelChange(notification);
        }
    }

    public void onAnchorChannelChange(ResourcePK pk) {

    }

    public void onAudienceChannelChange(ResourcePK pk) {

    }

    @Override
    public void onUserDenied(UserDeniedNotificationEvent notificationEvent) {
        // A null event and an event naming the current user both show the forbidden tip and close
        // the room. Denials aimed at other users do nothing.
        if (notificationEvent == null || TextUtils.equals(notificationEvent.getUser().getUserId(),
                UserProfileCache.getInstance().getUserId2())) {
            this.runOnUiThread(this::showAdmittanceForbidden);
        }
    }

    /**
     * Mute and leave callbacks both queue only the user id as a chat message.
     */
    @Override
    public void onUserMuted(String userId) {
        chatController.enqueueMessage(userId);
    }

    @Override
    public void onUserLeft(String userId) {
        chatController.enqueueMessage(userId);
    }

    /**
     * Pokes are queued on the poke controller on the calling thread, with no UI-thread hop.
     */
    public void onPoke(PokeNotificationEvent event) {
        pokeController.enqueue(event);
    }


    private void showAdmittanceForbidden() {
        ToastUtils2.showResource(R.string.av_room_manage_forbidden_admittance_tip);
        // Called with true after the forbidden-admittance toast has been shown.
        onCloseRequested(true);
    }

    private void updateAudienceCount(MemberEnterNotificationEvent enter) {
        if (null != roomInfo && null != roomInfo.liveShow) {
            // The null checks skip events that arrive before the room is loaded. The total
            // audience value is cast to int before it is stored as uv.
            roomInfo.liveShow.setUv((int) enter.getResource().getTotalAudiences());
        }
    }

    private void handleCyvaLiaUpdate(AbstractNotificationEvent event, AbstractCyvaLiaNotificationEvent fansEvent) {
        // Only the current user's fans club events apply. The cache is updated before
        // onCyvaLiaChanged and the controllers, so they read the new detail.
        if (TextUtils.equals(event.getUser().getUserId(), UserProfileCache.getInstance().getUserId2())) {
            UserProfileCache.getInstance().upsertCyvaLia(fansEvent.getResource()
                    .getCurrentRoomCyvaLiaDetail());
            onCyvaLiaChanged(fansEvent.getResource()
                    .getCurrentRoomCyvaLiaDetail());
            cyvaLiaController.enqueue(fansEvent);
            // The loading and gift dialogs are dismissed only after every fan club update above
            // has been applied.
            commonDialogController.dismissLoadingAndGift();
        }
    }

    /**
     * Each of these handlers passes only the event's resource to the PK controller, and is reached
     * on the UI thread through the on methods above.
     */
    private void handlePkStatusEvent(PKStatusNotificationEvent pkStatusNotificationEvent) {
        pkController.onStatusFromIm(pkStatusNotificationEvent.getResource());
    }

    private void handlePkPunishmentEvent(PKPunishmentNotificationEvent pkPunishmentNotificationEvent) {
        pkController.onPunishmentAction(pkPunishmentNotificationEvent.getResource());
    }

    private void handlePkAnchorPropUsed(PKAnchorPropUsedNotificationEvent pkAnchorPropUsedEvent) {
        pkController.onAnchorPropUsedResource(pkAnchorPropUsedEvent.getResource());
    }

    private void handlePkAudiencePropStatus(PKAudiencePropStatusNotificationEvent pkAudiencePropStatusNotificationEvent) {
        pkController.onAudiencePropStatus(pkAudiencePropStatusNotificationEvent.getResource());
    }

    private void handlePkScore(PKScoreNotificationEvent pkScoreNotificationEvent) {
        pkController.onScoreUpdate(pkScoreNotificationEvent.getResource());
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // A missing intent leaves both room-manager fields null, and so does a missing extra.
        LiveRoomManager.getInstance2().liveRoomFrom = getIntent() != null ? getIntent().getStringExtra("live_room_from") : null;
        LiveRoomManager.getInstance2().liveRoomItemId = getIntent() != null ? getIntent().getStringExtra("live_room_itemId") : null;
        // Bound to this activity's lifecycle, so the observer stops receiving states once the
        // activity is destroyed.
        LiveRoomManager.getInstance2().connectionStateLive.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Null states are skipped. State 1 sets the room flags to true, false; state 2 to
                // false, true; state 3 to false, false; state 4 clears only the streamer flag; any
                // other value changes nothing.
                if (null == state) return;
                switch (state) {
                    case 1:
                        chatController.setRoomFlags(true, false);
                        break;
                    case 3:
                        chatController.setRoomFlags(false, false);
                        break;
                    case 2: {
                        chatController.setRoomFlags(false, true);
                        break;
                    }
                    case 4: {
                        chatController.setStreamerFlag(false);
                        break;
                    }
                }
            }
        });
    }
}
