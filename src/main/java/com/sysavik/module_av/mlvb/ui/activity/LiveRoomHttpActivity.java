/*
 * Answers the presenter's HTTP callbacks for the live room by passing each result to a matching
 * controller inherited from the parent activity, and leaves most PK and list callbacks empty. It
 * also owns two view models and a repeating timer. initWithBundle creates the poke and nobility
 * view models, then initPokeState asks for the room owner's auto-poke status and starts the timer,
 * whose ticks fetch the online nobility count for the current group. initWithBundle has to run
 * before initPokeState or startNobilityTimer, because both use the view models it creates.
 * onDestroy stops the timer.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.sysavik.lib_common.bean.AssocRecommendDetail;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CardUserEntity;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveRoomAnnouncement;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.bean.PKContributionDetail;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.bean.PKStatus;
import com.sysavik.lib_common.bean.RoomAdminActionListRes;
import com.sysavik.lib_common.bean.RoomAdminRolesRes;
import com.sysavik.lib_common.bean.im.pk.AnchorPropBean;
import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.bean.response.poke.ResponseAutoPokeStatusInfo;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.util.QuartzCountdown;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.presenter.LiveRoomPresenter;
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility;
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPoke;

import app.filter.Effect;
import router.RouterHolder;
import log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间HTTPController请求回调
 */
public abstract class LiveRoomHttpActivity extends LiveRoomSecondControllerActivity {

    /**
     * Set in initWithBundle and read on every timer tick, so the timer must not start before this
     * is assigned.
     */
    private VMNobility nobilityViewModel;
    private VMPoke pokeViewModel;
    /**
     * Null whenever no polling runs; startNobilityTimer replaces it, and stopNobilityTimer stops
     * it, releases it and clears it.
     */
    private QuartzCountdown nobilityTimer;


    @Override
    public LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRequestError(String title, Throwable error) {
        // Every failed request reported here goes to the PK controller's status-query failure
        // handler, whichever request it came from.
        pkController.onStatusQueryFailed(title, error);
    }

    @Override
    public void showRecommendDetail(AssocRecommendDetail detail) {
        recommendPresenter.showRecommend(detail);
    }

    @Override
    public void showUserList(List<BasicUserEntity> list, Integer i) {
    }

    @Override
    public void showUserCard(CardUserEntity card) {
        commonDialogController.updatePersonFollowGuide(card);
        // The trace runs after the follow guide is updated. Its failures are only logged, so a
        // failing trace never keeps the card from showing.
        try {
            reportFollowGuideTrace();
        } catch (Exception e) {
            Logger.error("TraceGuide", "关注引导展示埋点失败", e);
        }
    }

