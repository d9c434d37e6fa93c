/*
 * Turns the phone-number login layout into a holder of typed views. inflate builds
 * R.layout.user_fragment_phone_num_login and passes its root to bind. bind stores that root as
 * both rootView and flLayoutUser. It then looks up the country-code/mobile layout, the protocol
 * layout, two TextViews and a VerifyButton below the root. The first child that cannot be found
 * stops bind with an exception that names its ID.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UserFragmentPhoneNumLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout itself and the same object getRoot returns; no child lookup
   * fills it.
   */
  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final CountryCodeMobileLayout layoutCountryCodeMobile;

  @NonNull
  public final ProtocolLayout plLayout;

  @NonNull
  public final TextView tvInputPhoneNumTitle;

  @NonNull
  public final TextView tvSkipPwdLogin;

  @NonNull
  public final VerifyButton tvVerifyPhoneNum;

  private UserFragmentPhoneNumLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayoutUser,
      @NonNull CountryCodeMobileLayout layoutCountryCodeMobile, @NonNull ProtocolLayout plLayout,
      @NonNull TextView tvInputPhoneNumTitle, @NonNull TextView tvSkipPwdLogin,
      @NonNull VerifyButton tvVerifyPhoneNum) {
    this.rootView = rootView;
    this.flLayoutUser = flLayoutUser;
    this.layoutCountryCodeMobile = layoutCountryCodeMobile;
    this.plLayout = plLayout;
    this.tvInputPhoneNumTitle = tvInputPhoneNumTitle;
    this.tvSkipPwdLogin = tvSkipPwdLogin;
    this.tvVerifyPhoneNum = tvVerifyPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though the view is not attached at this point.
    // addView attaches it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.user_fragment_phone_num_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentPhoneNumLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The first statement in this block cannot break out, so id is always assigned before any
    // break can happen. A missing pl_layout leaves id at R.id.pl_layout, and the message ends in
    // id/pl_layout.
    missingId: {
      // The root is cast instead of searched, because findChildViewById only looks at descendants.
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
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

      id = R.id.tv_input_phone_num_title;
      TextView tvInputPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip_pwd_login;
      TextView tvSkipPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_verify_phone_num;
      VerifyButton tvVerifyPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhoneNum == null) {
        break missingId;
      }

      // flLayoutUser is passed twice, once as the root and once as the field, so getRoot() and
      // flLayoutUser return the same view.
      return new UserFragmentPhoneNumLoginBinding(flLayoutUser, flLayoutUser,
          layoutCountryCodeMobile, plLayout, tvInputPhoneNumTitle, tvSkipPwdLogin, tvVerifyPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
