/*
 * Wires SmsCodeLoginFragment to its layout: the required views are found in the source, cast and
 * stored into the fragment's fields. The verify button, protocol layout and password-login link
 * forward debounced clicks to the fragment's onClick, which picks the branch by view id. unbind
 * nulls the fields and detaches the listeners once.
 */
package com.sysavik.user.login.sms_code;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.view.widget.CountryCodeMobileLayout;
import com.sysavik.lib_showme.view.widget.ProtocolLayout;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind; a null value means the bindings are already gone.
     */
    private SmsCodeLoginFragment target;

    private View tvVerifyPhoneNumView;
    private View tvSkipPwdLoginView;
  /**
   * Held alongside the other two clickable views only so unbind can clear its listener.
   */
  private View plLayoutView;

    @UiThread
    public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
        this.target = target;

        View view;
        // The phone layout takes no click binding, so it is looked up and cast directly into the
        // field.
        target.mLayoutCountryCodeMobile = Utils.findRequiredViewAsType(source, R.id.layout_country_code_mobile, "field 'mLayoutCountryCodeMobile'", CountryCodeMobileLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_phone_num, "field 'mTvVerifyPhoneNum' and method 'onClick'");
        target.mTvVerifyPhoneNum = Utils.castView(view, R.id.tv_verify_phone_num, "field 'mTvVerifyPhoneNum'", VerifyButton.class);
        tvVerifyPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlyLayout = Utils.findRequiredViewAsType(source, R.id.lly_layout, "field 'mLlyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pl_layout, "field 'mPlLayout' and method 'onClick'");
        target.mPlLayout = Utils.castView(view, R.id.pl_layout, "field 'mPlLayout'", ProtocolLayout.class);
        plLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password-login link has no fragment field, so it is stored only for unbind.
        view = Utils.findRequiredView(source, R.id.tv_skip_pwd_login, "method 'onClick'");
        tvSkipPwdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SmsCodeLoginFragment target = this.target;
        // Guards against a repeated unbind, which would otherwise dereference the nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutCountryCodeMobile = null;
        target.mTvVerifyPhoneNum = null;
        target.mLlyLayout = null;
        target.mPlLayout = null;

        // Detaching the listeners releases the fragment that each listener captured.
        tvVerifyPhoneNumView.setOnClickListener(null);
        tvVerifyPhoneNumView = null;
        plLayoutView.setOnClickListener(null);
        plLayoutView = null;
        tvSkipPwdLoginView.setOnClickListener(null);
        tvSkipPwdLoginView = null;
    }
}
