/*
 * Routes live-room UI events from an Rx event bus to the float-view controllers, presenter and
 * subclass hooks of a live room screen. bindFloatViews pulls one controller from each float view
 * in the inflated layout, and initWithBundle creates the main-thread handler and subscribes one
 * observer per interaction class. Each observer switches on the event's type string and forwards
 * its payload, cast to the type that action expects, to a controller, the presenter or an abstract
 * hook. State shared across handlers includes the pkViewShowing flag that gates the top close
 * button, the keyboard height helper and the fishing game dialog. Every subscription lands in one
 * CompositeDisposable that onDestroy disposes together with pending main-thread posts. Most
 * handlers dereference controllers without null checks, so they expect bindFloatViews to have run
 * before events arrive.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.noble.BulletChatInfo;
import com.sysavik.lib_common.bean.response.JSReportPictureResponse;
import com.sysavik.lib_common.bean.rxbus.MiniGameInfo;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion;
import com.sysavik.lib_common.util.KeyboardHeightHelper;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.TimeUtilsKt;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.immgr.IMManager;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mirora.dialog.MiroRaMainDialog;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.bean.RoomMenuItem;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogFishingGame;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPKRecord2;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnimateView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewChatView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonLowerFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCyvaLiaView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideAudienceSortView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewJoinLottery;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewMemberEnterView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewNobleSpecialEffectView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKVideoLoadingView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPendantGuideView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerDeleteView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopCloseView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopDanmakuView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebViewDialog;
import com.sysavik.module_av.mlvb.ui.guide.FollowGuideVM;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.BaseInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.InteractionSignal;
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.VideoInteraction;
import com.sysavik.module_av.mlvb.ui.presenter.LiveRoomPresenter;
import com.sysavik.showme.av.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import floatcontrol.FloatRecommendPresenter;
import floatcontrol.FloatSlidePresenter;
import floatcontrol.FloatViewAnchorHotValueController;
import floatcontrol.AnimatePresenter;
import floatcontrol.ChatPresenter;
import floatcontrol.CommonFullAnimationPresenter;
import floatcontrol.CommonLowerFullAnimationPresenter;
import floatcontrol.CyvaLiaPresenter;
import floatcontrol.FloatFunctionPresenter;
import floatcontrol.FloatGiftController;
import floatcontrol.FloatViewGuideAudienceSortController;
import floatcontrol.FloatViewGuideGiftController;
import floatcontrol.FloatViewJoinLotteryController;
import floatcontrol.MemberEnterPresenter;
import floatcontrol.FloatViewNobleSpecialEffectController;
import floatcontrol.FloatViewPKController;
import floatcontrol.FloatPendantGuidePresenter;
import floatcontrol.FloatPokePresenter;
import floatcontrol.FloatStickerController;
import floatcontrol.FloatStickerDeleteController;
import floatcontrol.TopBroadcastPresenter;
import floatcontrol.TopClosePresenter;
import floatcontrol.FloatTopDanmakuController;
import floatcontrol.PriorityEventPresenter;
import floatcontrol.WebViewDialogPresenter;

import org.aspectj.runtime.reflect.Factory;
import rxbus.EventBus;
import com.sysavik.lib_common.util.AppConfig;
import app.im.comment.PrioritizedEvent;
import app.dialog.Interaction;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.json.JsonUtil;
import log.Logger;
import app.aspect.LoginCheckAspect;
import app.aspect.LoginChecker;
import net.zalvevia.combine.pay.core.PaySdkManager;
import app.rx.BaseObserver;
import org.aspectj.lang.JoinPoint;
import app.live.control.PlayerControlListener;
import router.RouterHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.toast.ToastUtils2;

/**
 * Shared event handling for live room activities; subclasses supply the PK show and hide
 * reactions, close handling and the gift dialog, and may override the empty wish-list and entity
 * hooks.
 */
public abstract class LiveRoomControllerActivity extends LiveRoomBaseActivity  {

    static {
        // Runs once when the class loads, so both join-point descriptors exist before
        // goToAccountPage or showUserCardDialog can first be called on any instance.
        initJoinPoints();
    }

    /**
     * Created in initWithBundle on the main looper; onDestroy dereferences it, so initWithBundle
     * must have run before the activity is destroyed.
     */
    protected Handler mainHandler;

    /**
     * The field is read into a local and null-checked; disposing a CompositeDisposable also
     * disposes anything added to it afterwards, so late subscriptions end at once.
     */
    protected void disposeSubscriptions(){
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }
    /**
     * Collects the Disposable of every bus observer through its onSubscribe, in addition to
     * bindToLifecycle, so one dispose call ends all subscriptions.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while the PK score view occupies the top area; while set, a "Show" signal leaves the
     * close button hidden. Set by PKScoreViewMoved and by input focus during a PK fight, cleared
     * by PKViewHided and by losing focus during a fight.
     */
    private boolean pkViewShowing = false;

    /**
     * Last layer applied to the noble effect view; it starts at 0, so a first change request for
     * layer 0 is ignored.
     */
    private int layerIndex = 0;
    /**
     * Copy-on-write list: each dispatch loop iterates a snapshot, so a controller that registers
     * during a dispatch is not visited in that pass and no concurrent modification error occurs.
     * Entries are not deduplicated.
     */
    private List<FloatViewController> listeners = new CopyOnWriteArrayList<>();

    /**
     * Hands the same room info object to every registered controller in registration order.
     */
    protected void dispatchRoomInfo(LiveRoomInfo roomInfo) {
        for (FloatViewController controller : listeners) {
            controller.setActivityListener(roomInfo);
        }
    }

    /**
     * Pushes the visibility to each controller first and only then relays out the float views, so
     * the layout pass sees the new visibility.
     */
    protected void dispatchVisibility(boolean visible) {
        for (FloatViewController controller : listeners) {
            controller.setViewVisibility(visible);
        }
        updateFloatViewLayout();
    }

    /**
     * Called when the room is hidden; each controller's reset is paired with restart in
     * dispatchOnReady.
     */
    protected void dispatchOnHide() {
        for (FloatViewController controller : listeners) {
            controller.reset();
        }
    }

