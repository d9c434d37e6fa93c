/*
 * Sends password-check and phone-binding requests through ApiClient's HTTP service and reports
 * each outcome to the BindView2. Every request is moved to IO and back with ioToMainTransformer,
 * then bound to a lifecycle: either the view's own or a transformer the caller passes in.
 * Successful bind and rebind calls write the new country code and phone into UserProfileCache
 * before notifying the view, so the cache already holds the new number when the view callback
 * runs. Only onSuccess is overridden, so errors go to BaseObserver's default handling.
 */
package app.bind;

import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.Md5Util;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class BindPresenter extends BasePresenter<BindView2> {

    /**
     * Sends only the MD5 of the password. If CheckInfo.isTrue, onCheckPassed is called; otherwise
     * onCheckFailed gets the server's msg. setAutoShowLoading(true) turns on BaseObserver's
     * automatic loading display for this call.
     */
    public void checkPassword(String password){
        ApiClient.getHttpService()
                .checkPwd(Md5Util.md5(password))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CheckInfo>() {
                    @Override
                    protected void onSuccess(CheckInfo obj) {
                        if (obj.isTrue())
                            view.onCheckPassed();
                        else
                            view.onCheckFailed(obj.msg);
                    }
                }.setAutoShowLoading(true));
    }

    /**
     * The caller's lifecycle transformer, not the view's, decides when this request is dropped.
     * Once the server accepts, code is stored as the country alongside phone, before
     * onBindSuccess.
     */
    public void bindMobile(String code, String phone, String smsCode, LifecycleTransformer<BaseResponse2> callback){
        ApiClient.getHttpService()
                .mobileBind(code, phone, smsCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 obj) {
                        UserProfileCache.getInstance().saveCountryAndPhone(code, phone);
                        view.onBindSuccess();
                    }
                });
    }

    /**
     * Only code and mobile reach the server; phone is just handed back to the view. A true
     * CheckInfo calls onPhoneBound with the server msg, otherwise onPhoneUnbound.
     */
    public void checkMobileBind(final String phone, String code, String mobile, LifecycleTransformer<CheckInfo> callback){
        ApiClient.getHttpService()
                .mobileBindCheck(code, mobile)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<CheckInfo>() {
                    @Override
                    protected void onSuccess(CheckInfo obj) {
                        if (obj.isTrue())
                            view.onPhoneBound(phone,obj.msg);
                        else
                            view.onPhoneUnbound(phone);
                    }
                });
    }

    /**
     * Rebinds with the MD5 of the current password plus the SMS code vc. code and phone are
     * captured by the callback so the cache can be updated on success.
     */
    public void rebindMobile(String pwd, final String code, final String phone, String vc){
        ApiClient.getHttpService()
                .mobileRebind(Md5Util.md5(pwd), code, phone, vc)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 o) {
                        UserProfileCache.getInstance().saveCountryAndPhone(code, phone);
                        view.onRebindSuccess();
                    }

                });
    }

    /**
     * Sends the old country, number and SMS code together with the new ones. On success only the
     * new country and number are cached.
     */
    public void rebindMobileWithVerify(String preCountryCode, String preMobile, String preSmsCode, String countryCode, String mobile, String smsCode, LifecycleTransformer<BaseResponse2> callback) {
        ApiClient.getHttpService()
                .mobileRebind(preCountryCode, preMobile,preSmsCode, countryCode, mobile, smsCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 obj) {
                        UserProfileCache.getInstance().saveCountryAndPhone(countryCode, mobile);
                        view.onRebindSuccess();
                    }
                });
    }
}
