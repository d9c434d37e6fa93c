/*
 * Wires PasswordLoginFragment to its layout: each field is looked up in the source view and cast
 * to its declared type. The phone-login link, login button, protocol layout and forgot-password
 * link each get a DebouncingOnClickListener that forwards to the fragment's onClick, and that
 * method picks the branch by view id. unbind reverses this by nulling the fragment's fields and
 * detaching the listeners, and it may run only once.
 */
package com.sysavik.user.login.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.view.widget.CountryCodeMobileLayout;
import com.sysavik.lib_showme.view.widget.ProtocolLayout;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until unbind, which refuses to
     * run twice.
     */
    private PasswordLoginFragment target;

    /**
     * These four view references exist only so unbind can detach their click listeners.
     */
    private View tvPhoneNumLoginView;
    private View tvLoginView;
    private View tvSkipForgetPwdView;
    private View plLayoutView;

    @UiThread
    public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and its message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_phone_num_login, "field 'mTvPhoneNumLogin' and method 'onClick'");
        target.mTvPhoneNumLogin = Utils.castView(view, R.id.tv_phone_num_login, "field 'mTvPhoneNumLogin'", TextView.class);
        tvPhoneNumLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are fetched and cast in one call, so nothing is kept besides
        // the fragment field.
        target.mLayoutCountryCodeMobile = Utils.findRequiredViewAsType(source, R.id.layout_country_code_mobile, "field 'mLayoutCountryCodeMobile'", CountryCodeMobileLayout.class);
        target.mEtInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_input_login_password, "field 'mEtInputLoginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", VerifyButton.class);
        tvLoginView = view;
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
        // The forgot-password link has no fragment field, so only its local reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_skip_forget_pwd, "method 'onClick'");
        tvSkipForgetPwdView = view;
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
        PasswordLoginFragment target = this.target;
        // A second unbind throws IllegalStateException instead of hitting the already-nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneNumLogin = null;
        target.mLayoutCountryCodeMobile = null;
        target.mEtInputLoginPassword = null;
        target.mTvLogin = null;
        target.mLlyLayout = null;
        target.mPlLayout = null;

        // Removing the listeners drops their reference to the fragment, since each anonymous
        // listener captures target.
        tvPhoneNumLoginView.setOnClickListener(null);
        tvPhoneNumLoginView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        plLayoutView.setOnClickListener(null);
        plLayoutView = null;
        tvSkipForgetPwdView.setOnClickListener(null);
        tvSkipForgetPwdView = null;
    }
}
