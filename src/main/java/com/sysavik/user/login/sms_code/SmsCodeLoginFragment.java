/*
 * SMS code login screen: it collects a country code and a phone number, and asks a LoginPresenter
 * set by the host to send a verification code. The request button stays disabled until isFormValid
 * holds: the phone is non-empty and the protocol box is selected. It is re-checked on every phone
 * edit and every protocol toggle. The area code comes from SelectCodeMsgAreaActivity under request
 * code 100 and is shared through the LoginAreaCodeStore singleton. Switching to password login
 * goes through the AreaCodeListener with "password".
 */
package com.sysavik.user.login.sms_code;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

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

public class SmsCodeLoginFragment extends BaseFragment {
    @BindView(R2.id.layout_country_code_mobile)
    CountryCodeMobileLayout mLayoutCountryCodeMobile;
    @BindView(R2.id.tv_verify_phone_num)
    VerifyButton mTvVerifyPhoneNum;
    @BindView(R2.id.lly_layout)
    LinearLayout mLlyLayout;
    @BindView(R2.id.pl_layout)
    ProtocolLayout mPlLayout;

    /**
     * Injected with setLoginPresenter because createPresenter returns null; while it is null, the
     * code request click returns without doing anything.
     */
    private LoginPresenter loginPresenter;
    private AreaCodeListener navigator;

    public void setNavigator(AreaCodeListener navigator) {
        this.navigator = navigator;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    public String getCountryCode() {
        return mLayoutCountryCodeMobile.getArea();
    }

    public String getPhoneNum() {
        return mLayoutCountryCodeMobile.getPhoneNum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_phone_num_login;
    }

    @OnClick({R2.id.tv_verify_phone_num, R2.id.tv_skip_pwd_login, R2.id.pl_layout})
    @SingleClick2
    public void onClick(View view) {
        //获取验证码
        if (view.getId() == R.id.tv_verify_phone_num) {
            if (loginPresenter == null) return;
            // The phone is not validated again here; the button that triggers this is enabled only
            // while isFormValid holds.
            loginPresenter.requestSmsCode("sms_code", getCountryCode(), getPhoneNum());
        }
        //去密码登录
        else if (view.getId() == R.id.tv_skip_pwd_login) {
            if (navigator == null) return;
            // Passes "password", the mode name that the password screen's own switch mirrors with
            // "sms_code".
            navigator.onAreaCodeSelected("password");
        }
        else if(view.getId() == R.id.pl_layout){
            mPlLayout.toggleChecked();
            // Toggling first means isFormValid sees the new protocol state.
            mTvVerifyPhoneNum.setEnabled(isFormValid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the area picker's request 100 with result 300; the code is written to both
        // the view and the shared store.
        if (requestCode == 100 && resultCode == 300) {
            String code = data.getStringExtra("code");
            mLayoutCountryCodeMobile.setArea(code);
            LoginAreaCodeStore.getInstance().setAreaCode(code);
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        mTvVerifyPhoneNum.setEnabled(false);
        // Only the phone field is watched, because this form has no password.
        mLayoutCountryCodeMobile.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvVerifyPhoneNum.setEnabled(isFormValid());
            }
        });
        mLayoutCountryCodeMobile.setAreaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 pairs with the check in onActivityResult.
                startActivityForResult(new Intent(getContext(), SelectCodeMsgAreaActivity.class), 100);
            }
        });
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Restores the area code last stored by either login mode.
        mLayoutCountryCodeMobile.setArea(LoginAreaCodeStore.getInstance().getAreaCode());
    }

    private boolean isFormValid() {
        // TextUtils.isEmpty treats both null and "" as empty; for example, phone "5551234" with
        // the protocol selected gives true.
        return !TextUtils.isEmpty(mLayoutCountryCodeMobile.getPhoneNum())&&mPlLayout.isSelected();
    }
}
