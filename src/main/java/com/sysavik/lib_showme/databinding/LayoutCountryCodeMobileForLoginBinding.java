/*
 * Binds the phone-number EditText and the area-choice TextView of
 * layout_country_code_mobile_for_login, inflated directly into a parent that the caller supplies.
 * inflate requires that parent, adds the layout's views to it, and then binds the parent itself,
 * so getRoot returns it. bind checks etPhoneNum first, then tvChooseArea, and throws
 * NullPointerException naming the first one that is missing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutCountryCodeMobileForLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final TextView tvChooseArea;

  private LayoutCountryCodeMobileForLoginBinding(@NonNull View rootView,
      @NonNull EditText etPhoneNum, @NonNull TextView tvChooseArea) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.tvChooseArea = tvChooseArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryCodeMobileForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_country_code_mobile_for_login, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCountryCodeMobileForLoginBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_area;
      TextView tvChooseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseArea == null) {
        break missingId;
      }

      // The root is stored without a cast, so bind accepts any View that holds both IDs, including
      // a parent that other code filled.
      return new LayoutCountryCodeMobileForLoginBinding(rootView, etPhoneNum, tvChooseArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
