/*
 * Runs the host's streaming room screen by fanning its lifecycle and room events out to a set of
 * streamer plugins held in pluginManager. Before super.onCreate, handleIntent2 adds one stream
 * plugin chosen by the launch intent on top of the fixed plugin list. Presenter callbacks mostly
 * forward to the PK, function and chat controllers. Interaction events from the EventBus are
 * matched by tag and turned into presenter calls. Plugins hook into exit, back press, finish,
 * screenshot and network-warning flows through public callback lists. Room teardown goes through
 * stopRoom, whose roomExited flag lets exitRoom run once through that path.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.silencedut.taskscheduler.TaskScheduler;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.bean.PKStatus;
import com.sysavik.lib_common.bean.RoomAdminRolesRes;
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean;
import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.util.DebugUtil;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ResourceUtilsKt;
import com.sysavik.lib_common.util.ScreenShootUtil;
import com.sysavik.lib_common.view.dialog.LoadingCounter;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.dialog.OnLoadingChangeListener;
import com.sysavik.lib_showme.im.event.imnotification.event.streamchannelchange.ResourcePK;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.chatscreenhistory.StreamerChatScreenHistoryPlugin;
import com.sysavik.module_av.enterwelcome.StreamerMemberWelcomePlugin;
import com.sysavik.module_av.hengfu.StreamerHengFuPlugin;
import com.sysavik.module_av.keeplive.streamer.StreamerKeepLivePlugin;
import com.sysavik.module_av.mlvb.bean.PKInviteBean;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.murphy.MurphyModule;
import com.sysavik.module_av.mlvb.murphy.RePushPullStreamHandler;
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin;
import com.sysavik.module_av.mlvb.streamer.location.LocationPlugin;
import com.sysavik.module_av.mlvb.streamer.obslive.plugin.StreamerObsLivePlugin;
import com.sysavik.module_av.mlvb.streamer.plugin.PushStreamPlugin;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyViewDialog;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftBubbleView;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.TextInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.VideoInteraction;
import com.sysavik.module_av.mlvb.ui.viewmodel.WishListViewModel;
import com.sysavik.module_av.multilink.SytaToStateHolder;
import com.sysavik.module_av.multilink.StreamerMultiLinkPlugin;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.plugin.StreamerLiveVideoFloatPlugin;
import com.sysavik.module_av.normallive.plugin.StreamerLoadingPlugin;
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerProcessObsPlugin;
import com.sysavik.module_av.officialchannel.streamer.OfficialChannelStreamerProcessPlugin;
import com.sysavik.module_av.payroom.plugin.streamer.StreamerPayRoomPlugin;
import com.sysavik.module_av.pkmute.StreamerPkMutePlugin;
import com.sysavik.module_av.rechargedraw.streamer.StreamerReChargeDrawPlugin;
import com.sysavik.module_av.recovery_liveroom.StreamerRecoveryLiveRoomPlugin;
import com.sysavik.module_av.sticker.StreamerStickerPlugin;
import com.sysavik.module_av.suitgift.streamer.StreamerSuitGiftPlugin;
import com.sysavik.showme.av.R;

import service.LiveShowJoinPoint;
import com.sysavik.lib_common.service.NetworkTypeListener;

import app.event.ShortVideoJoinPoint;
import app.filter.Effect;
import app.sytato.SytaToInfo;
import app.rx.BaseObserver;

import activity.ActivityStack;
import activity.AppContext;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;


import floatcontrol.FloatViewPKController;
import floatcontrol.GiftBubblePresenter;

import io.reactivex.disposables.Disposable;

import rxbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import liveshow.LiveShowListener;

import log.Logger;

import net.weltevo.runtime.Router;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

import route.queue.RouterDispatcher;

import ui.toast.ToastUtils2;

/**
 * 主播推流页面
 **/
@Route(path = "/live_show/push")
public class LiveRoomStreamerActivity extends LiveRoomGameActivity implements OnLoadingChangeListener {
    /**
     * Bound by ButterKnife to root_view. initWithBundle passes it to bindFloatViews, which hands
     * it to every plugin's onRootViewAttached, so it must be bound before initWithBundle runs.
     */
    @BindView(R.id.root_view)
    RelativeLayout mRootView;

    /**
     * Built during construction, before onCreate, so each plugin here receives the activity before
     * any view or intent data exists. handleIntent2 later appends exactly one stream plugin to
     * this list. Most lifecycle hooks reach the plugins through forEachPlugin.
     */
    public BaseActivityPluginManager<LiveRoomStreamerActivity, BaseLiveRoomStreamerActivityPlugin> pluginManager = new BaseActivityPluginManager<>(this, new BaseLiveRoomStreamerActivityPlugin[]{
            new LocationPlugin(this),
            new StreamerPayRoomPlugin(this),
            new StreamerLoadingPlugin(this),
            new StreamerKeepLivePlugin(this),
            new StreamerRecoveryLiveRoomPlugin(this),
            new StreamerChatScreenHistoryPlugin(this),
            new StreamerMemberWelcomePlugin(this),
            new StreamerPkMutePlugin(this),
            new StreamerHengFuPlugin(this),
            new StreamerStickerPlugin(this),
            new StreamerSuitGiftPlugin(this),
            new StreamerReChargeDrawPlugin(this),
            new StreamerLiveVideoFloatPlugin(this),
            new StreamerMultiLinkPlugin(this)
    });

