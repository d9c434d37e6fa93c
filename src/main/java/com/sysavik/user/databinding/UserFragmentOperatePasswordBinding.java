/*
 * Turns the password-entry layout into a holder of typed views. Either inflate overload builds the
 * view tree from R.layout.user_fragment_operate_password and passes its root to bind. bind finds
 * two EditTexts, a title TextView and a VerifyButton below that root and stores them in final
 * fields. If bind returns, every field is set; a missing view makes it throw instead.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

public final class UserFragmentOperatePasswordBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFirstInputLoginPassword;

  @NonNull
  public final EditText etSecondInputLoginPassword;

  @NonNull
  public final TextView tvInputLoginPasswordTitle;

  @NonNull
  public final VerifyButton verifyButton;

  private UserFragmentOperatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFirstInputLoginPassword, @NonNull EditText etSecondInputLoginPassword,
      @NonNull TextView tvInputLoginPasswordTitle, @NonNull VerifyButton verifyButton) {
    this.rootView = rootView;
    this.etFirstInputLoginPassword = etFirstInputLoginPassword;
    this.etSecondInputLoginPassword = etSecondInputLoginPassword;
    this.tvInputLoginPasswordTitle = tvInputLoginPasswordTitle;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentOperatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so root-level layout_ attributes
    // from the XML have no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentOperatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without attaching the view. addView then attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_operate_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentOperatePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block sends every failed lookup to one error path. id still holds the ID that
    // failed: if the second EditText is absent, the break leaves id at
    // R.id.et_second_input_login_password, and the message ends in
    // id/et_second_input_login_password.
    missingId: {
      id = R.id.et_first_input_login_password;
      EditText etFirstInputLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etFirstInputLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_second_input_login_password;
      EditText etSecondInputLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSecondInputLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_input_login_password_title;
      TextView tvInputLoginPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLoginPasswordTitle == null) {
        break missingId;
      }

      id = R.id.verify_button;
      VerifyButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new UserFragmentOperatePasswordBinding((LinearLayout) rootView,
          etFirstInputLoginPassword, etSecondInputLoginPassword, tvInputLoginPasswordTitle,
          verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