    /**
     * Counterpart of dispatchOnHide: restarts each controller once the room is ready again.
     */
    protected void dispatchOnReady() {
        for (FloatViewController controller : listeners) {
            controller.restart();
        }
    }

    /**
     * Empty hook for subclasses that need the loaded live entity.
     */
    protected void onLiveEntityLoaded(LiveShowEntity liveEntity){

    }
    /**
     * Adding the same controller twice makes it receive every dispatch twice.
     */
    public <T extends FloatViewController> void addListener(T listener) {
        listeners.add(listener);
    }

    /**
     * Logs the interaction type with this activity's hash code so logs from several room
     * activities can be told apart. Handlers return early when this yields true; the base version
     * always returns false, so only an override can swallow an event.
     */
    protected <R extends Interaction> boolean logInteraction(R interaction){
        DebugMgr.getInstance().log("事件交互","Activity"+hashCode()+" 接收到交互事件"+interaction.getType());
        return false;
    }

    public ChatPresenter chatController;
    public FloatFunctionPresenter functionController;
    CyvaLiaPresenter cyvaLiaController;
    TopBroadcastPresenter topBroadcastController;
    FloatTopDanmakuController topDanmakuController;
    public AnimatePresenter animateController;
    public TopClosePresenter topCloseController;
    public FloatViewPKController pkController;
    PriorityEventPresenter webViewController;
    WebViewDialogPresenter webDialogController;
    public FloatPokePresenter pokeController;
    MemberEnterPresenter memberEnterController;
    public FloatViewCommonDialogController commonDialogController;
    FloatPendantGuidePresenter pendantGuideController;
    CommonFullAnimationPresenter commonFullAnimationController;
    FloatViewNobleSpecialEffectController nobleEffectController;
    CommonLowerFullAnimationPresenter lowerFullAnimationController;
    FloatViewJoinLotteryController lotteryController;
    FloatStickerController stickerController;
    FloatStickerDeleteController stickerDeleteController;
    FloatGiftController giftController;
    RelativeLayout avRoomContainer;
    FloatViewGuideGiftController chatRoomController;
    FloatRecommendPresenter recommendPresenter;
    FloatSlidePresenter slidePresenter;
    FollowGuideVM followGuideVM;
    FloatViewAnchorHotValueController guideController;
    FloatViewGuideAudienceSortController audienceSortController;
    private KeyboardHeightHelper keyboardHeightHelper;
    private LiveRoomDialogFishingGame fishingGameDialog;

    /**
     * Handlers consulted by openRechargeFallback: each receives a recharge Runnable and returns
     * true to take the request over. HashSet iteration order is unspecified, so which handler wins
     * among several willing ones is not fixed.
     */
    public  HashSet<Function1<Runnable,Boolean>> runnableHandlers = new HashSet<>();
    /**
     * Null-checked because the function controller exists only after bindFloatViews.
     */
    public void resetFunctionController(){
        if (functionController != null) {
            functionController.reset();
        }
    }
    /**
     * Fills the controller fields from the float views in the given layout; the handlers in
     * subscribeInteractions read these fields, so this must run on the inflated root before events
     * arrive.
     */
    protected void bindFloatViews(View view) {
        LiveVideoModeLayout videoMode = view.findViewById(R.id.live_video_mode);
        pkController = ((FloatViewPKView)view.findViewById(R.id.live_room_pk_float_view)).getController();
        // The PK controller gets its loading overlay plus the video mode layout and the same room
        // container that avRoomContainer later refers to, so PK video can be placed inside the
        // live video area.
        pkController.setLoadingView((FloatViewPKVideoLoadingView) view.findViewById(R.id.live_room_pk_video_loading_float_view));
        pkController.setVideoLayout(videoMode,(RelativeLayout) view.findViewById(R.id.av_room_view_container));
        animateController = ((FloatViewAnimateView)view.findViewById(R.id.live_room_animate_float_view)).getController();
        webViewController = ((FloatViewWebView)view.findViewById(R.id.live_room_float_web_view)).getController();
        // Both web view hosts get transparent backgrounds so the live video behind them stays
        // visible.
        webViewController.getView().setBackgroundColor(getResources().getColor(R.color.transparent));
        webDialogController = ((FloatViewWebViewDialog)view.findViewById(R.id.live_room_float_web_view_dialog)).getController();
        webDialogController.getView().setBackgroundColor(ScreenUtils.getColor(R.color.transparent));
        // The web dialog is told whether this activity is only previewing, which isPreviewOnly
        // reports.
        webDialogController.setStreamer(isPreviewOnly());
        topBroadcastController = ((FloatViewTopBroadcastView)view.findViewById(R.id.live_room_top_broadcast_float_view)).getController();
        topDanmakuController = ((FloatViewTopDanmakuView)view.findViewById(R.id.live_room_top_danmaku_float_view)).getController();
        chatController = ((FloatViewChatView)view.findViewById(R.id.live_room_chat_float_view)).getController();
        functionController = ((FloatViewFunctionView)view.findViewById(R.id.live_room_function_float_view)).getController();
        topCloseController = ((FloatViewTopCloseView)view.findViewById(R.id.live_room_top_close_float_view)).getController();
        pokeController = ((FloatViewPokeView)view.findViewById(R.id.live_room_poke_float_view)).getController();
        memberEnterController = ((FloatViewMemberEnterView)view.findViewById(R.id.live_room_member_enter_float_view)).getController();
        cyvaLiaController = ((FloatViewCyvaLiaView)view.findViewById(R.id.live_room_fans_club_float_view)).getController();
        commonDialogController = ((FloatViewCommonDialogView)view.findViewById(R.id.live_room_common_dialog_float_view)).getController();
        pendantGuideController = ((FloatViewPendantGuideView)view.findViewById(R.id.live_room_game_guide_float_view)).getController();
        commonFullAnimationController = ((FloatViewCommonFullAnimationView)view.findViewById(R.id.live_room_common_full_animation_float_view)).getController();
        nobleEffectController = ((FloatViewNobleSpecialEffectView)view.findViewById(R.id.live_room_noble_special_effect_float_view)).getController();
        lowerFullAnimationController = ((FloatViewCommonLowerFullAnimationView)view.findViewById(R.id.live_room_common_lower_full_animation_float_view)).getController();
        lotteryController = ((FloatViewJoinLottery)view.findViewById(R.id.live_room_lottery_join)).getController();
        stickerController = ((FloatViewStickerView)view.findViewById(R.id.live_room_sticker_float_view)).getController();
        stickerDeleteController = ((FloatViewStickerDeleteView)view.findViewById(R.id.live_room_sticker_delete_float_view)).getController();
        giftController = ((FloatViewGiftView)view.findViewById(R.id.live_room_float_gift)).getController();
        audienceSortController = ((FloatViewGuideAudienceSortView)view.findViewById(R.id.live_room_audience_sort_guide_view)).getController();
        // The container whose child order decides which float view is drawn over which; the later
        // a child's index, the higher it is drawn.
        avRoomContainer = (RelativeLayout) view.findViewById(R.id.av_room_view_container);
        // Moves the noble effect view to the requested layer relative to the animation views
        nobleEffectController.setOnLayerChangeListener(new FloatViewNobleSpecialEffectController.LayerChangeListener() {
            @Override
            public void onLayerChanged(int layerIndex) {

                // Requests for the layer already applied do nothing, which avoids removing and
                // re-adding the view for repeated values.
                if(LiveRoomControllerActivity.this.layerIndex != layerIndex){
                    LiveRoomControllerActivity.this.layerIndex = layerIndex;
                    // The noble view is removed before both indices are read, so they reflect the
                    // container without it.
                    avRoomContainer.removeView(nobleEffectController.getView());
                    // Example: if, after the removal, the animate view sits at index 5 and the
                    // full animation view at 2, layer 1 inserts the noble view at 5 (just under
                    // the animate view), layer 3 at 6 (just over it) and layer 4 at 2 (just under
                    // the full animation view). indexOfChild gives -1 for a view not in the
                    // container.
                    int topLayerIndex = avRoomContainer.indexOfChild(animateController.getView());
                    int bottomLayerIndex = avRoomContainer.indexOfChild(commonFullAnimationController.getView());
                    // Only layers 1, 3 and 4 re-add the view; for any other value it stays out of
                    // the container until a later change. addView with -1 appends at the end.
                    switch(layerIndex){
                        case 1:{
                            avRoomContainer.addView(nobleEffectController.getView(),topLayerIndex);
                            break;
                        }
                        case 3:{
                            avRoomContainer.addView(nobleEffectController.getView(),topLayerIndex + 1);
                            break;
                        }
                        case 4:{
                            avRoomContainer.addView(nobleEffectController.getView(),bottomLayerIndex);
                            break;
                        }

                    }
                }

                Logger.d("setOnLayerChangeListener","change_after");

            }
        });

    }

