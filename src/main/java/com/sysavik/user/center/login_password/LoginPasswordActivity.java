/*
 * Runs the login password flow as a series of fragments swapped into one container, with this
 * activity as each fragment's presenter. The mode is fixed at start: a forgotten password uses the
 * phone from the extras, anything else becomes password_set with the phone from the cached
 * profile. Every path opens with a graphic check and an SMS code screen. From there the SMS
 * fragment either leads to checking the old password or straight to entering a new one. The SMS
 * code and the old password are kept in fields between steps, and each success shows a toast and
 * closes the screen.
 */
package com.sysavik.user.center.login_password;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.user.R;
import com.sysavik.user.center.InputSmsCodeFragment;
import com.sysavik.user.center.login_password.fragment.OperateLoginPasswordFragment;
import com.sysavik.user.center.login_password.fragment.VerifyPasswordFragment;

import java.util.Map;

import app.captcha.GraphicVerifyDialog;
import password.PasswordPresenter;
import password.PasswordView;
import presenter.LoginPresenter;
import ui.toast.ToastUtils2;

/**
 * Login password: set it after an SMS check of the bound phone, change it after checking the old
 * one ("fragment_vpn_feature_to_pwd"), or, with show_type "password_forget" and the phone in the
 * extras, reset a forgotten one from the login screen.
 */
@Route(path = "/login_password/activity")
public class LoginPasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordView, LoginPresenter {

    /**
     * Either password_forget or password_set once initWithBundle has run.
     */
    private String showType;
    private String countryCode;
    private String mobile;
    /**
     * Taken from the SMS fragment's params; password_set and password_forget send it from here.
     */
    private String smsCode;
    /**
     * Stored when the old password is checked so the later reset can send it with the new one.
     */
    private String previousPassword;

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        showType = getIntent().getStringExtra("show_type");
        // Any other show_type, including none (as when the route is opened without extras), falls
        // back to password_set with the cached account's phone.
        if ("password_forget".equals(showType)) {
            countryCode = getIntent().getStringExtra("country_code");
            mobile = getIntent().getStringExtra("mobile");
        } else {
            showType = "password_set";
            countryCode = UserProfileCache.getInstance().getCountryCode2();
            mobile = UserProfileCache.getInstance().getPhoneNum();
        }
        getToolBarView().setTitleText(getString(R.string.login_password));
        // No fragment is shown until the graphic check passes.
        requestSmsCode(showType, countryCode, mobile);
    }

    private void show(Fragment fragment) {
        // Only one step is on screen at a time; allowing state loss avoids the exception a plain
        // commit throws after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout_user, fragment).commitAllowingStateLoss();
    }

    @Override
    public void requestSmsCode(String showType, String countryCode, String mobile) {
        // The SMS code screen is created only once the graphic check yields a token, which is
        // passed on with the mode and phone.
        new GraphicVerifyDialog(this, token -> {
            InputSmsCodeFragment fragment = InputSmsCodeFragment.newInstance(showType, getString(R.string.verify_phone_num),
                    String.format(getString(R.string.tips_sign_send_verify_phone), UserProfileCache.getInstance().formatPhone(mobile)),
                    getString(R.string.verify), true, countryCode, mobile, "PASSWORD", token, "", "");
            show(fragment);
            fragment.setPresenter(this);
        }).show();
    }

    @Override
    public void onFragmentEvent(String showType, Map<String, String> params) {
        // This event leads to the old-password check in password_reset mode; any other event
        // carries the verified SMS code.
        if ("fragment_vpn_feature_to_pwd".equals(showType)) {
            VerifyPasswordFragment fragment = VerifyPasswordFragment.newInstance("password_reset", getString(R.string.login_password),
                    getString(R.string.tips_input_old_password), getString(R.string.hint_old_password), getString(R.string.next_step));
            show(fragment);
            fragment.setPresenter(this);
        } else {
            // The code must be stored before the new-password screen, since set and forget read it
            // from this field.
            smsCode = params.get("sms_code");
            showNewPassword(showType);
        }
    }

    private void showNewPassword(String showType) {
        OperateLoginPasswordFragment fragment = OperateLoginPasswordFragment.newInstance(showType, getString(R.string.login_password),
                getString(R.string.hint_new_password), getString(R.string.hint_new_password_again), getString(R.string.confirm));
        show(fragment);
        fragment.setPresenter(this);
    }

    @Override
    public void submit(String action, Map<String, String> params) {
        submitPassword(action, params);
    }

    @Override
    public void submitPassword(String showType, Map<String, String> params) {
        // A params map holding previous_pwd is treated as the old-password check whatever the
        // mode; only maps without it reach the mode branches.
        if (params.containsKey("previous_pwd")) {
            previousPassword = params.get("previous_pwd");
            getPresenter().checkPassword(previousPassword, bindToLifecycle());
        } else if ("password_forget".equals(showType)) {
            getPresenter().forgetPassword(countryCode, mobile, params.get("pwd"), smsCode, bindToLifecycle());
        } else if ("password_reset".equals(showType)) {
            // Depends on previousPassword having been stored by the earlier check.
            getPresenter().resetPassword(previousPassword, params.get("pwd"), bindToLifecycle());
        } else {
            // password_set, the default mode, sends the stored SMS code.
            getPresenter().setPassword(smsCode, params.get("pwd"), bindToLifecycle());
        }
    }

    @Override
    public void onPasswordVerified() {
        // The new-password screen in reset mode opens only after the old password is verified.
        showNewPassword("password_reset");
    }

    @Override
    public void onPasswordCheckFailed(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void onPasswordSet() {
        ToastUtils2.show(getString(R.string.toast_pwd_set_success));
        finish();
    }

    @Override
    public void onPasswordReset() {
        // Reset and forget end like set: a success toast, then the screen closes.
        onPasswordSet();
    }

    @Override
    public void onForgetPasswordSuccess() {
        onPasswordSet();
    }
}
