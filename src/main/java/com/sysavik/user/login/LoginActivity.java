/*
 * Hosts sign-in, with the SMS-code and password forms swapped in fl_layout, the code-entry step
 * shown in fl_layout_code, and third-party buttons. The activity is the presenter.LoginPresenter
 * its forms are given: they call requestSmsCode, submit, submitPassword and onFragmentEvent, which
 * forward to the screen presenter's login calls. The screen presenter then reports back through
 * onLoginSuccess or onLoginFailed. Clicks enter through onClick, which runs dispatchClick via
 * SingleClickAspect. Third-party results come back through onActivityResult, routed by request
 * code or by pendingLoginType set at the click.
 */
package com.sysavik.user.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.CombineResult;
import com.sysavik.lib_common.bean.HuaweiUserInfo;
import com.sysavik.lib_common.bean.LineUserInfo;
import com.sysavik.lib_common.bean.ProfileInfoUserEntity;
import com.sysavik.lib_common.bean.RouterEvent;
import log.Logger;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_showme.service.RouterEventHandler;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.center.InputSmsCodeFragment;
import com.sysavik.user.databinding.DialogLoginQuestionBinding;
import com.sysavik.user.login.password.PasswordLoginFragment;
import com.sysavik.user.login.sms_code.SmsCodeLoginFragment;
import com.sysavik.user.person.completeuserinfo.CompleteUserInfoActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.captcha.GraphicVerifyDialog;
import app.json.JsonUtil;
import auth.GoogleAuthHelper;
import login.thirdparty.FacebookLoginHelper;
import login.thirdparty.TwitterLoginHelper;
import login.thirdparty.WeChatLoginHelper;
import net.weltevo.runtime.Router;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import presenter.LoginPresenter;
import ui.toast.ToastUtils2;

