/*
 * Requests association data from the HTTP service and passes each outcome to the attached
 * SigningDetailView. All three calls share one pipeline: they go through ioToMainTransformer, are
 * tied to the view's lifecycle by bindToLifecycle so the subscription ends with the view, and are
 * observed by a BaseObserver with auto-loading on. The view field comes from BasePresenter and
 * must be attached before any of these methods is called.
 */
package com.sysavik.user.center.signing.signing_detail;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.AssociationRevertReq;
import com.sysavik.lib_common.bean.AssociationViewResponse;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.video.ApiClient;

public class SigningDetailPresenter extends BasePresenter<SigningDetailView> {

    public void loadAssociationDetails() {
        // Takes no input; the response reaches the view only through showAssociationDetails on
        // success.
        ApiClient.getHttpService().detailAssociation()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<AssociationDetailsResponse>() {
                    @Override
                    protected void onSuccess(AssociationDetailsResponse data) {
                        view.showAssociationDetails(data);
                    }
                }.setAutoShowLoading(true));
    }

    public void revertAssociation(AssociationRevertReq associationRevertReq) {
        ApiClient.getHttpService().revertAssociation(associationRevertReq)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 res) {
                        // Business code 21012 is routed to onRevertConflict, and returning true
                        // reports it as handled, so the super call is skipped for that response.
                        if (res.code == 21012) {
                            view.onRevertConflict();
                            return true;
                        }
                        // Any other code goes to BaseObserver's own handling.
                        return super.handleBusinessError(res);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 data) {
                        view.onRevertSucceeded();
                    }
                }.setAutoShowLoading(true));
    }

    public void viewAssociation(AssociationRevertReq associationRevertReq) {
        // Sends the same request type as revertAssociation and maps 21012 to the same
        // onRevertConflict callback, so the view handles a conflict the same way after either
        // call.
        ApiClient.getHttpService().viewAssociation(associationRevertReq)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<AssociationViewResponse>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 res) {
                        if (res.code == 21012) {
                            view.onRevertConflict();
                            return true;
                        }
                        return super.handleBusinessError(res);
                    }

                    @Override
                    protected void onSuccess(AssociationViewResponse data) {
                        view.showAssociationView(data);
                    }
                }.setAutoShowLoading(true));
    }

}
