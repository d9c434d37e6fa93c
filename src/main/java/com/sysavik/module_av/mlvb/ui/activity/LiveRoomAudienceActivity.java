/*
 * Keeps the swipeable list of rooms, enters one at a time and forwards each step to its plugins.
 * enterRoom resets per-room state and requests the room info; showLiveShow and onLiveEntityLoaded
 * pass the loaded entity on. exitRoom runs the exit callbacks, tells the plugins and releases the
 * stream, and switches, closes and destroy all go through it. Plugins steer behaviour through the
 * public listener lists and handlers, while bus interactions become navigation, gifts and
 * presenter calls. Gift, recharge, follow, download, jump and clip actions go through a login or
 * debounce aspect before their static do bodies.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.bean.GiftContributeBody;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.bean.PKStatus;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.SignInCyvaLiaBody;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean;
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.gift.SendGiftViewModel;
import com.sysavik.lib_showme.service.PendingDataStore;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.module_av.chatscreenhistory.AudienceChatScreenHistoryPlugin;
import com.sysavik.module_av.enterwelcome.AudienceMemberWelcomePlugin;
import com.sysavik.module_av.forbid_enter_self_room.AudienceForbidEnterSelfRoomPlugin;
import com.sysavik.module_av.loadmore.AudienceLoadMorePlugin;
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin;
import com.sysavik.module_av.keeplive.audience.AudienceKeepLivePlugin;
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer;
import com.sysavik.module_av.mlvb.audience.closeresultpage.AudienceCloseResultPagePlugin;
import com.sysavik.module_av.mlvb.audience.obslive.AudienceObsLivePlugin;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.plugin.AudienceLiveVideoFloatPlugin;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideActionView;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomScrollView;
import com.sysavik.module_av.normallive.audience.NormalAudienceCoverPlugin;
import com.sysavik.module_av.officialchannel.audience.AudienceRoomTypeLoaderPlugin;
import com.sysavik.module_av.officialchannel.plugin.AudienceGestureSlidingPlugin;
import com.sysavik.module_av.pauseplayinbackground.AndiencePausePlayInBackgroundPlugin;
import com.sysavik.module_av.payroom.plugin.audience.AudinecePayRoomPlugin;
import com.sysavik.module_av.pkmute.AudiencePkMutePlugin;
import com.sysavik.module_av.rechargedraw.audience.AudienceReChargeDrawPlugin;
import com.sysavik.module_av.sticker.AudienceStickerPlugin;
import com.sysavik.module_av.suitgift.audience.AudienceSuitGiftPlugin;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.databinding.AvActivityLiveroomAudienceCenterItemBinding;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import app.aspect.LoginCheckAspect;
import app.im.comment.AnimateEvent;
import app.im.comment.SpanProvider;
import app.rx.BaseObserver;
import rxbus.EventBus;
import liveplugin.AudiencePluginListener;
import seat.model.SeatUser;
import floatcontrol.FloatGuideActionController;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import log.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import router.RouterHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.toast.ToastUtils2;

/**
 * 观众端直播间: plays the room at "live_room_position" of the list that the navigator left in
 * PendingDataStore, and switches to the next or previous room on a vertical swipe. The room type
 * plugins are loaded by AudienceRoomTypeLoaderPlugin once the live show arrives.
 */
@Route(path = "/live_show/pull")
public class LiveRoomAudienceActivity extends LiveRoomGameActivity {

    /**
     * Each lifecycle step below reaches these plugins through forEachPlugin; a new room feature is
     * added as another entry here.
     */
    public BaseActivityPluginManager<LiveRoomAudienceActivity, BaseLiveRoomAudienceActivityPlugin> pluginManager = new BaseActivityPluginManager<>(this, new BaseLiveRoomAudienceActivityPlugin[]{
            new AudinecePayRoomPlugin(this),
            new AudienceForbidEnterSelfRoomPlugin(this),
            new AudienceRoomTypeLoaderPlugin(this),
            new NormalAudienceCoverPlugin(this, null),
            new AudienceKeepLivePlugin(this),
            new AudienceCloseResultPagePlugin(this),
            new AudienceChatScreenHistoryPlugin(this),
            new AudienceMemberWelcomePlugin(this),
            new AudienceObsLivePlugin(this),
            new AudiencePkMutePlugin(this),
            new AudienceStickerPlugin(this),
            new AudienceSuitGiftPlugin(this),
            new AudienceReChargeDrawPlugin(this),
            new AudienceGestureSlidingPlugin(this),
            new AudienceLiveVideoFloatPlugin(this),
            new AndiencePausePlayInBackgroundPlugin(this),
            new AudienceLoadMorePlugin(this)
    });

