/*
 * Drives the PK overlay of a live room, both for the host on the mic and for a viewer. PK status
 * resources arrive from HTTP (setLiveShow, onStatusFromHttp) or from IM (onStatusFromIm) and pass
 * through handleStatus. handleStatus stores them in the PkManager that was built with this
 * controller, which is a PkStatusListener, and then refreshes the first-blood marker, score board,
 * props and punishment stars. The stage callbacks start the shared countdown, pull the opponent's
 * stream, switch beauty and sticker effects and drive FloatViewPKView; stopPk and resetPk return
 * the fields to idle values. Call setLoadingView before setLiveShow, because setLiveShow can
 * replay a stored stage and several paths read pkLoadingView and liveShow without null checks.
 */
package floatcontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.FaceUOcrReportBean;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.bean.PKContributionDetail;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.bean.ServiceVideoCodec;
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean;
import com.sysavik.lib_common.bean.im.pk.AnchorProps;
import com.sysavik.lib_common.bean.im.pk.AudienceProp;
import com.sysavik.lib_common.bean.im.pk.PKAnchorPropUsedResource;
import com.sysavik.lib_common.bean.im.pk.PKAudiencePropStatusResource;
import com.sysavik.lib_common.bean.im.pk.PKPunishmentResource;
import com.sysavik.lib_common.bean.im.pk.PKScoreResource;
import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.EnumUtils;
import com.sysavik.lib_common.util.QuartzCountdown;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.util.common.kt.ViewUtils;
import com.sysavik.lib_common.view.widget.MarqueeTextView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.bean.QueuedAnimation;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkManager;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkProp;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatus;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkStatusListener;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PropListener;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PropTracker;
import com.sysavik.module_av.mlvb.murphy.MurphyModule;
import com.sysavik.module_av.mlvb.streamer.timer.FaceUOrcUploadManager;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKVideoLoadingView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKView;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.module_av.trace.TraceStreamPullHelper;
import com.sysavik.showme.av.R;

import app.ixsator.IxsaTorBundleService;
import app.filter.Effect;
import app.push.SdkType;
import app.push.StreamQualityData;
import app.push.StreamStats;
import app.player.PlayerListenerProxy;
import app.live.control.PlayerControlListener;
import app.event.RefreshEvent;

import utils.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import rxbus.EventBus;
import live.stream.LivePlayer;
import log.Logger;
import logging.Logger2;
import logging.LoggerFactory;
import streaminfo.PlayStreamHelper;
import ui.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;

/**
 * PK控制器
 */

public class FloatViewPKController extends FloatViewController<FloatViewPKView> implements PkStatusListener, PropListener {
     /**
      * Set in setLiveShow as the opposite of isMicing. It decides whose id counts as "local" in
      * isLocalInviter and the similar checks: a viewer compares against the room host's id, a host
      * against its own profile id.
      */
     private boolean isAudience;
     /**
      * At most one countdown is live: startCountDown cancels the previous one first, and
      * cancelCountDown sets this back to null.
      */
     private QuartzCountdown countDownTimer;
     /**
      * Given by setLiveShow. reportPkEffectScore, findOwnProps, the punish-bundle methods and
      * onAnchorPropUsed dereference it directly, so it must be set before those run.
      */
     private LiveShowEntity liveShow;
     private Logger2 log = LoggerFactory.getLogger("FloatViewPKController");
     /**
      * Holds the current PK status and type. It is created once in the constructor with this
      * controller as its listener, and no shown code replaces it.
      */
     public volatile PkManager pkStateManager;
     /**
      * Created lazily by updateAudienceProp on the first props of a Fighting stage and dropped
      * again by resetPk. onObtained and onUsed read its prop type.
      */
     public volatile PropTracker audiencePropManager;
     /**
      * The props of this room's host, as taken from the latest accepted list. updateAudienceProp
      * replaces it only with a higher version, and resetPk clears it.
      */
     private AnchorProps anchorProps;
     private final TraceStreamPullHelper traceLogger;
     /**
      * Starts at -1. It becomes 487 after resetPk, 967 after an HTTP status and 425 after an IM
      * status. Score updates force a board rewrite when the previous value was 967 or 487.
      */
     private int lastStatusCode = -1;
     /**
      * Remembered from setScoreMoved so that moveScoreView can apply it when a later Fighting
      * stage starts.
      */
     private boolean scoreViewMoved;
     /**
      * Set inside updateScoreBoard when either side is accepted, and cleared there once the view
      * has been updated.
      */
     private boolean scoreChanged;
     /**
      * Total shown in the left column, which is the local side. When the local anchor is the
      * invitee, this field holds the invitee's total despite its name.
      */
     private long inviterScore;
     /**
      * Total shown in the right column, the opponent's side. resetPk zeroes it together with
      * inviterScore.
      */
     private long inviteeScore;
     /**
      * Assigned by setLoadingView. The stream-pull methods show their cover on it without checking
      * for null.
      */
     private FloatViewPKVideoLoadingView pkLoadingView;
     /**
      * Makes the "prop opening" tip appear once per PK. resetPk clears it.
      */
     private boolean propTipShown;
     /**
      * The punishment sticker last played by showPunishingBundle, kept so onEvent can play it
      * again. endPkEffects clears it for hosts.
      */
     private QueuedAnimation pendingPunishBundle = null;

     /**
      * The PkManager receives this controller as its status listener. The trace helper is tagged
      * "PK" for its pull samples.
      */
     public FloatViewPKController(FloatViewPKView view) {
         super(view);
         pkStateManager = new PkManager(this);
         traceLogger = new TraceStreamPullHelper("PK");
     }

     public boolean isAudience() {
         return isAudience;
     }

     /**
      * PK video height: two 3:4 videos side by side take two thirds of the screen width (d_251 of d_375).
      */
     public static int computeVideoHeight(Context context) {
         // Multiplication happens before the integer division, so a 1080 px wide screen gives 1080
         // * 2 / 3 = 720. The context argument is not used.
         return ScreenUtils.getScreenWidth() * 2 / 3;
     }

     /**
      * 是否为欢乐PK
      */
     public boolean isHappyPk() {
         // The type constant is the receiver of equals, so a null PK type just yields false
         // instead of throwing.
         Integer pkType = pkStateManager.getPkType();
         return ShowmeConstants.InviteType.Happy.getType().equals(pkType);
     }

     /**
      * 是否为巧手PK
      */
     public boolean isGestureOrExpression() {
         // True for either of the two face-driven PK types. Both comparisons tolerate a null type
         // in the same way as isHappyPk.
         Integer pkType = pkStateManager.getPkType();
         return (ShowmeConstants.InviteType.Expression.getType().equals(pkType)) ||
                 ShowmeConstants.InviteType.Gesture.getType().equals(pkType);
     }

     /**
      * 是否为抢夺PK
      */
     public boolean isPlunderPk() {
         // Null-tolerant in the same way as the other type checks.
         Integer pkType = pkStateManager.getPkType();
         return ShowmeConstants.InviteType.Plunder.getType().equals(pkType);
     }

     /**
      * Registers with the greenrobot bus so that onEvent receives RefreshEvent. clearQueue removes
      * the registration. The rxbus EventBus used for AudioInteraction posts is a separate bus.
      */
     @Override
     protected void init() {
         org.greenrobot.eventbus.EventBus.getDefault().register(this);
     }

     /**
      * Teardown: unregisters from the greenrobot bus, resets the manager's state, then stopPk
      * re-shows the views and clears scores, props and the countdown before the trace is stopped.
      */
     @Override
     protected void clearQueue() {
         DebugMgr.getInstance().log("PK比赛状态", "PK层控制器 执行销毁 onDestroy" + hashCode());
         org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
         pkStateManager.reset();
         stopPk();
         traceLogger.stopPull();
     }

     /**
      * The single entry into PkManager.update. The countdown also uses it when it marks a
      * Punishing stage as Finished on its own.
      */
     private void storeStatus(PKStatusResource resource) {
         pkStateManager.update(resource);
     }

     /**
      * 停止PK
      */
     private void stopPk() {
         // Makes the PK view and every view attached to this controller visible again before the
         // state is cleared.
         view.show();
         if (views != null) {
             for (FloatViewBaseView view : views) {
                 view.show();
             }
         }
         resetPk();
         traceLogger.stopPull();
     }

     /**
      * Returns the per-PK fields to idle. Setting lastStatusCode to 487 makes the next score
      * update force-replace the board. For example, if the last stored total was 300, a new total
      * of 0 is still accepted.
      */
     private void resetPk() {
         endPkEffects();
         cancelCountDown();
         inviterScore = 0;
         inviteeScore = 0;
         anchorProps = null;
         audiencePropManager = null;
         propTipShown = false;
         lastStatusCode = 487;
     }

