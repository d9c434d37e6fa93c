package com.sysavik.user.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout;
import com.sysavik.lib_showme.view.widget.VerificationCodeButton;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds InputSmsCodeFragment's views by id and routes clicks on the get-code button, the verify
 * button and the password link to the fragment's onClick. The constructor fills the fragment's
 * fields and keeps the three clickable views. unbind undoes both and may run only once.
 */
public class InputSmsCodeFragment_ViewBinding implements Unbinder {

  private InputSmsCodeFragment target;

  private View vcGetSmsCodeView;

  private View verifyButtonView;

  private View tvVerifyPwdView;

  @UiThread
  public InputSmsCodeFragment_ViewBinding(final InputSmsCodeFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the layout lacks the id, so the
    // layout and the fields must stay in step.
    target.mTvTipsPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_phone_num, "field 'mTvTipsPhoneNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vc_get_sms_code, "field 'mVcGetSmsCode' and method 'onClick'");
    target.mVcGetSmsCode = Utils.castView(view, R.id.vc_get_sms_code, "field 'mVcGetSmsCode'", VerificationCodeButton.class);
    // Kept so unbind can remove this view's listener.
    vcGetSmsCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvInputSmdTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_sms_title, "field 'mTvInputSmdTitle'", TextView.class);
    target.mSmsInputLayout = Utils.findRequiredViewAsType(source, R.id.sms_input_layout, "field 'mSmsInputLayout'", VerificationInputLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'mVerifyButton' and method 'onClick'");
    target.mVerifyButton = Utils.castView(view, R.id.verify_button, "field 'mVerifyButton'", VerifyButton.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_pwd, "field 'mTvVerifyPwd' and method 'onClick'");
    target.mTvVerifyPwd = Utils.castView(view, R.id.tv_verify_pwd, "field 'mTvVerifyPwd'", TextView.class);
    tvVerifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSmsCodeFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its view references once its view is gone.
    target.mTvTipsPhoneNum = null;
    target.mVcGetSmsCode = null;
    target.mTvInputSmdTitle = null;
    target.mSmsInputLayout = null;
    target.mVerifyButton = null;
    target.mTvVerifyPwd = null;

    // Each stored view has its listener removed so it no longer holds a reference back to the
    // fragment.
    vcGetSmsCodeView.setOnClickListener(null);
    vcGetSmsCodeView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    tvVerifyPwdView.setOnClickListener(null);
    tvVerifyPwdView = null;
  }
}
