/*
 * Presenter for forgetting, changing, setting and checking a password. Each call MD5-hashes the
 * passwords, sends the request through ApiClient, applies the IO-to-main transformer and then the
 * caller's lifecycle transformer, and shows loading automatically. On success it calls the
 * matching PasswordView method, and failures are left to BaseObserver.
 */
package password;

import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.Md5Util;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.video.ApiClient;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    /**
     * 忘记密码
     */
    public void forgetPassword(String phone, String code, String password, String captcha, LifecycleTransformer<BaseResponse2> transformer) {
        // Only the password is hashed; phone, code and captcha are sent as given.
        ApiClient.getHttpService().pwdForget(phone, code, Md5Util.md5(password), captcha)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(transformer)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 data) {
                        view.onForgetPasswordSuccess();
                    }
                }.setAutoShowLoading(true));
    }

    /**
     * 修改密码
     */
    public void resetPassword(String password, String newPassword, LifecycleTransformer<BaseResponse2> transformer) {
        // Both the current and the new password are MD5-hashed before sending.
        ApiClient.getHttpService().pwdReset(Md5Util.md5(password), Md5Util.md5(newPassword))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(transformer)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 data) {
                        view.onPasswordReset();
                    }
                }.setAutoShowLoading(true));
    }

    /**
     * 设置密码
     */
    public void setPassword(String captcha, String password, LifecycleTransformer<BaseResponse2> transformer) {
        ApiClient.getHttpService().pwdSet(captcha, Md5Util.md5(password))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(transformer)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 data) {
                        view.onPasswordSet();
                    }
                }.setAutoShowLoading(true));
    }

    /**
     * 验证密码
     */
    public void checkPassword(String password, LifecycleTransformer<CheckInfo> transformer) {
        ApiClient.getHttpService().checkPwd(Md5Util.md5(password))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(transformer)
                .subscribe(new BaseObserver<CheckInfo>() {
                    @Override
                    protected void onSuccess(CheckInfo data) {
                        // A successful response can still report a wrong password: isTrue chooses
                        // between verified and failed, and a failure passes on the server's
                        // message.
                        if (data.isTrue()) {
                            view.onPasswordVerified();
                        } else {
                            view.onPasswordCheckFailed(data.msg);
                        }
                    }
                }.setAutoShowLoading(true));
    }
}