     /**
      * Only hosts carry face effects. It drops the score listener and blanks the beauty effect if
      * the punishing-face bundle is the one showing. It clears the remembered sticker and turns
      * off IxsaTorBundleService.legacyMode, which onPunishing switched on.
      */
     private void endPkEffects() {
         if (!isAudience()) {
             LiveRoomManager.getInstance2().clearPkScoreListener();
             if (IxsaTorBundleService.getInstance().getCurrentBean() != null &&
                     IxsaTorBundleService.getInstance().getCurrentBean().getType() == QueuedAnimation.AnimationType.PK_PUNISHING_FACE) {
                 LiveRoomManager.getInstance2().setBeautyEffect(new Effect(), 8);
             }
             pendingPunishBundle = null;
             BeautyFilterManager.getInstance().postBeautyEvent();
             IxsaTorBundleService.legacyMode = false;
         }
     }

     /**
      * 视频区域高度：按16:9比例换算
      */
     public static int getPkVideoHeight(Context context) {
         // The context must be a FragmentActivity because of the cast. For example, with a d_317
         // of 317 px on a 1080 x 2340 screen with an 80 px status bar: 317 * 2260 * 9 / (1080 *
         // 16) = 6447780 / 17280 = 373.
         return ScreenUtils.getDimension(R.dimen.d_317)
                 * (ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight((FragmentActivity) context)) * 9
                 / (ScreenUtils.getScreenWidth() * 16);
     }

     private void reportPkEffectScore(PKStatusResource resource, double score) {
         // The score is cut to an int by the cast, so 87.9 is reported as 87. The room host's id
         // is reported together with the task and PK type.
         log.info("pkEffect score = " + score);
         FaceUOrcUploadManager.reportData(new FaceUOcrReportBean(liveShow.getUser().getUserId(),
                 resource.getTaskId(), resource.getPkType(), (int) score));
     }

     /**
      * 显示PK状态
      */
     private void showPkStage(PKStatusResource resource) {
         // The stage label is parsed from the status name. Fighting gets the fighting text; every
         // other value, including one that does not parse, keeps the negotiating text.
         view.resetScoreViews();
         PkStatus status = EnumUtils.fromName(PkStatus.class, resource.getStatus());
         int textResId = R.string.av_room_pk_stage_negotiating;
         if (status == PkStatus.Fighting) {
             textResId = R.string.av_room_pk_stage_fighting;
         }
         view.showStateDesc(textResId);
         // The score is hidden when a gaming item is attached or when the PK is a gesture,
         // expression or plunder type, since these show their own progress instead.
         if (resource.getRelatedGamingItem() != null || isGestureOrExpression() || isPlunderPk()) {
             view.hidePkScore();
         }
         // 信息设置
         view.setInviterAnchor(isLocalInviter(resource), getOpponentAnchor(resource));
         // Posted on the rxbus so other room parts know the PK layer is now on screen.
         EventBus.getInstance().post(new AudioInteraction("PKViewShowed"));
     }

     /**
      * 显示观众阶段PK
      */
     private void showAudienceStage(PKStatusResource resource) {
         // The room's reset hid the score bar and the givers' seats; a host shows them on the handshake, a viewer here
         view.showPkStateLayout();
         //1.显示PK阶段
         showPkStage(resource);
         //2.显示开始拉流
         playAudienceStream(resource);
     }

     private void playAudienceStream(final PKStatusResource resource) {
         // The viewer sees the opponent's avatar as a cover until onFirstFrame calls resetCovers.
         pkLoadingView.showCover(true, getOpponentAnchor(resource).getAvatar());
         final PKStatusResource.AnchorBean opponent = getOpponentAnchor(resource);
         PKStatusResource.AnchorBean selfAnchor = getSelfAnchor(resource);
         // A viewer pulls both anchors' streams: the room host's stream and the opponent's pull
         // URL are handed over together, with the video going into the visitor video view.
         LiveRoomManager.getInstance2().startSytaToPullFor(selfAnchor.channelType,
                 selfAnchor.getPullStreamUrl(),
                 view.getVisitorVideoView(),
                 opponent.getPullStreamUrl(),
                 new PlayerListenerProxy() {
                     @Override
                     public void onFrameData(@NonNull StreamQualityData qualityData) {
                         super.onFrameData(qualityData);
                         // Each frame's quality sample is fed to the trace together with the
                         // room's online count and mode.
                         traceLogger.addSample(qualityData, LiveRoomManager.getInstance2().getOnlineCount(), LiveRoomManager.getInstance2().getRoomMode());
                     }

                     @Override
                     public void onPrepared() {
                         super.onPrepared();
                         MurphyModule murphy = MurphyModule.INSTANCE;
                         SdkType sdkType = murphy.getCurrentSdkType();
                         String sdkName = murphy.getSdkName();
                         // The pull trace starts only when the current SDK type and name are both
                         // known.
                         if (sdkType != null && !TextUtils.isEmpty(sdkName)) {
                             traceLogger.startPull(sdkType.name(), sdkName, opponent.getStreamId());
                         }
                     }

                     @Override
                     public void onError(int errCode, String msg) {
                         // On a pull error the whole pull is started again with the same resource
                         // and the trace is stopped. Each retry builds a new listener.
                         DebugMgr.getInstance().log("PK比赛状态", "观众拉对方主播流失败，重新开始");
                         DebugMgr.getInstance().log("PK流状态", "观众拉对方主播流失败，重新开始");
                         playAudienceStream(resource);
                         traceLogger.stopPull();
                     }

                     @Override
                     public void onFirstFrame() {
                         Logger.d("rePull", "[playForAudience] onFirstFrame");
                         pkLoadingView.resetCovers();
                     }
                 },
                 new Function1<LivePlayer, Unit>() {
                     @Override
                     public Unit invoke(LivePlayer livePlayer) {
                         // In lite mode no quality observer is attached.
                         if (AppConfig.INSTANCE.getOptions().isLiteMode()) {
                             return Unit.INSTANCE;
                         }
                         // The quality LiveData is observed for as long as the view's lifecycle
                         // owner lives. If no owner is found, nothing is observed.
                         LifecycleOwner lifecycleOwner = ViewUtils.findLifecycleOwner(view);
                         if (lifecycleOwner != null) {
                             livePlayer.getLiveDataPlayQuality().observe(lifecycleOwner, new Observer<StreamStats>() {
                                 @Override
                                 public void onChanged(StreamStats streamStats) {
                                     // The subtitle shows the stats formatted against the
                                     // opponent's pull URL.
                                     BusRegistry.INSTANCE.create(PlayerControlListener.class)
                                             .showSubtitle(PlayStreamHelper.INSTANCE.formatStreamStats(streamStats, opponent.getPullStreamUrl()));
                                 }
                             });
                         }
                         return null;
                     }
                 });
     }

     /**
      * 播放主播阶段
      */
     private void playStreamerStream(final PKStatusResource resource) {
         // The loading cover is shown only while a PK is in progress, handshaking included.
         if (isPkStepValid()) {
             pkLoadingView.showCover(true, getOpponentAnchor(resource).getAvatar());
         }
         // A host pushes its own stream and pulls the opponent's acc pull URL. The push codec
         // comes from the self anchor's pushStreamCodec.
         final PKStatusResource.AnchorBean opponent = getOpponentAnchor(resource);
         PKStatusResource.AnchorBean selfAnchor = getSelfAnchor(resource);
         LiveRoomManager.getInstance2().startAudienceStream(selfAnchor.channelType,
                 selfAnchor.getPushStreamUrl(),
                 view.getVisitorVideoView(),
                 opponent.getAccPullStreamUrl(),
                 new PlayerListenerProxy() {
                     // Scoped to this listener instance, so each retry of playStreamerStream can
                     // handle onStopped once again.
                     private boolean connectRequested = false;

                     @Override
                     public void onFrameData(@NonNull StreamQualityData qualityData) {
                         super.onFrameData(qualityData);
                         traceLogger.addSample(qualityData, LiveRoomManager.getInstance2().getOnlineCount(), LiveRoomManager.getInstance2().getRoomMode());
                     }

                     @Override
                     public void onPrepared() {
                         super.onPrepared();
                         MurphyModule murphy = MurphyModule.INSTANCE;
                         SdkType sdkType = murphy.getCurrentSdkType();
                         String sdkName = murphy.getSdkName();
                         if (sdkType != null && !TextUtils.isEmpty(sdkName)) {
                             traceLogger.startPull(sdkType.name(), sdkName, opponent.getStreamId());
                         }
                     }

                     @Override
                     public void onStopped() {
                         // Only the first onStopped of an attempt counts: it removes the cover and
                         // posts "HandShake". Later stops of the same attempt are ignored.
                         if (connectRequested) {
                             return;
                         }
                         connectRequested = true;
                         Logger.d("rePull", "[playForStreamer] onConnectService");
                         pkLoadingView.resetCovers();
                         EventBus.getInstance().post(new AudioInteraction("HandShake"));
                     }

                     @Override
                     public void onError(int errCode, String msg) {
                         DebugMgr.getInstance().log("PK比赛状态", "主播拉对方流失败，重新开始");
                         DebugMgr.getInstance().log("PK流状态", "主播拉对方流失败，重新开始");
                         // The trace is stopped before the retry so that the new onPrepared can
                         // start a fresh pull trace.
                         traceLogger.stopPull();
                         playStreamerStream(resource);
                     }
                 },
                 new Function1<LivePlayer, Unit>() {
                     @Override
                     public Unit invoke(LivePlayer livePlayer) {
                         if (AppConfig.INSTANCE.getOptions().isLiteMode()) {
                             return Unit.INSTANCE;
                         }
                         LifecycleOwner lifecycleOwner = ViewUtils.findLifecycleOwner(view);
                         if (lifecycleOwner != null) {
                             livePlayer.getLiveDataPlayQuality().observe(lifecycleOwner, new Observer<StreamStats>() {
                                 @Override
                                 public void onChanged(StreamStats streamStats) {
                                     // Unlike the viewer path, the host's subtitle is formatted
                                     // without a stream URL.
                                     BusRegistry.INSTANCE.create(PlayerControlListener.class)
                                             .showSubtitle(PlayStreamHelper.INSTANCE.formatStreamStats(streamStats, null));
                                 }
                             });
                         }
                         return null;
                     }
                 }, ServiceVideoCodec.fromName(selfAnchor.pushStreamCodec));
     }

