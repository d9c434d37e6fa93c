/*
 * Fetches what the guild sign-up supplement screen needs and sends the supplement. Each request is
 * run through the IO-to-main transformer and tied to the view's lifecycle before subscribing.
 * Results reach the view through SignInformationView callbacks. Only the supplement call reports
 * failure to the view; errors on the two loads get the base observer's handling alone and no
 * callback.
 */
package com.sysavik.user.center.signing.information;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.AssociationSupplementReq;
import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.bean.BindLoadItem;
import com.sysavik.lib_common.bean.CertifyDetailResponse;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

/** Guild sign-up supplement: certification shown, bound phone looked up, supplement sent. */
public class SignInformationPresenter extends BasePresenter<SignInformationView> {

    public void loadCertifyDetail() {
        ApiClient.getHttpService().certifyDetail()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<CertifyDetailResponse>() {
                    @Override
                    protected void onSuccess(CertifyDetailResponse response) {
                        view.onCertifyDetailLoaded(response);
                    }
                });
    }

    /** The phone comes from the account's bindings (the entry that carries a number). */
    public void loadPhoneInfo() {
        ApiClient.getHttpService().bindingLoad()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<BindLoad>() {
                    @Override
                    protected void onSuccess(BindLoad bindLoad) {
                        // A missing bindings list, or one with no entry that has a number, ends
                        // without calling the view.
                        if (bindLoad.getItems() == null) return;
                        for (BindLoadItem item : bindLoad.getItems()) {
                            if (!TextUtils.isEmpty(item.getPhoneNumber())) {
                                // Only the first binding with a non-empty number is reported;
                                // later ones are ignored.
                                view.onPhoneInfoLoaded(item.getCountryCode(), item.getPhoneNumber());
                                return;
                            }
                        }
                    }
                });
    }

    public void submitSupplement(AssociationSupplementReq req) {
        ApiClient.getHttpService().supplementAssociation(req)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        view.onSupplementSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This runs after the base observer's error handling.
                        view.onSupplementFailed();
                    }
                });
    }
}
