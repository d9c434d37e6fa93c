/*
 * Adds game and campaign handling to the live room activity: bindFloatViews creates a shared view
 * model, two floating pendant presenters and the emoji pipeline, and the rest of the class reacts
 * to IM callbacks. Each IM callback moves to the UI thread with runOnUiThread and hands the event
 * to a private dispatcher. The dispatcher switches on group, subtype or key type and routes the
 * event to controllers inherited from the parent activity. When a room's live entity loads, the
 * view model gets the anchor id and is asked for pendant and emoji data, and emoji results return
 * through LiveData into the shared emoji repository. bindFloatViews must run before
 * onLiveEntityLoaded, because gameViewModel is assigned only there.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.response.emoji.ResponseEmoji;
import com.sysavik.lib_common.bean.response.emoji.ResponseEmojiInfo;
import com.sysavik.lib_common.bean.rxbus.MiniGameInfo;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameBurstNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameGroupNotificationEvent;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameSummerstar21NotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.AbstractCampaignNotificationEvent;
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
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.MiniGameNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.PendantStateNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.RichTextPublicScreenNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SpecialEffectsNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SweetRanklNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonFullAnimationResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.LevelResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.MiniGameDialogResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.QuickGiftResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.TipInfo;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleBannerResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.service.HotValueBuffService;
import com.sysavik.lib_showme.service.emoji.EmojiRepository;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.manager.StateManager;
import com.sysavik.module_av.mlvb.ui.viewmodel.VMCommonGame;
import com.sysavik.showme.av.R;

import rxbus.EventBus;
import floatcontrol.FloatPendantController;
import floatcontrol.Summerstar21PendantPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.Logger;
import net.weltevo.runtime.Router;
import room.model.IMWebGameEvent;

/**
 * Abstract layer between the IM activity and concrete room screens. The controllers used here
 * (functionController, chatController, commonDialogController, topDanmakuController and the
 * animation controllers) come from the parent classes, and this class only decides which one gets
 * each notification.
 */
public abstract class LiveRoomGameActivity extends LiveRoomIMActivity {
    /**
     * Created in bindFloatViews and used by both the room interaction and games dispatchers, so
     * those dispatchers rely on the float views having been bound first.
     */
    Summerstar21PendantPresenter summerStarView;
    /**
     * Copied from the loaded live entity's user id in onLiveEntityLoaded, and stays null until a
     * room has loaded.
     */
    private String roomUserId;
    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes; it is null until bindFloatViews runs.
     */
    protected VMCommonGame gameViewModel;

    @Override
    public LifecycleOwner getLifecycleOwner(){
        return this;
    }

    @Override
    public void onUserStateChanged(String userId, String state) {
        // The state string may arrive off the main thread, and forwardToViews touches views, so
        // the work is posted to the UI thread; runOnUiThread runs it at once if already there.
        runOnUiThread(() -> forwardToViews(state));
    }

    @Override
    public void onUserUpdate(String userId, String userInfoExt) {
        // Only the user id is logged and forwarded; listeners on the event bus get an
        // IMWebGameEvent carrying that id, and userInfoExt is not passed on.
        Logger.debug("WebGame","onSendWebGameMessage:"+userId);
        EventBus.getInstance().post(new IMWebGameEvent(userId));
    }

    @Override
    protected void onPkViewShown() {
        // Uses pendantView without a null check, so this relies on bindFloatViews having already
        // created the controller.
        pendantView.scheduleShow();
    }

    @Override
    protected void onPkHidden() {
        pendantView.scheduleHide();
    }

    @Override public void initWithBundle(Bundle args) {
        super.initWithBundle(args);
    }

    @Override
    public void initPokeState(LiveShowEntity liveShowEntity) {
        super.initPokeState(liveShowEntity);
    }

    /**
     * Assigned in bindFloatViews; forwardToViews checks it for null because user state callbacks
     * can arrive before that.
     */
    protected FloatPendantController pendantView;

