/*
 * Callbacks the live room presenter uses to hand its results to the screen. They cover loading and
 * errors, audience lists and user cards, gifts, admin actions and roles, announcements, the show
 * entity, and a large set of PK calls for setup, progress, results, members and props.
 * bindToLifecycle supplies an RxLifecycle transformer tied to the screen's lifecycle, so a request
 * composed with it stops emitting once that lifecycle ends.
 */
package com.sysavik.module_av.mlvb.ui.presenter;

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
import com.sysavik.lib_common.view.baseview.BaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import app.filter.Effect;

/**
 * The live room screen as LiveRoomPresenter sees it: each request result is handed back through
 * one of these calls.
 */
public interface ILiveRoomView extends BaseView {
    <T> LifecycleTransformer<T> bindToLifecycle();

    void hideLoading();

    void showRequestError(String title, Throwable error);

    void showRecommendDetail(AssocRecommendDetail detail);

    /**
     * total is a boxed Integer and may be null, so it must not be unboxed without a check.
     */
    void showUserList(List<BasicUserEntity> list, Integer total);

    void showUserCard(CardUserEntity card);

    void showUserCardDetail(CardUserEntity entity);

    void showGiftSent(GiftSendInfoEntity info);

    void showAdminActions(String id, RoomAdminActionListRes res);

    void showAdminRoles(String id, RoomAdminRolesRes res);

    void showAnnouncements(String id, List<LiveRoomAnnouncement.AnnouncementBean> list);

    void showLiveShow(LiveShowEntity liveShow);

    void showPKPreparing();

    void setShowSubscriptMessages(String id, boolean toggle);

    void updatePersonDetailRelation(String id, String name);

    void showPKTip(String tip, String message);

    void showPKRecords(int flag, List<PKRecordDetail.PKRecord> list);

    void showPKContribution(PKContributionDetail.PKContribution contribution);

    /**
     * Several PK calls take the same PKStatus, so the method that is called, not the argument,
     * tells the screen which phase is being reported.
     */
    void showPKUpdate(PKStatus status);

    void showPKEnd(PKStatus status);

    void showPKFinish(PKStatus status);

    void showPKResult(PKStatus status);

    void showPKStart(PKStatus status);

    void showPKMembers(List<Effect> list);

    void showPKAccess(PKAccessDetail.PKAccess access);

    /**
     * duration is a boxed Long and may likewise be null.
     */
    void showPKDuration(Long duration);

    void onRoomDestroyed();

    void showPKState(PKStatus status);

    void showPKInvitee(String id);

    void showPKSwitch(boolean result);

    void showPKMessage(String id);

    void showPKNotice(String title);

    void showPKStatusUpdate(PKStatus status);

    void showPKResource(PKStatusResource resource);

    void showAnchorProp(AnchorPropBean bean, String id);

    /**
     * Unlike showAnchorProp, which receives an AnchorPropBean, this call carries only the two user
     * ids.
     */
    void showAudienceProp(String anchorId, String userId);
}
