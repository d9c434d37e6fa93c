/*
 * Binds a VerifyPasswordFragment's password field, verify button, title and tips views from the
 * source view, and routes button clicks to the fragment's onClick through a debouncing listener.
 * unbind clears all four fields and removes the listener.
 */
package com.sysavik.user.center.login_password.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyPasswordFragment_ViewBinding implements Unbinder {
  private VerifyPasswordFragment target;

  /**
   * Held so unbind can remove the click listener even after the fragment's button field is set to
   * null.
   */
  private View verifyButtonView;

  @UiThread
  public VerifyPasswordFragment_ViewBinding(final VerifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEtOldLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_old_login_password, "field 'mEtOldLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'mVerifyButton' and method 'onClick'");
    target.mVerifyButton = Utils.castView(view, R.id.verify_button, "field 'mVerifyButton'", VerifyButton.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every view here is required, so a missing id makes the constructor fail.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_login_password_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_verify_login_password, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPasswordFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldLoginPassword = null;
    target.mVerifyButton = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;

    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
