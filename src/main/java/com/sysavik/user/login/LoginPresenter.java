/*
 * Runs the screen's login paths. Each login method builds signed request parameters, calls the
 * matching endpoint on the HTTP service and, on success, hands the LoginInfo to
 * handleLoginSuccess. That method stores the user id and profile, optionally fires the push-token
 * binding, and then runs finishLogin. finishLogin caches the session according to the method
 * string, releases the AV module service, posts LoginEvent and ResultEvent, records trace events
 * and notifies the view. The loggingIn flag is shared by all login methods so only one request
 * runs at a time, while checkMobile2 works separately and never touches it.
 */
package com.sysavik.user.login;

import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.bean.AddDeviceRequest;
import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.bean.FbUserInfo;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import com.sysavik.lib_common.bean.HuaweiUserInfo;
import com.sysavik.lib_common.bean.LineUserInfo;
import com.sysavik.lib_common.bean.LoginInfo;
import com.sysavik.lib_common.bean.TwUserInfo;
import com.sysavik.lib_common.bean.WxUserInfo;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.FirebaseAnalyticsHelper;
import log.Logger;
import com.sysavik.lib_common.util.Md5Util;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.PushTokenManager;
import com.sysavik.lib_showme.service.TaskQueue;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.RequestSignatureUtil;

import app.video.ApiClient;

import activity.AppContext;

import org.greenrobot.eventbus.EventBus;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.sysavik.lib_common.util.AppConfig;

import event.ResultEvent;

import java.util.HashMap;
import java.util.Map;

import app.json.JsonUtil;

import event.LoginEvent;

import router.RouterHolder;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import settings.PreferenceManager;

import account.signature.SignatureStore;

