/*
 * Password login screen: it collects a country code, a phone number and a password, and hands them
 * to a LoginPresenter that the host sets from outside. The login button stays disabled until
 * isLoginReady holds: the phone is non-empty, the password is non-empty and the protocol box is
 * selected. It is re-checked after every edit and every protocol toggle. The area code is picked
 * in SelectCodeMsgAreaActivity under request code 100, and the result is kept in the
 * LoginAreaCodeStore singleton so the next initWithBundle restores it. Switching to SMS login goes
 * through the AreaCodeListener with "sms_code".
 */
package com.sysavik.user.login.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.view.widget.CountryCodeMobileLayout;
import com.sysavik.lib_showme.view.widget.ProtocolLayout;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.login.LoginAreaCodeStore;
import com.sysavik.user.login.AreaCodeListener;

import presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 */

public class PasswordLoginFragment extends BaseFragment {
    //登录手机号
    @BindView(R2.id.tv_phone_num_login)
    TextView mTvPhoneNumLogin;
    @BindView(R2.id.layout_country_code_mobile)
    CountryCodeMobileLayout mLayoutCountryCodeMobile;
    @BindView(R2.id.et_input_login_password)
    EditText mEtInputLoginPassword;
    @BindView(R2.id.tv_login)
    VerifyButton mTvLogin;
    @BindView(R2.id.lly_layout)
    LinearLayout mLlyLayout;
    @BindView(R2.id.pl_layout)
    ProtocolLayout mPlLayout;

    /**
     * Set only through setLoginPresenter, because createPresenter returns null; while it is null,
     * login and forgot-password clicks return without doing anything.
     */
    private LoginPresenter loginPresenter;
    /**
     * Receives the mode switch to SMS login; when it is null, the switch link does nothing.
     */
    private AreaCodeListener navigator;

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    //获取手机号的code
    public String getCountryCode() {
        return mLayoutCountryCodeMobile.getArea();
    }

    public String getPhoneNum() {
        return mLayoutCountryCodeMobile.getPhoneNum();
    }

    private String getPassword() {
        return mEtInputLoginPassword.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_password_login;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setNavigator(AreaCodeListener navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a reply to the area picker started in initWithBundle (request 100) that
        // ends with result 300; writing the code to LoginAreaCodeStore as well as the view keeps
        // it for the next initWithBundle.
        if (requestCode == 100 && resultCode == 300) {
            String code = data.getStringExtra("code");
            mLayoutCountryCodeMobile.setArea(code);
            LoginAreaCodeStore.getInstance().setAreaCode(code);
        }
    }

    @OnClick({R2.id.tv_phone_num_login, R2.id.tv_login, R2.id.tv_skip_forget_pwd, R2.id.pl_layout})
    @SingleClick2
    public void onClick(View view) {
        //登录
        if (view.getId() == R.id.tv_login) {
            if (loginPresenter == null) return;
            // Login sends keys country_code, mobile and pwd under action "password_login"; the
            // values are read when clicked, so they match what the button's enabled state was
            // computed from.
            Map<String, String> params = new HashMap<>();
            params.put("country_code", getCountryCode());
            params.put("mobile", getPhoneNum());
            params.put("pwd", getPassword());
            loginPresenter.submit("password_login", params);
            //登录后隐藏软键盘
            hideKeyboard(getContext());
        }
        //忘记密码
        else if (view.getId() == R.id.tv_skip_forget_pwd) {
            // Forgot-password is not gated by isLoginReady, so country_code and mobile may be
            // empty strings here; no password is sent.
            if (loginPresenter == null) return;
            Map<String, String> params = new HashMap<>();
            params.put("country_code", getCountryCode());
            params.put("mobile", getPhoneNum());
            loginPresenter.submit("password_forget", params);
        }
        //前往验证码登录
        else if (view.getId() == R.id.tv_phone_num_login) {
            if (navigator == null) return;
            navigator.onAreaCodeSelected("sms_code");
        }
        else if (view.getId() == R.id.pl_layout){
            // The toggle must run before the re-check, otherwise the button would reflect the
            // previous protocol state.
            mPlLayout.toggleChecked();
            mTvLogin.setEnabled(isLoginReady());
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Starts disabled, and one shared watcher is attached to both the phone field and the
        // password field, so an edit to either recomputes isLoginReady.
        mTvLogin.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvLogin.setEnabled(isLoginReady());
            }
        };
        mLayoutCountryCodeMobile.addTextWatcher(watcher);
        mEtInputLoginPassword.addTextChangedListener(watcher);
        //选择国家区号
        mLayoutCountryCodeMobile.setAreaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 must match the check in onActivityResult, or the chosen code is
                // ignored.
                startActivityForResult(new Intent(getContext(), SelectCodeMsgAreaActivity.class), 100);
            }
        });
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Restores the area code last chosen in either login mode, because both write to the same
        // store.
        mLayoutCountryCodeMobile.setArea(LoginAreaCodeStore.getInstance().getAreaCode());
    }

    private boolean isLoginReady() {
        // Example: phone "5551234", password "abc", protocol unselected gives false; selecting the
        // protocol through onClick flips it to true.
        return mLayoutCountryCodeMobile.getPhoneNum().length() > 0
                && !TextUtils.isEmpty(mEtInputLoginPassword.getText()) && mPlLayout.isSelected();
    }


}