/**
 * Sign-in screen: phone by SMS code or password (fragments in fl_layout, the code step in
 * fl_layout_code) and the third-party buttons. RouterMsg, when present, is the route the user was
 * sent here from; it is run once the login succeeds.
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseActivity<com.sysavik.user.login.LoginPresenter>
        implements LoginView, AreaCodeListener, LoginPresenter {

    /**
     * A static description of onClick, built once in the static block and used by Factory.makeJP
     * on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.login.LoginActivity", "android.view.View", "view", "", "void"), 0);
    }

    FrameLayout mLoginContainer;
    FrameLayout mFlCode;
    RelativeLayout mRyLoginMode;
    TwitterLoginButton mTwLoginButton;
    VideoView mVVbg;
    View btHuawei;

    /**
     * Filled by ARouter.inject; "password" opens the password form first, and any other value or
     * none opens the SMS form.
     */
    @Autowired(name = "show_type")
    String showType;
    /**
     * Also filled by ARouter.inject; onLoginSuccess runs it, or hands it to the profile-completion
     * page.
     */
    @Autowired(name = "RouterMsg")
    RouterEvent routerMsg;

    GoogleSignInClient googleClient;
    /**
     * Created once and fed Facebook results in onActivityResult.
     */
    private CallbackManager facebookCallbackManager;
    private SmsCodeLoginFragment smsCodeLoginFragment;
    private PasswordLoginFragment passwordLoginFragment;
    /**
     * Non-null only while the code step is shown; onBackPressed and closeCodeStep depend on this.
     */
    private InputSmsCodeFragment inputSmsCodeFragment;
    /** Which third-party flow was started last (3 Twitter, 2 Facebook), as in account management. */
    private int pendingLoginType = -1;

    @Override
    protected com.sysavik.user.login.LoginPresenter createPresenter() {
        return new com.sysavik.user.login.LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // Injection must come before showType is read when choosing the first form.
        ARouter.getInstance().inject(this);
        new Router("showme://combine_account_sdk_init", this).init();
        facebookCallbackManager = CallbackManager.Factory.create();
        googleClient = GoogleSignIn.getClient(this, GoogleAuthHelper.getInstance().buildSignInOptions(this));
        btHuawei.setVisibility(net.zalvevia.combine.account.core.AccountSdkManager.Companion.getInstance().hasSdk("Huawei") ? View.VISIBLE : View.GONE);
        // Both forms are created once and kept; the SMS path and submitPassword read the country
        // code and number from smsCodeLoginFragment.
        smsCodeLoginFragment = new SmsCodeLoginFragment();
        smsCodeLoginFragment.setLoginPresenter(this);
        smsCodeLoginFragment.setNavigator(this);
        passwordLoginFragment = new PasswordLoginFragment();
        passwordLoginFragment.setLoginPresenter(this);
        passwordLoginFragment.setNavigator(this);
        showLoginFragment("password".equals(showType) ? passwordLoginFragment : smsCodeLoginFragment);
    }

    private void showLoginFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap happen even after state is saved, but the change
        // may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, fragment).commitAllowingStateLoss();
    }

    /** "password" and "sms_code" switch between the two phone sign-in forms. */
    @Override
    public void onAreaCodeSelected(String areaCode) {
        showLoginFragment("password".equals(areaCode) ? passwordLoginFragment : smsCodeLoginFragment);
    }

    /** A captcha is passed first; its token is sent with the SMS request by the code step. */
    @Override
    public void requestSmsCode(final String showType, final String countryCode, final String mobile) {
        // The code step is built only inside the captcha callback, and the token is among its
        // arguments.
        new GraphicVerifyDialog(this, token -> {
            inputSmsCodeFragment = InputSmsCodeFragment.newInstance(showType, getString(R.string.verify_phone_num),
                    String.format(getString(R.string.tips_sign_send_verify_phone), UserProfileCache.getInstance().formatPhone(mobile)), getString(R.string.verify), true, countryCode, mobile, "LOGIN", token, "", "");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout_code, inputSmsCodeFragment).commitAllowingStateLoss();
            inputSmsCodeFragment.setPresenter(this);
            // Shows the container that closeCodeStep hides again.
            mFlCode.setVisibility(View.VISIBLE);
        }).show();
    }

    @Override
    public void onFragmentEvent(String showType, Map<String, String> params) {
        // The code step's switch-to-password event closes the step and shows the password form.
        if ("fragment_vpn_feature_to_pwd".equals(showType)) {
            closeCodeStep();
            onAreaCodeSelected("password");
        } else if (params != null && params.get("sms_code") != null) {
            getPresenter().loginSmsCode(smsCodeLoginFragment.getCountryCode(), smsCodeLoginFragment.getPhoneNum(), params.get("sms_code"), bindToLifecycle());
        }
    }

    @Override
    public void submit(String action, Map<String, String> params) {
        // "password_login" logs in with the given params, and "password_forget" opens the reset
        // page with the number filled in; other actions are ignored.
        if ("password_login".equals(action)) {
            getPresenter().loginPassword(params.get("country_code"), params.get("mobile"), params.get("pwd"), bindToLifecycle());
        } else if ("password_forget".equals(action)) {
            ARouter.getInstance().build("/login_password/activity").withString("show_type", action)
                    .withString("country_code", params.get("country_code")).withString("mobile", params.get("mobile")).navigation(this);
        }
    }

    @Override
    public void submitPassword(String showType, Map<String, String> params) {
        // Only the password comes from params; the country code and number come from the SMS form.
        getPresenter().loginPassword(smsCodeLoginFragment.getCountryCode(), smsCodeLoginFragment.getPhoneNum(), params.get("pwd"), bindToLifecycle());
    }

    private void closeCodeStep() {
        // With no code step open, only the container is hidden.
        if (inputSmsCodeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(inputSmsCodeFragment).commitAllowingStateLoss();
            inputSmsCodeFragment = null;
        }
        mFlCode.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the code step; a later one leaves the screen.
        if (inputSmsCodeFragment != null) {
            closeCodeStep();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onLoginSuccess() {
        ProfileInfoUserEntity profile = UserProfileCache.getInstance().getProfileOrNull();
        if (profile != null && profile.isFirst()) {
            // a new account (the sign-in reply's "first") completes its profile; that page takes the route on after it
            // (without one, the route refreshes the cached profile with what was completed)
            CompleteUserInfoActivity.openWithRouterEvent(JsonUtil.toJson(routerMsg != null ? routerMsg : new RouterEvent("", "showme://update_mine_profile/")));
        } else if (routerMsg != null) {
            RouterEventHandler.getInstance().handleRouterEvent(routerMsg);
        }
        // Every success path ends with RESULT_OK and finish, after any next page has been started.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFailed() {
        // Failure only hides the loading indicator, so the form stays for another try.
        dismissLoading();
    }

    @Override
    public void onMobileChecked(String countryCode, String mobile, boolean checked) {
        // An unchecked number switches to the SMS form; a checked one changes nothing.
        if (!checked) {
            onAreaCodeSelected("sms_code");
        }
    }

    private kotlin.Unit onHuaweiResult(Object o) {
        // Logs in only for code 0 with a HuaweiUserInfo result; anything else is dropped silently.
        // It returns null where the Kotlin callback expects Unit.
        if (o instanceof CombineResult && ((CombineResult) o).getCode() == 0 && ((CombineResult) o).getResult() instanceof HuaweiUserInfo) {
            getPresenter().loginHuawei2((HuaweiUserInfo) ((CombineResult) o).getResult());
        }
        return null;
    }

    // Original click body, run by the aspect's around advice
    static final void dispatchClick(LoginActivity activity, View view, JoinPoint joinPoint) {
        // Branches on the clicked view id; ids not listed do nothing.
        int id = view.getId();
        if (id == R.id.iv_close) {
            activity.finish();
        } else if (id == R.id.iv_wx) {
            WeChatLoginHelper.login(activity, info -> activity.getPresenter().loginWeChat(info, activity.bindToLifecycle()), 0);
        } else if (id == R.id.iv_fb) {
            // Set before the SDK starts, so onActivityResult can route its result to the Facebook
            // manager.
            activity.pendingLoginType = 2;
            FacebookLoginHelper.login(activity, info -> activity.getPresenter().loginFacebook(info, activity.bindToLifecycle()), activity.facebookCallbackManager, 0);
        } else if (id == R.id.iv_tw) {
            // Marks the flow as Twitter, so a later result goes to mTwLoginButton.
            activity.pendingLoginType = 3;
            TwitterLoginHelper.login(activity, info -> activity.getPresenter().loginTwitter(info, activity.bindToLifecycle()), 0);
        } else if (id == R.id.iv_line) {
            try {
                // Request code 1 is matched in onActivityResult. Failures while building or
                // starting the intent are logged and shown in a toast instead of crashing.
                activity.startActivityForResult(LineLoginApi.getLoginIntent(activity, activity.getString(R.string.line_channel),
                        new LineAuthenticationParams.Builder().scopes(Arrays.asList(Scope.PROFILE)).build()), 1);
            } catch (Exception e) {
                Logger.d("***Line", e.toString());
                ToastUtils2.show(e.toString());
            }
        } else if (id == R.id.iv_google) {
            // Request code 2 is matched in onActivityResult and handled by GoogleSignInCallback.
            GoogleAuthHelper.getInstance().signIn(activity, activity.googleClient, 2);
        } else if (id == R.id.iv_hw) {
            Map<String, String> extras = new HashMap<>();
            extras.put("sdkName", "Huawei");
            // The Huawei login goes through the router with sdkName set, and its result comes back
            // to onHuaweiResult.
            new Router("showme://combine_account_sdk_login", activity).withParams(extras).withCallback(activity::onHuaweiResult).navigate();
        } else if (id == R.id.tv_question) {
            // A help dialog that closes from its own close view.
            Dialog dialog = new Dialog(activity);
            DialogLoginQuestionBinding binding = DialogLoginQuestionBinding.inflate(activity.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            binding.bgvClose.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    @SingleClick(2000)
    public void onClick(View view) {
        // onClick holds no branching itself: it builds the join point and hands a closure over
        // this activity and view to SingleClickAspect, whose around advice decides whether
        // dispatchClick runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new LoginActivityJoinPoint(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchecked.
            throw new RuntimeException(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            LineLoginResult loginResult = LineLoginApi.getLoginResultFromIntent(data);
            // A result without a profile, such as a cancelled login, stops here without calling
            // the presenter.
            if (loginResult.getLineProfile() == null) {
                return;
            }
            // The presenter receives only the LINE user id, the display name and the type "Line".
            LineUserInfo lineUserInfo = new LineUserInfo();
            lineUserInfo.setUid(loginResult.getLineProfile().getUserId());
            lineUserInfo.setName(loginResult.getLineProfile().getDisplayName());
            lineUserInfo.setType("Line");
            getPresenter().loginLine2(lineUserInfo);
        } else if (requestCode == 2) {
            // Completion is asynchronous and handled by GoogleSignInCallback.
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(new GoogleSignInCallback(this));
        } else if (pendingLoginType == 3) {
            mTwLoginButton.onActivityResult(requestCode, resultCode, data);
        } else if (pendingLoginType == 2) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