    /**
     * Hooks run in insertion order from hideSystemBars, before the base class hides the bars.
     */
    public final ArrayList<Function0<Unit>> exitCallbacks = new ArrayList<>();
    /**
     * Consulted in order by onCloseRequested with its showAdvice flag. The first interceptor that
     * returns true stops the close, and later ones are not asked.
     */
    public final ArrayList<Function1<Boolean, Boolean>> backPressInterceptors = new ArrayList<>();
    /**
     * Run in insertion order only by finishActivity, just before finish(). onCloseRequested and
     * onBackPressed call finish() directly, so these hooks do not run on that path.
     */
    public final ArrayList<Function0<Unit>> finishCallbacks = new ArrayList<>();

    /**
     * Set to true by exitRoom and never cleared in this class. stopRoom returns early once it is
     * set, so teardown through stopRoom happens at most once.
     */
    private boolean roomExited = false;

    /**
     * Checked by showNetworkWarningIfNeeded only when the current network is not allowed. Every
     * entry that returns true triggers one showNetworkDialog call, so two true entries ask for the
     * dialog twice.
     */
    public final ArrayList<Function0<Boolean>> pendingActions = new ArrayList<>();
    /**
     * Invoked with true after the user confirms the network warning. Null means nothing is waiting
     * for that answer.
     */
    @Nullable
    public Function1<Boolean, Unit> wifiConfirmListener = null;
    /**
     * Run in order, on the calling thread, by runBeforeScreenShoot before the screenshot itself
     * starts.
     */
    public final ArrayList<Function0<Unit>> preScreenShootActions = new ArrayList<>();

    /**
     * 根据直播类型添加对应的推流插件
     **/
    private void handleIntent2(Intent intent) {
        // A null intent adds no stream plugin at all, so the room runs with only the fixed
        // plugins.
        if (intent == null) {
            return;
        }
        // A missing extra reads as 0. For example, 1 adds the OBS plugin, 2 the official-channel
        // plugin and 3 its OBS variant. 0, or any other value such as 5, falls to the else branch
        // and adds PushStreamPlugin.
        int opentype = intent.getIntExtra("StreamerliveType", 0);
        Logger.debug("LiveRoomStreamerActivity", "[handlerIntentOnCreate] opentype=" + opentype);
        if (opentype == 1) {
            pluginManager.addPlugins(new BaseLiveRoomStreamerActivityPlugin[]{
                    new StreamerObsLivePlugin(this)
            });
        } else if (opentype == 2) {
            pluginManager.addPlugins(new BaseLiveRoomStreamerActivityPlugin[]{
                    new OfficialChannelStreamerProcessPlugin(this)
            });
        } else if (opentype == 3) {
            pluginManager.addPlugins(new BaseLiveRoomStreamerActivityPlugin[]{
                    new OfficialChannelStreamerProcessObsPlugin(this)
            });
        } else {
            pluginManager.addPlugins(new BaseLiveRoomStreamerActivityPlugin[]{
                    new PushStreamPlugin(this)
            });
        }
    }

    /**
     * Returns false while room info or its live show is not yet set. showPKAccess passes the
     * result to the PK controller.
     */
    private boolean isObsLive() {
        return null != roomInfo && null != roomInfo.liveShow && roomInfo.liveShow.isObsLive();
    }

    private void onWifiWarningConfirmed(MessageDialog it, View it2) {
        // The global AppContext flag is set before the dialog closes, so code that checks it right
        // after the dismissal sees the confirmation.
        AppContext.wifiConfirmed = true;
        it.dismiss();
        // The listener is copied to a local so the null check and the call use the same reference.
        Function1<Boolean, Unit> listener = wifiConfirmListener;
        if (listener != null) {
            listener.invoke(true);
        }
    }

    private void exitRoomSafely() {
        // Goes through stopRoom so the roomExited guard applies; onRefresh and onRoomDestroyed
        // both exit this way.
        stopRoom(false);
    }

    private void showWishListInvalidDialog(final Integer invalidFlag) {
        // Only flag value 1 shows anything. The dialog is built on first use and the cached
        // instance is shown again on later calls.
        if (invalidFlag == 1) {
            if (wishListInvalidDialog == null) {
                CommonAlertDialog.CommonAlertData commonAlertData = new CommonAlertDialog.CommonAlertData(
                        R.string.tv_live_room_wish_list_invalid,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null
                );
                wishListInvalidDialog = new CommonAlertDialog(commonAlertData);
            }
            wishListInvalidDialog.showInActivity(this, true);
        }

    }

    /**
     * Built lazily by showWishListInvalidDialog and reused afterwards.
     */
    private CommonAlertDialog wishListInvalidDialog;
    /**
     * Assigned in bindFloatViews from the gift bubble float view; onRawEvent queues gift bubbles
     * into it.
     */
    private GiftBubblePresenter giftBubbleController;
    /**
     * Set from a "PKTO" video interaction. StartMatch uses it as the fallback target when the
     * invite carries an empty target id outside debug mode.
     */
    private String pkTargetId;

    /**
     * Typed to return Unit so it can be passed as a function reference to CommonAlertData as the
     * confirm action. It opens the beauty dialog in immersive mode.
     */
    private Unit showBeautyDialog() {
        (new BeautyViewDialog(this, true)).showImmersive();
        return null;
    }

