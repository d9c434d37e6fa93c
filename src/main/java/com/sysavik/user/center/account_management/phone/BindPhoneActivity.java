/*
 * Drives phone binding on one screen: a number form inflated into the container, plus step
 * fragments swapped in over it, whose results return through onFragmentEvent and submitPassword.
 * In the number flow the presenter checks the number, and onPhoneUnbound then asks for an SMS code
 * behind a graphic captcha. Verify mode first proves the bound number with a code or the login
 * password and stores that proof in preSmsCode or password. onFragmentEvent later chooses bind,
 * rebind with password or rebind with code according to which proof is set. Presenter callbacks
 * show a toast, reopen the form or finish the activity.
 */
package com.sysavik.user.center.account_management.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity;
import com.sysavik.user.R;
import com.sysavik.user.center.InputSmsCodeFragment;
import com.sysavik.user.center.login_password.fragment.VerifyPasswordFragment;
import com.sysavik.user.databinding.UserFragmentInputPhoneNumBinding;

import java.util.Map;

import app.bind.BindPresenter;
import app.bind.BindView2;
import app.captcha.GraphicVerifyDialog;
import presenter.LoginPresenter;
import ui.toast.ToastUtils2;

/**
 * Binds a phone to the account. "fragment_input_phone_num" starts at the new number;
 * "fragment_verify_phone_num" first checks the bound number (SMS code, or the login password) and
 * then rebinds to the new one.
 */
@Route(path = "/bind_phone/activity")
public class BindPhoneActivity extends BaseActivity<BindPresenter> implements BindView2, LoginPresenter {

    private UserFragmentInputPhoneNumBinding inputBinding;
    private Fragment stepFragment;
    private String countryCode;
    private String mobile;
    /**
     * countryCode and mobile hold the new number and are set on each verify tap. The pre fields
     * hold the bound number and its code in verify mode, and password holds the login password
     * once submitted.
     */
    private String preCountryCode;
    private String preMobile;
    private String preSmsCode;
    private String password;

