/*
 * Connects an OperateLoginPasswordFragment to its layout with ButterKnife: the constructor looks
 * up the title, both password fields and the verify button in the source view, stores them in the
 * fragment's fields and forwards button clicks to the fragment's onClick. unbind reverses this by
 * clearing those fields and the click listener.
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

public class OperateLoginPasswordFragment_ViewBinding implements Unbinder {
  private OperateLoginPasswordFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own reference to the button
   * has been cleared.
   */
  private View verifyButtonView;

  @UiThread
  public OperateLoginPasswordFragment_ViewBinding(final OperateLoginPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvInputLoginPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_login_password_title, "field 'mTvInputLoginPasswordTitle'", TextView.class);
    target.mFirstInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_first_input_login_password, "field 'mFirstInputLoginPassword'", EditText.class);
    target.mSecondInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_second_input_login_password, "field 'mSecondInputLoginPassword'", EditText.class);
    // The button is looked up once and that one view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.verify_button, "field 'mVerifyButton' and method 'onClick'");
    target.mVerifyButton = Utils.castView(view, R.id.verify_button, "field 'mVerifyButton'", VerifyButton.class);
    verifyButtonView = view;
    // This listener is wrapped in DebouncingOnClickListener, and onClick is also marked
    // @SingleClick(2000), so rapid repeat taps may be filtered at either layer.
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
    OperateLoginPasswordFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInputLoginPasswordTitle = null;
    target.mFirstInputLoginPassword = null;
    target.mSecondInputLoginPassword = null;
    target.mVerifyButton = null;

    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