    /**
     * Obtained from ViewModelProviders in initWithBundle and is null before that.
     * onLiveEntityLoaded uses it to request and observe the wish-list invalid flag.
     */
    private WishListViewModel wishListViewModel;

    /**
     * The two static join point descriptors are filled once by initJoinPoints. showGiftDialog and
     * showWishListDialog turn them into per-call join points for DebounceAspect.
     */
    private static JoinPoint.StaticPart showGiftDialogJoinPoint;
    private static JoinPoint.StaticPart showWishListJoinPoint;

    // showGiftDialog 经防抖切面放行后执行的方法体
    static final void giftDialogAdvice(LiveRoomStreamerActivity activity, GiftDialogInteraction.GiftClickInfo it, boolean nums, JoinPoint joinPoint) {
        activity.commonDialogController.hideGiftPanel();
    }

    private void showBeautyUpgradeTips() {
        if (PrefUtils.getBoolean("v3_new_beauty_ui_tips_show", true)) {
            // Confirming the dialog runs showBeautyDialog. The drawable and the last flag set the
            // dialog's logo and layout option.
            CommonAlertDialog.CommonAlertData data = new CommonAlertDialog.CommonAlertData(
                    R.string.av_room_beauty_upgrade_tips_title,
                    null,
                    ResourceUtilsKt.getStringById(R.string.av_room_beauty_upgrade_tips_content),
                    null,
                    0,
                    R.string.av_room_beauty_upgrade_tips_go,
                    false,
                    false,
                    null,
                    this::showBeautyDialog,
                    R.drawable.av_room_new_beauty_tips_dialog_logo,
                    true
            );
            // The dialog is shown on whatever activity is on top of ActivityStack, cast to
            // FragmentActivity, not necessarily on this one.
            new CommonAlertDialog(data)
                    .showInActivity((FragmentActivity) ActivityStack.getInstance().getTopActivity(), true);
            // Written right after showing, not on confirm, so closing the dialog without going
            // further still counts as seen.
            PrefUtils.putBoolean("v3_new_beauty_ui_tips_show", false);
        }
    }

    // showWishListDialog 经防抖切面放行后执行的方法体
    static final void wishListDialogAdvice(LiveRoomStreamerActivity activity, JoinPoint joinPoint) {
        activity.commonDialogController.hideGiftPanel();
    }

    private static void initJoinPoints() {
        // The Factory describes this class's source so that each signature below names
        // showGiftDialog (GiftClickInfo and boolean parameters) and showWishListDialog (no
        // parameters) as method-execution join points.
        Factory factory = new Factory("LiveRoomStreamerActivity.java", LiveRoomStreamerActivity.class);
        showGiftDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showGiftDialog", "com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity", "com.sysavik.lib_showme.interaction.GiftDialogInteraction$GiftClickInfo:boolean", "info:packageClick", "", "void"), 1027);
        showWishListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showWishListDialog", "com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity", "", "", "", "void"), 1033);
    }

    static {
        // Runs once at class load, before any instance exists, so both static parts are set before
        // the debounced methods can run.
        initJoinPoints();
    }

    @Override
    public void onRawEvent(Object raw) {
        // The bubble is queued through the scheduler rather than on the calling thread; a gift
        // bubble goes to the bubbles, a message's JSON to the chat list, other raw events are dropped.
        TaskScheduler.runOnUIThread(this, new Runnable() {
            @Override
            public void run() {
                if (raw instanceof BubbleBeanDTO) {
                    // Relies on bindFloatViews having assigned giftBubbleController before raw
                    // events arrive.
                    giftBubbleController.enqueueGift((BubbleBeanDTO) raw);
                } else if (raw instanceof String) {
                    chatController.enqueueMessage(raw);
                }

            }
        });
    }

    @Override
    public boolean isNetworkAllowed() {
        // Delegates to ShowmeNavUtil's check of whether uploading is allowed on the current
        // network.
        return ShowmeNavUtil.isUploadAllowedOnCurrentNetwork();
    }

    @Override
    public void showPKStatusUpdate(PKStatus status) {
        pkController.onStatusFromHttp(status);
    }

    @Override
    public void showNetworkWarningIfNeeded() {
        // On an allowed network nothing happens. Otherwise each pending action is asked in order
        // whether the dialog should be shown.
        if (isNetworkAllowed()) {
            return;
        } else {
            for (Function0<Boolean> action : pendingActions) {
                if (action.invoke()) {
                    showNetworkDialog();
                }
            }
        }
    }