     /**
      * 显示主播阶段
      */
     private void showFightingStage(PKStatusResource resource) {
         // Shows the stage and the "PKing" state, closes the PK dialog and unmutes the PK playback
         // for the host.
         showPkStage(resource);
         view.setPkStatusText("PKing");
         view.dismissPkDialog();
         LiveRoomManager.getInstance2().setPkPlayMuteForStreamer(false);
         // Gesture and expression PKs have no bullet button.
         if (isGestureOrExpression()) {
             view.setBulletEnabled(false);
         }
     }

     private void resumeFighting(PKStatusResource resource) {
         // Called one second after a restored Negotiating stage. It re-checks that the PK is still
         // active, because it may have ended during the delay.
         if (isPkActive()) {
             showFightingStage(resource);
         }
     }

     private void updateScoreBoard(PKScoreResource resource, boolean forceReset) {
         // Scores count only while Punishing or Fighting and only for the current task; anything
         // else is dropped.
         if (!isPunishingOrFighting()) {
             return;
         } else if (!TextUtils.equals(resource.getTaskId(), pkStateManager.getPkStatus().getTaskId())) {
             return;
         }
         // The participant list and every tops list are iterated directly, so both must be
         // non-null.
         List<PKScoreResource.ParticipantScoresBean> participantScoresBeans = resource.getParticipantScores();
         for (PKScoreResource.ParticipantScoresBean participantScoresBean : participantScoresBeans) {
             List<BasicUserEntity> topsBeans = participantScoresBean.getTops();
             for (BasicUserEntity basicUserEntity : topsBeans) {
                 // The current user's own hidden entries are shown with their real avatar and
                 // nickname on their own screen.
                 if (basicUserEntity.getUserId().equals(UserProfileCache.getInstance().getUserId2()) && basicUserEntity.getIsHiddenUser() == 1) {
                     basicUserEntity.setAvatar(UserProfileCache.getInstance().getProfileOrNull().getAvatar());
                     basicUserEntity.setNickname(UserProfileCache.getInstance().getNickname());
                 }
             }
         }

         DebugMgr.getInstance().log("PK比分", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
         DebugMgr.getInstance().log("PK比分", "接收到PK比分更新的消息");
         // The left column is the local side. If the local anchor is the invitee, the invitee's
         // figures go left and the inviter's go right.
         if (isLocalInviterOfScore(resource)) {
             // Totals may not go down unless forceReset is set. For example, with a stored 150 and
             // an incoming 120 the tops stay as they are, while an equal 150 still refreshes them.
             if (forceReset || resource.getInviter().getTotalPKScore() >= inviterScore) {
                 view.updateLeftTops(resource.getInviter().getTops());
                 inviterScore = resource.getInviter().getTotalPKScore();
                 scoreChanged = true;
                 DebugMgr.getInstance().log("PK比分", "主播id" + resource.getInviter().getUserId() + "PK比分变化");
             }
             if (forceReset || resource.getInvitee().getTotalPKScore() >= inviteeScore) {
                 view.updateRightTops(resource.getInvitee().getTops());
                 inviteeScore = resource.getInvitee().getTotalPKScore();
                 scoreChanged = true;
                 DebugMgr.getInstance().log("PK比分", "主播id" + resource.getInvitee().getUserId() + "PK比分变化");
             }
         } else {
             // Mirror case for the local invitee. For example, an invitee total of 120 against a
             // stored left value of 100 is accepted, while an inviter total of 90 against a stored
             // right value of 150 is ignored.
             if (forceReset || resource.getInvitee().getTotalPKScore() >= inviterScore) {
                 view.updateLeftTops(resource.getInvitee().getTops());
                 inviterScore = resource.getInvitee().getTotalPKScore();
                 scoreChanged = true;
                 DebugMgr.getInstance().log("PK比分", "主播id" + resource.getInvitee().getUserId() + "PK比分变化");
             }
             if (forceReset || resource.getInviter().getTotalPKScore() >= inviteeScore) {
                 view.updateRightTops(resource.getInviter().getTops());
                 inviteeScore = resource.getInviter().getTotalPKScore();
                 scoreChanged = true;
                 DebugMgr.getInstance().log("PK比分", "主播id" + resource.getInviter().getUserId() + "PK比分变化");
             }
         }
         // One accepted side is enough to redraw both counts. The plunder box is refreshed only
         // when the resource carries one.
         if (scoreChanged) {
             view.setPkCounts(inviterScore, inviteeScore);
             PKScoreResource.PlunderBox plunderBox = resource.getPlunderBox();
             if (plunderBox != null) {
                 view.updatePlunderBox(isLocalInviterOfScore(resource), pkStateManager.getStatus(), plunderBox.getBoxCoinTotal(), plunderBox.getWinnerAnchorId(), false);
             }
             scoreChanged = false;
         } else {
             DebugMgr.getInstance().log("PK比分", "PK比分没有变化，不处理此比分");
         }
     }

     private void updateScoreVisibility(PKScoreResource resource) {
         // With no participant scores at all, the first-blood marker is shown.
         if (CollectionUtils.isEmpty(resource.getParticipantScores())) {
             view.setFirstBloodVisible(true);
             return;
         }
         // Otherwise the marker stays up only during Fighting and while the local side still has
         // no supporter in its tops.
         if (isLocalInviterOfScore(resource)) {
             view.setFirstBloodVisible(isFighting2() && CollectionUtils.isEmpty(resource.getInviter().getTops()));
         } else {
             view.setFirstBloodVisible(isFighting2() && CollectionUtils.isEmpty(resource.getInvitee().getTops()));
         }
     }

     private void updateAudienceProp(String taskId, List<AnchorProps> anchorProps, AudienceProp audienceProp) {
         // Props count only during Fighting and for the current task.
         if (isFighting2() && TextUtils.equals(taskId, pkStateManager.getPkStatus().getTaskId())) {
             AnchorProps props = findOwnProps(anchorProps);
             // The first list is always taken, even when it has no entry for this room. Later it
             // is replaced only by a higher version: a stored version 3 is kept against an
             // incoming 2.
             if (this.anchorProps == null || (props != null && props.getVersion() > this.anchorProps.getVersion())) {
                 this.anchorProps = props;
             }
             view.updateBullet(this.anchorProps);
             // The tracker is built with this controller as its PropListener, so the onCreated
             // through onDiscarded callbacks below come from it.
             if (audiencePropManager == null) {
                 audiencePropManager = new PropTracker(this);
             }
             audiencePropManager.updateProp(audienceProp);
         }
     }

     private AnchorProps findOwnProps(List<AnchorProps> anchorProps) {
         if (!CollectionUtils.isEmpty(anchorProps)) {
             for (AnchorProps anchorProp : anchorProps) {
                 // Matching uses the room host's id, so on a host's phone this finds the host's
                 // own props.
                 if (TextUtils.equals(anchorProp.getAnchorId(), liveShow.getUser().getUserId())) {
                     return anchorProp;
                 }
             }
         }
         return null;
     }

     private void showBulletButton(boolean bulletEnabled) {
         // The flag goes out on the rxbus. Disabling it also clears the PK view's prop state and
         // brings back the status bar.
         EventBus.getInstance().post(new AudioInteraction("PKShowBulletBt").setData(bulletEnabled));
         if (!bulletEnabled) {
             view.clearPkView();
             view.showPkStatusBar();
         }
     }

     private PKStatusResource.AnchorBean getOpponentAnchor(PKStatusResource resource) {
         // If the local id matches neither side, the inviter is treated as the opponent and
         // getSelfAnchor returns the invitee.
         if (isLocalInviter(resource)) {
             return resource.getInvitee();
         }
         return resource.getInviter();
     }

     private PKStatusResource.AnchorBean getSelfAnchor(PKStatusResource resource) {
         if (isLocalInviter(resource)) {
             return resource.getInviter();
         }
         return resource.getInvitee();
     }

     /**
      * 重置倒计时
      */
     @SuppressLint("DefaultLocale")
     private void startCountDown() {
         // A new timer replaces any running one.
         cancelCountDown();
         PKStatusResource pkStatus = pkStateManager.getPkStatus();
         // 更新时间
         long finishTime = pkStatus.getExpiredAt() * 1000;
         long now = ServerTimeService.getInstance().getServerTime();
         long diff = finishTime > now ? finishTime - now : 0;
         log.info("updateTime diff=" + diff);
         countDownTimer = new QuartzCountdown.QuartzCountdownBuilder()
                 .setDuration(diff)
                 .setInterval(1_000)
                 .setListener(new QuartzCountdown.Listener() {
                     @Override
                     public void onTic(QuartzCountdown countdown, long millisUntilFinished) {
                         // A timer that outlives the PK stops itself rather than updating a view
                         // that has been reset.
                         if (!FloatViewPKController.this.isPkStepValid()) {
                             DebugMgr.getInstance().log("PK比赛状态", "PK倒计时意外开启，主动中止");
                             cancelCountDown();
                             return;
                         }
                         PKStatusResource resource = pkStateManager.getPkStatus();
                         // Whole seconds are shown rounded down, so 59,500 ms remaining displays
                         // 59.
                         long lastSeconds2 = millisUntilFinished / 1000;
                         log.info("updateTime remainSecond=" + lastSeconds2);
                         switch (pkStateManager.getStatus()) {
                             case Matching:
                                 view.updateInviteCountDown(lastSeconds2);
                                 break;
                             case Inviting:
                                 // While Inviting, the inviter sees the invite countdown. The
                                 // invitee sees the dialog countdown and, at 0 seconds, handles
                                 // the invite as rejected.
                                 if (isLocalInviter(resource)) {
                                     view.updateInviteCountDown(lastSeconds2);
                                 } else if (isLocalInvitee(resource)) {
                                     view.updateInvitingCountDown(lastSeconds2);
                                     if (lastSeconds2 == 0) {
                                         onRejected(resource);
                                     }
                                 }
                                 break;
                             case Fighting:
                             case Negotiating:
                                 view.updateCountDown(lastSeconds2);
                                 break;
                             case Punishing:
                                 view.updateCountDown(lastSeconds2);
                                 // At 0 seconds the Punishing stage is marked Finished locally and
                                 // stored through the manager without waiting for the server.
                                 if (lastSeconds2 == 0) {
                                     DebugMgr.getInstance().log("PK比赛状态", "惩罚阶段倒计时结束，主动置为Finished");
                                     resource.setStatus(PkStatus.Finished.name());
                                     storeStatus(resource);
                                 }
                                 break;
                             default:
                                 break;
                         }
                     }

                     @Override
                     public void onStopped(QuartzCountdown countdown) {
                         // When the timer runs out, the same two stages are closed: an open invite
                         // counts as rejected and a punishment as finished.
                         PKStatusResource resource = pkStateManager.getPkStatus();
                         switch (pkStateManager.getStatus()) {
                             case Inviting:
                                 onRejected(resource);
                                 break;
                             case Punishing:
                                 DebugMgr.getInstance().log("PK比赛状态", "惩罚阶段倒计时结束，主动置为Finished");
                                 resource.setStatus(PkStatus.Finished.name());
                                 storeStatus(resource);
                                 break;
                             default:
                                 break;
                         }
                     }
                 }, false)
                 .build();
         countDownTimer.start();
     }

     /**
      * 取消倒计时
      */
     private void cancelCountDown() {
         // Safe to call repeatedly: after the first call the field is null and nothing more
         // happens.
         if (countDownTimer != null) {
             DebugMgr.getInstance().log("PK比赛状态", "PK倒计时 中止");
             countDownTimer.cancel();
             countDownTimer.release();
             countDownTimer = null;
         }
     }

     /**
      * 检查是否还是当前PK
      */
     public boolean isPkStepValid() {
         // True strictly between the Zero and Terminated steps. Both of those stages themselves
         // count as no PK.
         final PkStatus status = pkStateManager.getStatus();
         return status.getStep() > PkStatus.Zero.getStep() && status.getStep() < PkStatus.Terminated.getStep();
     }

     public boolean isPkActive() {
         // The four stages in which two streams are linked, used by close confirmation,
         // contribution and restore logic.
         final PkStatus status = pkStateManager.getStatus();
         return status == PkStatus.Punishing || status == PkStatus.Fighting || status == PkStatus.Negotiating || status == PkStatus.Handshaked;
     }

     public boolean isPunishingOrFighting() {
         final PkStatus status = pkStateManager.getStatus();
         return status == PkStatus.Punishing || status == PkStatus.Fighting;
     }

     public boolean isFighting2() {
         final PkStatus status = pkStateManager.getStatus();
         return status == PkStatus.Fighting;
     }

     public boolean canShowScore() {
         // Scores are shown in any valid stage, except to the invitee while an invite is still
         // pending.
         return isPkStepValid() && (pkStateManager.getStatus() != PkStatus.Inviting || !isLocalInvitee(pkStateManager.getPkStatus()));
     }

     private boolean isLocalInviter(PKStatusResource resource) {
         boolean otherOne;
         // A viewer compares against the room host's id and gets false before liveShow is set. A
         // host compares its own profile id.
         if (isAudience) {
             otherOne = liveShow != null && TextUtils.equals(liveShow.getUser().getUserId(), resource.getInviter().getUserId());
         } else {
             otherOne = TextUtils.equals(UserProfileCache.getInstance().getUserId2(), resource.getInviter().getUserId());
         }
         return otherOne;
     }

     private boolean isLocalInvitee(PKStatusResource resource) {
         boolean otherOne;
         // Same rule as isLocalInviter, applied to the invitee.
         if (isAudience) {
             otherOne = liveShow != null && TextUtils.equals(liveShow.getUser().getUserId(),
                     resource.getInvitee().getUserId());
         } else {
             otherOne = TextUtils.equals(UserProfileCache.getInstance().getUserId2(),
                     resource.getInvitee().getUserId());
         }
         return otherOne;
     }

     private boolean isLocalInviterOfScore(PKScoreResource resource) {
         boolean otherOne;
         // Same rule applied to a score resource, whose inviter is derived from its participant
         // scores.
         if (isAudience) {
             otherOne = liveShow != null && TextUtils.equals(liveShow.getUser().getUserId(),
                     resource.getInviter().getUserId());
         } else {
             otherOne = TextUtils.equals(UserProfileCache.getInstance().getUserId2(),
                     resource.getInviter().getUserId());
         }
         return otherOne;
     }

     public void setScoreMoved(boolean scoreMoved) {
         // Stored for later Fighting stages and applied to the top views immediately only while
         // Punishing or Fighting.
         this.scoreViewMoved = scoreMoved;
         if (isPunishingOrFighting()) {
             view.setTopVisible(scoreMoved);
         }
     }

     public boolean runWhenPkActive(Runnable elseTask) {
         // During an active PK the given task goes to a close-confirmation dialog and true is
         // returned. Otherwise the caller is told to go on by itself.
         if (isPkActive()) {
             view.showCloseConfirm(elseTask);
             return true;
         }
         return false;
     }

     /**
      * 对PK状态进行处理
      */
     private void handleStatus(PKStatusResource resource, boolean fromIm) {
         // A null resource is only logged.
         if (resource == null) {
             log.info("internalOnPKStatus event is null, from im:+" + fromIm);
             return;
         }
         DebugMgr.getInstance().log("PK比赛状态", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
         DebugMgr.getInstance().log("PK比赛状态", "收到从" + (fromIm ? "IM" : "http") + "接受的PK阶段更新:" + resource.getTaskId() + resource.getStatus() + "过期时间" + DateUtils3.formatTime(resource.getExpiredAt()));
         // 1.存储状态
         storeStatus(resource);
         // 2.处理实时比分修改
         if (resource.isFighting()) {
             // 如果是Fighting阶段
             PKScoreResource scoreResource = new PKScoreResource();
             // During Fighting, the resource's participant scores are wrapped in a score resource
             // to decide the first-blood marker. Outside Fighting the marker is hidden.
             scoreResource.setTaskId(resource.getTaskId());
             scoreResource.setParticipantScores(resource.getParticipantScores());
             updateScoreVisibility(scoreResource);
         } else {
             view.setFirstBloodVisible(false);
         }

         if (resource.hasScore()) {
             PKScoreResource scoreResource = new PKScoreResource();
             scoreResource.setTaskId(resource.getTaskId());
             scoreResource.setParticipantScores(resource.getParticipantScores());
             scoreResource.setPlunderBox(resource.getPlunderBox());
             // The force flag reads lastStatusCode from the previous call, because the new value
             // is written only at the end of this method.
             updateScoreBoard(scoreResource, lastStatusCode == 967 || lastStatusCode == 487);
         }

         // Props from a status resource are taken only for the happy PK type. This check reads the
         // manager after storeStatus.
         if (resource.hasProps() && isHappyPk()) {
             updateAudienceProp(resource.getTaskId(), resource.getAnchorProps(), resource.getAudienceProp());
         }

         // && binds before ||. An HTTP status is always accepted here. An IM status needs more X
         // stars than stored and a Y above 0: with 2 stored, X 3 and Y 1 pass, while X 3 and Y 0
         // do not.
         if (isGesturePunishing() && (resource.getStarMountX() > pkStateManager.getPkStatus().getStarMountX() && resource.getStarMountY() > 0
                 || !fromIm)) {
             // The countdown is restarted only when the expiry actually moved, so repeated star
             // updates do not reset the timer.
             if (resource.getExpiredAt() != pkStateManager.getPkStatus().getExpiredAt()) {
                 pkStateManager.getPkStatus().setExpiredAt(resource.getExpiredAt());
                 startCountDown();
             }
             pkStateManager.getPkStatus().setStarMountX(resource.getStarMountX());
             pkStateManager.getPkStatus().setStarMountY(resource.getStarMountY());
             view.updatePKPunishmentStarProgress(resource.getStarMountX(), resource.getStarMountY());
         }

         // Records the source, so that the next score update is forced after an HTTP status but
         // not after an IM status.
         lastStatusCode = fromIm ? 425 : 967;
     }

     @Override
     public void onNoMatch(PKStatusResource resource) {
         // Clears the PK and then tells the user that no opponent was found.
         stopPk();
         ToastUtils2.showResource(R.string.av_room_pk_not_matched);
     }

     @Override
     public void onInviting(PKStatusResource res) {
         log.info("onPKStatusInviting taskId=" + res.getTaskId() + " pkType=" + res.getPkType());
         // 3.开始倒计时
         startCountDown();
         if (isAudience()) {
             // 观众处理
             ToastUtils2.showDebug("观众接受到错误的状态 onInviting");
             return;
         }

         // The inviter sees the invitee on the left with a seconds countdown: expiredAt in seconds
         // minus server milliseconds divided by 1000, clamped at 0.
         if (isLocalInviter(res)) {
             // 自己是邀请方，应该显示loading
             view.setPkStatusText("linking");
             view.setLeftAnchor(res.getInvitee().getNickname(), res.getInvitee().getAvatar());
             view.refreshPkDialog();
             long finishTime = res.getExpiredAt();
             long now = ServerTimeService.getInstance().getServerTime() / 1000;
             long diff = finishTime > now ? finishTime - now : 0;
             view.updateInviteCountDown(diff);
         } else if (isLocalInvitee(res)) {
             // 自己被邀请方，应该显示弹窗
             view.showInviting(pkStateManager.getPkType(), res.getInviter().getNickname(), res.getInviter().getAvatar());
         }
     }

     @Override
     public void onRejected(PKStatusResource res) {
         // The PK state is cleared first. Then the invitee's dialog closes, or the inviter is told
         // the invite was refused.
         stopPk();
         if (isLocalInvitee(res)) {
             view.dismissInviting();
         } else if (isLocalInviter(res)) {
             ToastUtils2.showResource(R.string.av_room_pk_be_rejected);
         }
     }

     @Override
     public void onMatching(PKStatusResource res) {
         // Only the side that asked for a match reacts.
         if (!isLocalInviter(res)) {
             return;
         }
         // 3.开始倒计时
         startCountDown();
         if (isAudience()) {
             // 观众处理
             ToastUtils2.showDebug("观众接受到错误的状态 onMatching");
             return;
         }
         view.setPkStatusText("matching");
         // The local inviter's own name and avatar fill the right slot while matching.
         view.setRightAnchor(res.getInviter().getNickname(), res.getInviter().getAvatar());
     }

     @Override
     public void onMatched(final PKStatusResource res) {
         // Besides starting the countdown, a host does nothing else at this stage.
         log.info("onPKStatusMatched taskId=" + res.getTaskId() + " pkType=" + res.getPkType());
         // 3.开始倒计时
         startCountDown();
         if (isAudience()) {
             // 观众处理
             ToastUtils2.showDebug("观众接受到错误的状态 onMatched");
         }
     }

     @Override
     public void onNegotiating(final PKStatusResource res, final boolean restore) {
         log.info("onPKStatusNegotiating taskId=" + res.getTaskId() + " pkType=" + pkStateManager.getPkType());
         // 3.开始倒计时
         startCountDown();
         // A viewer starts seeing the PK here: the board and the stream pull begin.
         if (isAudience()) {
             showAudienceStage(res);
         } else {
             // 4.主播处理
             view.setPkStatusText("HandShaked");
             // On restore the fighting view is delayed by one second and guarded by
             // resumeFighting. A live transition shows it at once.
             if (restore) {
                 view.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         resumeFighting(res);
                     }
                 }, 1000);
             } else {
                 showFightingStage(res);
             }
         }
     }

     @Override
     public void onHandshaking(PKStatusResource res) {
         // The countdown and the negotiating label apply to both roles; the rest is for hosts.
         log.info("onPKStatusHandShaking taskId=" + res.getTaskId() + " pkType=" + res.getPkType());
         // 3.开始倒计时
         startCountDown();
         // A rematch keeps the board on screen: its stage label reads the new PK's stage, not the last punishment.
         view.showStateDesc(R.string.av_room_pk_stage_negotiating);
         if (isAudience()) {
             // 观众处理
             return;
         }
         view.setPkStatusText("HandShaking");
         // A host sees the inviter on the right and the invitee on the left at this stage.
         view.setRightAnchor(res.getInviter().getNickname(), res.getInviter().getAvatar());
         view.setLeftAnchor(res.getInvitee().getNickname(), res.getInvitee().getAvatar());
         // The invitee's invite dialog is closed because the link is now being set up.
         if (isLocalInvitee(res)) {
             // 如果自己是被邀请方则停掉老样式
             view.dismissInviting();
             view.refreshPkDialog();
         }
         // The opponent pull starts before the state layout is shown. Its onStopped callback
         // clears the cover and posts "HandShake".
         playStreamerStream(res);
         view.showPkStateLayout();
     }

     @Override
     public void onHandshaked(PKStatusResource res) {
         // At this stage only the countdown is restarted.
         log.info("onPKStatusHandshaked taskId=" + res.getTaskId() + " pkType=" + pkStateManager.getPkType());
         // 3.开始倒计时
         startCountDown();
         isAudience();
     }

     @Override
     public void onFighting(final PKStatusResource res, final boolean restore) {
         log.info("onPKStatusFighting taskId=" + res.getTaskId() + " pkType=" + pkStateManager.getPkType());
         // 3.开始倒计时
         startCountDown();
         view.showStateDesc(R.string.av_room_pk_stage_fighting);
         // Gesture and expression PKs report every face score the room produces and have neither
         // bullet nor themes. Plunder PKs start their box at 0. Other types enable the bullet.
         if (isGestureOrExpression()) {
             log.info("onPKStatusFighting isGestureOrExpression");
             // 巧手PK和眨眨眼
             LiveRoomManager.getInstance2().setPkScoreListener(score -> reportPkEffectScore(res, score), res.getPkType());
             showBulletButton(false);
             view.hideThemes();
         } else if (isPlunderPk()) {
             moveScoreView();
             showBulletButton(false);
             view.updatePlunderBox(isLocalInviter(res), pkStateManager.getStatus(), 0.0, null, false);
         } else {
             moveScoreView();
             showBulletButton(true);
         }
         // The remaining seconds are shown at once instead of waiting for the first countdown
         // tick. For example, expiredAt 5000 at server time 4,940,500 ms shows 60.
         long finishTime = res.getExpiredAt();
         long now = ServerTimeService.getInstance().getServerTime() / 1000;
         long diff = finishTime > now ? finishTime - now : 0;
         view.updateCountDown(diff);
     }

     @Override
     public void onFinished(final PKStatusResource res, final boolean restore) {
         // Clears the PK state, then stops the pulls and posts the hide event with the restore
         // flag.
         stopPk();
         endPkView(restore);
     }

     @Override
     public void onNextRound(final PKStatusResource res) {
         // Clears the per-PK state without stopPk, so the views stay as they are and the trace
         // keeps running for the next round.
         resetPk();
         view.resetPk(true);
     }

     @Override
     public void onTerminated(final PKStatusResource res, final boolean restore) {
         // restore selects the punishment-stage texts, otherwise the fighting-stage texts are
         // used. The local side counts as the winner when the opponent is the one who ended the
         // PK.
         if (restore) {
             // 惩罚阶段中止
             if (isAudience()) {
                 if (TextUtils.equals(getOpponentAnchor(res).getUserId(), res.getTerminator())) {
                     ToastUtils2.showResource(R.string.av_room_pk_punish_terminate_victory);
                 } else {
                     ToastUtils2.showResource(R.string.av_room_pk_punish_terminate_fail_audience);
                 }
             } else {
                 if (TextUtils.equals(getOpponentAnchor(res).getUserId(), res.getTerminator())) {
                     ToastUtils2.showResource(R.string.av_room_pk_punish_terminate_victory);
                 } else {
                     ToastUtils2.showResource(R.string.av_room_pk_punish_terminate_fail);
                 }
             }
         } else {
             // 游戏阶段中止
             if (isAudience()) {
                 if (TextUtils.equals(getOpponentAnchor(res).getUserId(), res.getTerminator())) {
                     ToastUtils2.showResource(R.string.av_room_pk_fighting_terminate_victory);
                 } else {
                     ToastUtils2.showResource(R.string.av_room_pk_fighting_terminate_fail_audience);
                 }
             } else {
                 if (TextUtils.equals(getOpponentAnchor(res).getUserId(), res.getTerminator())) {
                     ToastUtils2.showResource(R.string.av_room_pk_fighting_terminate_victory);
                 } else {
                     ToastUtils2.showResource(R.string.av_room_pk_fighting_terminate_fail);
                 }
             }
             // A plunder PK ended during fighting still shows its result.
             if (isPlunderPk()) {
                 view.showPlunderResult();
             }
         }
         // Whatever the stage, the PK is cleared, the layer is hidden without resume and the
         // bullet is turned off.
         stopPk();
         endPkView(false);
         showBulletButton(false);
         if (!isAudience) {
             IxsaTorBundleService.getInstance().clearAnchorProp();
         }
     }

     @Override
     public void onCancelled(PKStatusResource res) {
         // Clears the PK and reports the cancellation.
         stopPk();
         ToastUtils2.showResource(R.string.av_room_pk_has_canceled);
     }

     @Override
     public void onHandshakeFailed(PKStatusResource res) {
         // Besides clearing the PK, a failed handshake stops the PK pulls for every stream.
         stopPk();
         ToastUtils2.showResource(R.string.av_room_pk_hand_shake_failed);
         LiveRoomManager.getInstance2().stopPkPlayForAll();
     }

     @Override
     public void onPunishing(PKStatusResource res, boolean restore) {
         log.info("onPKStatusPunishing taskId=" + res.getTaskId() + " pkType=" + pkStateManager.getPkType());
         // 3.开始倒计时
         startCountDown();
         view.showStateDesc(R.string.av_room_pk_stage_punishing);
         long finishTime = res.getExpiredAt();
         long now = ServerTimeService.getInstance().getServerTime() / 1000;
         long diff = finishTime > now ? finishTime - now : 0;
         view.updateCountDown(diff);
         // The draw flag is read from the inviter alone, while victory is read from the local
         // side. The last argument is false for gesture and expression PKs.
         PKStatusResource.AnchorBean myInfo = isLocalInviter(res) ? res.getInviter() : res.getInvitee();
         view.setPkResult(res.getInviter().isDraw(), myInfo.isVictory(), isGestureOrExpression() ? false : true);

         if (isGestureOrExpression()) {
             // 巧手PK和眨眨眼
             if (!isAudience()) {
                 LiveRoomManager.getInstance2().clearPkScoreListener();
                 view.setBulletEnabled(false);
                 BeautyFilterManager.getInstance().setEffectItem(new Effect(), 1);
                 IxsaTorBundleService.legacyMode = true;
             }

             // A draw has no punishment, so the face effects end at once.
             if (res.getInviter().isDraw()) {
                 endPkEffects();
             } else {
                 view.showPunishingScroll(res);
                 // A live transition spins the wheel and preloads the sticker. A restored stage
                 // skips the wheel and plays the sticker directly.
                 if (!restore) {
                     view.showPunishmentWheel(res);
                     downloadPunishBundle(res);
                 } else {
                     showPunishingBundle(res);
                 }
             }
         } else if (isPlunderPk()) {
             // The plunder box is shown in its punishment form. Its result is shown only on a live
             // transition.
             view.updatePlunderBox(isLocalInviter(res), pkStateManager.getStatus(), 0.0, null, true);
             if (!restore) {
                 view.showPlunderResult();
             }
         } else {
             // For other PK types, the bullet is turned off and a host's anchor prop is cleared.
             showBulletButton(false);
             if (!isAudience) {
                 IxsaTorBundleService.getInstance().clearAnchorProp();
             }
         }
     }

     private void downloadPunishBundle(PKStatusResource res) {
         // Only a host's own face gets a sticker.
         if (isAudience()) {
             // 观众处理
             return;
         }
         // Both stickers must be present, even though only one of them is used.
         if (res.getRelatedPunishItem() == null || res.getRelatedPunishItem().getWinnerSticker() == null || res.getRelatedPunishItem().getLoserSticker() == null) {
             log.error("downloadPunishingBundle relatedPunishItem is null");
             return;
         }
         String userId = liveShow.getUser().getUserId();
         // The local user is the room host here. A winner gets the winner sticker and a loser the
         // loser sticker; a side with neither flag gets nothing.
         if (res.getInviter().isVictory() && getInviterId().equals(userId) || (res.getInvitee().isVictory() && getInviteeId()
                 .equals(userId))) {
             QueuedAnimation bundle = new QueuedAnimation(new Effect(
                     res.getRelatedPunishItem().getWinnerSticker().getResourceBundleName(),
                     res.getRelatedPunishItem().getWinnerSticker().getResourceBundleURL()), QueuedAnimation.AnimationType.PK_PUNISHING_FACE, 0);
             // A duration of 0 is passed, unlike the anchor-prop bundles, whose duration is
             // converted from seconds.
             IxsaTorBundleService.getInstance().ensureDownloaded(bundle, null);
         } else if (res.getInviter().isFailure() && getInviterId().equals(userId) || (res.getInvitee().isFailure() && getInviteeId()
                 .equals(userId))) {
             QueuedAnimation bundle = new QueuedAnimation(new Effect(
                     res.getRelatedPunishItem().getLoserSticker().getResourceBundleName(),
                     res.getRelatedPunishItem().getLoserSticker().getResourceBundleURL()), QueuedAnimation.AnimationType.PK_PUNISHING_FACE, 0);
             IxsaTorBundleService.getInstance().ensureDownloaded(bundle, null);
         }
     }

     public void showPunishingBundle(PKStatusResource res) {
         log.info("showPunishingBundle");
         // Like downloadPunishBundle but plays the sticker. It also remembers the sticker so
         // onEvent can play it again after a refresh.
         if (isAudience()) {
             // 观众处理
             return;
         }
         if (res.getRelatedPunishItem() == null || res.getRelatedPunishItem().getWinnerSticker() == null || res.getRelatedPunishItem().getLoserSticker() == null) {
             log.error("showPunishingBundle relatedPunishItem is null");
             return;
         }
         String userId = liveShow.getUser().getUserId();
         if (res.getInviter().isVictory() && getInviterId().equals(userId) || (res.getInvitee().isVictory() && getInviteeId()
                 .equals(userId))) {
             pendingPunishBundle = new QueuedAnimation(new Effect(
                     res.getRelatedPunishItem().getWinnerSticker().getResourceBundleName(),
                     res.getRelatedPunishItem().getWinnerSticker().getResourceBundleURL()), QueuedAnimation.AnimationType.PK_PUNISHING_FACE, 0);
             IxsaTorBundleService.getInstance().play(pendingPunishBundle, null);
         } else if (res.getInviter().isFailure() && getInviterId().equals(userId) || (res.getInvitee().isFailure() && getInviteeId()
                 .equals(userId))) {
             pendingPunishBundle = new QueuedAnimation(new Effect(
                     res.getRelatedPunishItem().getLoserSticker().getResourceBundleName(),
                     res.getRelatedPunishItem().getLoserSticker().getResourceBundleURL()), QueuedAnimation.AnimationType.PK_PUNISHING_FACE, 0);
             IxsaTorBundleService.getInstance().play(pendingPunishBundle, null);
         }
     }

     public boolean isGesturePunishing() {
         // Both the Punishing stage and a gesture or expression type are required; star and
         // countdown updates depend on it.
         return pkStateManager.getStatus() == PkStatus.Punishing && isGestureOrExpression();
     }

     @Override
     public void onStateChanged(PKStatusResource res) {
         // Rematch texts are set before the dialog is refreshed, so the refresh shows them.
         checkAgainState(res);
         view.refreshPkDialog();
     }

     public void showRecords(int status, List<PKRecordDetail.PKRecord> data) {
     }

     public String getAnchorIdForPull() {
         // Outside a valid stage there is nothing to pull, so null is returned.
         if (!isPkStepValid()) {
             return null;
         }
         PKStatusResource resource = pkStateManager.getPkStatus();
         // The local side's id, taken from the stored status.
         return isLocalInviter(resource) ? getInviterId() : getInviteeId();
     }

     public String getOpponentIdForPull() {
         if (!isPkStepValid()) {
             return null;
         }
         PKStatusResource resource = pkStateManager.getPkStatus();
         // The other side's id, the mirror of getAnchorIdForPull.
         return isLocalInviter(resource) ? getInviteeId() : getInviterId();
     }

     public String getInviterId() {
         // Null outside a valid stage, like the task id below.
         return isPkStepValid() ? pkStateManager.getPkStatus().getInviter().getUserId() : null;
     }

     public String getInviteeId() {
         return isPkStepValid() ? pkStateManager.getPkStatus().getInvitee().getUserId() : null;
     }

     public String getPkTaskId() {
         return isPkStepValid() ? pkStateManager.getPkStatus().getTaskId() : null;
     }

     public boolean isPkInProgress() {
         final PkStatus status = pkStateManager.getStatus();
         // The same step range as isPkStepValid, further limited to gesture and expression PKs.
         return status.getStep() > PkStatus.Zero.getStep()&& status.getStep() < PkStatus.Terminated.getStep() && isGestureOrExpression();
     }

     public void showContribution(FragmentActivity activity, PKContributionDetail.PKContribution data) {
         view.setContribution(data);
     }

     public void showContributionWindow(FragmentActivity activity, int source) {
         // The contribution view opens only while linked, with the local id first and the
         // opponent's second.
         if (isPkActive()) {
             view.showContribution(activity, getAnchorIdForPull(), getOpponentIdForPull(), source);
         }
     }

     public void showRankList(List<BasicUserEntity> tops, Integer status) {
         view.showInviteList(tops, status);
     }

     public int getTerminateText() {
         // Any valid stage other than Punishing uses the fighting text. Punishing and no PK at all
         // use the punishment text.
         return isPkStepValid() && pkStateManager.getStatus() != PkStatus.Punishing
                 ? R.string.av_room_pk_fighting_terminate : R.string.av_room_pk_punish_terminate;
     }

     public int getFightingFinishText() {
         // Same choice as getTerminateText, for the finish wording.
         return isPkStepValid() && pkStateManager.getStatus() != PkStatus.Punishing
                 ? R.string.av_room_pk_fighting_finish : R.string.av_room_pk_punish_finish;
     }

     public void closeBullet() {
         view.dismissBullet();
     }

     public void hideCountdown() {
         view.hideThemes();
     }

     public void setPkTimeout(Long time) {
         view.setCountdownTime(time);
     }

     public void hideBulletView() {
         view.refreshPkDialog();
     }

     public void showAnchorProps() {
         // Nothing is shown until props for this room have been received.
         AnchorProps props = this.anchorProps;
         if (props == null) {
             return;
         }
         view.showBullet(props);
     }

     public void showScoreView() {
         view.showPkRecord();
     }

     public void onScoreUpdate(PKScoreResource res) {
         // The first-blood marker is updated only while the stored status is Fighting.
         if (pkStateManager.getPkStatus() != null && pkStateManager.getPkStatus().isFighting()) {
             updateScoreVisibility(res);
         }
         // Forced when the previous status came over HTTP or followed a reset.
         updateScoreBoard(res, lastStatusCode == 967 || lastStatusCode == 487);
         // Unlike handleStatus, this path passes on props without checking the PK type.
         if (res.hasProps()) {
             updateAudienceProp(res.getTaskId(), res.getAnchorProps(), res.getAudienceProp());
         }
     }

     public void onAnchorPropUsedResource(PKAnchorPropUsedResource resource) {
         // Only during Fighting and for the current task.
         if (isFighting2() && TextUtils.equals(resource.getTaskId(), pkStateManager.getPkStatus().getTaskId())) {
             // 主播接到后展示炫酷动画
             if (TextUtils.equals(resource.getTargetAnchorId(), UserProfileCache.getInstance().getUserId2())) {
                 // The prop animation plays on the targeted host's own face. Its duration is
                 // converted from seconds to milliseconds, so 5 becomes 5000.
                 QueuedAnimation bundle = new QueuedAnimation(new Effect(
                         resource.getDefinition().getNames(), resource.getDefinition().getBundleUrl()), QueuedAnimation.AnimationType.PK_ANCHOR_PROP, resource.getDefinition().getDuration() * 1000);
                 IxsaTorBundleService.getInstance().play(bundle, null);
             }
             // 更新对方炫酷道具动画
             if (!TextUtils.equals(resource.getAnchorId(), UserProfileCache.getInstance().getUserId2())) {
                 // A prop used by someone else flies as a curve. The flag is true when the user is
                 // this room's host.
                 view.showBezierProp(resource.getDefinition(), TextUtils.equals(resource.getAnchorId(), activityListener.getLiveShow().getUser().getUserId()));
             }
         }
     }

     public void showAccess(PKAccessDetail.PKAccess data, boolean canPk) {
         view.setPkAccess(data, canPk);
     }

     public void checkAgainState(PKStatusResource resource) {
         // Rematch texts apply only to hosts and need the live show with a user.
         if (isAudience()) return;
         if (liveShow == null || liveShow.getUser() == null) {
             return;
         }
         // 处理一下重赛状态
         if (resource.isPunishing()) {
             // While Punishing, a rematch-capable PK shows "Again" until an anchor gets ready.
             // Entries are read in list order and later ones overwrite the text, so with both
             // anchors ready the last entry decides.
             if (resource.isAgain()) {
                 if (!CollectionUtils.isEmpty(resource.getAgainPrepared())) {
                     for (PKStatusResource.AgainPrepared againPrepared : resource.getAgainPrepared()) {
                         if (againPrepared.getAnchorId().equals(liveShow.getUser().getUserId())) {
                             if (againPrepared.isReady()) {
                                 view.setPkStatusText("Again_IReady");
                             }
                         } else {
                             if (againPrepared.isReady()) {
                                 view.setPkStatusText("Again_Opponent_Ready");
                             }
                         }
                     }
                 } else {
                     view.setPkStatusText("Again");
                 }
             } else {
                 // A Punishing stage that cannot be replayed says so.
                 view.setPkStatusText("CanNotAgain");
             }
         }
     }

     @Override
     public void onReconnect(PKStatusResource res) {
         // A viewer pulls again. A host pulls again unless the channel type differs from the
         // current SDK and no push URL exists.
         if (isAudience()) {
             playAudienceStream(res);
         } else {
             PKStatusResource.AnchorBean bean = getSelfAnchor(res);
             if (bean.channelType != MurphyModule.INSTANCE.getSdkTypeId() && TextUtils.isEmpty(bean.getPushStreamUrl())) {
                 Logger.d("rePull", "[onPKStatusReconnect] sdk is not same, ignore pk event");
                 return;
             }
             playStreamerStream(res);
         }
     }

     /**
      * 主播使用道具成功
      */
     public void onAnchorPropUsed(AnchorPropBean prop, String taskId) {
         // Only during Fighting, for the current task, and only when the loaded props belong to
         // this room's host.
         if (isFighting2() && TextUtils.equals(taskId, pkStateManager.getPkStatus().getTaskId()) && anchorProps != null &&
                 TextUtils.equals(anchorProps.getAnchorId(),
                         liveShow.getUser().getUserId())) {
             DebugMgr.getInstance().log("PK主播道具", "主播使用道具成功：" + "task:" + taskId);
             // 将对应的道具-1
             for (AnchorProps.PropsBean propsBean : anchorProps.getProps()) {
                 // Every entry whose level matches the used prop loses one from its quantity, and
                 // the bullet is redrawn.
                 if (TextUtils.equals(propsBean.getDefinition().getLevel(), prop.getLevel())) {
                     propsBean.setQuantity(propsBean.getQuantity() - 1);
                 }
             }
             view.updateBullet(anchorProps);
             view.showBezierProp(prop, true);
         }
     }

     /**
      * 观众验证道具使用成功
      */
     public void onAudiencePropUsed(String owner, String taskId) {
         // Only during a Fighting stage of the current task is the used prop hidden.
         if (isFighting2() && TextUtils.equals(taskId, pkStateManager.getPkStatus().getTaskId())) {
             DebugMgr.getInstance().log("PK观众道具", "观众使用道具成功：" + "task:" + taskId);
             view.hideUsedAudienceProp();
         }
     }

     public void onAudiencePropStatus(PKAudiencePropStatusResource resource) {
     }

     public void onPunishmentAction(final PKPunishmentResource resource) {
         log.info("onPKPunishmentActionMessage resource=" + resource.toString());
         // Only a gesture or expression punishment of the current task is considered.
         if (!isGesturePunishing()) {
             return;
         }
         if (!TextUtils.equals(resource.getTaskId(), pkStateManager.getPkStatus().getTaskId())) {
             return;
         }
         // The X star count must strictly increase; an equal or lower count is ignored.
         if (resource.getStarMountX() > pkStateManager.getPkStatus().getStarMountX()) {
             pkStateManager.getPkStatus().setStarMountX(resource.getStarMountX());
             pkStateManager.getPkStatus().setStarMountY(resource.getStarMountY());
             PKStatusResource pkStatusResource = pkStateManager.getPkStatus();
             // The new expiry restarts the timer, and the remaining seconds are shown at once:
             // expiredAt 5000 at server time 4,970,000 ms shows 30.
             pkStatusResource.setExpiredAt(resource.getExpiredAt());
             startCountDown();
             long finishTime = pkStatusResource.getExpiredAt();
             long now = ServerTimeService.getInstance().getServerTime() / 1000;
             long diff = finishTime > now ? finishTime - now : 0;
             view.updateCountDown(diff);
             view.updatePKPunishmentStarProgress(resource.getStarMountX(), resource.getStarMountY());
         }
     }

     public void showRetryView() {
         view.showPlunderRules();
     }

     @Nullable
     public PKStatusResource.AnchorBean getOpponent() {
         // Taken directly from the manager; null is allowed.
         return pkStateManager.getOpponent();
     }

     @Override
     public void onCreated(AudienceProp prop) {
         // The prop being set up is shown.
         view.showActivatingAudienceProp(prop);
     }

     @Override
     public void onObtained(AudienceProp prop) {
         // obtainLeft is true when the prop belongs to the inviter, the left side.
         prop.setObtainLeft(TextUtils.equals(prop.getAnchor(), pkStateManager.getPkStatus().getInviter().getUserId()));
         // "held" means the prop belongs to this room's host and the current user owns it; that
         // user is then asked to confirm.
         boolean held = TextUtils.equals(prop.getAnchor(), activityListener.getLiveShow().getUser().getUserId()) && TextUtils.equals(
                 prop.getOwner(), UserProfileCache.getInstance().getUserId2());
         view.setAudiencePropObtain(prop, held);
         if (held) {
             view.showPropConfirm(false);
         }
         // Bracketed digit markers in the template, such as [0], are filled in order with the
         // owner's nickname and the prop's name in highlight colour.
         List<MarqueeTextView.MarqueeSegment> strings = ResourceUtils.parseMixedList(ResourceUtils.getString(R.string.av_room_pk_audience_prop_obtain), "\\[\\d*?\\]",
                 text -> new MarqueeTextView.MarqueeSegment(text, ScreenUtils.getColor(R.color.cFFFFFF)),
                 new MarqueeTextView.MarqueeSegment[]{new MarqueeTextView.MarqueeSegment(prop.getOwnerNickname(), ScreenUtils.getColor(R.color.cFFE239)),
                 new MarqueeTextView.MarqueeSegment(ResourceUtils.getString(audiencePropManager.getPropType().getNameRes()), ScreenUtils.getColor(R.color.cFFE239))});
         ((FloatViewPKView) view).showPropTip(strings, false);
     }

     @Override
     public void onDepleted(AudienceProp prop) {
         // A depleted prop leaves nothing to show.
         view.clearPkView();
     }

     @Override
     public void onActivated(AudienceProp prop) {
         view.showActivatedAudienceProp(prop);
         // The opening tip is shown once per PK; resetPk makes it show again in the next one.
         if (!propTipShown) {
             propTipShown = true;
             List<MarqueeTextView.MarqueeSegment> strings = Collections.singletonList(new MarqueeTextView.MarqueeSegment(ResourceUtils.getString(R.string.av_room_pk_audience_prop_tip_opening), ScreenUtils.getColor(R.color.cFFFFFF)));
             ((FloatViewPKView) view).showPropTip(strings, true);
         }
     }

     @Override
     public void onInactivated(AudienceProp prop) {
         // The prop leaves the view and a failure tip is shown.
         view.hideInactivatedAudienceProp(prop);
         List<MarqueeTextView.MarqueeSegment> strings = Collections.singletonList(new MarqueeTextView.MarqueeSegment(ResourceUtils.getString(R.string.av_room_pk_audience_prop_tip_open_fail), ScreenUtils.getColor(R.color.cFFFFFF)));
         ((FloatViewPKView) view).showPropTip(strings, false);
     }

     @Override
     public void onUsed(AudienceProp prop) {
         // Left side and ownership are worked out as in onObtained.
         prop.setObtainLeft(TextUtils.equals(prop.getAnchor(), pkStateManager.getPkStatus().getInviter().getUserId()));
         boolean held = TextUtils.equals(prop.getAnchor(), activityListener.getLiveShow().getUser().getUserId()) && TextUtils.equals(
                 prop.getOwner(), UserProfileCache.getInstance().getUserId2());
         view.setAudiencePropState(prop, held);
         List<MarqueeTextView.MarqueeSegment> strings = new ArrayList<>();
         // Energy and fog props have their own tip. Any other type passes an empty segment list on
         // to showPropTip.
         if (audiencePropManager.getPropType() == PkProp.ENERGY_PKG) {
             strings = ResourceUtils.parseMixedList(ResourceUtils.getString(R.string.av_room_pk_audience_prop_use_energy), "\\[\\d*?\\]",
                     text -> new MarqueeTextView.MarqueeSegment(text, ScreenUtils.getColor(R.color.cFFFFFF)),
                     new MarqueeTextView.MarqueeSegment[]{new MarqueeTextView.MarqueeSegment(prop.getOwnerNickname(), ScreenUtils.getColor(R.color.cFFE239))});
         } else if (audiencePropManager.getPropType() == PkProp.FOG) {
             strings = ResourceUtils.parseMixedList(ResourceUtils.getString(R.string.av_room_pk_audience_prop_use_fog), "\\[\\d*?\\]",
                     text -> new MarqueeTextView.MarqueeSegment(text, ScreenUtils.getColor(R.color.cFFFFFF)),
                     new MarqueeTextView.MarqueeSegment[]{new MarqueeTextView.MarqueeSegment(prop.getOwnerNickname(), ScreenUtils.getColor(R.color.cFFE239))});
         }
         ((FloatViewPKView) view).showPropTip(strings, false);
     }

     @Override
     public void onDiscarded(AudienceProp prop) {
         // The prop leaves the view and a fighting-failure tip is shown.
         view.hideDiscardedAudienceProp(prop);
         List<MarqueeTextView.MarqueeSegment> strings = Collections.singletonList(new MarqueeTextView.MarqueeSegment(ResourceUtils.getString(R.string.av_room_pk_audience_prop_fighting_fail), ScreenUtils.getColor(R.color.cFFFFFF)));
         ((FloatViewPKView) view).showPropTip(strings, false);
     }

     /**
      * Runs on the main thread. The remembered punishment sticker is played again on each
      * RefreshEvent until endPkEffects clears it.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEvent(RefreshEvent event) {
         if (pendingPunishBundle != null) {
             IxsaTorBundleService.getInstance().play(pendingPunishBundle, null);
         }
     }

     private void moveScoreView() {
         // The state theme is shown first. The top views move only when setScoreMoved asked for
         // it.
         view.showStateTheme();
         if (scoreViewMoved) {
             view.setTopVisible(true);
             EventBus.getInstance().post(new AudioInteraction("PKScoreViewMoved"));
         }
     }

     private void endPkView(boolean resume) {
         // Stops the PK pulls, posts the hide event with the resume flag, empties the stats
         // subtitle and stops enemy gifts.
         LiveRoomManager.getInstance2().stopPkPlayForAll();
         EventBus.getInstance().post(new AudioInteraction("PKViewHided").setData(resume));
         BusRegistry.INSTANCE.create(PlayerControlListener.class).showSubtitle("");
         IxsaTorBundleService.getInstance().stopPkEnemyGifts();
     }

     public void onPkSwitchChanged(boolean selected) {
         // A toast confirms the new state, and the view records whether invites are accepted.
         if (selected) {
             ToastUtils2.showResource(R.string.av_room_pk_open);
         } else {
             ToastUtils2.showResource(R.string.av_room_pk_close);
         }
         view.setAcceptable(selected);
     }

     public void setLoadingView(final FloatViewPKVideoLoadingView loadingView) {
         // attachView hands the loading view to the base controller, so the views loop in stopPk
         // shows it as well.
         this.pkLoadingView = loadingView;
         attachView(loadingView);
     }

     public void setVideoLayout(LiveVideoModeLayout videoModeLayout, RelativeLayout rlRoot) {
         view.attachToLayout(videoModeLayout, rlRoot);
     }

     /**
      * The given value goes to the invite list height.
      */
     public void setLoadingText(int time) {
         view.setInviteListHeight(time);
     }

     public void setLiveShow(LiveShowEntity obj, boolean isMicing) {
         // Apart from the live show, this fixes the role: not on the mic means viewer.
         this.liveShow = obj;
         this.isAudience = !isMicing;
         this.pkStateManager.pkStarted = isAudience;
         // The manager compares against the room host's id for a viewer and against the user's own
         // profile id for a host.
         this.pkStateManager.userId = isAudience ? obj.getUser().getUserId() : UserProfileCache.getInstance().getUserId2();
         // A PK stage carried by the live show is replayed through the HTTP path, so joining
         // mid-PK rebuilds the board.
         final PKStatusResource resource = this.liveShow.getPkStage();
         if (resource != null) {
             onStatusFromHttp(resource);
         }
     }

     public void onStatusFromHttp(PKStatusResource resource) {
         // HTTP statuses are marked not fromIm: their stars are always accepted and the next score
         // update is forced.
         handleStatus(resource, false);
     }

     public void onStatusFromIm(PKStatusResource resource) {
         // IM statuses need a star increase and leave the next score update unforced.
         handleStatus(resource, true);
     }

     // Soft-keyboard height from the room's keyboard observer (0 = closed): the PK view is lifted above the keyboard
     public void onKeyboardHeightChanged(int height) {
         // For example, a 600 px keyboard moves the view up by 600.
         view.setTranslationY(-height);
     }

     // An input of the room (chat, gift) has the focus: the PK view is faded out meanwhile (its own visibility state is kept)
     public void setInputFocused(boolean focused) {
         view.setAlpha(focused ? 0f : 1f);
     }

     public void onStatusQueryFailed(String msg, Throwable e) {
         // Only logged; e is added by string concatenation, so a null throwable prints as "null".
         DebugMgr.getInstance().log("PK比赛状态", "主动从http查询PK阶段更新失败" + e);
     }
}
