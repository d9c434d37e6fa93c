/*
 * Manages the live room's pop-up dialogs from one floating view: the gift panel through
 * SendGiftService, the user profile card and the admin actions it opens, follow and recharge
 * guides, loading, campaign result dialogs, web dialogs and the hourly ranking. Each dialog is
 * kept in a field so that setVisible can dismiss whatever is on screen, and onShow drops most of
 * these references. Blind box results, recall plan tasks and common web dialogs are queued in
 * unbounded MessageQueues and shown one at a time, with each dismiss callback polling the next
 * entry. Most methods read room data from controller.activityListener, so the controller and its
 * listener must be ready before they are called. Several gift methods use sendGiftService without
 * a null check and rely on initLayout having created it.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CardUserEntity;
import com.sysavik.lib_common.bean.ContributionBalanceDetail;
import com.sysavik.lib_common.bean.GiftContributeBody;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.RoomAdminActionListRes;
import com.sysavik.lib_common.bean.WebViewDialogMessageQueueEntity;
import com.sysavik.lib_common.bean.response.game.PrizeName;
import com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean;
import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.service.chatservice.IChatRouteService;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.service.userservice.IUserRouteService;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.dialog.LoadingDialog;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.gift.SendGiftService;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.BlindBoxNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonDialoglNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTaskNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTopDialogNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.DrayWinnNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SweetRanklNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonTopDialogResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.DrayWinnResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.RichTextData;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.WeekStarName;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.location.LocationHelper;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour.RankingHourStreamingFragment;
import com.sysavik.lib_showme.view.widget.UserCardView;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController;
import com.sysavik.module_av.mlvb.ui.dialog.CampaignOpenAwardDialog;
import com.sysavik.module_av.mlvb.ui.dialog.CampaignRankPromoteDialog;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomCommonDialogWebView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogAdminPromote;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogBlindBoxResult;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogForbidden;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGiftMomentDownload;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGiftReceive;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogLeadCharge;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonFollowGuide;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogRecallPlanTask;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomPopBanner;
import com.sysavik.module_av.mlvb.ui.dialog.TanabataResultDialog;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveRoomVideoWebViewDialog;
import com.sysavik.module_av.mlvb.ui.guide.FollowGuidePrefs;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;
import com.sysavik.showme.av.R;

import app.messagequeue.MessageQueue;
import app.span.AlignCenterImageSpan;
import seat.model.SeatUser;
import rxbus.EventBus;
import callback3.AdminActionCallback;
import net.weltevo.runtime.Router;
import router.RouterHolder;
import app.liveroom.callback.LiveRoomVideoDialogListener;
import callback5.RankingListClickListener;
import log.Logger;
import logging.LoggerFactory;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FloatViewCommonDialogView extends FloatViewBaseView<FloatViewCommonDialogController> {

    /**
     * Used only in showFollowGuide, to log a failed trace report instead of letting the exception
     * escape.
     */
    private Logger2 logger = LoggerFactory.getLogger("FloatViewCommonDialogView");

    /**
     * Created on first use by showRecallPlanTask. Holds task events that arrive while a recall
     * task dialog is showing; onPendingTaskDismiss takes them out one per dismissal.
     */
    private MessageQueue<CommonTaskNotificationEvent> pendingTaskQueue;

    //赠送礼物窗口对象
    @Nullable
    public SendGiftService sendGiftService;
    //礼物接收窗口对象
    private LiveRoomDialogGiftReceive giftReceiveDialog;
    //Person选中对象
    public LiveRoomDialogPersonDetail personDetailDialog;
    //Person关注引导对话框
    private LiveRoomDialogPersonFollowGuide personFollowGuideDialog;
    //充值引导对话框
    private LiveRoomDialogLeadCharge leadChargeDialog;
    //Loading对话框
    private LoadingDialog loadingDialog;
    //Admin对话框
    private LiveRoomDialogAdminPromote adminPromoteDialog;
    //禁言对话框
    private LiveRoomDialogForbidden forbiddenDialog;
    /**
     * Built on each USER_BLOCK action; onBlockClick dismisses it and then posts AddBlock, so it
     * must be set before its confirm button can fire.
     */
    private MessageDialog blockConfirmDialog;
    /**
     * Built on each ALLOW_WORD action; onForbiddenWordRemoveClick dismisses it before posting
     * ForbiddenRemove.
     */
    private MessageDialog forbiddenWordRemoveDialog;
    /**
     * The campaign dialogs below are replaced on every show call and are only read again by
     * setVisible when it dismisses them.
     */
    private CampaignRankPromoteDialog weekStarDialog;
    private LiveRoomPopBanner richTextDialog;
    private LiveRoomCommonDialogWebView commonWebViewDialog;
    private LiveRoomDialogBlindBoxResult blindBoxResultDialog;
    private RankingHourStreamingFragment rankingHourFragment;
    /**
     * Created on first use by showBlindBoxResult; onShow releases and nulls it, so results still
     * waiting at that point are dropped.
     */
    private MessageQueue<BlindBoxNotificationEvent> blindBoxQueue;
    /**
     * Null until the first enqueueWebView call, and null again after clearWebViewQueue; while it
     * is null, the next request is shown at once.
     */
    private MessageQueue<WebViewDialogMessageQueueEntity> webViewQueue;
    /**
     * The web dialog created last by showWebDialog; sendToWebView, notifyWebView and
     * sendWebViewMessage all target it.
     */
    private LiveRoomDialogWebView webViewDialog;
    /**
     * Collects every gift-moment download dialog opened; setVisible dismisses the showing ones and
     * then empties the list.
     */
    private List<LiveRoomDialogGiftMomentDownload> downloadDialogs = new ArrayList<>();
    private LiveRoomDialogRecallPlanTask recallPlanTaskDialog;
    private CampaignOpenAwardDialog drayWinnDialog;
    private TanabataResultDialog sweetRankDialog;
    /**
     * When true, setVisible leaves webViewDialog open even with force set, so closeView does not
     * close it either.
     */
    private boolean keepWebViewOpen = false;
    /**
     * URL of the dialog opened last by showWebDialog; it is compared only when checkDuplicated is
     * set.
     */
    private String currentWebViewUrl = "";

    public FloatViewCommonDialogView(@NonNull Context context) {
        super(context);
    }

    public FloatViewCommonDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewCommonDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the gift service right after the base layout. initGiftService, updateGiftSeats,
     * resetGiftSendService and sendGift call it without a null check, so they must not run before
     * this.
     */
    @Override
    public void initLayout(Context context) {
        super.initLayout(context);
        sendGiftService = new SendGiftService(context, true, 1);
    }

    @Override
    protected void onInit(Context context) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The controller holds this view; its activityListener is the source of room data, such as
     * liveShow and the anchor flag, for most methods here.
     */
    @Override
    public FloatViewCommonDialogController createController() {
        return new FloatViewCommonDialogController(this);
    }

    /**
     * Runs when the view is shown again. Only the loading dialog is dismissed; the other
     * references are just set to null, so a later setVisible no longer reaches dialogs that are
     * still on screen.
     */
    @Override
    protected void onShow() {
        //清空展示窗口对象
        personFollowGuideDialog = null;
        personDetailDialog = null;
        giftReceiveDialog = null;
        leadChargeDialog = null;
        webViewDialog = null;
        // The loading dialog is dismissed before it is forgotten, so no reference to a showing
        // loading dialog is lost.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // With commonWebViewDialog null while webViewQueue may still exist, the next
        // enqueueWebView call shows its entity directly instead of queuing it.
        commonWebViewDialog = null;
        // Releasing and nulling the queue drops pending blind box results; the next
        // showBlindBoxResult builds a fresh queue.
        if (blindBoxQueue != null) {
            blindBoxQueue.release();
            blindBoxQueue = null;
        }
    }

    /**
     * 关闭所有弹窗；force 为 true 时固定的网页弹窗也一并关闭
     */
    @Override
    public void setVisible(boolean force) {
        // The gift panel is not dismissed here; only its auto-close flag is set on the service.
        if (sendGiftService != null) {
            sendGiftService.setAutoClose(true);
        }
        if (personFollowGuideDialog != null && personFollowGuideDialog.isShowing()) {
            personFollowGuideDialog.dismiss();
        }
        if (personDetailDialog != null && personDetailDialog.isShowing()) {
            personDetailDialog.dismiss();
        }
        if (giftReceiveDialog != null && giftReceiveDialog.isShowing()) {
            giftReceiveDialog.dismiss();
        }
        if (leadChargeDialog != null && leadChargeDialog.isShowing()) {
            leadChargeDialog.dismiss();
        }
        // The pinned flag wins over force. Otherwise a full-screen web dialog closes only when
        // force is true: full screen with force false stays open, while a web dialog that is not
        // full screen closes in either case.
        if (!keepWebViewOpen) {
            if (webViewDialog != null && webViewDialog.isShowing() && (!webViewDialog.isFullScreen() || force)) {
                webViewDialog.dismiss();
            }
        }
        if (adminPromoteDialog != null && adminPromoteDialog.isShowing()) {
            adminPromoteDialog.dismiss();
        }
        if (forbiddenWordRemoveDialog != null && forbiddenWordRemoveDialog.isShowing()) {
            forbiddenWordRemoveDialog.dismiss();
        }
        if (forbiddenDialog != null && forbiddenDialog.isShowing()) {
            forbiddenDialog.dismiss();
        }
        if (blockConfirmDialog != null && blockConfirmDialog.isShowing()) {
            blockConfirmDialog.dismiss();
        }
        if (drayWinnDialog != null && drayWinnDialog.isShowing()) {
            drayWinnDialog.dismiss();
        }
        if (weekStarDialog != null && weekStarDialog.isShowing()) {
            weekStarDialog.dismiss();
        }
        if (sweetRankDialog != null && sweetRankDialog.isShowing()) {
            sweetRankDialog.dismiss();
        }
        if (richTextDialog != null && richTextDialog.isShowing()) {
            richTextDialog.dismiss();
        }
        if (commonWebViewDialog != null && commonWebViewDialog.isShowing()) {
            commonWebViewDialog.dismiss();
        }
        // The blind box result and the hourly ranking are shown through showInActivity, so their
        // state is checked with isShowingDialog rather than isShowing.
        if (blindBoxResultDialog != null && blindBoxResultDialog.isShowingDialog()) {
            blindBoxResultDialog.dismiss();
        }
        if (rankingHourFragment != null && rankingHourFragment.isShowingDialog()) {
            rankingHourFragment.dismiss();
        }
        if (recallPlanTaskDialog != null && recallPlanTaskDialog.isShowing()) {
            recallPlanTaskDialog.dismiss();
        }
        // After the loop the list is cleared, so dismissed download dialogs are not kept, and
        // later calls only see dialogs opened since.
        if (downloadDialogs != null) {
            for (LiveRoomDialogGiftMomentDownload download : downloadDialogs) {
                if (download.isShowing()) {
                    download.dismiss();
                }
            }
            downloadDialogs.clear();
        }
    }

    /**
     * Passes the room code, the anchor's user id and the association to the service, then calls
     * showGiftSendV2(false, false). liveShow and its user must not be null.
     */
    public void initGiftService() {
        sendGiftService.setRoomCode(controller.activityListener.liveShow.getLiveCode());
        sendGiftService.setRoomId(controller.activityListener.liveShow.getUser().getUserId());
        sendGiftService.setAssociationInfo(controller.activityListener.liveShow.getAssociation());
        sendGiftService.showGiftSendV2(false, false);
    }

    /**
     * The first call creates the queue and shows its entity at once. Later calls queue the entity
     * while a common web dialog exists, or show it directly when none exists. Example: A then B
     * arrive; A is shown and B waits; when A's cancel listener runs, onCommonWebViewDismiss nulls
     * the dialog and pollWebView shows B.
     */
    public void enqueueWebView(WebViewDialogMessageQueueEntity messageQueueEntity) {
        if (webViewQueue == null) {
            webViewQueue = createWebViewQueue();
            showCommonDialogWebView(messageQueueEntity);
        } else {
            if (commonWebViewDialog != null) {
                webViewQueue.offer(messageQueueEntity);
            } else {
                showCommonDialogWebView(messageQueueEntity);
            }
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Pins the current web dialog against setVisible, including the forced close done by
     * closeView, until it is set back to false.
     */
    public void setKeepWebViewOpen(boolean keep) {
        this.keepWebViewOpen = keep;
    }

    /**
     * Shows one recall plan task at a time. While a task dialog is showing, the event is only
     * queued; otherwise a new dialog is built with onPendingTaskDismiss as its dismiss listener,
     * so each dismissal pulls the next queued event.
     */
    public void showRecallPlanTask(CommonTaskNotificationEvent event) {
        if (pendingTaskQueue == null) {
            pendingTaskQueue = createTaskQueue();
        }
        if (recallPlanTaskDialog != null && recallPlanTaskDialog.isShowing()) {
            pendingTaskQueue.offer(event);
            return;
        }
        recallPlanTaskDialog = new LiveRoomDialogRecallPlanTask(getContext());
        recallPlanTaskDialog.setOnDismissListener(this::onPendingTaskDismiss);
        if (!recallPlanTaskDialog.isShowing()) {
            recallPlanTaskDialog.showTaskEvent(event);
        }
    }

    /**
     * A video web dialog always replaces the current one. For normal dialogs with checkDuplicated
     * set, while one is showing with the same URL, nothing new is shown and the call returns early.
     * A different URL dismisses the showing one and opens a new dialog.
     */
    public void showWebDialog(String url, ShowmeUrlUtil.QueryMap queryMap, boolean transparently, boolean useVideo, String dialogTitle, boolean checkDuplicated, boolean resetOffset) {
        // The video dialog is handed to LiveRoomVideoDialogListener through BusRegistry before
        // setup, and it replaces webViewDialog without the duplicate check or dismissing the
        // previous one.
        if (useVideo) {
            LiveRoomVideoWebViewDialog videoDialog = new LiveRoomVideoWebViewDialog(getContext(), transparently);
            BusRegistry.INSTANCE.create(LiveRoomVideoDialogListener.class).onVideoDialogReady(videoDialog);
            webViewDialog = videoDialog;
        } else {
            if (checkDuplicated && webViewDialog != null && webViewDialog.isShowing()) {
                if (url.equals(currentWebViewUrl)) {
                    return;
                }
                webViewDialog.dismiss();
            }
            webViewDialog = new LiveRoomDialogWebView(getContext(), transparently);
        }
        // The URL is stored on the video path as well, so a later normal call with checkDuplicated
        // compares against it.
        currentWebViewUrl = url;
        // A null map is replaced by an empty one. A map the caller passes in is changed in place,
        // and anchorId and liveCode overwrite any values it already had; both are empty strings
        // when there is no live show entity.
        final ShowmeUrlUtil.QueryMap newQueryMap = queryMap == null ? new ShowmeUrlUtil.QueryMap() : queryMap;
        newQueryMap.put("anchorId", controller.activityListener.getLiveShowEntity() == null ? "" : controller.activityListener.getLiveShowEntity().getUser().getUserId());
        newQueryMap.put("liveCode", controller.activityListener.getLiveShowEntity() == null ? "" : controller.activityListener.getLiveShowEntity().getLiveCode());

        // The transparency key works as a flag: if it has any non-null value, the background
        // becomes transparent, and the key is removed so it is not added to the URL.
        if (newQueryMap.get("transparency") != null) {
            webViewDialog.setTransparentBg(true);
            newQueryMap.delete("transparency");
        } else {
            webViewDialog.setTransparentBg(false);
        }

        // When resetOffset is set, resetWebView runs before setup loads the new URL.
        if (resetOffset) {
            webViewDialog.resetWebView();
        }

        // The context is cast to FragmentActivity, so this view must be hosted in one or the cast
        // throws ClassCastException.
        webViewDialog.setup((FragmentActivity) getContext(), ShowmeUrlUtil.appendCommonParams(url, newQueryMap), dialogTitle);
    }

    /**
     * The admin menu is only updated while the profile card is showing; otherwise the list and the
     * action callbacks are dropped.
     */
    public void updateAdminList(RoomAdminActionListRes adminActionListRes, @Nullable Set<Function2<ArrayList<AdminActionType>, String, Unit>> actionMap) {
        if (personDetailDialog != null && personDetailDialog.isShowing()) {
            personDetailDialog.showAdminMenu(adminActionListRes, actionMap);
        }
    }

    /**
     * 开启礼物面板
     */
    public void openGiftPanel() {
        // Unlike initGiftService, this also passes location and room type, and opens the panel
        // with setSendMessage true.
        if (sendGiftService != null) {
            sendGiftService.setRoomCode(controller.activityListener.liveShow.getLiveCode());
            //礼物接收人ID(主播Id)
            sendGiftService.setRoomId(controller.activityListener.liveShow.getUser().getUserId());
            sendGiftService.setAssociationInfo(controller.activityListener.liveShow.getAssociation());
            //位置信息
            sendGiftService.setLastBalance(LocationHelper.Companion.getInstance().getLongitude());
            sendGiftService.setBalance(LocationHelper.Companion.getInstance().getLatitude());

            // The room type is set only when LiveRoomManager holds a live show entity, and it is
            // taken from that entity's mode rather than from controller data.
            if (LiveRoomManager.getInstance().liveShowEntity != null) {
                sendGiftService.setRoomType(LiveShowEntity.RoomType.valueOf(LiveRoomManager.getInstance().liveShowEntity.mode));
            }

            sendGiftService.setSendMessage(true);
            sendGiftService.showGiftSendV2(true, false);
        }
    }

    /**
     * Updates the follow guide only while it is showing; otherwise the user is ignored.
     */
    public void updatePersonFollowGuide(CardUserEntity user) {
        if (null != personFollowGuideDialog && personFollowGuideDialog.isShowing()) {
            personFollowGuideDialog.setCardUser(user);
        }
    }

    /**
     * Builds the seat list for the gift panel, skipping empty seats and the current user. Seat
     * numbers are 1-based positions in the full input list, so skipped seats leave gaps: for
     * [empty, A, self, B], A gets seat 2 and B seat 4. No seat is preselected here.
     */
    public void updateGiftSeats(List<SeatUser> giftUserInfo) {
        List<GiftLantaRenSeatInfo> seatInfoList = new ArrayList<>();
        for (int i = 0; i < giftUserInfo.size(); i++) {
            SeatUser seatUser = giftUserInfo.get(i);
            if (seatUser.getUserId() != null && !Objects.equals(seatUser.getUserId(), UserProfileCache.getInstance().getUserId())) {
                seatInfoList.add(new GiftLantaRenSeatInfo(seatUser.getUserId(), seatUser.getAvatar(), seatUser.getNickName(), i + 1, false));
            }
        }

        // The same list is passed both as the stored seat list and as an update to the showing
        // panel.
        sendGiftService.setSeatList(seatInfoList);

        sendGiftService.updateSeatList(seatInfoList);
    }

    public void resetGiftSendService() {
        sendGiftService.refreshGiftList();
    }

    /**
     * The two methods below differ only in the flag they pass to dismissDialogs: true here and
     * false in hideGiftPanel.
     */
    public void resetGiftPanel() {
        if (sendGiftService != null) {
            sendGiftService.dismissDialogs(true);
        }
    }

    public void hideGiftPanel() {
        if (sendGiftService != null) {
            sendGiftService.dismissDialogs(false);
        }
    }

    /**
     * Dismisses nothing itself; it only calls refreshAll on the service when the service exists.
     */
    public void closeGiftPanel() {
        if (sendGiftService != null) {
            sendGiftService.refreshAll();
        }
    }

    // Closes every dialog, the pinned web dialog too
    public void closeView() {
        setVisible(true);
    }

    /**
     * Releases the entries still waiting and drops the queue, so the next enqueueWebView call
     * shows its entity at once, even while a common web dialog exists.
     */
    public void clearWebViewQueue() {
        if (webViewQueue != null) {
            webViewQueue.release();
        }
        webViewQueue = null;
    }

    public void dismissFollowGuideDialog() {
        if (null != personFollowGuideDialog && personFollowGuideDialog.isShowing()) {
            personFollowGuideDialog.dismiss();
        }
    }

    public void updatePersonDetailUser(CardUserEntity user) {
        if (personDetailDialog != null && personDetailDialog.isShowing()) {
            personDetailDialog.setCardUser(user);
        }
    }

    /**
     * The relation update reaches the card only while it is showing.
     */
    public void updatePersonDetailRelation(String userId, String relation) {
        if (personDetailDialog != null && personDetailDialog.isShowing()) {
            personDetailDialog.updateCardInfo(userId, relation);
        }
    }

    /**
     * Dismisses without checking isShowing and keeps the reference, so update calls still find it
     * but skip it once it is no longer showing.
     */
    public void dismissPersonDetailDialog() {
        if (personDetailDialog != null) {
            personDetailDialog.dismiss();
        }
    }

    /**
     * Each call builds a new profile card and replaces the field without dismissing a previous
     * card. Card actions are turned into interaction objects posted on EventBus, while admin
     * actions open further dialogs held in this view's fields. The optional setup callback runs
     * after binding and before the card is shown.
     */
    public void showPersonDetail(String targetUserId, @Nullable Function1<LiveRoomDialogPersonDetail, Unit> setup) {
        this.personDetailDialog = new LiveRoomDialogPersonDetail(getContext());
        this.personDetailDialog.setPersonDetailListener(new UserCardView.PersonDetailListener() {

            @Override
            public void onShowCard(CardUserEntity cardUserEntity) {
                EventBus.getInstance().post(new CommonInteraction("UserHomePageClick").setData(cardUserEntity));
            }

            @Override
            public void onPoke(@Nullable CardUserEntity cardUserEntity) {
            }

            @Override
            public void onAchievementOpen() {
            }

            @Override
            public void onManagerOpen() {
            }

            @Override
            public void onMoreAchievementsOpen() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onAt(BasicUserEntity basicUserEntity) {
                EventBus.getInstance().post(new ImageInteraction("ShowAtChatInput").setData(basicUserEntity));
            }

            @Override
            public void onChatClick(CardUserEntity user) {
                // All non-pinned dialogs are closed first, so the chat or friend request screen is
                // not covered by the card.
                setVisible(false);

                // A user who is not logged in is sent to the login screen, and no trace is
                // recorded.
                if (!UserProfileCache.getInstance().isLoggedIn()) {
                    RouterHolder.getInstance().build("/login/activity").navigation();
                    return;
                }
                // Friends open the chat directly, traced as ClickChatPage with a target id; others
                // get the add-friend request dialog, traced as ClickAddFriend without a target id.
                if (user.isFriendStatus()) {
                    //已是好友，直接进入聊天界面
                    HashMap<TraceEventField, String> trace = new HashMap<>();
                    trace.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
                    trace.put(TraceEventField.targetId, user.getUserId());
                    trace.put(TraceEventField.source, "直播间个人资料卡片");
                    TraceManager.getInstance().trace(TraceEvent.ClickChatPage, trace);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("peerUid", user.getUserId());
                    new Router("showme://chat_ui", getContext()).withParams(params).open();
                } else {
                    HashMap<TraceEventField, String> trace = new HashMap<>();
                    trace.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
                    trace.put(TraceEventField.source, "直播间个人资料卡片");
                    TraceManager.getInstance().trace(TraceEvent.ClickAddFriend, trace);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("peerUid", user.getUserId());
                    new Router("showme://add_friend_request_dialog", getContext()).withParams(params).open();
                }
            }

            @Override
            public void onOpenLiveRoom(@Nullable String roomId, @Nullable String liveCode, @Nullable Boolean isOpen, @Nullable String isQueueOpen, @NonNull String title) {
            }

            @Override
            public void onFollow(String userId, String roomName) {
                // Posts a single RelationFollow interaction that carries the user id and a follow
                // request tagged with the card source and the room name.
                EventBus.getInstance().post(((CommonDialogInteraction) new CommonDialogInteraction("RelationFollow")
                        .setData(userId))
                        .setData(new CommonDialogInteraction.FollowRequestHolder("个人卡片", new RelationshipFollowReq(userId, "LIVE", roomName, UserProfileCache.getInstance().getUserId())))
                );
            }

            @Override
            public void onUnfollow(String userId) {
                EventBus.getInstance().post(new CommonDialogInteraction("RelationUnFollow").setData(userId));
            }

            // Runs from the block confirm button; blockConfirmDialog was assigned in the
            // USER_BLOCK case before this listener could fire.
            private void onBlockClick(String userId, View view) {
                blockConfirmDialog.dismiss();
                EventBus.getInstance().post(new CommonDialogInteraction("AddBlock").setData(userId));
            }

            private void onForbiddenWordRemoveClick(String userId, View view) {
                forbiddenWordRemoveDialog.dismiss();
                // The removal request carries only the user id, unlike ForbiddenAdd, which also
                // carries the action type and the chosen time.
                CommonDialogInteraction.TitleTexts titleTexts = new CommonDialogInteraction.TitleTexts(userId);
                EventBus.getInstance().post(new CommonDialogInteraction("ForbiddenRemove").setData(titleTexts));
            }

            @Override
            public void onReport(AdminActionType adminActionType, String userId) {
                // NO_WORD and NO_ADMIT share the forbidden dialog, and ForbiddenAdd is posted only
                // when the user confirms a time. Types not listed are passed to
                // AdminActionCallback through BusRegistry.
                switch (adminActionType) {
                    case NO_WORD:
                    case NO_ADMIT: {
                        forbiddenDialog = new LiveRoomDialogForbidden(getContext());
                        // The dialog is bound to the anchor's user id taken from the live show
                        // entity, so that entity must not be null here.
                        forbiddenDialog.bind(adminActionType, controller.activityListener.getLiveShowEntity().getUser().getUserId());
                        forbiddenDialog.setOnConfirmListener(time -> {
                            CommonDialogInteraction.TitleTexts t = new CommonDialogInteraction.TitleTexts(userId, adminActionType.toString(), time);
                            EventBus.getInstance().post(new CommonDialogInteraction("ForbiddenAdd").setData(t));
                        });
                        forbiddenDialog.showImmersive();
                    }
                    break;
                    case ALLOW_WORD:
                        forbiddenWordRemoveDialog = new MessageDialog(getContext());
                        forbiddenWordRemoveDialog.setTitleText(R.string.av_room_manage_forbidden_word_remove_title);
                        forbiddenWordRemoveDialog.setMessage(R.string.av_room_manage_forbidden_word_remove_des);
                        forbiddenWordRemoveDialog.setOnConfirmClickListener(view -> onForbiddenWordRemoveClick(userId, view));
                        forbiddenWordRemoveDialog.showFullscreen();
                        break;
                    //私聊
                    case PRIVATE_CHAT:
                        ((IChatRouteService) RouterHolder.getInstance().build("/chat/route").navigation()).openPrivateChat(userId);
                        break;
                    case ADD_ROOM_ADMINISTRATOR:

                        adminPromoteDialog = new LiveRoomDialogAdminPromote(getContext());
                        // The senior admin option is hidden unless the current user is the room's
                        // anchor.
                        if (!UserProfileCache.getInstance().getUserId().equals(controller.activityListener.getLiveShowEntity().getUser().getUserId())) {
                            adminPromoteDialog.hideSeniorAdminOption();
                        }
                        adminPromoteDialog.setListener((roleName, time) -> {
                            CommonDialogInteraction.ActionTexts actionTexts = new CommonDialogInteraction.ActionTexts(userId, time, roleName);
                            EventBus.getInstance().post(new CommonDialogInteraction("AdminPromote").setData(actionTexts));
                        });
                        adminPromoteDialog.showImmersive();
                        break;
                    case REPORT:
                        ((IUserRouteService) RouterHolder.getInstance().build("/user_route/service").navigation()).openUserDetail(userId, TextUtils.equals(userId, controller.activityListener.getLiveShowEntity().getUser().getUserId()) ? "举报直播用户" : "举报用户");
                        break;
                    case USER_BLOCK:
                        blockConfirmDialog = new MessageDialog(getContext());
                        blockConfirmDialog.setMessage(R.string.block_confirm);
                        blockConfirmDialog.setOnConfirmClickListener(view -> onBlockClick(userId, view));
                        blockConfirmDialog.showFullscreen();
                        break;
                    default:
                        BusRegistry.INSTANCE.create(AdminActionCallback.class).onAdminAction(adminActionType, userId);
                        break;
                }
            }
        });

        // The card is bound to the target, the anchor's id and the controller's anchor flag before
        // the setup callback and showImmersive run.
        personDetailDialog.bindUser(targetUserId, controller.activityListener.getLiveShowEntity().getUser().getUserId(), controller.activityListener.isAnchor);

        if (setup != null) {
            setup.invoke(personDetailDialog);
        }
        personDetailDialog.showImmersive();
    }

    /**
     * Forwards directly to the service's tab selection; sendGiftService must already exist.
     */
    public void sendGift(int itemType, GiftSendInfoEntity giftSendInfoEntity, long combo) {
        sendGiftService.notifyTabSelected(itemType, giftSendInfoEntity, combo);
    }

    //展示礼物发送对话框
    public void showGiftSendDialog(GiftDialogInteraction.GiftClickInfo info, boolean isPurchase, List<SeatUser> users) {
        if (sendGiftService != null) {
            sendGiftService.setRoomCode(controller.activityListener.liveShow.getLiveCode());
            //礼物接收人ID(主播Id)
            sendGiftService.setRoomId(controller.activityListener.liveShow.getUser().getUserId());
            sendGiftService.setAssociationInfo(controller.activityListener.liveShow.getAssociation());
            //位置信息
            sendGiftService.setLastBalance(LocationHelper.Companion.getInstance().getLongitude());
            sendGiftService.setBalance(LocationHelper.Companion.getInstance().getLatitude());

            if (LiveRoomManager.getInstance().liveShowEntity != null) {
                sendGiftService.setRoomType(LiveShowEntity.RoomType.valueOf(LiveRoomManager.getInstance().liveShowEntity.mode));
            }

            // Clearing the default target before reading info means a target from an earlier call
            // does not carry over when info is null.
            sendGiftService.setSendMessage(false);
            sendGiftService.setDefaultPartyTargetId("");

            if (info != null) {
                Logger.d("showGiftSendDialog", info.getPartyTargetId());
                sendGiftService.setDefaultPartyTargetId(info.getPartyTargetId());
                // An empty id leaves auto-close and the pending tab unchanged. Any other id is
                // parsed as an int, so a non-numeric id throws NumberFormatException. Auto-close
                // is true when id <= 0 or the call is not a purchase: id "5" with isPurchase true
                // gives false, while id "0" gives true.
                if (!"".equals(info.getId())) {
                    sendGiftService.setAutoClose(Integer.parseInt(info.getId()) <= 0 || !isPurchase);
                    sendGiftService.setPendingTab(Integer.parseInt(info.getId()));
                    sendGiftService.setPendingGiftCode(info.getItemType());
                }
            }

            List<GiftLantaRenSeatInfo> seatInfoList = new ArrayList<>();
            // Same filtering and 1-based numbering as updateGiftSeats, but the seat whose user
            // matches info's party target is marked selected; with info null no seat is. users
            // must not be null.
            for (int i = 0; i < users.size(); i++) {
                SeatUser seatUser = users.get(i);
                if (seatUser.getUserId() != null && !Objects.equals(seatUser.getUserId(), UserProfileCache.getInstance().getUserId())) {
                    if (Objects.equals(seatUser.getUserId(), info != null ? info.getPartyTargetId() : null)) {
                        seatInfoList.add(new GiftLantaRenSeatInfo(seatUser.getUserId(), seatUser.getAvatar(), seatUser.getNickName(), i + 1, true));
                    } else {
                        seatInfoList.add(new GiftLantaRenSeatInfo(seatUser.getUserId(), seatUser.getAvatar(), seatUser.getNickName(), i + 1, false));
                    }
                }
            }
            sendGiftService.setSeatList(seatInfoList);
            sendGiftService.showGiftSendV2(true, isPurchase);
        }
    }

    //展示小时榜
    public void showRankingHour() {
        // Does nothing while the ranking is already showing, so repeated taps do not stack
        // fragments.
        if (rankingHourFragment != null && rankingHourFragment.isShowingDialog()) {
            return;
        }
        rankingHourFragment = RankingHourStreamingFragment.Companion.newInstance(controller.activityListener.getLiveShowEntity().getUser().getUserId());
        rankingHourFragment.setRankingListClickListener(new RankingListClickListener() {
            @Override
            public void onResult(String userId, boolean isLive, String liveCode, String isQueueOpen, String title) {
                // A ranked user who is live posts RoomClick with the room details; otherwise
                // UserHomePageClick is posted with the user id.
                if (isLive) {
                    EventBus.getInstance().post(new CommonInteraction("RoomClick")
                            .setData(new CommonInteraction.LabeledOption(userId, liveCode, Boolean.FALSE, isQueueOpen, title)));
                } else {
                    EventBus.getInstance().post(new CommonInteraction("UserHomePageClick").setData(userId));
                }
            }
        });
        rankingHourFragment.showInActivity((FragmentActivity) getContext(), true);
    }

    //展示充值对话框
    public void showLeadCharge(FragmentActivity activity, int amount, int type) {
        Context context = this.getContext();
        if (leadChargeDialog == null) {
            leadChargeDialog = new LiveRoomDialogLeadCharge(context);
            leadChargeDialog.setType(amount);
            leadChargeDialog.setChargeListener(this::onLeadChargeClick);
            leadChargeDialog.setOnDismissListener(this::onLeadChargeDismiss);
            leadChargeDialog.setState(type);
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    //展示loading对象
    public void showLoadingDialog(FragmentActivity activity) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.showWithoutFocus();
    }

    //隐藏loading对象
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Besides hiding the loading dialog, it asks the gift service to refresh its send status.
     */
    public void dismissLoadingAndGift() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (sendGiftService != null) {
            sendGiftService.refreshSendStatus();
        }
    }

    /**
     * Passes the contribution balance detail and the user info to the gift service when it exists.
     */
    public void showContribution(ContributionBalanceDetail message, GiftContributeBody userInfo) {
        if (sendGiftService != null) {
            sendGiftService.onGiftBalanceUpdated(message, userInfo);
        }
    }

    /**
     * Web messages go to the dialog showWebDialog created last, even if it was dismissed, until
     * onShow clears the field; they are dropped when there is none.
     */
    public void sendToWebView(String info) {
        if (webViewDialog != null)
            webViewDialog.sendIMToH5(info);
    }

    public void notifyWebView(String s) {
        if (webViewDialog != null)
            webViewDialog.notifyWeb(s);
    }

    //接收送出礼物的通知
    public void showGiftReceive() {
        Context context = this.getContext();
        if (null == giftReceiveDialog || !giftReceiveDialog.isShowing()) {
            giftReceiveDialog = new LiveRoomDialogGiftReceive(context);
            if (controller.activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType() && controller.activityListener.liveShow.channelData != null && controller.activityListener.liveShow.channelData.getCurrAnchor() != null) {
                giftReceiveDialog.show3(controller.activityListener.liveShow.channelData.getCurrAnchor().toSimpleLiveShowEntity());
            } else {
                giftReceiveDialog.show3(controller.activityListener.liveShow);
            }
        }
        giftReceiveDialog.showImmersive();
    }

    //展示礼物瞬间下载对话框
    public void showGiftMomentDownload(String path, String uri) {
        LiveRoomDialogGiftMomentDownload dialog = new LiveRoomDialogGiftMomentDownload(this.getContext());
        dialog.setThumbnail(path, uri);
        dialog.setCanceledOnTouchOutside(false);
        downloadDialogs.add(dialog);
        dialog.showImmersive();
    }

    public void showFollowGuide(@Nullable FollowGuideConfigBean followGuideConfig) {
        //展示关注弹窗
        personFollowGuideDialog = new LiveRoomDialogPersonFollowGuide(getContext(), userId -> {
            EventBus.getInstance().post(((CommonDialogInteraction) new CommonDialogInteraction("RelationFollow")
                    .setData(userId))
                    .setData(new CommonDialogInteraction.FollowRequestHolder("直播间关注引导", new RelationshipFollowReq(userId, "LIVE", userId, UserProfileCache.getInstance().getUserId()))));
        }, followGuideConfig);
        personFollowGuideDialog.showImmersive();
        //上报埋点
        try {
            traceFollowGuide();
        } catch (Exception e) {
            logger.error("TraceFollowGuide: " + e.getMessage());
        }
        //标记已展示
        FollowGuidePrefs.markFollowGuideShown();
    }

    //充值引导选项点击
    private void onLeadChargeClick(int position) {
        leadChargeDialog.dismiss();
        if (position == 0) {
            EventBus.getInstance().post(new CommonDialogInteraction("GoToAccount"));
        } else if (position == 1) {
            EventBus.getInstance().post(new CommonDialogInteraction("EleBeanReChangePage"));
        }
    }

    //直播間充值對話框dismissed時调用
    private void onLeadChargeDismiss(DialogInterface dialog) {
        // Clearing the field lets the next showLeadCharge build a new dialog with the new amount
        // and type.
        leadChargeDialog = null;
    }

    private void onPendingTaskDismiss(DialogInterface d) {
        // Takes the next queued task, if there is one. The reference is cleared before
        // showRecallPlanTask builds a fresh dialog with this same listener, so the queue drains
        // one event per dismissal.
        if (pendingTaskQueue != null) {
            CommonTaskNotificationEvent task = pendingTaskQueue.poll();
            if (task != null) {
                recallPlanTaskDialog = null;
                showRecallPlanTask(task);
            }
        }
    }

    /**
     * Works like showRecallPlanTask: one result dialog at a time, with later events queued and
     * shown from onBlindBoxDismiss. It is shown through the context cast to FragmentActivity.
     */
    public void showBlindBoxResult(BlindBoxNotificationEvent pendingBlindBoxEvent) {
        if (blindBoxQueue == null) {
            blindBoxQueue = createBlindBoxQueue();
        }
        if (blindBoxResultDialog != null && blindBoxResultDialog.isShowingDialog()) {
            blindBoxQueue.offer(pendingBlindBoxEvent);
            return;
        }

        blindBoxResultDialog = new LiveRoomDialogBlindBoxResult(getContext());
        blindBoxResultDialog.onBlindBoxNotification(pendingBlindBoxEvent);
        blindBoxResultDialog.setOnDismissListener(dialog -> onBlindBoxDismiss(dialog));
        blindBoxResultDialog.showInActivity((FragmentActivity) getContext(), true);

    }

    public void showDrayWinn(DrayWinnNotificationEvent notificationEvent) {
        DrayWinnResource resource = notificationEvent.getResource();
        // Without a resource nothing is built or shown, and the dialog from an earlier win stays
        // in the field.
        if (resource == null) {
            return;
        }
        drayWinnDialog = new CampaignOpenAwardDialog(getContext());
        StringBuffer sb = new StringBuffer();
        String name = getResources().getString(R.string.nuion_winning_glory_treasure) + "\n";
        sb.append(name);
        // The placeholder "[icon] " is 7 characters long; the span below covers exactly those
        // characters after the title line and draws the centered drawable in their place. With a
        // 10-character title line including the newline, the span runs from 10 to 17.
        sb.append("[icon] ");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);

        Drawable drawable = getResources().getDrawable(R.drawable.share_report);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        AlignCenterImageSpan align = new AlignCenterImageSpan(drawable);
        spannableStringBuilder.setSpan(align, name.length(), name.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (resource.getPrizeKey() != null) {
            // Every entry whose region equals the current language calls showName, so if several
            // match, the last one is displayed.
            for (PrizeName prizeName : resource.getPrizeKey()) {
                if (prizeName != null) {
                    String language = LanguageUtil.getLanguage();
                    String language1 = prizeName.getRegion();
                    if (language1 != null && language1.equals(language)) {
                        String name2 = prizeName.getPrizeName();
                        if (name2 != null) {
                            drayWinnDialog.showName(name2);
                        }
                    }
                }
            }
        }
        if (resource.getPrizeHeadImage() != null) {
            drayWinnDialog.showPhoto(resource.getPrizeHeadImage());
        }
        if (resource.getPrizeType() != null) {
            drayWinnDialog.showAwardNum(resource.getPrizeNum(), resource.getPrizeType());
        }
        // The worth is formatted into the string resource, and the first place where its text
        // appears is colored. For worth 500 and a result "Value 500", indexOf gives 6 and the span
        // covers 6 to 9.
        String i = getResources().getString(R.string.nuion_value_elecion);
        String string = String.format(i, "" + resource.getWorth());
        int number = string.indexOf("" + resource.getWorth());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cFFFDFF6F, null)), number, number + ("" + resource.getWorth()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        drayWinnDialog.showValue(spannableString);
        drayWinnDialog.showFullScreen();

    }

    /**
     * Builds the follow guide display event. room_id is added only when the live show, its user
     * and a non-empty user id are all present. The map is sent as a JSON string through the trace
     * service.
     */
    public void traceFollowGuide() {
        Map<String, String> trace = new HashMap<>();
        trace.put("accessor_id", UserProfileCache.getInstance().getUserId());
        trace.put("accessor_nickname", UserProfileCache.getInstance().getNickname());
        if (controller.activityListener != null && controller.activityListener.liveShow != null && controller.activityListener.liveShow.getUser() != null && !TextUtils.isEmpty(controller.activityListener.liveShow.getUser().getUserId())) {
            trace.put("room_id", controller.activityListener.getLiveShowEntity().getUser().getUserId());
        }

        TraceRouteService service = (TraceRouteService) RouterHolder.getInstance().build("/trace/gameunion").navigation();
        service.tracePendantClick("followGuideDisplay", JSON.toJSONString(trace));
    }

    /**
     * Among the list names, the one whose language equals the current language sets the union
     * name, and a later match overrides an earlier one. The rank is set in every case. The
     * resource and its source must not be null.
     */
    public void showWeekStar(CommonDialoglNotificationEvent notificationEvent) {
        weekStarDialog = new CampaignRankPromoteDialog(getContext());
        String language = LanguageUtil.getLanguage();
        if (notificationEvent.getResource().getSource().getListName() != null) {
            for (WeekStarName name : notificationEvent.getResource().getSource().getListName()) {
                if (TextUtils.equals(name.getLanguage(), language)) {
                    weekStarDialog.setUnionName(name.getName());
                }
            }
        }
        weekStarDialog.setRankText(notificationEvent.getResource().getSource().getRank());
        weekStarDialog.showImmersive();
    }

    public void showSweetRank(SweetRanklNotificationEvent notificationEvent) {
        // Both string resources take one argument, which is wrapped in a colored font tag with
        // padding spaces and then parsed by Html.fromHtml.
        String time = this.getResources().getString(R.string.tanabata_result_title);
        String date = this.getResources().getString(R.string.tanabata_sweetRank_date);
        sweetRankDialog = new TanabataResultDialog(getContext());
        sweetRankDialog.loadAvatar(notificationEvent.getResource().getHeadPicUrl());
        sweetRankDialog.setTitleText(Html.fromHtml(ResourceUtils.formatString(time, "<font color=\"#FDEC77\"> " + notificationEvent.getResource().getNickname() + " </font>")));
        // The event time is parsed as a long, so a non-numeric value throws NumberFormatException,
        // and it is then formatted as month and day separated by a dot.
        sweetRankDialog.setDate(Html.fromHtml(ResourceUtils.formatString(date, "<font color=\"#FDEC77\"> " + DateUtils3.formatMonthDaySeparator(Long.parseLong(notificationEvent.getResource().getTime()), ".") + " </font>")));
        sweetRankDialog.setRank(notificationEvent.getResource().getRank());
        sweetRankDialog.showImmersive();
    }

    /**
     * The resource is cast to CommonTopDialogResource. The first rich text in the current language
     * is set and shown, and the loop stops there; if none matches, the banner is created but not
     * shown.
     */
    public void showRichTextDialog(CommonTopDialogNotificationEvent commonDialoglNotificationEvent) {
        richTextDialog = new LiveRoomPopBanner(getContext());
        for (RichTextData richTextData : ((CommonTopDialogResource) commonDialoglNotificationEvent.getResource()).richTextList) {
            if (TextUtils.equals(richTextData.getLanguage(), LanguageUtil.getLanguage())) {
                richTextDialog.setRichText(richTextData.getContext(), controller.activityListener.isAnchor, controller.activityListener.liveShow.getUser().getUserId(), controller.activityListener.liveShow.getRegionType());
                richTextDialog.show();
                break;
            }
        }

    }


    /**
     * An unbounded queue from the library factory; the method is protected so that a subclass can
     * supply another queue.
     */
    protected MessageQueue<WebViewDialogMessageQueueEntity> createWebViewQueue() {
        return MessageQueue.MessageQueueFactory.createUnbounded(null, null);
    }

    /**
     * Shows the next queued entity, if there is one. With no queue, or an empty one, nothing
     * happens and the next enqueueWebView call shows its entity directly.
     */
    public void pollWebView() {
        if (webViewQueue == null) {
            return;
        }
        WebViewDialogMessageQueueEntity entity = webViewQueue.poll();
        if (entity != null) {
            showCommonDialogWebView(entity);
        }
    }

    /**
     * Same pattern as onPendingTaskDismiss: clear the reference, then show the next queued result,
     * which sets this listener again.
     */
    private void onBlindBoxDismiss(DialogInterface dialog) {
        if (blindBoxQueue != null) {
            BlindBoxNotificationEvent event = blindBoxQueue.poll();
            if (event != null) {
                blindBoxResultDialog = null;
                showBlindBoxResult(event);
            }
        }
    }

    /**
     * Set as the cancel listener of each common web dialog. Nulling the field first makes
     * pollWebView, and any later enqueueWebView call, show the next entity instead of queuing it.
     */
    private void onCommonWebViewDismiss() {
        commonWebViewDialog = null;
        pollWebView();
    }

    /**
     * An existing dialog is reused, and the new URL and message JSON are loaded into it together
     * with the room's liveShow. The cancel listener is set again on every call.
     */
    public void showCommonDialogWebView(WebViewDialogMessageQueueEntity<CommonDialoglNotificationEvent> dialoglNotificationEvent) {

        if (commonWebViewDialog == null) {
            commonWebViewDialog = new LiveRoomCommonDialogWebView(getContext());
        }
        commonWebViewDialog.loadLiveRoom(dialoglNotificationEvent.getEvent().getResource().getUrl(), dialoglNotificationEvent.getMessageJson(), controller.activityListener.liveShow);
        commonWebViewDialog.setCancelListener(this::onCommonWebViewDismiss);
    }

    /**
     * Like sendToWebView, this reaches only the web dialog created last, and does nothing when
     * there is none.
     */
    public void sendWebViewMessage(String webViewMessage) {
        if (webViewDialog != null)
            webViewDialog.reportPicInfo(webViewMessage);
    }

    /**
     * The blind box and task queues below come from the same unbounded factory as the web view
     * queue.
     */
    protected MessageQueue<BlindBoxNotificationEvent> createBlindBoxQueue() {
        return MessageQueue.MessageQueueFactory.createUnbounded(null, null);
    }

    protected MessageQueue<CommonTaskNotificationEvent> createTaskQueue() {
        return MessageQueue.MessageQueueFactory.createUnbounded(null, null);
    }
}
