/*
 * Presenter for the agreement screen that issues two requests through ApiClient. Each request is
 * composed with RxTransformers, bound to the view's lifecycle and observed with auto loading
 * enabled. applyAssociation2 submits the application and maps known business error codes to view
 * callbacks. checkBindingStatus looks for a mobile binding, caches it, and then either asks the
 * view to resubmit or reports that no phone is bound.
 */
package com.sysavik.user.center.signing.protocol;

import com.sysavik.lib_common.bean.AssociationApplyReq;
import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.bean.BindLoadItem;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

public class SignProtocolPresenter extends BasePresenter<SignProtocolView> {

    /**
     * Success calls onSignSubmitted. Error codes 11100, 11101, 21013 and 30000 each go to their
     * own view callback and return true; any other code falls back to BaseObserver's handling. For
     * example, code 21013 calls onSignExists, which opens the detail screen and shows a toast.
     */
    public void applyAssociation2(AssociationApplyReq applyReq) {
        ApiClient.getHttpService().applyAssociation(applyReq)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>(){
                    @Override
                    protected void onSuccess(BaseResponse2 data) {
                        view.onSignSubmitted();
                    }

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 data) {
                        if (data.code == 11100){
                            view.onNeedBindPhone();
                            return true;
                        }
                        if (data.code == 11101){
                            view.onSignedAlready();
                            return true;
                        }else if (data.code == 21013) {
                            view.onSignExists();
                            return true;
                        } else if (data.code == 30000) {
                            view.onGuildUnenableSign();
                            return true;
                        }
                        return super.handleBusinessError(data);
                    }
                }.setAutoShowLoading(true));
    }


    /**
     * Null data or a null item list counts as no binding and ends in onNoMobileBound.
     */
    public void checkBindingStatus(){
        ApiClient.getHttpService().bindingLoad()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BindLoad>() {
                    @Override
                    protected void onSuccess(BindLoad data) {
                        boolean bindedMobile = false;
                        if (data != null && data.getItems() != null) {
                            // Only the first item whose type is "Mobile" is used: its country code
                            // and number are saved to UserProfileCache before the loop stops.
                            for (BindLoadItem item : data.getItems()) {
                                if (item.getType().equals("Mobile")) {
                                    UserProfileCache.getInstance().saveCountryAndPhone(item.getCountryCode(), item.getPhoneNumber());
                                    bindedMobile = true;
                                    break;
                                }
                            }
                        }

                        // A found binding leads back through the view's requestAssociationApply to
                        // applyAssociation2; otherwise the activity shows the bind-phone dialog.
                        if (bindedMobile) {
                            view.requestAssociationApply();

                        } else {
                            view.onNoMobileBound();
                        }
                    }
                }.setAutoShowLoading(true));
    }
}