    /** The rooms that can be swiped through, in order. */
    public final ArrayList<LiveShowEntity> liveShowEntities = new ArrayList<>();
    /**
     * Index into liveShowEntities of the room on screen, first from the intent, then set by
     * enterRoom.
     */
    public int currentPosition = 0;
    /** Direction of the last swipe: 1 down the list, -1 up, 0 when entered without swiping. */
    public int scrollDirection = 0;
    /** Owner uid of the current room. */
    public String currentRoomId;
    /**
     * Set to the same id as currentRoomId on each enterRoom.
     */
    public String mCurrentAnchorId;
    /**
     * The same object as roomInfo, replaced for each room.
     */
    public LiveRoomInfo mLiveShowContext;
    public LiveRoomScrollView mLiveRoomContainer;
    public FloatGuideActionController guideActionController;

    /** Told of every room switch with the new position. */
    public final ArrayList<Function1<Integer, Unit>> pageChangeListeners = new ArrayList<>();
    /** Run in list order when the current room is left. */
    public final ArrayList<Function0<Unit>> exitCallbacks = new ArrayList<>();
    /** Asked in order on a close request that is not forced; the first true keeps the room. */
    public final ArrayList<Function0<Boolean>> backPressInterceptors = new ArrayList<>();
    /** Asked in order on back; the first true consumes it. */
    public final ArrayList<Function0<Boolean>> hookOnBackPressed = new ArrayList<>();
    /** Asked in order with the seat index when a seat is tapped to go up the mic. */
    public final ArrayList<Function1<Integer, Boolean>> hookClickUpMic = new ArrayList<>();
    /** May change a gift request body before it is sent. */
    public final ArrayList<Function2<GiftSendInfoEntity, GiftContributeBody, Unit>> giftSentListeners = new ArrayList<>();

    /** Set by a room type that sends gifts itself (voice rooms); null sends them here. */
    public Function1<GiftDialogInteraction.GiftSendParams, Unit> giftSendHandler;
    /**
     * When null, a BubbleBeanDTO event is dropped; see onRawEvent.
     */
    public Function1<BubbleBeanDTO, Unit> bubbleHandler;
    /**
     * When null, String events go to the chat queue instead.
     */
    public Function1<String, Unit> stringEventHandler;
    public Function1<String, List<SpanProvider>> userGroupProvider;
    /**
     * When set, it takes AnimateEvent messages before the base class sees them.
     */
    public Function1<AnimateEvent, Unit> messageHandler;

    /**
     * True from enterRoom until releaseRoom. It guards exitRoom and showLiveShow, so late or
     * repeated calls do nothing.
     */
    private boolean roomEntered = false;
    /**
     * Stays false until the first showLiveShow of a room, so onShowEntityLoaded runs once per room
     * while onShowEntityUpdated runs on every update.
     */
    private boolean entityLoaded = false;
    /** Each "CanScroll" sender's last flag, by its entry's name (a bare Boolean under none): rooms switch while none holds it off. */
    private final HashMap<String, Boolean> scrollFlags = new HashMap<>();
    /**
     * Created in initWithBundle; doSendGift sends through it.
     */
    private SendGiftViewModel sendGiftViewModel;

    /**
     * One static part per method that goes through an aspect, all built once in the static block
     * below.
     */
    private static JoinPoint.StaticPart showGiftDialogJoinPoint;
    private static JoinPoint.StaticPart showWishListJoinPoint;
    private static JoinPoint.StaticPart elecoinJoinPoint;
    private static JoinPoint.StaticPart elebeanJoinPoint;
    private static JoinPoint.StaticPart followJoinPoint;
    private static JoinPoint.StaticPart downLoadPicJoinPoint;
    private static JoinPoint.StaticPart sendGiftJoinPoint;
    private static JoinPoint.StaticPart sendWishGiftJoinPoint;
    private static JoinPoint.StaticPart roomJumpJoinPoint;
    private static JoinPoint.StaticPart openClipJoinPoint;