    /**
     * show_type selects the flow in initWithBundle; any value other than the verify one starts at
     * the number form.
     */
    public static void launchBindPhone(String showType) {
        ARouter.getInstance().build("/bind_phone/activity").withString("show_type", showType).navigation();
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().setTitleText(getString(R.string.bind_phone));
        // Inflated and attached directly into the container that step fragments are later placed
        // in.
        inputBinding = UserFragmentInputPhoneNumBinding.inflate(getLayoutInflater(), findViewById(R.id.fl_layout_user), true);
        // As the sign-in form: the button is enabled once a phone number is typed.
        inputBinding.layoutCountryCodeMobile.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputBinding.verifyButton.setEnabled(!TextUtils.isEmpty(inputBinding.layoutCountryCodeMobile.getPhoneNum()));
            }
        });
        // Request code 100 is the one onActivityResult matches.
        inputBinding.layoutCountryCodeMobile.setAreaClickListener(v -> startActivityForResult(new Intent(this, SelectCodeMsgAreaActivity.class), 100));
        inputBinding.verifyButton.setOnClickListener(v -> {
            // Area and number are stored here because onPhoneUnbound and the final bind read them.
            countryCode = inputBinding.layoutCountryCodeMobile.getArea();
            mobile = inputBinding.layoutCountryCodeMobile.getPhoneNum();
            getPresenter().checkMobileBind(mobile, countryCode, mobile, bindToLifecycle());
        });
        // Verify mode takes the bound number from the profile cache, hides the form and requests a
        // code for that number at once.
        if ("fragment_verify_phone_num".equals(getIntent().getStringExtra("show_type"))) {
            preCountryCode = UserProfileCache.getInstance().getCountryCode2();
            preMobile = UserProfileCache.getInstance().getPhoneNum();
            inputBinding.getRoot().setVisibility(View.GONE);
            requestSmsCode("verify_phone", preCountryCode, preMobile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As the sign-in forms: the area picked in the area list (result 300, its "code").
        if (requestCode == 100 && resultCode == 300) {
            inputBinding.layoutCountryCodeMobile.setArea(data.getStringExtra("code"));
        }
    }

    private void showStep(Fragment fragment) {
        // The form is only hidden, so showPhoneInput can bring it back with what was typed still
        // in it.
        inputBinding.getRoot().setVisibility(View.GONE);
        // commitAllowingStateLoss lets the step change even after state is saved, at the cost of
        // that change being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout_user, fragment).commitAllowingStateLoss();
        stepFragment = fragment;
    }

    private void showPhoneInput() {
        if (stepFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(stepFragment).commitAllowingStateLoss();
            stepFragment = null;
        }
        inputBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void requestSmsCode(String showType, String countryCode, String mobile) {
        // The code step appears only once the captcha returns a token; the token is passed along
        // with the MOBILE_BINDING scene.
        new GraphicVerifyDialog(this, token -> {
            InputSmsCodeFragment fragment = InputSmsCodeFragment.newInstance(showType, getString(R.string.verify_phone_num),
                    String.format(getString(R.string.tips_sign_send_verify_phone), UserProfileCache.getInstance().formatPhone(mobile)),
                    getString(R.string.verify), true, countryCode, mobile, "MOBILE_BINDING", token, "", "");
            showStep(fragment);
            fragment.setPresenter(this);
        }).show();
    }

    @Override
    public void onFragmentEvent(String showType, Map<String, String> params) {
        // Switches from the code step to the password step; the password fragment is given
        // verify_phone as its type.
        if ("fragment_vpn_feature_to_pwd".equals(showType)) {
            VerifyPasswordFragment fragment = VerifyPasswordFragment.newInstance("verify_phone", getString(R.string.login_password),
                    getString(R.string.tips_input_old_password), getString(R.string.hint_old_password), getString(R.string.next_step));
            showStep(fragment);
            fragment.setPresenter(this);
        } else if ("verify_phone".equals(showType)) {
            // The code for the bound number is kept, and the form returns for entering the new
            // number.
            preSmsCode = params.get("sms_code");
            showPhoneInput();
        } else if (password != null) {
            // A checked password is tested before a stored code. So in verify mode, after the
            // password step passes and the new number's code arrives, this line runs.
            getPresenter().rebindMobile(password, countryCode, mobile, params.get("sms_code"));
        } else if (preSmsCode != null) {
            // Rebinds by proving both numbers: the bound one with its earlier code and the new one
            // with the code just entered.
            getPresenter().rebindMobileWithVerify(preCountryCode, preMobile, preSmsCode, countryCode, mobile, params.get("sms_code"), bindToLifecycle());
        } else {
            // No proof is set, as in the plain number flow, so the new number is bound directly.
            getPresenter().bindMobile(countryCode, mobile, params.get("sms_code"), bindToLifecycle());
        }
    }

    @Override
    public void submit(String action, Map<String, String> params) {
        // Submissions through submit take the same path as submitPassword.
        submitPassword(action, params);
    }

    @Override
    public void submitPassword(String showType, Map<String, String> params) {
        // Stored before the check because onCheckPassed receives no password and the later rebind
        // needs it.
        password = params.get("previous_pwd");
        getPresenter().checkPassword(password);
    }

    @Override
    public void onCheckPassed() {
        showPhoneInput();
    }

    @Override
    public void onCheckFailed(String msg) {
        // Cleared so a failed password cannot select the password rebind later.
        password = null;
        ToastUtils2.show(msg);
    }

    @Override
    public void onPhoneUnbound(String phone) {
        // The code goes to the number the presenter reports, with the stored area.
        requestSmsCode("bind_phone", countryCode, phone);
    }

    @Override
    public void onPhoneBound(String phone, String msg) {
        // An already bound number only shows the message; the form stays as it is for another try.
        ToastUtils2.show(msg);
    }

    @Override
    public void onBindSuccess() {
        ToastUtils2.show(getString(R.string.bind_success));
        // Finishing ends the flow for both bind and rebind, since onRebindSuccess calls this.
        finish();
    }

    @Override
    public void onRebindSuccess() {
        onBindSuccess();
    }
}
