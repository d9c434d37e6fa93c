/*
 * Shows which third-party accounts (WeChat, Facebook, Twitter, Line, Google, Huawei) are bound to
 * the user and lets each row start a bind or an unbind. The binding state is held in bindLoad and
 * read by isBound, both for the row labels and for the click decisions. It is re-requested through
 * the presenter on every resume and after each bind or unbind success. The WeChat, Facebook,
 * Twitter, Line and Huawei listeners record their provider in pendingBindType, and
 * onActivityResult uses that value to route returned intents. The listeners and the Facebook
 * callback manager exist only after initWithBundle has run.
 */
package com.sysavik.user.center.account_management;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.bean.BindLoadItem;
import com.sysavik.lib_common.bean.CombineResult;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import com.sysavik.lib_common.bean.HuaweiUserInfo;
import com.sysavik.lib_common.bean.LineUserInfo;
import log.Logger;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import java.util.HashMap;
import java.util.Map;

import auth.GoogleAuthHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.log2.AppLog;
import net.zalvevia.combine.account.core.AccountSdkManager;
import net.weltevo.runtime.Router;
import router.RouterHolder;
import ui.toast.ToastUtils2;

/**
 * The route path must match the string built in launch(), which navigates by path, not by class.
 */
@Route(path = "/account_management/activity")
public class AccountManagementActivity extends BaseActivity<AccountManagementPresenter> implements AccountManagementView {

    @BindView(R2.id.layout_phone_num)
    ItemLayout mLayoutPhoneNum;
    @BindView(R2.id.layout_wx)
    ItemLayout mLayoutWx;
    @BindView(R2.id.layout_fb)
    ItemLayout mLayoutFb;
    @BindView(R2.id.layout_tw)
    ItemLayout mLayoutTw;
    @BindView(R2.id.layout_line)
    ItemLayout mLayoutLine;
    @BindView(R2.id.layout_google)
    ItemLayout mLayoutGoogle;
    @BindView(R2.id.layout_huawei)
    ItemLayout mLayoutHuawei;
    
    @BindView(R2.id.tw_login_button)
    TwitterLoginButton mTwLoginButton;

    /**
     * Shared with the Facebook row listener, which passes it to the login, and with
     * onActivityResult, which feeds it results while pendingBindType is 2.
     */
    CallbackManager facebookCallbackManager;
    private GoogleSignInOptions googleSignInOptions;
    GoogleSignInClient googleSignInClient;
    /**
     * Holds the last BindLoad applied by updateThirdPartyViews. It is null until the first load,
     * and while null isBound reports every provider as unbound.
     */
    private BindLoad bindLoad;
    /**
     * Holds the provider of the login in flight. The row listeners set 1 WeChat, 2 Facebook, 3
     * Twitter, 4 Line and 6 Huawei, and onActivityResult reads 5 as Google. -1 means no row has
     * been tapped. Nothing in onActivityResult resets it, so it keeps the last row tapped.
     */
    int pendingBindType = -1;
    /**
     * Starts a login with the named SDK through the combine-account router. For example, sdkName
     * "Huawei" sends the extras map {sdkName=Huawei} with the callback, which then receives the
     * router's result.
     */
    private void combineSdkLogin(String sdkName, Function1<Object, Unit> callback) {
        Map<String, String> extras = new HashMap<>();
        extras.put("sdkName", sdkName);
        Router router = new Router("showme://combine_account_sdk_login", this);
        router.withParams(extras).withCallback(callback).navigate();
    }

    public static void launch() {
        RouterHolder.getInstance()
                .build("/account_management/activity")
                .navigation();
    }

    /**
     * Compares the given type with each item's type using exact, case-sensitive equals, so
     * "HuaWei" and "Huawei" are different types. A missing bindLoad or a null item list makes
     * every provider read as unbound.
     */
    final boolean isBound(String type) {
        if (bindLoad == null || bindLoad.getItems() == null) return false;
        for (BindLoadItem item : bindLoad.getItems()) {
            if (item.getType().equals(type)) return true;
        }
        return false;
    }

    /**
     * The phone row comes from UserProfileCache, and the other rows come from the given BindLoad.
     */
    private void updateBindingViews(BindLoad data) {
        updatePhoneView();
        updateThirdPartyViews(data);
    }

    private void updatePhoneView() {
        UserProfileCache cache = UserProfileCache.getInstance();
        if (cache.hasPhoneNum()) {
            mLayoutPhoneNum.setValue(cache.getFormattedPhoneNum());
            mLayoutPhoneNum.setValueColor(R.color.c80ffffff);
        } else {
            mLayoutPhoneNum.setValue(getString(R.string.to_bind));
            mLayoutPhoneNum.setValueColor(R.color.c80ffffff);
        }
    }