    @Override
    protected void bindFloatViews(View view) {
        super.bindFloatViews(view);

        // Must be created before the observer below and before onLiveEntityLoaded, which calls
        // into it without a null check.
        gameViewModel = new ViewModelProvider(this).get(VMCommonGame.class);
        summerStarView = new Summerstar21PendantPresenter(view, R.id.live_room_game_float_view_summerstar21);
        pendantView = new FloatPendantController(view,
                R.id.live_room_game_pendant_view,
                R.id.view_pendant);
        // Called once, right after construction, before any pendant messages are forwarded to this
        // controller.
        pendantView.setTargetLive();
        // Observing with this activity as lifecycle owner means emoji results are delivered only
        // while the activity is at least started, and the observer is removed on destroy.
        gameViewModel.getEmojiLive().observe(this, this::handleEmojiData);
    }

    @Override protected void onRoomInteraction(AbstractRoomInteractionNotificationEvent<?> event) {
        // Room interaction events are handled on the UI thread because the dispatcher updates the
        // avatar pendant view.
        runOnUiThread(() -> dispatchRoomInteractionEvent(event));
    }

    @Override protected void onLiveEntityLoaded(LiveShowEntity liveShowEntity) {
        super.onLiveEntityLoaded(liveShowEntity);
        // The anchor is the room owner's user id; the same id is passed to the pendant request,
        // stored in roomUserId and used for the emoji request below.
        gameViewModel.setAnchorId(liveShowEntity.getUser().getUserId());
        gameViewModel.getPendentV3(2,liveShowEntity.getUser().getUserId());
        roomUserId = liveShowEntity.getUser().getUserId();

        // A countdown left over from a previous room is stopped whenever a new live entity loads.
        HotValueBuffService.Companion.getInstance().stopCountdown();

        //初始化表情包
        EmojiRepository.Companion.getInstance().clear();
        // Type 0 is used for every room mode except LantaRen, which uses 7. mode is an int code;
        // valueOf(int) maps an unknown code to NormalRoom, so it also uses 0.
        int emojiType = 0;
        if(LiveShowEntity.RoomType.valueOf(liveShowEntity.mode)==LiveShowEntity.RoomType.LantaRen){
            emojiType = 7;
        }
        // The result is not returned here; it arrives later through getEmojiLive and is handled by
        // handleEmojiData, which was registered in bindFloatViews.
        gameViewModel.loadEmojiMsg(liveShowEntity.getUser().getUserId(),emojiType);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped and listeners are cleared before super.onDestroy, so the
        // singleton service holds no callbacks into this activity once it is gone.
        HotValueBuffService.Companion.getInstance().stopCountdown();
        HotValueBuffService.Companion.getInstance().clearListeners();
        super.onDestroy();
    }

