/*
 * Declares the callbacks the anchor center screen implements. AnchorCenterPresenter calls the
 * banner, association and coach membership ones; showUserInfo has no caller in this presenter.
 */
package com.sysavik.user.mine.account.anchor_center;

import com.sysavik.lib_common.view.baseview.BaseView;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponse;

public interface AnchorCenterView extends BaseView {
    void showBanner(AnchorCenterBannerResponse anchorCenterBannerResponse);

    void showSportMeetCoachMember(Boolean bool);

    void showAssociationNotJoined();

    void showAssociationDetails(AssociationDetailsResponse associationDetailsResponse);

    void showUserInfo(SimpleUserEntity bean);
}
