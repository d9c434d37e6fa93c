/*
 * Routes live-room pop-up requests to one FloatViewCommonDialogView: campaign notifications, gift
 * panel actions, web dialogs, loading and follow-guide dialogs and the user card all pass straight
 * through to view methods. The only state it keeps is targetUserId. showPersonDetail sets it, and
 * resetTargetUser or clearQueue clears it. Admin-action lists and card updates for any other user
 * are dropped. Two public listener sets let outside code react to the user card: person-detail
 * listeners run when the view hands back its detail dialog, and admin-action listeners go to the
 * view with each accepted admin list.
 */
package com.sysavik.module_av.mlvb.ui.controller;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.bean.CardUserEntity;
import com.sysavik.lib_common.bean.ContributionBalanceDetail;
import com.sysavik.lib_common.bean.GiftContributeBody;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.RoomAdminActionListRes;
import com.sysavik.lib_common.bean.WebViewDialogMessageQueueEntity;
import com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean;
import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.BlindBoxNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonDialoglNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTaskNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTopDialogNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.DrayWinnNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.SweetRanklNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftMomentDownloadNotificationEvent;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView;

import seat.model.SeatUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FloatViewCommonDialogController extends FloatViewController<FloatViewCommonDialogView>{
    public FloatViewCommonDialogController(FloatViewCommonDialogView view){
        super(view);
    }

    /**
     * Id of the user whose card is open, compared with TextUtils.equals; it is "" after clearQueue
     * and null after resetTargetUser, and an incoming id matches only when equal (null matches
     * null).
     */
    private String targetUserId;
    @Override
    protected void clearQueue() {
        // Set to "" rather than null, so a later admin list or card update carrying a null user id
        // no longer matches.
        targetUserId = "";
        view.clearWebViewQueue();
        // Listeners added by outside code are dropped here too, so callers must register them
        // again after a queue clear.
        adminActionListeners.clear();
        personDetailListeners.clear();
    }

    @Override
    protected void init() {

    }

    /**
     * 通知接口
     */
    public void onCommonDialogEvent(CommonDialoglNotificationEvent event) {
        view.showWeekStar(event);
    }

    public void onCommonTaskEvent(CommonTaskNotificationEvent event) {
        view.showRecallPlanTask(event);
    }

    public void onDrawWinEvent(DrayWinnNotificationEvent event) {
        // 只处理当前用户
        if (!UserProfileCache.getInstance().getUserId2().equals(event.getResource().getUserId())){
            return;
        }
        view.showDrayWinn(event);
    }

    public void onCommonDialogMessage(CommonDialoglNotificationEvent event, String jsonString){
        // Unlike onCommonDialogEvent, which shows the event at once, the raw JSON and the event
        // are wrapped together and put on the view's web-view queue, the same queue clearQueue
        // empties.
        view.enqueueWebView(new WebViewDialogMessageQueueEntity<>(jsonString, event));
    }
    public void onTopDialogEvent(CommonTopDialogNotificationEvent event) {
        view.showRichTextDialog(event);
    }

    public void onSweetRankEvent(SweetRanklNotificationEvent event) {
        view.showSweetRank(event);
    }

    public void onBlindBoxEvent(BlindBoxNotificationEvent event) {
        view.showBlindBoxResult(event);
    }

    /**
     * gift start
     */
    public void updateGiftSeats(List<SeatUser> seats){
        view.updateGiftSeats(seats);
    }
    public void showContributionBalance(ContributionBalanceDetail balanceDetail, GiftContributeBody contributeBody){
        view.showContribution(balanceDetail, contributeBody);
    }
    public void showGiftClick(GiftDialogInteraction.GiftClickInfo giftClickInfo, boolean visitorClickSeat, List<SeatUser> seats){
        view.showGiftSendDialog(giftClickInfo, visitorClickSeat, seats);
    }
    public void refreshGiftList(){
        view.resetGiftSendService();
    }
    public void resetGiftPanel(){
        view.resetGiftPanel();
    }
    public void refreshList(){
        view.initGiftService();
    }
    public void openGiftPanel(){
        view.openGiftPanel();
    }
    public void hideGiftPanel(){
        view.closeGiftPanel();
    }
    public void showGiftReceive(){
        view.showGiftReceive();
    }
    public void onGiftSent(int propsId, GiftSendInfoEntity giftSendInfoEntity, long contribution){
        view.sendGift(propsId, giftSendInfoEntity, contribution);
    }
    public void dismissLoadingAndGift(){
        view.dismissLoadingAndGift();
    }

    public void onCampaignUrl(String url){
        view.sendToWebView(url);
    }
    public void notifyWebView(String text){
        view.notifyWebView(text);
    }
    public void dismissGiftDialogs(){
        // Maps to the view's hideGiftPanel, while hideGiftPanel above maps to closeGiftPanel; keep
        // the two apart when changing either.
        view.hideGiftPanel();
    }
    public void showLeadCharge(FragmentActivity activity, int layerId, int roomType){
        view.showLeadCharge(activity, layerId, roomType);
    }
    // to user card view
    public void updatePersonFollowGuide(CardUserEntity entity){
        view.updatePersonFollowGuide(entity);
    }
    public void closeView(){
        // The only pass-through here that checks view for null before calling it.
        if (view != null) {
            view.closeView();
        }
    }
    public void sendWebViewMessage(String webViewMessage){
        view.sendWebViewMessage(webViewMessage);
    }
    public void dismissLoadingDialog(){
        view.dismissLoadingDialog();
    }
    public void dismissFollowGuideDialog(){
        view.dismissFollowGuideDialog();
    }
    public void showGiftMomentDownload(GiftMomentDownloadNotificationEvent event){
        // Unpacks the thumbnail and moment URLs from the event's resource, so the view receives
        // plain strings.
        view.showGiftMomentDownload(event.getResource().getThumbnailUrl(), event.getResource().getMomentUrl());
    }

    public void showLoadingDialog(FragmentActivity activity) {
        view.showLoadingDialog(activity);
    }

    /**
     * user card start
     */
    public final HashSet<Function2<ArrayList<AdminActionType>, String, Unit>> adminActionListeners = new HashSet<>();
    /**
     * 获取用户权限列表
     */
    public void onAdminActionList(String userId, RoomAdminActionListRes roomAdminActionListRes) {
        // An admin list for any user other than the open card is dropped; e.g. after
        // showPersonDetail("42"), a list for "7" is ignored, and a list for "42" goes to the view
        // with every registered admin-action listener.
        if (!TextUtils.equals(targetUserId, userId)) {
            return;
        }
        // The listener set is passed as is; as a HashSet, its iteration order is not fixed.
        view.updateAdminList(roomAdminActionListRes, adminActionListeners);
    }

    public Object tag = null;
    /**
     * Insertion-ordered, so person-detail listeners run in the order they were added, and adding
     * the same instance twice keeps one entry.
     */
    public final LinkedHashSet<Function2<FloatViewCommonDialogController, LiveRoomDialogPersonDetail, Unit>> personDetailListeners = new LinkedHashSet<>();

    public void showPersonDetail(String userId){
        // Set before the view is asked, so admin lists and card updates for this user that arrive
        // while the card is opening already pass the filters.
        targetUserId = userId;
        view.showPersonDetail(userId, new Function1<LiveRoomDialogPersonDetail, Unit>() {
            @Override
            public Unit invoke(LiveRoomDialogPersonDetail personDetail) {
                // Each listener receives this controller and the detail dialog the view produced.
                for (Function2<FloatViewCommonDialogController, LiveRoomDialogPersonDetail, Unit> function2 : personDetailListeners){
                    function2.invoke(FloatViewCommonDialogController.this, personDetail);
                }
                return null;
            }
        });
    }
    public void setKeepWebViewOpen(boolean keep){
        view.setKeepWebViewOpen(keep);
    }
    public void resetTargetUser(){
        // Set to null rather than "", so until the next showPersonDetail only updates with a null
        // user id still match.
        targetUserId = null;
        view.dismissPersonDetailDialog();
    }
    public void updatePersonDetailRelation(String userId, String relation){
        view.updatePersonDetailRelation(userId, relation);
    }
    public void onUserCardUpdated(CardUserEntity cardUserEntity) {
        // A null card is ignored; otherwise the card must belong to the user whose detail is open.
        if (cardUserEntity == null) {
            return;
        }
        if (!TextUtils.equals(targetUserId, cardUserEntity.getUserId())) {
            return;
        }
        view.updatePersonDetailUser(cardUserEntity);
    }
    public void showFollowGuide(@Nullable FollowGuideConfigBean followGuideEntity){
        view.showFollowGuide(followGuideEntity);
    }
    @Debounce(1000)
    public void showWebDialog(final String url, final ShowmeUrlUtil.QueryMap map, final boolean isFullScreen, final boolean isVideoSupport, final String webInitData){
        // Short form that forwards with noLoadNewPage and loadTransBg both false.
        view.showWebDialog(url, map, isFullScreen, isVideoSupport, webInitData, false, false);
    }
    @Debounce(1000)
    public void showWebDialog(final String url, final ShowmeUrlUtil.QueryMap map, final boolean isFullScreen, final boolean isVideoSupport, final String webInitData, final boolean noLoadNewPage, final boolean loadTransBg){
        view.showWebDialog(url, map, isFullScreen, isVideoSupport, webInitData, noLoadNewPage, loadTransBg);
    }
    /**
     * Web dialog of a "WebDialog" interaction. The view's web dialogs take no size, gravity or type,
     * so height, dialogType, width and gravity are not applied.
     */
    @Debounce(1000)
    public void showWebDialog(final String url, final ShowmeUrlUtil.QueryMap map, final int height, final int dialogType, final String webInitData, final int width, final int gravity){
        view.showWebDialog(url, map, false, false, webInitData, false, false);
    }
    public boolean isLoadingShowing(){
        return view.isLoadingShowing();
    }
}