    /**
     * Stores data first, because every isBound call below reads this.bindLoad. Each bound row
     * shows un_bind in c30ffffff, and each unbound row shows to_bind in c80ffffff.
     */
    private void updateThirdPartyViews(BindLoad data) {
        this.bindLoad = data;
        if(isBound("Wechat")) {
            mLayoutWx.setValue(getString(R.string.un_bind));
            mLayoutWx.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutWx.setValue(getString(R.string.to_bind));
            mLayoutWx.setValueColor(R.color.c80ffffff);
        }
        if(isBound("Facebook")) {
            mLayoutFb.setValue(getString(R.string.un_bind));
            mLayoutFb.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutFb.setValue(getString(R.string.to_bind));
            mLayoutFb.setValueColor(R.color.c80ffffff);
        }
        if(isBound("Twitter")) {
            mLayoutTw.setValue(getString(R.string.un_bind));
            mLayoutTw.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutTw.setValue(getString(R.string.to_bind));
            mLayoutTw.setValueColor(R.color.c80ffffff);
        }
        if(isBound("Line")) {
            mLayoutLine.setValue(getString(R.string.un_bind));
            mLayoutLine.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutLine.setValue(getString(R.string.to_bind));
            mLayoutLine.setValueColor(R.color.c80ffffff);
        }
        if(isBound("Google")) {
            mLayoutGoogle.setValue(getString(R.string.un_bind));
            mLayoutGoogle.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutGoogle.setValue(getString(R.string.to_bind));
            mLayoutGoogle.setValueColor(R.color.c80ffffff);
        }
        if(isBound("HuaWei")) {
            mLayoutHuawei.setValue(getString(R.string.un_bind));
            mLayoutHuawei.setValueColor(R.color.c30ffffff);
        } else {
            mLayoutHuawei.setValue(getString(R.string.to_bind));
            mLayoutHuawei.setValueColor(R.color.c80ffffff);
        }
    }


    /**
     * The WeChat through Line rows use their own listener classes, the Google row uses
     * AccountManagementActivityClosure6, and the Huawei row is handled inline below.
     */
    private void initClickListeners() {
        mLayoutPhoneNum.setOnClickListener(new AccountManagementActivity$1(this));
        mLayoutWx.setOnClickListener(new AccountManagementActivity$2(this));
        mLayoutFb.setOnClickListener(new AccountManagementActivity$3(this));
        mLayoutTw.setOnClickListener(new AccountManagementActivity$4(this));
        mLayoutLine.setOnClickListener(new AccountManagementActivity$5(this));
        mLayoutGoogle.setOnClickListener(new AccountManagementActivityClosure6(this));

        mLayoutHuawei.setOnClickListener(new View.OnClickListener() {
            // Binds only when the result is a CombineResult with code 0 that carries a
            // HuaweiUserInfo; any other result is dropped without feedback. It returns null
            // because the Kotlin Function1 callback type expects a Unit.
            private Unit onHuaweiResult(Object result) {
                if (result instanceof CombineResult) {
                    CombineResult hmsResult = (CombineResult) result;
                    if (hmsResult.getCode() == 0 && hmsResult.getResult() instanceof HuaweiUserInfo) {
                        getPresenter().bindHuawei2((HuaweiUserInfo) hmsResult.getResult());
                        AppLog.INSTANCE.debug("HuaweiResult", JSON.toJSONString(result));
                    }
                }
                return null;
            }
            @Override
            public void onClick(View v) {
                if (!UserProfileCache.getInstance().hasPhoneNum()) {
                    showBindPhoneDialog();
                    return;
                }
                pendingBindType = 6;
                if ((isBound("HuaWei"))) {
                    showUnbindDialog("HuaWei");
                } else {
                    // The SDK lookup key is "Huawei", while the binding type checked above is
                    // "HuaWei". When the SDK is absent, the tv_not_huawei_channel_bind_tips toast
                    // is shown and no login starts.
                    if(AccountSdkManager.Companion.getInstance().hasSdk("Huawei")) {
                        pendingBindType = 6;
                        combineSdkLogin("Huawei", this::onHuaweiResult);
                    } else {
                        ToastUtils2.showResource(R.string.tv_not_huawei_channel_bind_tips);
                    }
                }
            }
        });
    }

