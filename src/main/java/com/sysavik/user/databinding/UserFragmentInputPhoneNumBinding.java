/*
 * Binds the views of the phone-number input layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * looks up each required child by id and stops at the first one absent, throwing a
 * NullPointerException that names it. Otherwise bind builds a holder whose final fields keep
 * references to those views.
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
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

public final class UserFragmentInputPhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final CountryCodeMobileLayout layoutCountryCodeMobile;

  @NonNull
  public final TextView tvInputPhoneNumTitle;

  @NonNull
  public final VerifyButton verifyButton;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private UserFragmentInputPhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayoutUser, @NonNull CountryCodeMobileLayout layoutCountryCodeMobile,
      @NonNull TextView tvInputPhoneNumTitle, @NonNull VerifyButton verifyButton) {
    this.rootView = rootView;
    this.flLayoutUser = flLayoutUser;
    this.layoutCountryCodeMobile = layoutCountryCodeMobile;
    this.tvInputPhoneNumTitle = tvInputPhoneNumTitle;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false defers
    // attaching. When attachToParent is true, parent must be non-null because it is dereferenced
    // just below.
    View root = inflater.inflate(R.layout.user_fragment_input_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentInputPhoneNumBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error.
      LinearLayout flLayoutUser = (LinearLayout) rootView;

      id = R.id.layout_country_code_mobile;
      CountryCodeMobileLayout layoutCountryCodeMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCodeMobile == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_num_title;
      TextView tvInputPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.verify_button;
      VerifyButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new UserFragmentInputPhoneNumBinding((LinearLayout) rootView, flLayoutUser,
          layoutCountryCodeMobile, tvInputPhoneNumTitle, verifyButton);
    }
    // Checks run in field order, so if both the title and the button are absent, only
    // tv_input_phone_num_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