    public void refreshFunction(){
        functionController.refresh();
    }

    /**
     * Builds the static join-point descriptors for goToAccountPage and showUserCardDialog with
     * AspectJ's runtime Factory; the trailing numbers are passed through as given.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("LiveRoomControllerActivity.java",LiveRoomControllerActivity.class);
        goToAccountJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","goToAccountPage","com.sysavik.module_av.mlvb.ui.activity.LiveRoomControllerActivity","","","","void"),960);
        showUserCardJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("4","showUserCardDialog","com.sysavik.module_av.mlvb.ui.activity.LiveRoomControllerActivity","java.lang.String","userId","","void"),1111);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the payment SDK only when it has been initialised, so
        // payment flows started from this activity receive their result here.
        PaySdkManager.Companion pay = PaySdkManager.Companion;
        if (pay.getInstance().getSdk() != null) {
            pay.getInstance().getSdk().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
        // A null token removes every pending callback and message, including keyboard monitoring
        // posts queued by the MonitorKeyBoard action.
        mainHandler.removeCallbacksAndMessages(null);
        // The keyboard helper is closed and cleared so it stops observing this destroyed activity.
        if (keyboardHeightHelper != null) {
            keyboardHeightHelper.close();
            keyboardHeightHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each controller is null-checked because onPause can run before bindFloatViews has filled
        // the fields.
        if (topBroadcastController != null) {
            topBroadcastController.stopBroadcast();
        }
        if (topDanmakuController != null) {
            topDanmakuController.pauseDanmaku();
        }
        if (chatController != null) {
            chatController.onRoomReady();
        }
        // Listeners are told the page is hidden when the activity pauses; onResume shows the
        // bottom bar again as it was.
        dispatchVisibility(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the broadcast and danmaku stopped in onPause; only the function controller, not
        // every listener, is made visible again.
        if (topBroadcastController != null) {
            topBroadcastController.startBroadcast();
        }
        if (topDanmakuController != null) {
            topDanmakuController.resumeDanmaku();
        }
        if (functionController != null) {
            functionController.setViewVisibility(true);
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // The handler is created before subscribing because the MonitorKeyBoard handler posts
        // through it.
        mainHandler = new Handler(getMainLooper());
        subscribeInteractions();
    }

    /**
     * Login-guarded entry to the account page; the body only builds a join point and passes this
     * activity with it to LoginCheckAspect.
     */
    @LoginCheck
    public void goToAccountPage(){
        try {
            JoinPoint jp = Factory.makeJP(goToAccountJoinPoint, this, this);
            // The activity and join point travel as an Object array in the closure handed to
            // checkLogin.
            LoginCheckAspect.getInstance().checkLogin(new ControllerActivityInvoker(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends a follow-guide click event with the viewer's id, a "true" or "false" login flag and
     * the nickname, serialised to JSON by fastjson.
     */
    private void reportFollowGuideClick() {
        Map map = new HashMap<>();
        map.put("accessor_id",UserProfileCache.getInstance().getUserId2());
        map.put("is_login",String.valueOf(LoginChecker.isLoggedIn()));
        map.put("accessor_nickname",UserProfileCache.getInstance().getNickname());
        // room_id is added only when the whole chain down to a non-empty anchor user id exists;
        // otherwise the event goes out without it.
        if(roomInfo != null && roomInfo.liveShow != null && roomInfo.liveShow.getUser() != null && !TextUtils.isEmpty(roomInfo.liveShow.getUser().getUserId())){
            map.put("room_id",roomInfo.getLiveShow().getUser().getUserId());
        }
        // The trace service is resolved through the router path on each call and cast to
        // TraceRouteService.
        TraceRouteService gameUnionService = (TraceRouteService) RouterHolder.getInstance().build("/trace/gameunion").navigation();
        gameUnionService.tracePendantClick("followGuideClick", JSON.toJSONString(map));

    }
    /**
     * Unlike the click report, nothing is sent at all when the anchor user id is unknown.
     */
    private void reportFollowGuideLogin() {
        Map map = new HashMap<>();
        if(roomInfo != null && roomInfo.liveShow != null && roomInfo.liveShow.getUser() != null && !TextUtils.isEmpty(roomInfo.liveShow.getUser().getUserId())){
            map.put("room_id",roomInfo.getLiveShow().getUser().getUserId());
            TraceRouteService gameUnionService = (TraceRouteService) RouterHolder.getInstance().build("/trace/gameunion").navigation();
            gameUnionService.tracePendantClick("followGuideLogin", JSON.toJSONString(map));
        }
        
    }

    /**
     * Registers one observer per interaction class on the shared bus; each is bound to the
     * activity lifecycle and also stored in disposables.
     */
    protected void subscribeInteractions() {

        
        // Video events are not passed through logInteraction; the only action shows the debug
        // panel using the event's own type string as its tag.
        rxbus.EventBus.getInstance().observe(VideoInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<VideoInteraction>() {
            @Override
            @SuppressLint("WrongConstant")
            protected void onSuccess(VideoInteraction interaction) {
                String action = interaction.getType();
                switch (action){
                    case "debugtype": {
                        DebugMgr.getInstance().showWithTags(interaction.getType());
                        break;
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
				// Each observer in this method stores its Disposable here, so disposeSubscriptions
				// ends every subscription even if the lifecycle binding has not yet fired.
				disposables.add(disposable);
            }
        });
        

        
        // Every base interaction is observed on the main thread purely to log it; the typed
        // observers below do the actual handling.
        rxbus.EventBus.getInstance().observe(BaseInteraction.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseInteraction>() {
            @Override
            protected void onSuccess(BaseInteraction t) {
                logInteraction(t);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
				disposables.add(disposable);
            }
        });
        

        
        rxbus.EventBus.getInstance().observe(CommonInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<CommonInteraction>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
				disposables.add(disposable);
            }

            // Keyboard height changes reach only the PK controller, which can move its views above
            // the keyboard.
            private void onKeyboardHeight(int height){
                Log.d("LogDebug", "LiveRoomBaseNewActivity: setKeyboardHeightObserver" + height);
                pkController.onKeyboardHeightChanged(height);
            }

            // Turning monitoring off without first turning it on throws a NullPointerException,
            // because keyboardHeightHelper is null. Turning it on twice closes the first helper
            // before replacing it.
            private void monitorKeyboard(boolean isMonitor){
                if (isMonitor) {
                    if (keyboardHeightHelper != null) {
                        keyboardHeightHelper.close();
                    }
                    keyboardHeightHelper = new KeyboardHeightHelper(LiveRoomControllerActivity.this);
                    keyboardHeightHelper.setHeightListener(this::onKeyboardHeight);
                    keyboardHeightHelper.start();
                } else {
                    keyboardHeightHelper.close();
                    keyboardHeightHelper = null;
                }
            }

            @Override
            protected void onSuccess(CommonInteraction t) {

                // A subclass whose logInteraction returns true consumes the event before any
                // action runs; the same gate opens each typed handler below except the signal one.
                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    // Text is applied only when the payload is a String; other payloads are
                    // ignored.
                    case "StickertTextContent":{
                        if (t.getData() != null && t.getData() instanceof String) {
                            stickerController.setStickerText((String) t.getData());
                        }
                        break;
                    }
                    case "CloseActivity":{
                        onCloseRequested(false);
                        break;
                    }
                    case "UpdateStickerDeleteArea":{
                        // The payload is unboxed directly, so this action expects a non-null
                        // Boolean.
                        boolean show = (boolean) t.getData();
                        stickerDeleteController.setDeleteShown(show);
                        break;
                    }
                    case "UpdateSticker":{
                        CommonInteraction.LayoutParams params = (CommonInteraction.LayoutParams) t.getData();
                        // The title carries the text color; an invalid color string falls back to
                        // "#FFFFFF", so for example a title of "abc" yields white text.
                        stickerController.applyStickerLayout(
                                params.getScale(),
                                params.getAlpha(),
                                params.getRotation(),
                                ResourceUtils.isValidColor(params.getTitle())?params.getTitle():"#FFFFFF",
                                params.getSubtitle());
                        break;
                    }
                    case "ImUpdateSticker":{
                        CommonInteraction.LayoutParams params = (CommonInteraction.LayoutParams) t.getData();
                        // Same payload and color fallback as UpdateSticker, but the values go to
                        // applyStickerStyle for sticker changes that arrive via IM.
                        stickerController.applyStickerStyle(
                                params.getScale(),
                                params.getAlpha(),
                                params.getRotation(),
                                ResourceUtils.isValidColor(params.getTitle())?params.getTitle():"#FFFFFF",
                                params.getSubtitle());
                        break;
                    }

                    case "UpdateStickerStatus":{
                        stickerController.setStickerVisible((Boolean) t.getData());
                        break;
                    }

                    case "SaveSticker":{
                        CommonInteraction.KeyValue kv = (CommonInteraction.KeyValue) t.getData();
                        // The key/value pair from the payload is bound as the sticker's anchor
                        // data.
                        stickerController.bindStickerAnchor(kv.getKey(),kv.getValue());
                        break;
                    }
                    case "MonitorKeyBoard":{
                        boolean isMonitor = (boolean) t.getData();
                        // Creating or closing the helper is posted to the main looper, whatever
                        // thread the bus delivers on; the payload must be a non-null Boolean.
                        mainHandler.post(() -> monitorKeyboard(isMonitor));
                        break;
                    }

                    case "ShowPendantGuide":{
                        List guideInfos = (List) t.getData();
                        if(guideInfos != null){
                            // The guide is shown over overlayView only for a non-null list
                            // payload.
                            pendantGuideController.showGuide(guideInfos,overlayView);
                        }
                        break;
                    }

                    case "IsMoveStickerDeleteArea":{
                        boolean isMove = (boolean) t.getData();
                        stickerDeleteController.setDeleteAreaHighlight(isMove);
                        break;
                    }

                    case "DisplayCutColor":{
                        int color = (int) t.getData();
                        // The payload is an ARGB color int applied to the status bar view's
                        // background.
                        statusBarView.setBackgroundColor(color);
                        break;
                    }

                    case "ShowTopClick":{
                        // The payload is the close button style as an Integer.
                        topCloseController.setCloseStyle((Integer) t.getData());
                        break;
                    }

                    case "UserPoke":{
                        BasicUserEntity targetUser = (BasicUserEntity) t.getData();
                        if ( targetUser != null) {
                            // A null user is ignored; otherwise a poke is sent through IM.
                            sendUserPoke(targetUser);
                        }
                        break;
                    }

                    case "TopClick":{
                        // A tap on the top area hides the PK countdown.
                        pkController.hideCountdown();
                        break;
                    }
                }
            }
        });
        

        
        // Gift panel events; gift and package clicks share showGiftDialog and differ only in its
        // bag flag.
        rxbus.EventBus.getInstance().observe(GiftDialogInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<GiftDialogInteraction>() {

            @Override
            protected void onSuccess(GiftDialogInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "GiftClick":{
                        GiftDialogInteraction.GiftClickInfo info = (GiftDialogInteraction.GiftClickInfo) t.getData();
                        // false opens the gift list; PackageClick passes true for the bag.
                        showGiftDialog(info,false);
                        break;
                    }
                    case "WishListClick": {
                        showWishListDialog();
                        break;
                    }
                    case "WishListGiftConfirm":{
                        GiftDialogInteraction.GiftSendParams giftSendParams = (GiftDialogInteraction.GiftSendParams) t.getData();
                        onWishListGiftConfirm(giftSendParams);
                        break;
                    }
                    case "GiftFocus":{
                        boolean hasFocus = (boolean) t.getData();
                        // Gift panel focus goes through the same suspension logic as chat input
                        // focus.
                        setFloatSuspended(hasFocus);
                        break;
                    }

                    case "PackageClick":{
                        GiftDialogInteraction.GiftClickInfo info = (GiftDialogInteraction.GiftClickInfo) t.getData();
                        showGiftDialog(info,true);
                        break;
                    }
                    case "InitGiftPanel":{
                        // Initialising the gift panel refreshes the list held by the common dialog
                        // controller.
                        commonDialogController.refreshList();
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
        

        
        // Dialog-level events: follow and unfollow, user cards, admin and mute actions, web
        // dialogs and mini games.
        rxbus.EventBus.getInstance().observe(CommonDialogInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<CommonDialogInteraction>() {
            // Used as the callback after a follow gift is sent, closing the follow guide dialog.
            private Unit dismissFollowGuideAction() {
                commonDialogController.dismissFollowGuideDialog();
                return null;
            }

            @Override
            protected void onSuccess(CommonDialogInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "InputFocus":{
                        // Input focus suspends PK overlays, closes the PK bullet input and calls
                        // showMemberList on the club controller.
                        boolean hasFocus = (boolean) t.getData();
                        setFloatSuspended(hasFocus);
                        pkController.closeBullet();
                        cyvaLiaController.showMemberList();
                        break;
                    }
                    case "UserCardClick":{
                        String openId = (String) t.getData();
                        if(openId != null){
                            // Goes through the debounced showUserCardDialog, so rapid repeated
                            // taps do not open several cards.
                            showUserCardDialog(openId);
                        }
                        break;
                    }
                    case "RelationFollow":{
                        CommonDialogInteraction.FollowRequestHolder request = (CommonDialogInteraction.FollowRequestHolder) t.getData();
                        // A null request leaves onSuccess immediately.
                        if (request == null) {
                            return;
                        }
                        getPresenter().followUser(LiveRoomControllerActivity.this,request.getTargetId(),request.getRequest());
                        // The follow request is always sent; only when the target id equals this
                        // fixed guide marker, and the view model and live show exist, is a follow
                        // gift sent with the live code and anchor id and the click reported.
                        if("直播间关注引导".equals(request.getTargetId())){
                            if(followGuideVM != null && roomInfo != null && roomInfo.liveShow != null){
                                followGuideVM.sendFollowGift(roomInfo.liveShow.getLiveCode(),roomInfo.liveShow.getUser().getUserId(), () -> dismissFollowGuideAction());
                                reportFollowGuideClick();
                            }

                        }
                        break;
                    }
                    case "FollowGuideLogin":{
                        // Opens the login page for a result with the given request code, then
                        // reports both the click and the login event.
                        RouterHolder.getInstance().build("/login/activity").navigation(LiveRoomControllerActivity.this,345);
                        reportFollowGuideClick();
                        reportFollowGuideLogin();
                        break;
                    }

                    case "RelationUnFollow":{
                        String userId = (String) t.getData();
                        // Unfollow needs the concrete LiveRoomPresenter and passes the lifecycle
                        // binding so the request ends with the activity.
                        if(userId != null)
                            ((LiveRoomPresenter)getPresenter()).unfollowUser(userId,bindToLifecycle());
                        break;
                    }

                    case "showRankingHour":{
                        commonDialogController.resetGiftPanel();
                        break;
                    }

                    case "GoToAccount":{
                        // Routes through the login-checked goToAccountPage rather than navigating
                        // directly.
                        goToAccountPage();
                        break;
                    }

                    case "ShowDanmakSkinDialog":{
                        Object skin = t.getData();
                        // Only a BulletChatInfo payload opens the bullet chat skin view; anything
                        // else is ignored.
                        if (skin instanceof BulletChatInfo) {
                            chatController.showBulletChat((BulletChatInfo) skin);
                        }
                        break;
                    }
                    case "AddBlock":{
                        String blockUserId = (String) t.getData();
                        if (blockUserId != null) {
                            // Blocks the user whose id is the payload; a null id does nothing.
                            getPresenter().blockUser(blockUserId);
                        }
                        break;
                    }

                    case "WebDialog":{
                        Object obj = t.getData();
                        String content = t.getContent();
                        // Three payload shapes are accepted: a plain URL string without a
                        // parameter map, or either UrlInfo type carrying URL and map.
                        // isFloatDialog picks the floating web dialog; otherwise the common dialog
                        // opens with the event's height, type, width and gravity.
                        if (obj instanceof String) {
                            if (t.isFloatDialog()) {
                                webDialogController.showUrl(( String) obj,null,content);
                            } else {
                                commonDialogController.showWebDialog(( String) obj,null,t.getDialogHeight(),t.dialogType,content,t.getDialogWidth(),t.getDialogGravity());
                            }
                        }else if(obj instanceof CommonDialogInteraction.UrlInfo){
                                CommonDialogInteraction.UrlInfo urlInfo = (CommonDialogInteraction.UrlInfo)obj;
                                if (t.isFloatDialog()) {
                                    webDialogController.showUrl(urlInfo.getUrl(),urlInfo.getMap(),content);
                                } else {
                                    commonDialogController.showWebDialog(urlInfo.getUrl(),urlInfo.getMap(),t.getDialogHeight(),t.dialogType,content,t.getDialogWidth(),t.getDialogGravity());
                                }
                        }else if(obj instanceof GiftDialogInteraction.UrlInfo){
                            GiftDialogInteraction.UrlInfo urlInfo = (GiftDialogInteraction.UrlInfo)obj;
                            if (t.isFloatDialog()) {
                                webDialogController.showUrl(urlInfo.getUrl(),urlInfo.getMap(),content);
                            } else {
                                commonDialogController.showWebDialog(urlInfo.getUrl(),urlInfo.getMap(),t.getDialogHeight(),t.dialogType,content,t.getDialogWidth(),t.getDialogGravity());
                            }
                        }
                        break;
                    }
                    case "LoadFloatWebView":{
                        Object url = t.getData();
                        if (url instanceof String) {
                            // The URL is queued to the float web view as an event with fixed
                            // priority 1 and the current time in seconds as its creation time.
                            webViewController.enqueue(new PrioritizedEvent() {
                                @Override
                                public String getFullscreenAnimationUrl() {
                                    return (String) url;
                                }

                                @Override
                                public int getPriority() {
                                    return 1;
                                }

                                @Override
                                public long getEventCreateTime() {
                                    return TimeUtilsKt.getCurrentTimeSeconds();
                                }
                            });
                            break;
                        }
                        break;
                    }
                    case "isInterceptCloseWebDialog":{
                        if(t.getData() instanceof Boolean){
                            // Only a Boolean payload updates whether closing the web dialog is
                            // held back.
                            commonDialogController.setKeepWebViewOpen((Boolean)t.getData());
                        }
                        break;
                    }
                    case "GetAdminAction": {
                        String openId = (String) t.getData();
                        if (openId != null) {
                            // Loads the card actions for the target user within the current
                            // anchor's room; roomInfo must be set.
                            getPresenter().loadRoomUserCardActions(roomInfo.getLiveShow().getUser().getUserId(), openId);
                        }
                        break;
                    }
                    case "AdminPromote": {
                        CommonDialogInteraction.ActionTexts texts = (CommonDialogInteraction.ActionTexts) t.getData();
                        if (texts != null) {
                            // The three texts of the payload are forwarded in order together with
                            // the current live show.
                            getPresenter().addRoomAdmin(roomInfo.getLiveShow(), texts.getFirst(), texts.getSecond(), texts.getThird());
                        }
                        break;
                    }
                    case "ForbiddenAdd": {
                        CommonDialogInteraction.TitleTexts texts = (CommonDialogInteraction.TitleTexts) t.getData();
                        if (texts != null) {
                            String t_k = texts.getFirst();
                            String t_v = texts.getThird();
                            String d_k = texts.getSecond();
                            // The payload fields are reordered: the presenter receives the second,
                            // third and first texts in that order after the live show.
                            getPresenter().addRoomForbidden(roomInfo.getLiveShow(), d_k, t_v, t_k);
                        }
                        break;
                    }
                    case "ForbiddenRemove": {
                        CommonDialogInteraction.TitleTexts texts = (CommonDialogInteraction.TitleTexts) t.getData();
                        if (texts != null) {
                            String f_code = texts.getFirst();
                            // The first text is the code identifying the mute entry to remove.
                            getPresenter().removeRoomForbidden(roomInfo.getLiveShow(), f_code);
                        }
                        break;
                    }
                    case "reportPictureInfo": {
                        if(t.getData() instanceof String){
                            String result = (String) t.getData();
                            // The string result is wrapped in a JSReportPictureResponse,
                            // serialised to JSON and posted into the common dialog's web view.
                            commonDialogController.sendWebViewMessage(JsonUtil.toJson(new JSReportPictureResponse(result)));
                        }
                        break;
                    }

                    case "MiniGame":{
                        MiniGameInfo miniGameInfo = (MiniGameInfo) t.getData();

                        // A dialog is created only for a non-IM event; an IM event arriving while
                        // no game dialog exists is dropped.
                        if(fishingGameDialog ==null){
                            if (miniGameInfo.isIM()) return;
                            fishingGameDialog = new LiveRoomDialogFishingGame(miniGameInfo.getGameUrl(), miniGameInfo.getType(), SensorRegion.getSensorRegion(roomInfo.getLiveShow().getRegionType()), miniGameInfo.getGameName());

                        }
                        // If the dialog is not showing it is shown; if it is already open, an IM
                        // event for the same game type shows its tip, and other events change
                        // nothing.
                        if(!fishingGameDialog.isShowingDialog()) {
                            fishingGameDialog.showInActivity(LiveRoomControllerActivity.this,true);
                        }
                        else if (miniGameInfo.isIM() && miniGameInfo.getType() == fishingGameDialog.getGameType()){
                            fishingGameDialog.showMessage(miniGameInfo.getTip(), 1);
                        }
                        // Clearing the field on dismiss makes the next MiniGame event build a
                        // fresh dialog with that event's URL and type.
                        fishingGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                fishingGameDialog = null;
                            }
                        });
                        break;
                    }

                    case "showLotteryToolJoin":{
                        lotteryController.showJoinLottery(t.getContent());
                        break;
                    }
                    case "PKRecordWithRank":{
                        // Opens the PK record dialog for the current anchor; roomInfo and its live
                        // show must be present.
                        LiveRoomDialogPKRecord2.Companion.newInstance(roomInfo.getLiveShow().getUser().getUserId())
                                .showInActivity(LiveRoomControllerActivity.this, true);
                        break;
                    }
                    case "MagicDivination":{


                        // Any missing link in the room chain is caught, so the group id stays
                        // empty and the dialog still launches.
                        String groupId = "";
                        try {
                            groupId = roomInfo.getLiveShow().getGroupId();
                        }catch (NullPointerException e){

                        }

                        MiroRaMainDialog.launch(LiveRoomControllerActivity.this,groupId);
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
        

        
        // Progress events: income counts and the fan group card.
        rxbus.EventBus.getInstance().observe(ProgressInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<ProgressInteraction>() {
            @Override
            protected void onSuccess(ProgressInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "IncomeHint":{
                        // The start and end times of the event are passed on as the count range.
                        functionController.updateCount(t.getStartTime(), t.getEndTime());
                        break;
                    }
                    case "ShowFansGroup":{
                        if(cyvaLiaController != null) {
                            // Shows the fan club card for the current anchor; only the controller
                            // is null-checked.
                            cyvaLiaController.showUserCard(roomInfo.liveShow.getUser());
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
        

        
        // Image events: function bar guides, chat input and PK props.
        rxbus.EventBus.getInstance().observe(ImageInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<ImageInteraction>() {
            @Override
            protected void onSuccess(ImageInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "LoadFunMoreSuccess":{
                        // The sort guide needs the more-function view; while playing it also needs
                        // the audience view and shows the playing variant, otherwise the plain
                        // guide points at the more button alone.
                        if (functionController.getMoreFunctionView() != null) {
                            if (roomInfo.playing) {
                                if(functionController.getAudienceView() != null)
                                    audienceSortController.showPlayingGuide(functionController.getMoreFunctionView(), functionController.getAudienceView());
                            } else {
                                audienceSortController.showGuide(functionController.getMoreFunctionView());
                            }
                        }

                        break;
                    }
                    case "WelcomeMsg":{
                        chatController.showWelcomeMessage();
                        break;
                    }
                    case "MoreFunction":{
                        // Only a RoomMenuItem payload is bound to the function controller.
                        if(t.getData() instanceof RoomMenuItem){
                            functionController.bindRoomInfo((RoomMenuItem)t.getData());
                        }
                        break;
                    }
                    case "ShowChatEmoji":{
                        // Both chat actions open input with the same hint text and differ only in
                        // the controller method called.
                        chatController.showInputMsgDialog(ResourceUtils.getString(R.string.play_want_say), "", false, null);
                        break;
                    }
                    case "ShowChatInput":{
                        chatController.showInputMsgDialogNoAutoSend(ResourceUtils.getString(R.string.play_want_say), "",false,null);
                        break;
                    }
                    case "PKBulletBt":{
                        pkController.showAnchorProps();
                        break;
                    }
                    case "AudienceSortGuideDismiss":{
                        audienceSortController.dismissGuide();
                        break;
                    }

                    case "ShowAtChatInput":{
                        // The float views are made visible first, then the input opens with
                        // "@nickname" as hint and the user attached; a null user gets only the
                        // visibility change.
                        dispatchVisibility(true);
                        BasicUserEntity user = (BasicUserEntity) t.getData();
                        if(user != null)
                          chatController.showInputMsgDialogNoAutoSend("@" + user.getNickname(), "" , true, user);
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
        

        
        // Signals bypass logInteraction; "Show" shows the close button only when no PK view is on
        // screen.
        rxbus.EventBus.getInstance().observe(InteractionSignal.class).compose(bindToLifecycle()).subscribe(new BaseObserver<InteractionSignal>() {
            @Override
            protected void onSuccess(InteractionSignal t) {
                String action = t.getType();
                switch (action){
                    case "Show":{
                        if (!pkViewShowing) {
                            topCloseController.showClose();
                        }
                        break;
                    }
                    case "Hide":{
                        topCloseController.hideClose();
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
        

        
        // PK events from the audio side; task-based loads use the PK controller's current task id.
        rxbus.EventBus.getInstance().observe(AudioInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<AudioInteraction>() {
            @Override
            protected void onSuccess(AudioInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "PKContribution":{
                        // The payload string is passed with the task id to load contribution data.
                        getPresenter().loadPKContribution(pkController.getPkTaskId(), (String) t.getData());
                        break;
                    }
                    case "PKShowBulletBt":{
                        // The payload Boolean enables or disables the camera entry of the function
                        // bar.
                        functionController.setCameraEnabled((Boolean) t.getData());
                        break;
                    }
                    case "PKStage":{
                        getPresenter().loadPKStage(pkController.getPkTaskId());
                        break;
                    }
                    case "PKScoreViewMoved":{
                        topCloseController.hideClose();
                        // Recording that the PK view is up keeps later "Show" signals from
                        // bringing the close button back.
                        pkViewShowing = true;
                        break;
                    }
                    case "PKViewShowed":{
                        onPkViewShown();
                        break;
                    }
                    case "PKViewHided":{
                        pkViewShowing = false;
                        topCloseController.showClose();

                        // onPkHidden runs only when the payload is Boolean false; a null or true
                        // payload just restores the close button.
                        if (t.getData() != null && t.getData() instanceof Boolean && !((boolean) t.getData())) {
                            onPkHidden();
                        }
                        break;
                    }
                    case "PKDialogShowEvent": {
                        getPresenter().loadPKAgainState(pkController.getPkTaskId());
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
        

        
        // Button events for the fan club member list and charm ranking.
        rxbus.EventBus.getInstance().observe(ButtonInteraction.class).compose(bindToLifecycle()).subscribe(new BaseObserver<ButtonInteraction>() {
            @Override
            protected void onSuccess(ButtonInteraction t) {

                if(logInteraction(t)){
                    return;
                }

                String action = t.getType();
                switch (action){
                    case "ShowMemberList":{
                        // the club's info row opens its member list (showMemberList only closes the club's dialogs)
                        cyvaLiaController.showMemberDialog();
                        break;
                    }
                    case "ShowCharmingList":{
                        // Charm ranking is null-checked and skipped when the club controller is
                        // absent.
                        if(cyvaLiaController != null) {
                            cyvaLiaController.showFansRank();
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
        
    }

    /**
     * The PK controller always learns the focus state; only during a PK punishment or fight does
     * focus hide the player controls and close button and mark the PK view as showing, and losing
     * focus reverses all three.
     */
    private void setFloatSuspended(boolean hasFocus) {
        this.pkController.setInputFocused(hasFocus);
        if (pkController.isPunishingOrFighting()){
            if (hasFocus) {
                BusRegistry.INSTANCE.create(PlayerControlListener.class).setVisible(false);
                this.pkViewShowing = true;
                this.topCloseController.hideClose();
            } else {
                BusRegistry.INSTANCE.create(PlayerControlListener.class).setVisible(true);
                this.pkViewShowing = false;
                this.topCloseController.showClose();
            }
        }
    }


    /**
     * Set by initJoinPoints and passed to Factory.makeJP on each call of the matching method.
     */
    private static JoinPoint.StaticPart goToAccountJoinPoint;
    private static JoinPoint.StaticPart showUserCardJoinPoint;

    /**
     * Opens the person detail, then loads the full user card in debuggable builds and the audience
     * card otherwise.
     */
    static final void openUserCardDialog(LiveRoomControllerActivity thisObj, String openId, JoinPoint jp){
        thisObj.commonDialogController.showPersonDetail(openId);
        if(AppConfig.isDebuggable()) {
            thisObj.getPresenter().loadUserCard(openId);
        }else {
            thisObj.getPresenter().loadAudienceCard(openId);
        }
    }

    // Woven body of goToAccountPage: registered handlers may take over, otherwise the recharge page opens
    static final void openRechargeFallback(LiveRoomControllerActivity thisObj, JoinPoint jp){
        // Each handler gets its own recharge task; the first to return true ends the search and no
        // fallback navigation happens.
        for(Function1<Runnable,Boolean> handler : thisObj.runnableHandlers){
            if(handler.invoke(new OpenCoinRechargeTask(thisObj))){
                return;
            }
        }
        // No handler accepted, so the recharge page is opened through the router without passing
        // this activity as context.
        RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation();
    }

    // The recharge step handed to runnableHandlers: a handler that takes over runs it when it is done
    static final class OpenCoinRechargeTask implements Runnable {
        /**
         * Holds the activity so the recharge page can be opened with it as context when a handler
         * runs the task.
         */
        private final LiveRoomControllerActivity activity;

        OpenCoinRechargeTask(LiveRoomControllerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Navigates with the held activity as context, unlike the fallback path.
            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation(activity);
        }
    }

    /**
     * Debounced user card entry; the body only builds a join point with the open id and passes it
     * to DebounceAspect.
     */
    @Debounce
    protected void showUserCardDialog(String openId){
        try {
            JoinPoint jp = Factory.makeJP(showUserCardJoinPoint, this, this, openId);
            DebounceAspect.aspectOf().aroundJoinPoint(new ControllerStringInvoker(new Object[]{this, openId, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The BasicUserEntity is converted to an IMUserEntity for the IM send; success needs no UI
     * update.
     */
    private void sendUserPoke(BasicUserEntity targetUser) {
        LiveRoomManager.getInstance2().sendPoke(new IMUserEntity(targetUser), new IMManager.ResultCallback() {
            @Override
            public void onSuccess(Object... objects) {
            }

            @Override
            public void onError(int i, String s) {
                // The error message s is formatted into the network error tip shown as a toast;
                // the code i is not used.
                ToastUtils2.show(ResourceUtils.getString(R.string.network_error_tip, s));
            }


        });
    }

    /**
     * The chat schedule is refreshed on every change; the club detail view updates only for a
     * non-null detail.
     */
    protected void onCyvaLiaChanged(CyvaLiaMemberDetail detail){
        DebugMgr.getInstance().log("粉丝团","粉丝团信息变化，刷新直播间相关页面");
        chatController.refreshSchedule();
        if(detail != null) {
            cyvaLiaController.showMemberDetail(detail);
        }
    }


    /**
     * These three forwarders null-check the function controller, so they may be called before
     * bindFloatViews.
     */
    public void refreshFunctionData(){
        if(functionController != null) {
            functionController.closeGameRule();
        }
    }

    public void resetFunctionView(){
        if(functionController != null) {
            functionController.resetFunctions();
        }
    }

    /**
     * Passes the id and message pair to the function controller's action dispatch.
     */
    public void updateFunctionPair(String id,String msg){
        if(functionController != null) {
            functionController.dispatchAction(id,msg);
        }
    }

    /**
     * Called only for PKViewHided with a Boolean false payload.
     */
    protected abstract void onPkHidden();
    /**
     * The CloseActivity action always passes false.
     */
    protected abstract void onCloseRequested(boolean force);
    /**
     * Called when the PKViewShowed event arrives.
     */
    protected abstract void onPkViewShown();

    /**
     * isBag is false for gift clicks and true for package clicks.
     */
    protected abstract void showGiftDialog(GiftDialogInteraction.GiftClickInfo info, boolean isBag);
    /**
     * Empty hook for WishListGiftConfirm; subclasses that support wish lists send the gift here.
     */
    protected void onWishListGiftConfirm(GiftDialogInteraction.GiftSendParams vo){

    }

    /**
     * Empty hook for WishListClick.
     */
    protected void showWishListDialog(){

    }

    /**
     * The unchecked cast to the type parameter is erased, so the original Throwable is thrown
     * unwrapped; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