    /**
     * Shown whenever a bind or unbind is attempted without a phone number. The confirm action is
     * AccountManagementActivityClosure9, which is given this dialog.
     */
    final void showBindPhoneDialog() {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.dialog_msg_need_bind_phone));
        dialog.setCancelText(getString(R.string.later));
        dialog.setConfirmText(getString(R.string.bind));
        dialog.setOnConfirmClickListener(new AccountManagementActivityClosure9(this, dialog));
        dialog.show();
    }

    /**
     * Repeats the phone check, so callers that skip it still fall back to the bind-phone dialog.
     * The confirm action receives the provider type and the dialog.
     */
    final void showUnbindDialog(String bindType) {
        if(!UserProfileCache.getInstance().hasPhoneNum()) {
            showBindPhoneDialog();
            return;
        }
        MessageDialog dialog = new MessageDialog(this, getString(R.string.dialog_msg_unbind_third_part));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.unbind));
        dialog.setOnConfirmClickListener(new AccountManagementActivityClosure8(this, bindType, dialog));
        dialog.show();
    }



    /**
     * The phone row is redrawn at once from UserProfileCache, while the third-party rows change
     * only when a BindLoad reaches onBindingLoaded.
     */
    private void reloadBindLoad() {
        getPresenter().loadBindings(bindToLifecycle());
        updatePhoneView();
    }


    @Override
    public AccountManagementPresenter createPresenter() {
        return new AccountManagementPresenter();
    }

    @Override
    public void onBindingLoaded(BindLoad bindLoad) {
        updateBindingViews(bindLoad);
    }

    /**
     * The BindLoad passed with a bind success, and likewise with an unbind success, is not
     * applied; a full reload is requested instead.
     */
    @Override
    public void onBindSuccess(BindLoad bindLoad) {
        reloadBindLoad();
    }

    @Override
    public void onUnbindSuccess(BindLoad bindLoad) {
        reloadBindLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_account_management;
    }

    /**
     * Routes the result by pendingBindType, not by request code alone. 3 goes to the Twitter login
     * button and 2 to the Facebook callback manager. 4 with request code 1 is read as a Line
     * login, and 5 with request code 2 as a Google sign-in. Other values, including 1 and 6, reach
     * only the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(pendingBindType == 3) {
            mTwLoginButton.onActivityResult(requestCode, resultCode, data);
        } else if(pendingBindType == 2) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else if(pendingBindType == 4) {

            switch (requestCode) {
                case 1:
                    LineLoginResult loginResult = LineLoginApi.getLoginResultFromIntent(data);
                    // A result without a profile is logged and ends here, and nothing is sent to
                    // the presenter.
                    if (loginResult.getLineProfile() == null) {
                        Logger.d("***Line", "退出登录");
                        return;
                    }
                    // Builds the bind payload from the profile's user id and display name, with
                    // type "Line", which is the same string isBound checks for this row.
                    LineUserInfo lineUserInfo = new LineUserInfo();
                    lineUserInfo.setUid(loginResult.getLineProfile().getUserId());
                    lineUserInfo.setName(loginResult.getLineProfile().getDisplayName());
                    lineUserInfo.setType("Line");
                    getPresenter().bindLine2(lineUserInfo);
                    break;
                default:
                    Logger.d("***Line", "Unsupported Request");
                    ToastUtils2.show("Unsupported Request");
                    break;
            }
        } else if(pendingBindType == 5){
            switch (requestCode) {
                case 2: {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                        // getResult throws ApiException when sign-in did not succeed. A null from
                        // GoogleAuthHelper's conversion is reported with a toast instead of a
                        // bind.
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        GooglePlayUserInfo userInfo = GoogleAuthHelper.getInstance().toUserInfo(account);
                        if (userInfo != null) {
                            getPresenter().bindGoogle2(userInfo);
                        } else {
                            ToastUtils2.show("google play userInfo isEmpty");
                        }
                    } catch (ApiException e) {
                        Logger.d("***GooglePlay", e.toString());
                        // Status 12501 is only logged. Any other status is shown as a toast of the
                        // code, a colon, then the ConnectionResult built from that code.
                        if (e.getStatusCode() != 12501) {
                            ToastUtils2.show(e.getStatusCode() + ":" + new ConnectionResult(e.getStatusCode()));
                        }
                    }
                    break;
                }
                default:
                    Logger.d("***GooglePlay", "Unsupported Request");
                    ToastUtils2.show("Unsupported Request");
                    break;
            }
        }
    }

    /**
     * Reloads on every resume, so bindings and the phone row are re-read each time the screen
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadBindLoad();
    }

    /**
     * The combine-account SDK is initialised through the router before any Huawei tap can call
     * combineSdkLogin. The Facebook callback manager is created before initClickListeners, because
     * the Facebook row passes it to its login.
     */
    @Override
    public void initWithBundle(Bundle bundle) {
        new Router("showme://combine_account_sdk_init", this).init();
        getToolBarView().setTitleText(getString(R.string.account_management));
        getToolBarView().setDividerVisible(false);
        facebookCallbackManager = CallbackManager.Factory.create();
        initClickListeners();
        googleSignInOptions = GoogleAuthHelper.getInstance().buildSignInOptions(AccountManagementActivity.this);
        googleSignInClient = GoogleSignIn.getClient(AccountManagementActivity.this, googleSignInOptions);
    }
}
