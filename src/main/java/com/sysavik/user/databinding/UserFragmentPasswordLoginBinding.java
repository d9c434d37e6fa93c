/*
 * Turns the password-login layout into a holder of typed views. inflate builds
 * R.layout.user_fragment_password_login and passes its root to bind. bind collects the password
 * EditText, the country-code/mobile layout, the protocol layout, the login VerifyButton and three
 * TextViews. The root LinearLayout is exposed twice, through getRoot and through flLayoutUser, and
 * bind fills flLayoutUser by casting the root instead of looking up a child. bind fails on the
 * first absent child, so a returned instance has all fields set.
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

import com.sysavik.lib_showme.view.widget.CountryCodeMobileLayout;
import com.sysavik.lib_showme.view.widget.ProtocolLayout;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

public final class UserFragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputLoginPassword;

  /**
   * This points to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final CountryCodeMobileLayout layoutCountryCodeMobile;

  @NonNull
  public final ProtocolLayout plLayout;

  @NonNull
  public final VerifyButton tvLogin;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvPwdLoginTitle;

  @NonNull
  public final TextView tvSkipForgetPwd;

  private UserFragmentPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputLoginPassword, @NonNull LinearLayout flLayoutUser,
      @NonNull CountryCodeMobileLayout layoutCountryCodeMobile, @NonNull ProtocolLayout plLayout,
      @NonNull VerifyButton tvLogin, @NonNull TextView tvPhoneNumLogin,
      @NonNull TextView tvPwdLoginTitle, @NonNull TextView tvSkipForgetPwd) {
    this.rootView = rootView;
    this.etInputLoginPassword = etInputLoginPassword;
    this.flLayoutUser = flLayoutUser;
    this.layoutCountryCodeMobile = layoutCountryCodeMobile;
    this.plLayout = plLayout;
    this.tvLogin = tvLogin;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvPwdLoginTitle = tvPwdLoginTitle;
    this.tvSkipForgetPwd = tvSkipForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater read layout params from it.
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // After a break, id still names the lookup that returned null. For example, a missing tv_login
    // leaves id at R.id.tv_login, and the exception message ends in id/tv_login.
    missingId: {
      id = R.id.et_input_login_password;
      EditText etInputLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputLoginPassword == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by
      // casting. This step has no null check and never leaves the block early. It does throw
      // ClassCastException if the root is not a LinearLayout. id keeps its earlier value because
      // this step cannot be the one reported.
      LinearLayout flLayoutUser = (LinearLayout) rootView;

      id = R.id.layout_country_code_mobile;
      CountryCodeMobileLayout layoutCountryCodeMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCodeMobile == null) {
        break missingId;
      }

      id = R.id.pl_layout;
      ProtocolLayout plLayout = ViewBindings.findChildViewById(rootView, id);
      if (plLayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      VerifyButton tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_login;
      TextView tvPhoneNumLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login_title;
      TextView tvPwdLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip_forget_pwd;
      TextView tvSkipForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipForgetPwd == null) {
        break missingId;
      }

      // flLayoutUser fills both the root slot and the flLayoutUser slot, so both fields of the new
      // instance refer to the same view.
      return new UserFragmentPasswordLoginBinding(flLayoutUser, etInputLoginPassword,
          flLayoutUser, layoutCountryCodeMobile, plLayout, tvLogin, tvPhoneNumLogin,
          tvPwdLoginTitle, tvSkipForgetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