    static {
        // Each static part records the method's modifiers, name, declaring class, parameter types
        // and names and return type, so the JoinPoint made on each call can describe that method
        // to its aspect.
        Factory factory = new Factory("LiveRoomAudienceActivity.java", LiveRoomAudienceActivity.class);
        String self = "com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity";
        showGiftDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showGiftDialog", self, "com.sysavik.lib_showme.interaction.GiftDialogInteraction$GiftClickInfo:boolean", "info:isBag", "", "void"), 0);
        showWishListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showWishListDialog", self, "", "", "", "void"), 0);
        elecoinJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "goToElecoinRecharge", self, "", "", "", "void"), 0);
        elebeanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "goToElebeanRecharge", self, "", "", "", "void"), 0);
        followJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "followStreamer", self, "", "", "", "void"), 0);
        downLoadPicJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "downLoadPic", self, "com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction$DownloadInfo", "info", "", "void"), 0);
        sendGiftJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendGift", self, "com.sysavik.lib_common.bean.GiftSendInfoEntity:int:boolean", "gift:count:combo", "", "void"), 0);
        sendWishGiftJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendWishGift", self, "com.sysavik.lib_common.bean.GiftSendInfoEntity:int:boolean", "gift:count:combo", "", "void"), 0);
        roomJumpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "roomJump", self, "java.lang.String:java.lang.String:java.lang.Boolean:java.lang.String:java.lang.String", "uid:streamId:isFans:bizId:quick", "", "void"), 0);
        openClipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openClip", self, "com.sysavik.lib_common.bean.VideoInfo", "info", "", "void"), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_activity_liveroom_audience;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // Obtained before any room is entered, so a gift can be sent as soon as the panel opens.
        sendGiftViewModel = new ViewModelProvider(this).get(SendGiftViewModel.class);
        // The list the navigator stored is copied into liveShowEntities. If the store holds no
        // list, it stays empty and onPostCreate finishes the screen.
        ArrayList<LiveShowEntity> list = PendingDataStore.getInstance().getLiveShowList();
        if (list != null) {
            liveShowEntities.addAll(list);
        }
        // With no position in the intent, the first room is chosen.
        currentPosition = getIntent().getIntExtra("live_room_position", 0);
        mLiveRoomContainer = findViewById(R.id.live_room_container);
        // The centre item is inflated and attached at once; its views fill the base class fields
        // set below.
        AvActivityLiveroomAudienceCenterItemBinding item = AvActivityLiveroomAudienceCenterItemBinding.inflate(getLayoutInflater(), mLiveRoomContainer, true);
        statusBarView = item.liveRoomTopAnchor;
        overlayView = item.gameGuideViewCover;
        guideActionController = item.liveRoomGuideView.getController();
        bindFloatViews(item.getRoot());
        // a sideways swipe: right slides the room's controls off with the immersive pane, left slides in the recommend pane
        recommendPresenter = item.liveRoomRecommendFloatView.getController();
        slidePresenter = item.liveRoomFloatSlideFloatView.getController();
        slidePresenter.setRecommendPane(recommendPresenter.getRecommendView());
        // Keeps every layer above the video level in step with the immersive pane's drag, except
        // the recommend float view. For example, with the video level at child index 1 of 5,
        // children 2 to 4 follow the pane.
        slidePresenter.setOnSlideProgressListener(progress -> {
            for (int i = item.avRoomViewContainer.indexOfChild(item.videoLevel) + 1; i < item.avRoomViewContainer.getChildCount(); i++) {
                if (item.avRoomViewContainer.getChildAt(i) != item.liveRoomRecommendFloatView) {
                    item.avRoomViewContainer.getChildAt(i).setTranslationX(slidePresenter.immersivePane.getTranslationX());
                }
            }
        });
        // The room count is passed once here; later showLiveShow calls replace entries but never
        // change the count.
        mLiveRoomContainer.setCountLimit(liveShowEntities.size());
        // direction follows scrollDirection's sign: from position 3, a swipe of +1 switches to 4.
        // switchToPosition drops targets outside the list.
        mLiveRoomContainer.setOnSwitchListener(direction -> {
            scrollDirection = direction;
            switchToPosition(currentPosition + direction);
        });
        // The plugins receive the root view before any room is entered.
        pluginManager.forEachPlugin(plugin -> {
            plugin.onRootViewAttached(item.getRoot());
            return Unit.INSTANCE;
        });
    }

    /** The plugins are created once onCreate is over, so the room is entered after that. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An empty list or a bad position closes the screen; e.g. position 5 with 3 rooms finishes
        // without entering.
        if (currentPosition < 0 || currentPosition >= liveShowEntities.size()) {
            finish();
            return;
        }
        enterRoom(currentPosition);
    }

    /** Enters the room at the position: shows its placeholder and lets the plugins load it. */
    private void enterRoom(int position) {
        currentPosition = position;
        mLiveRoomContainer.setCurrentIndex(position);
        LiveShowEntity entity = liveShowEntities.get(position);
        // a room opened from a user (or by id) is a placeholder whose id is its host's user id
        currentRoomId = entity.getUser() != null ? entity.getUser().getUserId() : entity.getId();
        mCurrentAnchorId = currentRoomId;
        // A fresh room info per room means nothing from the previous room's info carries over.
        roomInfo = new LiveRoomInfo(entity, false);
        mLiveShowContext = roomInfo;
        roomEntered = true;
        // Reset so that the first showLiveShow for this room counts as the first load.
        entityLoaded = false;
        // the holds the previous room never let go (its pendant guide, its link request) go with it
        scrollFlags.clear();
        // Swiping is enabled because the scroll flags were just cleared.
        mLiveRoomContainer.setScrollEnabled(true);
        // the float views start anew with the room (their queues and per-room hooks cleared), before the plugins
        // hand them the room's entity; exitRoom resets them
        dispatchOnReady();
        dispatchRoomInfo(roomInfo);
        pluginManager.forEachPlugin(plugin -> {
            plugin.onEnterRoom();
            return Unit.INSTANCE;
        });
        // The result comes back later through showLiveShow.
        LiveRoomAudienceEnterKt.requestRoomInfo(this);
    }

    @Override
    public void showLiveShow(LiveShowEntity liveShow) {
        // A result that arrives after the room was left, or before any room was entered, is
        // ignored.
        if (!roomEntered || roomInfo == null) {
            return;
        }
        roomInfo.liveShow = liveShow;
        // Storing the loaded entity in the list means swiping back to this room starts from it
        // rather than from the placeholder.
        liveShowEntities.set(currentPosition, liveShow);
        dispatchRoomInfo(roomInfo);
        new LiveRoomAudienceActivityKt(this).geLiveShowEntityHook();
        // Captured before entityLoaded is set, because the lambda below needs the old value.
        boolean first = !entityLoaded;
        entityLoaded = true;
        pluginManager.forEachPlugin(plugin -> {
            if (first) {
                plugin.onShowEntityLoaded(liveShow);
            }
            plugin.onShowEntityUpdated(liveShow);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLiveEntityLoaded(LiveShowEntity liveEntity) {
        super.onLiveEntityLoaded(liveEntity);
        // the plugins' room-start hook (top bar, follow guide, own-room check), as the streamer screen calls it
        pluginManager.forEachPlugin(plugin -> {
            plugin.onShowEntityClosed(liveEntity);
            return Unit.INSTANCE;
        });
        // The chat anchor, the function bar, PK and the announcement are refreshed for the loaded
        // room, using its live code.
        chatController.updateImAnchor();
        functionController.refresh();
        pkController.setLiveShow(liveEntity, false);
        getPresenter().loadRoomAnnouncement(liveEntity.getLiveCode());
        guideActionController.getView().showGuideIfNeeded();
        // The sideways slide is unlocked only after the room's controllers were updated.
        slidePresenter.unlockScroll();
    }

    /** The room's touches also go to the slide presenter, which takes the sideways swipes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The slide presenter sees every touch before normal dispatch, and its handling never
        // stops the event from reaching the views.
        slidePresenter.handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Leaves the room: the stream stops and the plugins drop the room. */
    public void exitRoom() {
        // A call after releaseRoom returns here, so exitRoomAndSwitch followed by switchToPosition
        // runs the exit callbacks and plugin exits only once.
        if (!roomEntered) {
            return;
        }
        // The exit callbacks run first, then the plugins, then the stream is released.
        for (Function0<Unit> callback : exitCallbacks) {
            callback.invoke();
        }
        pluginManager.forEachPlugin(plugin -> {
            plugin.onExitRoom();
            return Unit.INSTANCE;
        });
        releaseRoom();
    }

    /** Drops this page's hold on the room without stopping what a mini window took over. */
    public void releaseRoom() {
        // Clearing the flag first makes later exitRoom and showLiveShow calls no-ops until the
        // next enterRoom.
        roomEntered = false;
        getPresenter().release();
        dispatchOnHide();
        clearKeepScreenOn();
    }

    /** Leaves a room that can't be played and moves on to the next one, or closes at the end. */
    public void exitRoomAndSwitch() {
        exitRoom();
        // At index 2 of 3 rooms, 3 < 3 fails, so the screen closes with force and skips the
        // interceptors.
        if (currentPosition + 1 < liveShowEntities.size()) {
            scrollDirection = 1;
            switchToPosition(currentPosition + 1);
        } else {
            onCloseRequested(true);
        }
    }

    public void switchToPosition(int position) {
        // An out-of-range target leaves the current room playing.
        if (position < 0 || position >= liveShowEntities.size()) {
            return;
        }
        exitRoom();
        enterRoom(position);
        // The listeners hear the new position only after the new room has been entered.
        for (Function1<Integer, Unit> listener : pageChangeListeners) {
            listener.invoke(position);
        }
    }

    public void finishActivity() {
        // The room is left before finish, so the plugins drop it while the activity still runs.
        exitRoom();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first hook that returns true consumes back, and the hooks after it are not asked.
        for (Function0<Boolean> hook : hookOnBackPressed) {
            if (hook.invoke()) {
                return;
            }
        }
        onCloseRequested(false);
    }

    @Override
    public void onCloseRequested(boolean force) {
        // Forced closes, from the last unplayable room or the network dialog's cancel, skip the
        // interceptors.
        if (!force) {
            for (Function0<Boolean> interceptor : backPressInterceptors) {
                if (interceptor.invoke()) {
                    return;
                }
            }
        }
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the plugins, so a plugin that started a screen gets its answer.
        pluginManager.forEachPlugin(plugin -> {
            plugin.onActivityResult(requestCode, resultCode, data);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        pluginManager.forEachPlugin(plugin -> {
            // Visibility changes reach the plugins as onRefresh(visible).
            plugin.onRefresh(visible);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        // The room is left before the views are released.
        exitRoom();
        releaseViews();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Runs on the UI thread because it touches the room info and the plugins.
        runOnUiThread(() -> {
            // The stored entity is dispatched once more before the room is left.
            if (roomInfo != null && roomInfo.liveShow != null) {
                showLiveShow(roomInfo.liveShow);
            }
            // the room's IM group is gone (the host ended the show): the room is left and its end page shows
            exitRoom();
            BusRegistry.INSTANCE.create(AudiencePluginListener.class).onEndLive();
        });
    }

    @Override
    public void onOwnerStatusChanged() {
        // The room is left on the UI thread.
        runOnUiThread(this::exitRoom);
    }

    @Override
    public void onShow() {
        // Audience sorting resumes and pauses with the screen's show and hide.
        audienceSortController.resume();
    }

    @Override
    public void onHide() {
        audienceSortController.pause();
    }

    @Override
    public void onRawEvent(Object raw) {
        // A BubbleBeanDTO goes only to its handler. A String goes to its handler when one is set,
        // otherwise to the chat queue. Other types are ignored.
        if (raw instanceof BubbleBeanDTO && bubbleHandler != null) {
            runOnUiThread(() -> bubbleHandler.invoke((BubbleBeanDTO) raw));
        } else if (raw instanceof String && stringEventHandler != null) {
            runOnUiThread(() -> stringEventHandler.invoke((String) raw));
        } else if (raw instanceof String) {
            chatController.enqueueMessage(raw);
        }
    }

    @Override
    public void onRawMessage(Object message) {
        // An AnimateEvent taken by messageHandler does not reach the base class; without a
        // handler, it does.
        if (message instanceof AnimateEvent && messageHandler != null) {
            messageHandler.invoke((AnimateEvent) message);
            return;
        }
        super.onRawMessage(message);
    }

    @Override
    public boolean isNetworkAllowed() {
        // Whether the stream may play on the current network is delegated to ShowmeNavUtil.
        return ShowmeNavUtil.isUploadAllowedOnCurrentNetwork();
    }

    @Override
    public MessageDialog createNetworkDialog() {
        MessageDialog dialog = new MessageDialog(this);
        // The dialog can't be dismissed by tapping outside, so the user has to pick an option.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(R.string.av_room_wifi_warning);
        dialog.setCancelText(R.string.cancel);
        dialog.setOnCancelClickListener(view -> {
            dialog.dismiss();
            // Cancel closes the room with force.
            onCloseRequested(true);
        });
        dialog.setConfirmText(R.string.av_room_start_anyway);
        // Confirm only dismisses, and the room keeps playing.
        dialog.setOnConfirmClickListener(view -> dialog.dismiss());
        return dialog;
    }

    @Override
    public void onPlaybackStopped() {
    }

    @Override
    public void onPlaybackResumed() {
    }

    @Override
    public void onWarningShown() {
    }

    @Override
    protected void onPkHidden() {
        // The function bar is shown when PK hides and hidden while PK shows.
        functionController.setVisible(true);
    }

    @Override
    protected void onPkViewShown() {
        functionController.setVisible(false);
    }

    @Override
    public void showPKStatusUpdate(PKStatus status) {
        // Both status callbacks take the same route into the PK controller.
        pkController.onStatusFromHttp(status);
    }

    @Override
    public void showPKState(PKStatus state) {
        pkController.onStatusFromHttp(state);
    }

    @Override
    public void showPKRecords(int flag, List<PKRecordDetail.PKRecord> records) {
        pkController.showRecords(flag, records);
    }

    @Override
    public void showPKAccess(PKAccessDetail.PKAccess access) {
        pkController.showAccess(access, false);
    }

    @Override
    public void showUserList(List<BasicUserEntity> users, Integer total) {
        pkController.showRankList(users, total);
    }

    @Override
    public void showAnchorProp(AnchorPropBean prop, String anchorUid) {
        pkController.onAnchorPropUsed(prop, anchorUid);
    }

    @Override
    public void showAudienceProp(String anchorId, String taskId) {
        pkController.onAudiencePropUsed(anchorId, taskId);
    }

    @Override
    protected void subscribeInteractions() {
        super.subscribeInteractions();
        // Results are delivered on the main thread because the cases change views. bindToLifecycle
        // ends the subscription with the activity.
        rxbus.EventBus.getInstance().observe(CommonInteraction.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonInteraction>() {
            @Override
            protected void onSuccess(CommonInteraction t) {
                // An interaction that logInteraction returns true for is dropped.
                if (logInteraction(t)) {
                    return;
                }
                switch (t.getType()) {
                    case "CanScroll": {
                        if (t.getData() instanceof Boolean) {
                            // Each sender's latest flag replaces its previous one. Example:
                            // "pendant" false with a bare true under the null key holds swiping
                            // off; a later "pendant" true lets it switch again.
                            scrollFlags.put(null, (Boolean) t.getData());
                        } else if (t.getData() instanceof CommonInteraction.Entry) {
                            scrollFlags.put(((CommonInteraction.Entry) t.getData()).getName(), ((CommonInteraction.Entry) t.getData()).getEnabled());
                        }
                        // Swiping is on only while no sender holds false.
                        mLiveRoomContainer.setScrollEnabled(!scrollFlags.containsValue(false));
                        break;
                    }
                    case "DisTrans": {
                        // a finger on the guide or a pendant holds the panes (setScrollBlocked(true) blocks their drags)
                        slidePresenter.setScrollBlocked(Boolean.TRUE.equals(t.getData()));
                        break;
                    }
                    case "ShowRecommend": {
                        recommendPresenter.stopRecommend();
                        // The current recommendation stops before anchors for this room are
                        // loaded.
                        getPresenter().loadRecommendAnchors(currentRoomId);
                        break;
                    }
                    case "Recommend": {
                        recommendPresenter.startRecommend();
                        break;
                    }
                    case "HideRecommendClick": {
                        slidePresenter.collapseRecommend();
                        break;
                    }
                    case "DownLoadPic": {
                        // Only DownloadInfo data starts a download.
                        if (t.getData() instanceof CommonInteraction.DownloadInfo) {
                            downLoadPic((CommonInteraction.DownloadInfo) t.getData());
                        }
                        break;
                    }
                    case "RoomClick": {
                        CommonInteraction.LabeledOption room = (CommonInteraction.LabeledOption) t.getData();
                        if (room != null) {
                            // The option's fields map to roomJump's arguments in order: name to
                            // uid, description to streamId, selected to isFans, iconUrl to bizId
                            // and tag to quick.
                            roomJump(room.getName(), room.getDescription(), room.getSelected(), room.getIconUrl(), room.getTag());
                        }
                        break;
                    }
                    case "ClipClick": {
                        if (t.getData() instanceof VideoInfo) {
                            openClip((VideoInfo) t.getData());
                        }
                        break;
                    }
                    case "SubscriptClick": {
                        followStreamer();
                        break;
                    }
                    case "UserHomePageClick": {
                        // a card posts its user (CardUserEntity), a recommended host its SimpleUserEntity, the others a user id
                        String userId = t.getData() instanceof SimpleUserEntity ? ((SimpleUserEntity) t.getData()).getUserId() : t.getData() instanceof String ? (String) t.getData() : null;
                        if (userId != null) {
                            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", userId).navigation();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Each subscription is also kept in disposables with the activity's others.
                disposables.add(disposable);
            }
        });
        rxbus.EventBus.getInstance().observe(GiftDialogInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<GiftDialogInteraction>() {
            @Override
            protected void onSuccess(GiftDialogInteraction t) {
                if (logInteraction(t)) {
                    return;
                }
                switch (t.getType()) {
                    case "SendGift": {
                        GiftDialogInteraction.GiftSendParams params = (GiftDialogInteraction.GiftSendParams) t.getData();
                        // A send without params or without a gift is ignored.
                        if (params == null || params.getInfo() == null) {
                            break;
                        }
                        // A handler set by a room type takes every send, so the local sendGift
                        // path is skipped.
                        if (giftSendHandler != null) {
                            giftSendHandler.invoke(params);
                        } else {
                            sendGift(params.getInfo(), params.getCount(), params.isCombo());
                        }
                        break;
                    }
                    case "GoToAccount": {
                        goToElecoinRecharge();
                        break;
                    }
                    case "GameWebDialog": {
                        if (t.getData() instanceof String) {
                            // Only a String url opens the web dialog.
                            commonDialogController.showWebDialog((String) t.getData(), null, false, false, null);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
        rxbus.EventBus.getInstance().observe(CommonDialogInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<CommonDialogInteraction>() {
            @Override
            protected void onSuccess(CommonDialogInteraction t) {
                if (!logInteraction(t) && "EleBeanReChangePage".equals(t.getType())) {
                    goToElebeanRecharge();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
        rxbus.EventBus.getInstance().observe(AudioInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<AudioInteraction>() {
            @Override
            protected void onSuccess(AudioInteraction t) {
                // Needs a current room and sends the PK controller's task id.
                if (!logInteraction(t) && "PKApplyAudienceProp".equals(t.getType()) && currentRoomId != null) {
                    getPresenter().applyPKAudienceProp2(currentRoomId, pkController.getPkTaskId());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
        rxbus.EventBus.getInstance().observe(ButtonInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<ButtonInteraction>() {
            @Override
            protected void onSuccess(ButtonInteraction t) {
                // With no current room, button interactions are ignored.
                if (logInteraction(t) || currentRoomId == null) {
                    return;
                }
                if ("GetCyvaLiaGift".equals(t.getType())) {
                    getPresenter().loadCyvaLiaGift(currentRoomId);
                } else if ("SignInCyvaLia".equals(t.getType()) && t.getData() instanceof GiftSendInfoEntity && roomInfo != null && roomInfo.liveShow != null) {
                    // the club's gift from its send dialog (LiveRoomDialogCyvaLiaSendGift) joins the room's club
                    GiftSendInfoEntity gift = (GiftSendInfoEntity) t.getData();
                    // The sign-in body takes the gift's id and version, the room's live code, the
                    // user's id and the room id.
                    getPresenter().signInCyvaLia(new SignInCyvaLiaBody(gift.getId(), gift.getVersion(), roomInfo.liveShow.getLiveCode(),
                            UserProfileCache.getInstance().getUserId2(), currentRoomId));
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
    }

    @Debounce
    @Override
    protected void showGiftDialog(GiftDialogInteraction.GiftClickInfo info, boolean isBag) {
        // The JoinPoint carries this activity and the arguments. proceed hands it to the debounce
        // aspect, which decides whether the dialog opens.
        JoinPoint jp = Factory.makeJP(showGiftDialogJoinPoint, this, this, info, isBag);
        proceed(DebounceAspect.class, new AudienceGiftClickInvoker(new Object[]{this, info, isBag, jp}));
    }

    static final void doShowGiftDialog(LiveRoomAudienceActivity activity, GiftDialogInteraction.GiftClickInfo info, boolean isBag, JoinPoint jp) {
        // a plain open (the gift button, the fans club's send) carries no gift; the panel takes a null info
        if (info != null) {
            // Marks whether the gift comes from the bag, as the panel needs.
            info.setGiftPack(isBag);
        }
        // the panel lists the voice room's seated users; outside a voice room no seats were posted
        List<SeatUser> seats = LantaRenSeatServer.INSTANCE.getSeatsView().getValue();
        // A missing seat list is replaced by an empty one.
        activity.commonDialogController.showGiftClick(info, false, seats != null ? seats : new ArrayList<>());
    }

    @Debounce
    @Override
    protected void showWishListDialog() {
        JoinPoint jp = Factory.makeJP(showWishListJoinPoint, this, this);
        proceed(DebounceAspect.class, new AudienceSimpleInvoker(new Object[]{this, jp}));
    }

    /** The wish list is the anchor's; the audience side only sends its gifts. */
    static final void doNoOp(LiveRoomAudienceActivity activity, JoinPoint jp) {
    }

    @Override
    protected void onWishListGiftConfirm(GiftDialogInteraction.GiftSendParams params) {
        // A confirmation without a gift sends nothing.
        if (params != null && params.getInfo() != null) {
            sendWishGift(params.getInfo(), params.getCount(), params.isCombo());
        }
    }

    @LoginCheck
    public void goToElecoinRecharge() {
        JoinPoint jp = Factory.makeJP(elecoinJoinPoint, this, this);
        // Reaches recharge only through LoginCheckAspect.checkLogin.
        proceed(LoginCheckAspect.class, new AudienceActivityInvoker(new Object[]{this, jp}));
    }

    static final void doGoToElecoinRecharge(LiveRoomAudienceActivity activity, JoinPoint jp) {
        RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation(activity);
    }

    @LoginCheck
    public void goToElebeanRecharge() {
        JoinPoint jp = Factory.makeJP(elebeanJoinPoint, this, this);
        // Goes through the same login check as the elecoin recharge, with its own invoker.
        proceed(LoginCheckAspect.class, new AudienceActivityAltInvoker(new Object[]{this, jp}));
    }

    static final void doGoToElebeanRecharge(LiveRoomAudienceActivity activity, JoinPoint jp) {
        RouterHolder.getInstance().build("/elebean_recharge/activity").navigation(activity);
    }

    /** Follows the anchor of the current room. */
    @LoginCheck
    public void followStreamer() {
        JoinPoint jp = Factory.makeJP(followJoinPoint, this, this);
        proceed(LoginCheckAspect.class, new AudienceCallInvoker(new Object[]{this, jp}));
    }

    static final void doFollowStreamer(LiveRoomAudienceActivity activity, JoinPoint jp) {
        // Without a current room nothing is followed. The request uses the room id both as the
        // followed id and as the source, tagged "LIVE", with the viewer's user id.
        if (activity.currentRoomId != null) {
            activity.getPresenter().followUser(activity, "直播间", new RelationshipFollowReq(activity.currentRoomId, "LIVE", activity.currentRoomId, UserProfileCache.getInstance().getUserId()));
        }
    }

    @Debounce
    public void downLoadPic(CommonInteraction.DownloadInfo info) {
        JoinPoint jp = Factory.makeJP(downLoadPicJoinPoint, this, this, info);
        proceed(DebounceAspect.class, new AudienceDownloadInvoker(new Object[]{this, info, jp}));
    }

    /** Saves the picture into the gallery, reporting through the info's start/error/finish. */
    static final void doDownLoadPic(LiveRoomAudienceActivity activity, CommonInteraction.DownloadInfo info, JoinPoint jp) {
        if (info.getStart() != null) {
            // The start callback runs on the calling thread, before the background work.
            info.getStart().run();
        }
        // A separate thread is used because submit().get() blocks until the bitmap has loaded.
        new Thread(() -> {
            // finish is reported by default; any exception in loading, inserting or writing
            // switches it to error.
            Runnable result = info.getFinish();
            try {
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(info.getUrl()).submit().get();
                ContentValues values = new ContentValues();
                // The current time in milliseconds gives each saved picture its own name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "showme_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 makes no difference to the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Exception e) {
                Logger.e("LiveRoomAudienceActivity", "download picture failed " + e.getMessage());
                result = info.getError();
            }
            if (result != null) {
                // The outcome runs on the UI thread; a null callback is skipped.
                activity.runOnUiThread(result);
            }
        }).start();
    }

    @LoginCheck
    public void sendGift(GiftSendInfoEntity gift, int count, boolean combo) {
        JoinPoint jp = Factory.makeJP(sendGiftJoinPoint, this, this, new Object[]{gift, count, combo});
        proceed(LoginCheckAspect.class, new AudienceGiftSendInvoker(new Object[]{this, gift, count, combo, jp}));
    }

    static final void doSendGift(LiveRoomAudienceActivity activity, GiftSendInfoEntity gift, int count, boolean combo, JoinPoint jp) {
        LiveShowEntity show = activity.roomInfo != null ? activity.roomInfo.liveShow : null;
        // Without a loaded entity or a current room, nothing is sent.
        if (show == null || activity.currentRoomId == null) {
            return;
        }
        // the gift is the host's: in an official channel, the host on air (getLiveUid), not the channel's account
        GiftContributeBody body = new GiftContributeBody(String.valueOf(gift.getId()), gift.getSubGiftId(), String.valueOf(gift.getVersion()), count,
                show.getLiveCode(), show.getLiveUid() != null ? show.getLiveUid() : activity.currentRoomId, UserProfileCache.getInstance().getUserId2(),
                gift.getExtStr(), gift.getOther(), gift.getIcon());
        // The listeners run in list order and may change the body before it is sent.
        for (Function2<GiftSendInfoEntity, GiftContributeBody, Unit> listener : activity.giftSentListeners) {
            listener.invoke(gift, body);
        }
        // The view model sends the final body, with the gift and the room id.
        activity.sendGiftViewModel.sendGift(body, gift, activity.currentRoomId);
    }

    @LoginCheck
    public void sendWishGift(GiftSendInfoEntity gift, int count, boolean combo) {
        JoinPoint jp = Factory.makeJP(sendWishGiftJoinPoint, this, this, new Object[]{gift, count, combo});
        proceed(LoginCheckAspect.class, new AudienceGiftSendAltInvoker(new Object[]{this, gift, count, combo, jp}));
    }

    static final void doSendWishGift(LiveRoomAudienceActivity activity, GiftSendInfoEntity gift, int count, boolean combo, JoinPoint jp) {
        // Wish gifts reuse the normal send path, but only after their own login check.
        doSendGift(activity, gift, count, combo, jp);
    }

    /** Opens another anchor's room from a card or a web page. */
    @Debounce
    public void roomJump(String uid, String streamId, Boolean isFans, String bizId, String quick) {
        JoinPoint jp = Factory.makeJP(roomJumpJoinPoint, this, this, new Object[]{uid, streamId, isFans, bizId, quick});
        proceed(DebounceAspect.class, new AudienceStringArgsInvoker(new Object[]{this, uid, streamId, isFans, bizId, quick, jp}));
    }

    static final void doRoomJump(LiveRoomAudienceActivity activity, String uid, String streamId, Boolean isFans, String bizId, String quick, JoinPoint jp) {
        // An empty uid, or the room already open, is ignored.
        if (TextUtils.isEmpty(uid) || TextUtils.equals(uid, activity.currentRoomId)) {
            return;
        }
        // This room is closed before the navigator opens the one for uid.
        activity.finishActivity();
        ShowMeNavigator.getInstance().openLiveRoomById(uid, builder -> {
            builder.withLiveRoomItemId(streamId);
            builder.withEntryWay(bizId);
            builder.withEntryPoint(quick);
            return Unit.INSTANCE;
        });
    }

    @Debounce
    public void openClip(VideoInfo info) {
        JoinPoint jp = Factory.makeJP(openClipJoinPoint, this, this, info);
        proceed(DebounceAspect.class, new AudienceVideoInfoInvoker(new Object[]{this, info, jp}));
    }

    static final void doOpenClip(LiveRoomAudienceActivity activity, VideoInfo info, JoinPoint jp) {
        ArrayList<VideoInfo> videos = new ArrayList<>();
        videos.add(info);
        // Navigates only when the store accepts the one-item list.
        if (PendingDataStore.getInstance().setVideoList(videos)) {
            RouterHolder.getInstance().build("/short_video/play").withInt("video_position", 0).navigation(activity);
        }
    }

    /** Hands the woven body to its aspect (login check or debounce), as ajc would. */
    private static void proceed(Class<?> aspect, org.aspectj.runtime.internal.AroundClosure closure) {
        // LoginCheckAspect handles the login-checked methods; every other class passed here goes
        // to DebounceAspect.
        try {
            if (aspect == LoginCheckAspect.class) {
                LoginCheckAspect.getInstance().checkLogin(closure.linkClosureAndJoinPoint(69648));
            } else {
                DebounceAspect.aspectOf().aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // A checked throwable from the aspect is rethrown unchecked, since these callers
            // declare none.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable leave without a throws clause; the method
        // never returns normally.
        throw (T) thrown;
    }
}