import task.ActivityListTask;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * True from the moment a login method starts until its request fails or finishLogin completes.
     * While it is set, further login calls return without doing anything; for example, a second
     * tap on a login button during a request is dropped.
     */
    private boolean loggingIn = false;

    /**
     * info.getDetail() must be non-null because the activities and the first-login flag are read
     * from it. method must be one of the strings the login methods pass, since it chooses both the
     * cache call here and the traced component type.
     */
    private void finishLogin(LoginInfo info, String method, String pkSignature) {


        Logger.info("showMe 后端绑定JPush成功");

        // Phone logins go through saveUserInfo and provider logins through loginWithInfo; any
        // other method string matches neither case and skips caching.
        switch (method) {
            case "loginSmsCode":
            case "loginPwd":
                UserProfileCache.getInstance().saveUserInfo(info, method, pkSignature);
                break;
            case "loginGo":
            case "loginWx":
            case "loginFb":
            case "loginTw":
            case "loginHuawei":
            case "loginLine":
                UserProfileCache.getInstance().loginWithInfo(info, method, pkSignature);
                break;
        }

        ((IAVModuleService) RouterHolder.getInstance().build("/av/service").navigation()).release();

        // Posted only after the session has been cached above.
        EventBus.getDefault().post(new LoginEvent());

        traceLogin(info, toComponentType(method));

        view.onLoginSuccess();

        // Queues the activities carried by the login response on the shared task queue.
        TaskQueue.getInstance().enqueue(new ActivityListTask(info.getDetail().getActivities()));

        EventBus.getDefault().post(new ResultEvent(true, UserProfileCache.getInstance().getUserId2()));
        PreferenceManager.getInstance().fetchPreferences();
        // Released only after all the steps above; on failure the login methods release it in
        // onError instead.
        loggingIn = false;

        DebugMgr.getInstance().log("登录", "showme loginInit JPush addDevice success");

    }

    /**
     * Records UserLogin with the user id, nickname, first-login flag and component type. For a
     * first login, the same map is also sent as Registered, followed by a provider-specific
     * register event.
     */
    private void traceLogin(LoginInfo info, String componentType) {
        Map eventParams = new HashMap<>();
        eventParams.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
        eventParams.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        // The flag is sent as the text "true" or "false".
        eventParams.put(TraceEventField.first, String.valueOf(info.getDetail().isFirst()));
        eventParams.put(TraceEventField.componentType, componentType);
        TraceManager.getInstance().trace(TraceEvent.UserLogin, eventParams);

        if (info.getDetail().isFirst()) {
            TraceManager.getInstance().trace(TraceEvent.Registered, eventParams);
            traceRegister(componentType);
        }
        // The full LoginInfo is written out as JSON only in debuggable builds.
        if (AppConfig.isDebuggable()) {
            DebugMgr.getInstance().log("登录", "登录用户信息" + JsonUtil.toJson(info));
        }
    }

    /**
     * Maps a component type from toComponentType to its register event; any value without a case,
     * such as "Tel", is traced as RegisterTel.
     */
    private void traceRegister(String componentType) {
        Map eventParams = new HashMap<>();
        eventParams.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
        eventParams.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        switch (componentType) {
            case "Google":
                TraceManager.getInstance().trace(TraceEvent.RegisterGoogle, eventParams);
                break;
            case "WeChat":
                TraceManager.getInstance().trace(TraceEvent.RegisterWechat, eventParams);
                break;
            case "Twitter":
                TraceManager.getInstance().trace(TraceEvent.RegisterTwitter, eventParams);
                break;
            case "Facebook":
                TraceManager.getInstance().trace(TraceEvent.RegisterFacebook, eventParams);
                break;
            case "Line":
                TraceManager.getInstance().trace(TraceEvent.RegisterLine, eventParams);
                break;
            default:
                TraceManager.getInstance().trace(TraceEvent.RegisterTel, eventParams);
                break;
        }
    }

    /**
     * Turns the method string into the component type used in traces: "loginGo" gives "Google",
     * while "loginPwd", "loginSmsCode" and any unknown string give "Tel".
     */
    private String toComponentType(String method) {
        switch (method) {
            case "loginGo":
                return "Google";
            case "loginFb":
                return "Facebook";
            case "loginWx":
                return "WeChat";
            case "loginTw":
                return "Twitter";
            case "loginLine":
                return "Line";
            case "loginHuawei":
                return "Huawei";
            default:
                return "Tel";
        }
    }

    /**
     * Common success step for the login methods: stores the user id when the response has a
     * detail, stores the detail as the current profile, then either finishes at once or first
     * fires the push-token binding.
     */
    private void handleLoginSuccess(final String method, LoginInfo info, final String pkSignature) {
        UserProfileCache.getInstance().getUserId2();
        // A response without a detail keeps the previously cached user id, but finishLogin still
        // reads getDetail() later.
        if (info.getDetail() != null) {
            String newId = info.getDetail().getUserId();
            UserProfileCache.getInstance().setUserId2(newId);
        }

        UserProfileCache.getInstance().setCurrentProfile(info.getDetail());

        final String pushToken = PushTokenManager.getInstance().getPushToken();
        // Without a cached push token there is nothing to bind, so login completes immediately.
        if (pushToken == null) {
            DebugMgr.getInstance().log("PUSH", "缓存PUSH的token为null，直接登录完成");
            finishLogin(info, method, pkSignature);
        } else {
            // The binding sends the push token, the session token from the response, and an
            // AddDeviceRequest with the device id and the FCM token.
            ApiClient.getHttpService().addDeviceForLogin(
                    PushTokenManager.getInstance().getPushToken(),
                    info.token,
                    new AddDeviceRequest(
                            DeviceUtils.getDeviceId(),
                            PushTokenManager.getInstance().getFcmToken()
                        )
                     )
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<BaseResponse2>() {

                        // Success only writes a debug log; it has no effect on the login itself.
                        @Override
                        protected void onSuccess(BaseResponse2 baseResponse) {
                            DebugMgr.getInstance().log("PUSH", "【" + PushTokenManager.getInstance().getFcmToken() + "】后端绑定PUSH的token成功，登录完成");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                    });

            // Runs right after subscribing, without waiting for the binding response.
            finishLogin(info, method, pkSignature);
        }
    }

    /**
     * Asks the server about a country code and mobile pair and returns the answer to the view
     * together with those inputs. The subscription is tied to the view lifecycle, and errors are
     * left to BaseObserver.
     */
    public void checkMobile2(final String countryCode, final String mobile) {
        ApiClient.getHttpService()
                .checkMobile(countryCode, mobile)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CheckInfo>() {

                    @Override
                    protected void onSuccess(CheckInfo checkInfo) {
                        view.onMobileChecked(countryCode, mobile, checkInfo.isTrue());
                    }
                });
    }

    /**
     * callback is a lifecycle transformer supplied by the caller, so the caller decides when this
     * request is disposed.
     */
    public void loginFacebook(final FbUserInfo info, final LifecycleTransformer<LoginInfo> callback) {

        // Ignored while another login is running; see loggingIn.
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginFb start");

        // A fresh signature is made for each request. Its sign goes into the request, and its
        // query is cached in SignatureStore now and later passed through as pkSignature when the
        // session is stored.
        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        // Encryption is switched off on the user info before it is sent.
        info.setEncryptedEnable(false);
        // Besides the sign and user info, the request carries the current time in milliseconds.
        ApiClient.getHttpService()
                .loginFb(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginFb success");
                        // "loginFb" selects loginWithInfo caching and the "Facebook" component
                        // type.
                        handleLoginSuccess("loginFb", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The view is told of the failure and the flag is released, so the user
                        // can try again.
                        view.onLoginFailed();
                        loggingIn = false;
                        DebugMgr.getInstance().log("登录", "showMe loginFb error:" + e);
                    }
                });
    }

    /**
     * Called from GoogleSignInCallback. Unlike the methods that take a transformer, it binds the
     * request to the view's own lifecycle.
     */
    public void loginGoogle2(final GooglePlayUserInfo info) {

        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginGoogle start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());
        info.setEncryptedEnable(false);
        ApiClient.getHttpService()
                .loginGoogle(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginGoogle success");
                        // The method string here is "loginGo", which toComponentType maps to
                        // "Google".
                        handleLoginSuccess("loginGo", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginGoogle error:" + e);
                    }
                });

    }

    /**
     * Same flow as loginGoogle2, bound to the view lifecycle, with HuaweiUserInfo and the
     * loginHuawei endpoint.
     */
    public void loginHuawei2(final HuaweiUserInfo info) {

        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginHuawei start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());
        info.setEncryptedEnable(false);
        ApiClient.getHttpService()
                .loginHuawei(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginHuawei success");
                        // "loginHuawei" selects loginWithInfo caching and the "Huawei" component
                        // type.
                        handleLoginSuccess("loginHuawei", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginHuawei error:" + e);
                    }
                });

    }

    /**
     * Same flow as loginGoogle2, bound to the view lifecycle, with LineUserInfo and the loginLine
     * endpoint.
     */
    public void loginLine2(final LineUserInfo info) {
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginLine start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        info.setEncryptedEnable(false);
        ApiClient.getHttpService()
                .loginLine(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginLine success");
                        // "loginLine" selects loginWithInfo caching and the "Line" component type.
                        handleLoginSuccess("loginLine", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoginFailed();
                        loggingIn = false;
                        DebugMgr.getInstance().log("登录", "showMe loginLine error:" + e);
                    }
                });

    }

    /**
     * Phone and password login; callback is the caller's lifecycle transformer.
     */
    public void loginPassword(final String countryCode, final String mobile, String password, final LifecycleTransformer<LoginInfo> callback) {

        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginPwd start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        // The password is sent as its MD5 hash, alongside the country code and mobile.
        ApiClient.getHttpService()
                .loginNormal(signedParams.getSign(), countryCode, mobile, Md5Util.md5(password), System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginPwd success");
                        // The caller's country code and mobile are copied into the detail before
                        // caching, which requires the response to carry a detail.
                        loginInfo.getDetail().setCountryCode(countryCode);
                        loginInfo.getDetail().setMobile(mobile);
                        // "loginPwd" stores the session through saveUserInfo and is traced as
                        // "Tel".
                        handleLoginSuccess("loginPwd", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginPwd error:" + e);
                    }
                });
    }

    /**
     * Phone and SMS-code login; resultCallback is the caller's lifecycle transformer.
     */
    public void loginSmsCode(final String countryCode, final String mobile, final String smsCode, final LifecycleTransformer<LoginInfo> resultCallback) {
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginSmsCode start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        // Unlike the password login, this request also sends the Firebase Analytics app instance
        // id.
        ApiClient.getHttpService()
                .loginMobile(signedParams.getSign(), countryCode, mobile, smsCode, System.currentTimeMillis(), FirebaseAnalyticsHelper.INSTANCE.getAppInstanceId())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(resultCallback)
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginSmsCode success");
                        loginInfo.getDetail().setCountryCode(countryCode);
                        loginInfo.getDetail().setMobile(mobile);
                        // "loginSmsCode" stores the session through saveUserInfo and is traced as
                        // "Tel".
                        handleLoginSuccess("loginSmsCode", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginSmsCode error:" + e);
                    }
                });

    }

    /**
     * Login with TwUserInfo, following the same steps as loginFacebook, including the
     * caller-supplied transformer.
     */
    public void loginTwitter(final TwUserInfo info, final LifecycleTransformer<LoginInfo> callback) {

        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginTw start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        info.setEncryptedEnable(false);
        ApiClient.getHttpService()
                .loginTw(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginTw success");
                        // "loginTw" selects loginWithInfo caching and the "Twitter" component
                        // type.
                        handleLoginSuccess("loginTw", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginTw error:" + e);
                    }
                });

    }

    /**
     * Login with WxUserInfo, following the same steps as loginFacebook, including the
     * caller-supplied transformer.
     */
    public void loginWeChat(final WxUserInfo info, final LifecycleTransformer<LoginInfo> callback) {

        if (loggingIn) {
            return;
        }
        loggingIn = true;
        DebugMgr.getInstance().log("登录", "showMe loginWx start");

        final RequestSignatureUtil.SignedParams signedParams = RequestSignatureUtil.buildSignedParams();
        SignatureStore.getInstance().cachePkSignature(signedParams.getQuery());

        info.setEncryptedEnable(false);
        ApiClient.getHttpService()
                .loginWx(signedParams.getSign(), info, System.currentTimeMillis())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<LoginInfo>() {

                    @Override
                    protected void onSuccess(LoginInfo loginInfo) {
                        DebugMgr.getInstance().log("登录", "showMe loginWx success");
                        // "loginWx" selects loginWithInfo caching and the "WeChat" component type.
                        handleLoginSuccess("loginWx", loginInfo, signedParams.getQuery());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onLoginFailed();
                        loggingIn = false;

                        DebugMgr.getInstance().log("登录", "showMe loginWx error:" + e);
                    }
                });
    }


}