    /**
     * Handles each emoji response from the view model. A response whose data is null or empty
     * hides the emoji entry; otherwise the first item's icon becomes the entry icon. Since the
     * repository was cleared when the room loaded, a room with no emojis ends up with an empty
     * repository and no entry.
     */
    private void handleEmojiData(ResponseEmoji response) {
        if (response.data != null && response.data.size() > 0) {
            ResponseEmojiInfo first = response.data.get(0);
            // 整个响应序列化为 JSON 交给表情仓库
            String allEmojis = GsonUtils.toJson(response);
            EmojiRepository.Companion.getInstance().loadFromJson(allEmojis);
            functionController.showEmojiEntry(first.getIcon());
            // Runs only after the repository has been loaded, so the chat refresh sees the new
            // emoji set.
            chatController.refreshRoomState();
        }else{
            functionController.hideEmojiEntry();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disabled after the parent has paused, so the state manager stays off while the activity
        // is in the background.
        StateManager.Companion.getInstance().setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turned back on after the parent resumes; this pairs with onPause so the enabled flag
        // follows the foreground state.
        StateManager.Companion.getInstance().setEnabled(true);
    }

    @Override
    public void onNotification(AbstractNotificationEvent<?, ?, ?> event,String data) {
        // The raw payload string travels with the parsed event, because some campaign branches
        // pass it on as-is (for example as webInitData).
        runOnUiThread(() -> dispatchCampaignEvent(event,data));
    }


    @Override
    public void onGameNotification(AbstractGamesNotificationEvent<?> event) {
        // The parent handles the event first, then this class dispatches it on the UI thread, so
        // the two run in that order but on possibly different threads.
        super.onGameNotification(event);
        runOnUiThread(() -> dispatchGamesEvent(event));
    }

    /**
     * Only the summer star avatar skin subtype is acted on; every other room interaction subtype
     * is ignored. The resource is cast to Summerstar21AvatarResource, so that subtype must carry
     * that resource type.
     */
    private void dispatchRoomInteractionEvent(AbstractRoomInteractionNotificationEvent<?> event) {
        switch ((RoomInteractionNotificationSubType) event.getSubType()) {
            case SUMMERSTAR21_AVATAR_SKIN:
                summerStarView.showAvatar((Summerstar21AvatarResource) event.getResource());
                break;
            default:
                break;
        }
    }

    /**
     * Only the autumnstar21 key type is routed, and the event is cast to
     * GameSummerstar21NotificationEvent for the summer star presenter; other key types fall
     * through and do nothing.
     */
    private void dispatchGamesEvent(AbstractGamesNotificationEvent<?> event) {
        switch (event.getKeyType()) {
            case autumnstar21:
                summerStarView.onNotification((GameSummerstar21NotificationEvent) event);
                break;
        }
    }



    //======================================================================
    //============ 处理活动通用事件 ===============
    //======================================================================
    private void dispatchCampaignEvent(AbstractNotificationEvent<?, ?, ?> event, String data) {
        // Only the Campaign group is handled. Any other group, a subtype that is not a
        // CampaignNotificationSubType, or a campaign subtype without a case below leaves the event
        // unhandled.
        switch (event.getGroupType()) {
            case Campaign:
                if (!(event.getSubType() instanceof CampaignNotificationSubType)) {
                    return;
                }

                switch ((CampaignNotificationSubType) event.getSubType()) {
                    case CommonDialog:

                        CommonDialoglNotificationEvent commonDialoglNotificationEvent = (CommonDialoglNotificationEvent) event;
                        // isRoute is boxed, so it is null-checked first; comparing 1 with a null
                        // Integer would unbox it and throw a NullPointerException. Only the exact
                        // value 1 takes the routing branch.
                        if (commonDialoglNotificationEvent.getResource().isRoute() != null && 1 == commonDialoglNotificationEvent.getResource().isRoute()) {
                            if (!TextUtils.isEmpty(commonDialoglNotificationEvent.getResource().getRouteUrl())) {
                                Map<String,String> params = new HashMap<>();
                                // The untouched notification payload is handed to the routed page
                                // under the key webInitData.
                                params.put("webInitData",data);
                                new Router(commonDialoglNotificationEvent.getResource().getRouteUrl(),this)
                                        .withParams(params)
                                        .navigate();
                            } else {
                                // With isRoute equal to 1 but no route URL, the event is only
                                // logged and nothing is shown; the other branches are not tried.
                                Logger.error("CommonDialog", "出现异常逻辑，isRoute为1但是Url为空");
                            }
                        } else if (!TextUtils.equals("", commonDialoglNotificationEvent.getResource().getUrl())) {
                            commonDialogController.onCommonDialogMessage(commonDialoglNotificationEvent,data);
                        } else {
                            // With an empty url, only an actType of weekStarDialog produces a
                            // dialog; any other actType drops the event.
                            if (TextUtils.equals(commonDialoglNotificationEvent.getResource().getActType(), "weekStarDialog")) {
                                commonDialogController.onCommonDialogEvent(commonDialoglNotificationEvent);
                            }
                        }
                        break;
                    case CommonTopDialog:
                        commonDialogController.onTopDialogEvent((CommonTopDialogNotificationEvent) event);
                        break;
                    case CommonAnimation:
                        CommonFullAnimationNotificationEvent fullAnimationNotificationEvent = (CommonFullAnimationNotificationEvent) event;
                        // Only the exact type airplane is skipped; a null type or any other value
                        // is enqueued for full-screen playback.
                        if (fullAnimationNotificationEvent.getResource().getType() != null
                                && fullAnimationNotificationEvent.getResource().getType().equals("airplane")) {
                            // 飞机类型不在此处播放
                        } else {
                            commonFullAnimationController.enqueue(fullAnimationNotificationEvent);
                        }
                        break;
                    case LowerCommonAnimation:
                        lowerFullAnimationController.enqueue((CommonLowerFullAnimationNotificationEvent) event);
                        break;
                    case CommonBanner:
                        topDanmakuController.showBanner(((CommonBannerNotificationEvent) event));
                        break;
                    case DrayWinn:
                        commonDialogController.onDrawWinEvent((DrayWinnNotificationEvent) event);
                        break;
                    case PendantFrame:
                        PendantStateNotificationEvent pendantStateNotificationEvent = (PendantStateNotificationEvent) event;
                        // Pendant frame updates go through the view model rather than straight to
                        // the pendant view.
                        gameViewModel.updateIMPendant(pendantStateNotificationEvent);
                        break;
                    case SpecialEffects:
                        SpecialEffectsNotificationEvent hornCampaignNotificationEvent = (SpecialEffectsNotificationEvent) event;
                        // Effect 1 is turned into a noble-style banner in the top danmaku lane;
                        // any other effect value is routed by layer position in the else branch.
                        if (hornCampaignNotificationEvent.getResource().getEffect() == 1) {
                            IMUserEntity imUserEntity = UserProfileCache.getInstance().getIMUserEntity();
                            // If the profile cache has no IM user yet, a user built from an empty
                            // BasicUserEntity is used so the banner event still gets a non-null
                            // user.
                            if (imUserEntity == null) {
                                imUserEntity = new IMUserEntity(new BasicUserEntity());
                            }
                            NobleBannerResource nobleBannerResource = new NobleBannerResource();
                            nobleBannerResource.setGroupId(hornCampaignNotificationEvent.getResource().getGroupId());
                            // The text, border, noble, bubble and badge fields are set to empty
                            // strings; the visible content comes from the animation URL,
                            // configure, image map and localized text map.
                            nobleBannerResource.setContent("");
                            nobleBannerResource.setAvatarBorder("");
                            nobleBannerResource.setNobleType("");
                            nobleBannerResource.setBubbleUrl("");
                            nobleBannerResource.setBadgeUrl("");
                            nobleBannerResource.setFullscreenAnimationUrl(hornCampaignNotificationEvent.getAnimateUrl());
                            // The resource is cast to CommonFullAnimationResource here and twice
                            // below, so effect 1 events must carry that resource type.
                            nobleBannerResource.setConfigure(((CommonFullAnimationResource) hornCampaignNotificationEvent.getResource()).getConfigure());
                            nobleBannerResource.setImgMap(((CommonFullAnimationResource) hornCampaignNotificationEvent.getResource()).getImgMap());
                            nobleBannerResource.setJumpUrl(hornCampaignNotificationEvent.getResource().getJumpUrl());
                            nobleBannerResource.setPointType(hornCampaignNotificationEvent.getResource().getPointType());

                            Map<String, String> textMapVal = new HashMap<>();
                            Map<String, Integer> textMapValSize = new HashMap<>();
                            Map<String, Integer> textMapValLine = new HashMap<>();
                            Map<String, List<CommonFullAnimationResource.TextList>> textMap = ((CommonFullAnimationResource) hornCampaignNotificationEvent.getResource()).getTextMap();
                            // Flattens the multi-language text map to the current language. For
                            // each key, every TextList whose language equals the app language code
                            // writes its text, size and line count into the three maps. Example:
                            // key title with entries for en and fr, language fr, gives title with
                            // the fr text, size and line count. A key with no matching entry is
                            // left out, and if several entries match, the last one wins.
                            if (textMap != null) {
                                for (String key : textMap.keySet()) {
                                    List<CommonFullAnimationResource.TextList> values = textMap.get(key);
                                    // A key mapped to a null list is skipped.
                                    if (values == null) continue;
                                    for (CommonFullAnimationResource.TextList textList : values) {
                                        if (TextUtils.equals(textList.getLanguage(), LanguageUtil.getLanguageCode())) {
                                            textMapVal.put(key, textList.getContext());
                                            textMapValSize.put(key, textList.getSize());
                                            textMapValLine.put(key, textList.getLineNum());
                                        }
                                    }
                                }
                            }
                            // The three maps are always set, even when empty because textMap was
                            // null or no language matched.
                            nobleBannerResource.setTextMap(textMapVal);
                            nobleBannerResource.setTextMapSize(textMapValSize);
                            nobleBannerResource.setTextMapLine(textMapValLine);
                            nobleBannerResource.setAlign(hornCampaignNotificationEvent.getResource().getAlign());
                            nobleBannerResource.setPicType(hornCampaignNotificationEvent.getPicType());

                            // Marks this banner as the special danmaku type.
                            nobleBannerResource.setDanmakuType("DANMAKU_TYPE_SPECIAL");

                            NobleBannerNotificationEvent nobleBannerNotificationEvent = new NobleBannerNotificationEvent(imUserEntity, nobleBannerResource);
                            topDanmakuController.showNobleBanner(nobleBannerNotificationEvent);
                        } else {
                            // The layer position is logged before the switch, so values that match
                            // no case can still be traced in the log.
                            Logger.debug("SpecialEffects", "layerPos:" + hornCampaignNotificationEvent.getResource().getLayerPos());
                            // Positions 1, 3 and 4 share the noble effect queue and position 2
                            // uses the animate queue; any other value is dropped without playing.
                            switch (hornCampaignNotificationEvent.getResource().getLayerPos()) {
                                case 1:
                                case 3:
                                case 4:
                                    nobleEffectController.enqueue(hornCampaignNotificationEvent);
                                    break;
                                case 2:
                                    animateController.enqueue(hornCampaignNotificationEvent);
                                    break;
                            }
                        }
                        break;
                    case TopMsg:
                        commonDialogController.onCommonTaskEvent(((CommonTaskNotificationEvent) event));
                        break;
                    case MiniGame:
                        MiniGameNotificationEvent miniGameNotificationEvent = (MiniGameNotificationEvent) event;
                        String languageCode = LanguageUtil.getLanguageCode();
                        // A null tips list posts nothing. Every tip whose language equals the app
                        // language code posts its own MiniGame dialog interaction on the event
                        // bus, so several matching tips give several posts and no match gives
                        // none.
                        if (((MiniGameDialogResource)miniGameNotificationEvent.getResource()).getTips() != null) {
                            for (TipInfo info : ((MiniGameDialogResource)miniGameNotificationEvent.getResource()).getTips()) {
                                if (TextUtils.equals(languageCode, info.getLanguage())) {
                                    EventBus.getInstance().post(new CommonDialogInteraction("MiniGame").setData(new MiniGameInfo("",((MiniGameDialogResource) miniGameNotificationEvent.getResource()).getType(), info.getMsg(),true,"" )));
                                }
                            }
                        }
                        break;
                    case GiftInfoNotify:
                        LiveRoomGiftInfoNotifyNotificationEvent liveRoomGiftInfoNotifyNotificationEvent = (LiveRoomGiftInfoNotifyNotificationEvent) event;
                        // Passes the resource id and gift together with the event's own time, not
                        // the time the message is handled.
                        commonDialogController.onGiftSent(liveRoomGiftInfoNotifyNotificationEvent.getResource().getId(), liveRoomGiftInfoNotifyNotificationEvent.getResource().getGift(), liveRoomGiftInfoNotifyNotificationEvent.getEventTime());
                        break;
                    case BlindBox:
                        BlindBoxNotificationEvent blindBoxNotificationEvent = (BlindBoxNotificationEvent) event;
                        commonDialogController.onBlindBoxEvent(blindBoxNotificationEvent);
                        break;
                    case LiveRoomButton:
                        QuickGiftResource quickGiftResource = ((LiveRoomButtonNotificationEvent) event).getResource();
                        // A fresh GiftSendInfoEntity is filled field by field from the quick gift
                        // resource; the resource's names value becomes the entity's name.
                        GiftSendInfoEntity giftSendInfo = new GiftSendInfoEntity();
                        giftSendInfo.setId(quickGiftResource.getId());
                        giftSendInfo.setType(quickGiftResource.getType());
                        giftSendInfo.setName(quickGiftResource.getNames());
                        giftSendInfo.setThumbnailUrl(quickGiftResource.getThumbnailUrl());
                        giftSendInfo.setContributions(quickGiftResource.getContributions());
                        giftSendInfo.setCoinType(quickGiftResource.getCoinType());
                        giftSendInfo.setVersion(quickGiftResource.getVersion());
                        giftSendInfo.setState(quickGiftResource.getState());
                        giftSendInfo.setBackUrl(quickGiftResource.getBackUrl());

                        // The quick gift entry is shown with the copied entity, so later changes
                        // to the resource do not reach it through this object.
                        functionController.showQuickGift(giftSendInfo);
                        break;
                    case EggAnchorTip:
                        // Egg tips and rich text messages are queued in the chat controller
                        // instead of being shown at once.
                        chatController.enqueueEggTips(((EggTipsNotificationEvent) event));
                        break;
                    case PublicScreenMsg:
                        chatController.enqueueRichText((RichTextPublicScreenNotificationEvent) event);

                        break;
                    case ReloadGiftList:
                        // The gift list is refreshed when the server reports a gift list reload.
                        commonDialogController.refreshGiftList();
                        break;
                    case SweetRank:
                        SweetRanklNotificationEvent sweetRanklNotificationEvent = (SweetRanklNotificationEvent) event;
                        commonDialogController.onSweetRankEvent(sweetRanklNotificationEvent);
                        break;
                    case Level:
                        // The variable is typed as the abstract campaign event, so its resource is
                        // cast to LevelResource at each use below.
                        AbstractCampaignNotificationEvent abstractNotificationEvent = (LevelNotificationEvent) event;
                        // Level type 2 updates the cached level and dismisses the gift dialogs. Type 3
                        // refreshes the profile, stores the noble level and hides the gift panel.
                        // Other types are ignored.
                        switch (((LevelResource)abstractNotificationEvent.getResource()).getType()) {
                            case 2:
                                UserProfileCache.getInstance().setLevel2(((LevelResource)abstractNotificationEvent.getResource()).getLevel());
                                commonDialogController.dismissGiftDialogs();
                                break;
                            case 3:
                                UserProfileCache.getInstance().refreshProfile();
                                UserProfileCache.getInstance().setNobleLevel(((LevelResource)abstractNotificationEvent.getResource()).getLevel());
                                commonDialogController.hideGiftPanel();
                                break;
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same string to three places: the pendant as a message, the dialog controller as a
     * campaign URL and the web dialog as a URL to load. Each target is null-checked and skipped on
     * its own, so a missing one does not stop the others.
     */
    private void forwardToViews(String message) {
        if (pendantView != null) {
            pendantView.showMessage(message);
        }
        if (commonDialogController != null) {
            commonDialogController.onCampaignUrl(message);
        }

        if (webDialogController != null) {
            webDialogController.loadUrl(message);
        }
    }



    private void handleGroupUpdate(GameGroupNotificationEvent notificationEvent) {

    }

    @Override
    public void onGameGroupNotification(GameGroupNotificationEvent notificationEvent) {
        // Group notifications are moved to the UI thread before handling, like the other IM
        // callbacks in this class.
        runOnUiThread(() -> handleGroupUpdate(notificationEvent));
    }


    private void handleBurstUpdate(GameBurstNotificationEvent event) {

    }

    @Override
    public void onGameBurstNotification(GameBurstNotificationEvent event) {
        // Burst notifications are likewise posted to the UI thread before being handed to their
        // handler.
        runOnUiThread(() -> handleBurstUpdate(event));
    }
}