    /**
     * The payload holds the cached user's id and nickname, plus room_id only when every link from
     * roomInfo to the owner's user id is non-null and the id is non-empty. The service is fetched
     * by router path and cast, so a null result or a wrong type throws and is caught in
     * showUserCard.
     */
    private void reportFollowGuideTrace() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("accessor_id", UserProfileCache.getInstance().getUserId2());
        data.put("accessor_nickname", UserProfileCache.getInstance().getNickname());
        if (roomInfo != null && roomInfo.liveShow != null && roomInfo.liveShow.getUser() != null && !TextUtils.isEmpty(roomInfo.liveShow.getUser().getUserId())) {
            data.put("room_id", roomInfo.getLiveShow().getUser().getUserId());
        }
        ((TraceRouteService) RouterHolder.getInstance().build("/trace/gameunion").navigation()).tracePendantClick("followGuideDisplay", JSON.toJSONString(data));
    }

    @Override
    public void showUserCardDetail(CardUserEntity entity) {
        commonDialogController.onUserCardUpdated(entity);
    }

    @Override
    public void showGiftSent(GiftSendInfoEntity info) {
        cyvaLiaController.showGiftReceived(info);
    }

    @Override
    public void showAdminActions(String id, RoomAdminActionListRes res) {
        commonDialogController.onAdminActionList(id, res);
    }

    @Override
    public void showAdminRoles(String id, RoomAdminRolesRes res) {
    }

    @Override
    public void showAnnouncements(String id, List<LiveRoomAnnouncement.AnnouncementBean> list) {
    }

    @Override
    public void showPKPreparing() {
        // Applies the cached fan club detail for the room owner's user id; roomInfo, its live show
        // and the user must all be non-null here.
        onCyvaLiaChanged(UserProfileCache.getInstance().findCyvaLia(roomInfo.getLiveShow().getUser().getUserId()));
    }

    @Override
    public void setShowSubscriptMessages(String id, boolean toggle) {
        chatController.setShowSubscriptMessages(toggle);
    }

    @Override
    public void updatePersonDetailRelation(String id, String name) {
        commonDialogController.updatePersonDetailRelation(id, name);
    }

    @Override
    public void showPKRecords(int recordTxt, List<PKRecordDetail.PKRecord> list) {
    }

    @Override
    public void showPKContribution(PKContributionDetail.PKContribution contribution) {
        pkController.showContribution(this, contribution);
    }

    @Override
    public void showPKUpdate(PKStatus status) {
    }

    @Override
    public void showPKTip(String tip, String message) {
    }

    @Override
    public void showPKEnd(PKStatus status) {
    }

    @Override
    public void showPKFinish(PKStatus status) {
    }

    @Override
    public void showPKResult(PKStatus status) {
    }

    @Override
    public void showPKStart(PKStatus status) {
        pkController.onStatusFromHttp(status);
    }

    @Override
    public void showPKMembers(List<Effect> list) {
        functionController.setEffects(list);
    }

    @Override
    public void showPKAccess(PKAccessDetail.PKAccess access) {
    }

    @Override
    public void showPKDuration(Long duration) {
    }

    @Override
    public void onRoomDestroyed() {
    }

    @Override
    public void showPKState(PKStatus status) {
    }

    @Override
    public void showPKInvitee(String id) {
    }

    @Override
    public void showPKSwitch(boolean result) {
    }

    @Override
    public void showPKMessage(String id) {
    }

    @Override
    public void showPKNotice(String title) {
    }

    @Override
    public void showPKStatusUpdate(PKStatus status) {
    }

    @Override
    public void showAnchorProp(AnchorPropBean bean, String id) {
    }

    @Override
    public void showPKResource(PKStatusResource resource) {
        // The punishing bundle is shown only in preview-only mode and only for a non-null resource
        // whose isPunishing is true.
        if (isPreviewOnly() && resource != null && resource.isPunishing()) {
            pkController.showPunishingBundle(resource);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopNobilityTimer();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        pokeViewModel = new ViewModelProvider(this).get(VMPoke.class);
        pokeViewModel.getAutoPokeStatus().observe(this, new Observer<ResponseAutoPokeStatusInfo>() {
            @Override
            public void onChanged(ResponseAutoPokeStatusInfo responseAutoPokeStatusInfo) {
                // Any non-zero set-up value opens auto poke: 1 gives setOpen(true) and 0 gives
                // setOpen(false).
                LiveRoomManager.getInstance2().setOpen(responseAutoPokeStatusInfo.getSetUpValue() != 0);
            }
        });
        nobilityViewModel = ViewModelProviders.of(this).get(VMNobility.class);
    }

    /**
     * Precondition: initWithBundle has run and liveShowEntity has a user. The status answer
     * reaches the observer set in initWithBundle.
     */
    protected void initPokeState(LiveShowEntity liveShowEntity) {
        pokeViewModel.getAutoPokeOpenStatus(liveShowEntity.getUser().getUserId());
        startNobilityTimer();
    }

    public void startNobilityTimer() {
        // Stopping any running timer first means repeated calls, including those from
        // onUserPermissionChanged, leave exactly one timer polling.
        stopNobilityTimer();
        // A duration of Long.MAX_VALUE keeps the countdown going until it is stopped. The 300000
        // ms interval puts the fetches five minutes apart.
        nobilityTimer = new QuartzCountdown.QuartzCountdownBuilder().setDuration(Long.MAX_VALUE).setListener(new QuartzCountdown.Listener() {
            @Override
            public void onTic(QuartzCountdown timer, long remaining) {
                nobilityViewModel.fetchOnlineNobilityCount(LiveRoomManager.getInstance2().getGroupId());
            }

            @Override
            public void onStopped(QuartzCountdown timer) {
            }
        }, false).setInterval(300000L).build();
        nobilityTimer.start();
    }

    /**
     * Does nothing when no timer exists. Clearing the field makes the next start build a fresh
     * timer.
     */
    private void stopNobilityTimer() {
        if (nobilityTimer != null) {
            nobilityTimer.stop();
            nobilityTimer.release();
            nobilityTimer = null;
        }
    }
}
