/*
 * Fetches the anchor center's banner, association details and a coach membership flag, each
 * through the same chain: an ApiClient call, the project's IO-to-main transformer, the view's
 * lifecycle binding, then a BaseObserver that hands the result to one AnchorCenterView method. The
 * three loads are independent and can be called in any order. Each one needs the view attached,
 * since both the lifecycle binding and the callbacks go through this.view.
 */
package com.sysavik.user.mine.account.anchor_center;

import com.sysavik.lib_common.view.baseview.BasePresenter;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponse;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.Response;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class AnchorCenterPresenter extends BasePresenter<AnchorCenterView> {
    public void loadBanner() {
        // Passes false to setAutoShowLoading, unlike the other two loads, which pass true.
        ApiClient.getHttpService().anchorCenterBanner().compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<AnchorCenterBannerResponse>() {
            @Override
            protected void onSuccess(AnchorCenterBannerResponse anchorCenterBannerResponse) {
                AnchorCenterPresenter.this.view.showBanner(anchorCenterBannerResponse);
            }
        }.setAutoShowLoading(false));
    }

    public void loadAssociationDetails() {
        ApiClient.getHttpService().detailAssociation().compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<AssociationDetailsResponse>() {
            @Override
            protected void onSuccess(AssociationDetailsResponse associationDetailsResponse) {
                AnchorCenterPresenter.this.view.showAssociationDetails(associationDetailsResponse);
            }

            // Code 21010 means no association has been joined yet.
            @Override
            protected boolean handleBusinessError(BaseResponse2 baseResponse2) {
                // Any other business code falls back to the base observer's handling; returning
                // true marks this one as handled.
                if (baseResponse2.code != 21010) {
                    return super.handleBusinessError(baseResponse2);
                }
                AnchorCenterPresenter.this.view.showAssociationNotJoined();
                return true;
            }
        }.setAutoShowLoading(true));
    }

    public void loadSportMeetCoachMember(String exerciseId) {
        ApiClient.getHttpService().loadSportMeetCoachIsMember(exerciseId).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<Response<Boolean>>() {
            @Override
            protected void onSuccess(Response<Boolean> response) {
                // response.data is passed on unchecked as a boxed Boolean.
                AnchorCenterPresenter.this.view.showSportMeetCoachMember(response.data);
            }
        }.setAutoShowLoading(true));
    }
}