    @Override
    public MessageDialog createNetworkDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        // Touching outside the dialog and pressing back are both disabled, so the user must choose
        // cancel or "start anyway".
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackCancelable(false);
        dialog.setMessage(R.string.av_room_wifi_warning);
        dialog.setCancelText(R.string.cancel);
        dialog.setOnCancelClickListener(new LiveRoomStreamerActivityClosure12(this, dialog));
        dialog.setConfirmText(R.string.av_room_start_anyway);
        // Confirm marks the network as accepted globally and notifies wifiConfirmListener through
        // onWifiWarningConfirmed.
        dialog.setOnConfirmClickListener((view) -> {
            onWifiWarningConfirmed(dialog, view);
        });
        return dialog;
    }


    @Override
    protected void onWishListGiftConfirm(GiftDialogInteraction.GiftSendParams params) {
        // Null params or params without gift info send nothing to the web view.
        if (params != null && params.getInfo() != null) {
            GiftSendInfoEntity gift = params.getInfo();
            // All values are stored as strings. For example, a count of 3 becomes "quantity":"3",
            // and the gift id and coin type are converted the same way before the map is
            // serialised to JSON.
            Map<String, String> map = new HashMap();
            map.put("quantity", String.valueOf(params.getCount()));
            map.put("giftName", gift.getName());
            map.put("giftIcon", gift.getThumbnailUrl());
            map.put("giftContributions", String.valueOf(gift.getContributions()));
            map.put("giftId", String.valueOf(gift.getId()));
            map.put("giftType", String.valueOf(gift.coinType));
            map.put("receptions", String.valueOf(gift.getReceptions()));

            JSONObject json = new JSONObject((Map) map);
            // The JSON text is pushed into the web view hosted by the common dialog controller.
            commonDialogController.notifyWebView(json.toString());
        }

    }

    @Override
    public void onRefresh() {
        // Posted to the UI thread so the teardown in exitRoom, which touches views and plugins,
        // does not run on the calling thread.
        runOnUiThread(() -> {
            exitRoomSafely();
        });
    }

    /**
     * The room destroyed at the host's own close (LiveRoomPresenter.destroyRoom2, RoomRefreshCallback): the room is
     * left, which shows the live's summary.
     */
    @Override
    public void onRoomDestroyed() {
        exitRoomSafely();
    }

    @Override
    public void showPKDuration(Long timeout) {
        pkController.setPkTimeout(timeout);
    }

    @Override
    public void initPokeState(LiveShowEntity entity) {
        // The base class updates first, then every plugin receives the same entity through
        // onEntityUpdated.
        super.initPokeState(entity);
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                baseLiveRoomStreamerActivityPlugin.onEntityUpdated(entity);
                return null;
            }
        });
    }

    /**
     * Performs the teardown without its own guard; stopRoom is the entry that checks roomExited.
     * The order is: detach the loading listener, post ShortVideoJoinPoint on the greenrobot bus,
     * mark the room exited, and release routing. Then it releases the presenter, stops the
     * plugins' streams, dispatches hide, and clears keep-screen-on.
     */
    public void exitRoom() {
        Logger.info("LogDebug", "stoproom: exitRoom");
        LoadingCounter.Companion.getInstance().setListener(null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShortVideoJoinPoint());
        roomExited = true;
        // Pairs with the setReady(false) in showLiveShow, so routing is held back while a live
        // show is bound and released on exit.
        RouterDispatcher.setReady(true);
        getPresenter().release();
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                baseLiveRoomStreamerActivityPlugin.onStreamStop();
                return null;
            }
        });
        dispatchOnHide();
        clearKeepScreenOn();
    }

    @Override
    protected void hideSystemBars() {
        // Exit hooks run first, so plugins act before the base class hides the bars.
        for (Function0<Unit> callback : exitCallbacks) {
            callback.invoke();
        }
        super.hideSystemBars();
    }

    /**
     * 关闭页面
     **/
    public void finishActivity() {
        // Finish hooks run in insertion order, before finish() starts closing the activity.
        for (Function0<Unit> function0 : finishCallbacks) {
            function0.invoke();
        }
        finish();
    }

    /**
     * Synchronized together with the flag check, so concurrent callers, such as onRefresh's UI
     * post and onOwnerStatusChanged, reach exitRoom through here only once.
     */
    public synchronized void stopRoom(boolean isRefresh) {
        if (roomExited) {
            return;
        }

        exitRoom();
    }

    @Override
    public void showPKRecords(int flag, List<PKRecordDetail.PKRecord> records) {
        pkController.showRecords(flag, records);
    }

    public boolean isMultiLinking() {
        FloatViewPKController tmp = pkController;
        // Reports false before the PK controller exists, instead of failing.
        if (tmp == null) {
            return false;
        }

        return tmp.isPkInProgress();
    }

    public void runBeforeScreenShoot(@NonNull Function0<Unit> call) {
        // Every registered pre-screenshot action finishes synchronously before call is invoked.
        for (Function0<Unit> preCall : preScreenShootActions) {
            preCall.invoke();
        }
        call.invoke();
    }

    @Override
    public void showPKResult(PKStatus pkStatus) {
        // The result, end, state, update and finish callbacks all feed the same onStatusFromHttp
        // entry of the PK controller.
        pkController.onStatusFromHttp(pkStatus);
    }

    @Override
    public void showPKEnd(PKStatus pkStatus) {
        pkController.onStatusFromHttp(pkStatus);
    }

    @Override
    public void onShow() {
        // Resumes the audience ordering when the room becomes visible; onHide pauses it again.
        audienceSortController.resume();
    }

    public void notifyPluginsStateChanged() {
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                // The plugins re-run their onPrepare hook on demand.
                baseLiveRoomStreamerActivityPlugin.onPrepare();
                return null;
            }
        });
    }

    public void resetDeviceState() {
        // BusRegistry.create resolves the LiveShowJoinPoint implementation, and its reset is
        // called.
        BusRegistry.INSTANCE.create(LiveShowJoinPoint.class).reset();
    }

    @Override
    public void onNetworkChanged(int type) {
        // The new network type is broadcast first, then the warning check runs again, so moving to
        // a network where uploading is not allowed can bring the dialog back.
        BusRegistry.INSTANCE.create(NetworkTypeListener.class).onNetworkTypeChanged(type);
        showNetworkWarningIfNeeded();
    }

    @Override
    public void showPKMembers(List<Effect> members) {
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                // Plugins receive the loaded effects before the function controller does.
                baseLiveRoomStreamerActivityPlugin.onItemsLoaded(members);
                return null;
            }
        });
        functionController.setEffects(members);
    }

    @Override
    public void showAdminRoles(String userId, RoomAdminRolesRes resource) {
        // Only roles fetched for the room owner's own id are applied; responses for any other user
        // are ignored.
        if (TextUtils.equals(userId, roomInfo.getLiveShow().getUser().getUserId())) {
            functionController.updateAdminRoles(resource);
        }
    }

    public void terminatePkIfNeeded() {
        // Ends the PK on the server only while the controller reports it active, using its current
        // task id.
        if (pkController.isPkActive()) {
            getPresenter().terminatePK(pkController.getPkTaskId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_activity_liveroom_streamer;
    }

    @Override
    public void showUserList(List<BasicUserEntity> users, Integer total) {
        pkController.showRankList(users, total);
    }

    @Override
    protected void dispatchVisibility(boolean isVisible) {
        super.dispatchVisibility(isVisible);
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin streamerActivityPlugin) {
                // The visibility flag from the base class is passed on to every plugin's
                // onRefresh.
                streamerActivityPlugin.onRefresh(isVisible);
                return null;
            }
        });
    }

    @Override
    public void onCloseRequested(boolean showAdvice) {
        // For example, with two interceptors where the first returns false and the second true,
        // the activity stays open. With no interceptors, or all returning false, finish() runs.
        for (Function1<Boolean, Boolean> interceptor : backPressInterceptors) {
            if (interceptor.invoke(showAdvice)) {
                return;
            }
        }

        finish();
    }

    @Override
    public void showPKState(PKStatus state) {
        pkController.onStatusFromHttp(state);
    }

    @Override
    public void showLiveShow(@NonNull LiveShowEntity liveShow) {
        // An entity without a user is ignored, so roomInfo and the plugins keep their previous
        // state.
        if (liveShow.getUser() == null) {
            return;
        }
        final LiveShowEntity entity = liveShow;
        Logger.debug("rePull", "[onGetLiveShowEntity] streamer liveCode=" + entity.getLiveCode() + " owneruid=" + entity.getUser().getUserId());
        // Replaces the placeholder room info from initWithBundle with one wrapping the real
        // entity. The entity is also stored on the LiveRoomManager singleton so other code can
        // read it.
        roomInfo = new LiveRoomInfo(liveShow, true);
        BusRegistry.INSTANCE.create(LiveShowListener.class).onGetLiveShowEntity(liveShow, true);
        LiveRoomManager.getInstance().liveShowEntity = liveShow;
        dispatchRoomInfo(roomInfo);
        topCloseController.restart();
        // Holds routing back while the live show is bound; exitRoom sets it ready again.
        RouterDispatcher.setReady(false);
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                // Plugins are notified last, after room info, listeners and the close control
                // already reflect the new entity.
                baseLiveRoomStreamerActivityPlugin.onEntityBound(entity);
                return null;
            }
        });
    }

    @Override
    public boolean shouldCheckNetworkOnCreate() {
        // Returns false, so the base class skips its network check at creation; this class prompts
        // through showNetworkWarningIfNeeded instead.
        return false;
    }

    @Override
    protected void bindFloatViews(final View defaultView) {
        // The base class binds its float views first, then the gift bubble controller is taken
        // from the gift bubble float view and the pendant is made visible.
        super.bindFloatViews(defaultView);
        giftBubbleController = ((FloatViewGiftBubbleView) defaultView.findViewById(R.id.live_room_gift_bubble_float_view)).getController();
        pendantView.setVisible(true);
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                // Every plugin receives the root view to attach its own views.
                baseLiveRoomStreamerActivityPlugin.onRootViewAttached(defaultView);
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets ScreenShootUtil consume the result of the screen-capture request started by the
        // "ScreenShoot" interaction.
        ScreenShootUtil.handleActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through onCloseRequested so plugin interceptors can stop the close.
        onCloseRequested(false);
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
    protected boolean isPreviewOnly() {
        // Returns true to report preview-only mode to the base class.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the chosen stream plugin is already in the manager when
        // the base class's creation work starts.
        handleIntent2(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dispatches hide only if a live show was bound to the room info.
        if (roomInfo.liveShow != null) {
            dispatchOnHide();
        }
        releaseViews();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs. handleIntent2 is not rerun, so the plugin set chosen at creation stays the
        // same.
        super.onNewIntent(intent);
        Logger.debug("LiveRoomStreamerActivity", "[onNewIntent]");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // A placeholder room info is set until showLiveShow replaces it with the loaded entity.
        roomInfo = new LiveRoomInfo(true);
        statusBarView = findViewById(R.id.live_room_top_anchor);
        overlayView = findViewById(R.id.game_guide_view_cover);

        // The float views and plugin root views are bound before the plugins' onStreamStart, so
        // plugins can use their views when streaming begins.
        bindFloatViews(mRootView);

        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin streamerActivityPlugin) {
                streamerActivityPlugin.onStreamStart();
                return null;
            }
        });
        wishListViewModel = ViewModelProviders.of(this).get(WishListViewModel.class);
        // The view model is set up before the tips check; the one-time beauty tip may appear here.
        showBeautyUpgradeTips();
    }

    @Override
    public void onAudienceChannelChange(ResourcePK resourcePK) {
        // Without an owner user there is nothing to match against, and no re-pull happens.
        if (roomInfo.liveShow.getUser() == null) {
            return;
        }
        String liveCode = roomInfo.liveShow.getLiveCode();
        Logger.debug("rePull", "streamer [onRePullStream] " + getLogTag());

        //缓存需要更新的资源
        Map<String, ResourcePK.Stream> result = new HashMap<>();

        //处理资源返回结果
        for (ResourcePK.Stream stream : resourcePK.streamList) {
            // Only streams marked refreshed can trigger a re-pull.
            if (!stream.refreshed) {
                continue;
            }

            // The first refreshed stream whose channel type differs from the current SDK ends the
            // whole scan, so matches collected earlier are kept and later streams are skipped.
            if (stream.channelType != MurphyModule.INSTANCE.getSdkTypeId()) {
                Logger.debug("rePull", "streamer !!sdk not same!! pull stream=" + stream);
                break;
            }

            Logger.debug("rePull", "streamer pull stream=" + stream);

            // A stream matching the PK opponent's live code and user id during a valid PK step
            // updates the opponent's two pull URLs. It is keyed "mPlayStreamPKMgr", and the scan
            // stops there.
            PKStatusResource.AnchorBean anchor = pkController.getOpponent();

            //PK对手的流只处理一个
            if (pkController.isPkStepValid() && anchor != null
                    && TextUtils.equals(stream.liveCode, anchor.getLiveCode())
                    && TextUtils.equals(stream.anchorId, anchor.getUserId())) {
                anchor.setPullStreamUrl(stream.flvPullUrl);
                anchor.setAccPullStreamUrl(stream.getAccPullUrl());
                result.put("mPlayStreamPKMgr", stream);
                Logger.debug("rePull", "streamer repull tagmPlayStreamPKMgr");
                break;
            }

            // Otherwise a stream is kept for each link entry whose linker uid equals the stream's
            // anchor id, but only when the stream's live code is this room's own code. It is keyed
            // by the link entry's key, so two entries with the same linker both get the stream.
            for (Map.Entry<String, SytaToInfo> info : SytaToStateHolder.INSTANCE.getLinkInfoMap().entrySet()) {
                if (TextUtils.equals(stream.liveCode, liveCode) && TextUtils.equals(info.getValue().getLinkerUid(), stream.anchorId)) {
                    result.put(info.getKey(), stream);
                    Logger.debug("rePull", "streamer repull " + info.getKey());
                }
            }
        }

        if (!result.isEmpty()) {
            // Channel type -1 is passed for pull refreshes. The push path in onAnchorChannelChange
            // passes the stream's real type instead.
            RePushPullStreamHandler.onRePullStream(this, -1, result, null, null, null);
        }
    }
    @Override
    public void onAnchorChannelChange(ResourcePK resourcePK) {
        BasicUserEntity owner = null;
        // Requires a bound live show with an owner; otherwise no re-push is attempted.
        if (roomInfo == null
                || roomInfo.liveShow == null) {
            return;
        }
        owner = roomInfo.liveShow.getUser();
        if (owner == null) {
            return;
        }

        Logger.debug("rePull", "streamer [onRePushStream] " + getLogTag());

        String liveCode = roomInfo.liveShow.getLiveCode();
        Logger.debug("rePull", getLogTag());
        int channelType = -1;

        Map<String, ResourcePK.Stream> result = new HashMap<>();

        // Scans the refreshed streams for this host's own push stream, matched by the room's live
        // code and the owner's user id.
        for (ResourcePK.Stream stream : resourcePK.streamList) {
            if (!stream.refreshed) {
                continue;
            }
            Logger.debug("rePull", "streamer push stream=" + stream);

            if (TextUtils.equals(stream.liveCode, liveCode) && TextUtils.equals(stream.anchorId, owner.getUserId())) {
                // The first match is keyed "tagmPushStreamMgr", and its channel type is
                // remembered. For example, in the list [unrefreshed A, refreshed own B, refreshed
                // own C], only B is used, with B's channel type.
                result.put("tagmPushStreamMgr", stream);

                channelType = stream.channelType;
                Logger.debug("rePull", "streamer repush tagmPushStreamMgr");
                break;
            }
        }

        // Without a match nothing is re-pushed, and channelType would still be -1.
        if (!result.isEmpty()) {
            RePushPullStreamHandler.onRePullStream(this, channelType, result, null, null, null);
        }
    }


    @Override
    public void showPKSwitch(boolean flag) {
        pkController.onPkSwitchChanged(flag);
    }

    @Override
    public void showPKAccess(PKAccessDetail.PKAccess access) {
        // The access data and whether this room is an OBS live go to the PK controller together.
        pkController.showAccess(access, isObsLive());
    }

    // 经防抖切面转发到 giftDialogAdvice
    @Debounce
    @Override
    protected void showGiftDialog(GiftDialogInteraction.GiftClickInfo info, boolean packageClick) {
        // Wraps the call in a runtime join point carrying the click info and the boxed flag.
        // DebounceAspect's around advice then decides whether the invoker proceeds to
        // giftDialogAdvice.
        try {
            JoinPoint joinPoint = Factory.makeJP(showGiftDialogJoinPoint, this, this, (Object) info, Conversions.booleanObject(packageClick));
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] objArr = {this, info, Conversions.booleanObject(packageClick), joinPoint};
            aspect.aroundJoinPoint(new StreamerGiftClickInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged through sneakyThrow, including
            // checked ones.
            throw sneakyThrow(throwable);
        }
    }

    // 经防抖切面转发到 wishListDialogAdvice
    @Debounce
    @Override
    protected void showWishListDialog() {
        // Same debounce routing as showGiftDialog, with only the activity and join point passed on
        // to wishListDialogAdvice.
        try {
            JoinPoint joinPoint = Factory.makeJP(showWishListJoinPoint, this, this);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] objArr = {this, joinPoint};
            aspect.aroundJoinPoint(new StreamerActivityInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each subscription is bound to the activity lifecycle and its Disposable is also added to
     * disposables. Observers that call logInteraction skip any interaction for which it returns
     * true.
     */
    @Override
    protected void subscribeInteractions() {
        super.subscribeInteractions();
        EventBus.getInstance().observe(CommonDialogInteraction.class)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<CommonDialogInteraction>() {

                    @Override
                    protected void onSuccess(CommonDialogInteraction commonDialogInteraction) {
                        if (logInteraction(commonDialogInteraction)) {
                            return;
                        }
                        switch (commonDialogInteraction.getTag()) {
                            // The "IxsaTor" tag asks the presenter to load the IxsaTor package;
                            // other tags are ignored.
                            case "IxsaTor":
                                getPresenter().loadIxsaTorPackage();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });

        EventBus.getInstance().observe(ImageInteraction.class)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ImageInteraction>() {

                    @Override
                    protected void onSuccess(ImageInteraction imageInteraction) {
                        if (logInteraction(imageInteraction)) {
                            return;
                        }
                        switch (imageInteraction.getTag()) {
                            case "PKBt":
                                // When scores can be shown, the button hides the bullet view.
                                // Otherwise it traces the PK click with the host's id and nickname
                                // and loads PK access, whose result comes back through
                                // showPKAccess.
                                if (pkController.canShowScore()) {
                                    pkController.hideBulletView();
                                } else {

                                    HashMap<TraceEventField, String> map = new HashMap<>();
                                    map.put(TraceEventField.anchorId, roomInfo.liveShow.getUser().getUserId());
                                    map.put(TraceEventField.anchorNickname, roomInfo.liveShow.getUser().getNickname());
                                    TraceManager.getInstance().trace(TraceEvent.ClickLivePK, map);
                                    getPresenter().loadPKAccess();
                                }
                                break;
                            case "CheckRoomAdminRole":
                                getPresenter().loadRoomAdminRoles(roomInfo.liveShow.getUser().getUserId());
                                break;
                            case "ShareFinish":
                                // The data is read as the share type string; a null type skips
                                // sharing.
                                String type = (String) imageInteraction.getData();
                                if (type != null) {
                                    getPresenter().shareLive(type, roomInfo.liveShow.getUser().getUserId(), roomInfo.liveShow.getLiveCode());
                                }
                                break;
                            case "ScreenShoot":
                                // Pre-screenshot actions run before capture starts, and the
                                // capture result returns through onActivityResult.
                                runBeforeScreenShoot(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        ScreenShootUtil.startScreenShoot(LiveRoomStreamerActivity.this);
                                        return Unit.INSTANCE;
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
        EventBus.getInstance().observe(AudioInteraction.class)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<AudioInteraction>() {

                    @Override
                    protected void onSuccess(AudioInteraction audioInteraction) {
                        if (logInteraction(audioInteraction)) {
                            return;
                        }
                        switch (audioInteraction.getTag()) {
                            case "StartMatch":
                                // Matching is refused with a toast while this host is linked or
                                // already in a valid PK step, and a null invite bean does nothing.
                                if (SytaToStateHolder.INSTANCE.hasLinkInfo()) {
                                    ToastUtils2.showResource(R.string.av_room_pk_is_linking);
                                    return;
                                }
                                if (pkController.isPkStepValid()) {
                                    // pk中
                                    ToastUtils2.showResource(R.string.av_room_pk_invite_match_error);
                                    return;
                                }
                                PKInviteBean bean = (PKInviteBean) audioInteraction.getData();
                                if (bean == null) {
                                    return;
                                }
                                //调试模式直接使用传入的id，否则为空时使用记录的PK目标账号
                                final String targetid = DebugUtil.isDebug() ? bean.getTargetId() : TextUtils.isEmpty(bean.getTargetId()) ? pkTargetId : bean.getTargetId();
                                getPresenter().startPKMatching(targetid, bean.getPkType());
                                break;
                            case "PKAccept":
                                // A host that is already linked rejects the incoming PK with the
                                // "is linking" reason instead of accepting it.
                                if (SytaToStateHolder.INSTANCE.hasLinkInfo()) {
                                    //连麦中的主播拒绝被PK
                                    getPresenter().rejectPK(pkController.getPkTaskId(), R.string.av_room_pk_is_linking);
                                } else {
                                    getPresenter().acceptPK(pkController.getPkTaskId());
                                }
                                break;
                            case "PKReject":
                                getPresenter().rejectPK(pkController.getPkTaskId(), R.string.av_room_pk_has_rejected);
                                break;
                            case "PKCancel":
                                getPresenter().cancelPK(pkController.getPkTaskId());
                                break;
                            case "PKRecord":
                                pkController.showScoreView();
                                break;
                            case "PKRecordMore":
                                getPresenter().loadPKRecords((Integer) audioInteraction.getData());
                                break;
                            case "PKOpen":
                                getPresenter().updatePKConfig2(true);
                                break;
                            case "PKClose":
                                getPresenter().updatePKConfig2(false);
                                break;
                            case "HandShake":
                                getPresenter().handshakePK(pkController.getPkTaskId());
                                break;
                            case "HappyPKRules":
                                // The rules page URL is the configured user_level_url plus a fixed
                                // path. It opens through the live_web route with type "half".
                                String happyPkRulesUrl = AppConfig.Companion.getInstance().getString("user_level_url") + "/basic_functions_tool/pk_top_rules";
                                new ShowmeUrlUtil.QueryMap();
                                Map<String, String> params = new HashMap<>();
                                params.put("url", happyPkRulesUrl);
                                params.put("type", "half");
                                new Router("showme://live_web", LiveRoomStreamerActivity.this)
                                        .withParams(params)
                                        .open();
                                break;
                            case "PKTerminate":
                                getPresenter().terminatePK(pkController.getPkTaskId());
                                break;
                            case "InviteMatch":
                                // The data is read as the invite channel type.
                                Integer channelType = (Integer) audioInteraction.getData();
                                getPresenter().loadPKInviteList(channelType);
                                break;
                            case "PKApplyAnchorProp":
                                // The prop bean from the interaction is applied to the current PK
                                // task.
                                getPresenter().applyPKAnchorProp2((AnchorPropBean) audioInteraction.getData(), pkController.getPkTaskId());
                                break;
                            case "PlunderPKRules":
                                pkController.showRetryView();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });


        EventBus.getInstance().observe(TextInteraction.class)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<TextInteraction>() {

                    @Override
                    protected void onSuccess(TextInteraction textInteraction) {
                        // This observer and the video one do not call logInteraction, so their
                        // tags are always handled.
                        switch (textInteraction.getTag()) {
                            case "HideRequest":
                                functionController.setVisible(false);
                                break;
                            case "StopSytaTo":
                                break;
                            case "AcceptSytaTo":
                                // A host in a valid PK step is stopped from accepting a link, with
                                // a toast.
                                if (pkController.isPkStepValid()) {
                                    //防止正在PK中的主播接受连麦
                                    ToastUtils2.showResource(R.string.av_room_ling_is_pking);
                                    return;
                                }

                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
        EventBus.getInstance().observe(VideoInteraction.class)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<VideoInteraction>() {

                    @Override
                    protected void onSuccess(VideoInteraction videoInteraction) {
                        // Stores the PK target id used as the fallback in StartMatch.
                        if ("PKTO".equals(videoInteraction.getTag())) {
                            pkTargetId = (String) videoInteraction.getData();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onOwnerStatusChanged() {
        // The live show is marked destroyed before stopping, so code that reads the entity during
        // teardown sees it as ended.
        roomInfo.liveShow.setHasDestroy(true);
        stopRoom(false);
    }

    @Override
    public void showAnchorProp(AnchorPropBean prop, String anchorUid) {
        // The prop and the uid of the host who used it go to the PK controller.
        pkController.onAnchorPropUsed(prop, anchorUid);
    }

    @Override
    public void onLiveEntityLoaded(LiveShowEntity liveEntity) {
        super.onLiveEntityLoaded(liveEntity);

        final LiveShowEntity entity = liveEntity;
        pluginManager.forEachPlugin(new Function1<BaseLiveRoomStreamerActivityPlugin, Unit>() {
            @Override
            public Unit invoke(BaseLiveRoomStreamerActivityPlugin baseLiveRoomStreamerActivityPlugin) {
                // After the base class handles the loaded entity, every plugin receives it through
                // onEntityClosed.
                baseLiveRoomStreamerActivityPlugin.onEntityClosed(entity);
                return null;
            }
        });
        chatController.updateImAnchor();
        functionController.refresh();
        pkController.setLiveShow(entity, true);
        // Requests the flag first, then observes its LiveData. Only a value of 1 shows the
        // invalid-list dialog.
        wishListViewModel.getInvalidFlag();
        wishListViewModel.getInvalidFlagLiveData().observe(this, invalidFlag -> {
            showWishListInvalidDialog(invalidFlag);
        });
        // The loading counter is reset and this activity becomes its listener; exitRoom sets the
        // listener back to null.
        LoadingCounter.Companion.getInstance().reset();
        LoadingCounter.Companion.getInstance().setListener(this);
    }

    @Override
    public void showPKUpdate(PKStatus pkStatus) {
        pkController.onStatusFromHttp(pkStatus);
    }

    @Override
    public void showPKFinish(PKStatus pkStatus) {
        pkController.onStatusFromHttp(pkStatus);
    }


    @Override
    public void onHide() {
        // Pauses the audience ordering while hidden; onShow resumes it.
        audienceSortController.pause();
    }

    // 重新抛出切面声明的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)", and the method
        // never returns normally.
        throw (T) thrown;
    }

}
