/*
 * Callbacks a presenter uses to render PK state and other live-room data. The PK methods receive a
 * PKStatus or related values for each stage: invitation, preparing, start, update, result, end and
 * finish. Other methods show user cards, announcements, admin actions and roles, user lists,
 * gifts, recommendations and request errors.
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

import java.util.List;

import app.filter.Effect;

public interface PKView extends BaseView {
    void showPKInvitee(String userId);

    void showPKResource(PKStatusResource resource);

    void showPKPreparing();

    void showPKStatusUpdate(PKStatus status);

    void showPKDuration(Long duration);

    void showPKMessage(String msg);

    void showPKTip(String tip, String invitedUserId);

    void showPKStart(PKStatus status);

    void showPKUpdate(PKStatus status);

    void showPKResult(PKStatus status);

    void showPKEnd(PKStatus status);

    void showUserCard(CardUserEntity cardUser);

    void showUserCardDetail(CardUserEntity cardUser);

    /**
     * Carries the anchor's id along with the open or closed flag.
     */
    void showPKToggle(String anchorId, boolean open);

    void showLiveShow(LiveShowEntity liveShow);

    void showAnnouncements(String anchorId, List<LiveRoomAnnouncement.AnnouncementBean> announcements);

    void showPKState(PKStatus pkInfo);

    void showPKPair(String streamId, String pkId);

    void showPKNotice(String content);

    /**
     * The int id is passed alongside the record list.
     */
    void showPKRecords(int id, List<PKRecordDetail.PKRecord> detail);


    void showPKFinish(PKStatus pkInfo);

    void showAdminActions(String userId, RoomAdminActionListRes resp);

    void hideLoading();

    void showPKSwitch(boolean enable);


    void showPKAccess(PKAccessDetail.PKAccess resp);


    void showPKContribution(PKContributionDetail.PKContribution item);

    void showGiftSent(GiftSendInfoEntity giftMessage);

    void showPKEmpty();

    void showAnchorProp(AnchorPropBean item, String anchorId);

    /**
     * Receives both the message text and the Throwable.
     */
    void showRequestError(String msg, Throwable error);

    /**
     * The total is a boxed Integer, separate from the size of the users list.
     */
    void showUserList(List<BasicUserEntity> users, Integer total);

    void showAdminRoles(String userId, RoomAdminRolesRes resp);

    void showRecommendDetail(AssocRecommendDetail detail);

    void showPKMembers(List<Effect> msg);
}
