/*
 * Binds the account-management layout, whose root LinearLayout holds seven ItemLayout rows and a
 * TwitterLoginButton. The inflate overloads create the view tree and delegate to bind, which
 * resolves the eight children in a fixed order and throws on the first one absent. Unlike the
 * other fields, flLayoutUser is not looked up by ID: bind reuses the root view for it, so
 * flLayoutUser and getRoot return the same object.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ItemLayout layoutFb;

  @NonNull
  public final ItemLayout layoutGoogle;

  @NonNull
  public final ItemLayout layoutHuawei;

  @NonNull
  public final ItemLayout layoutLine;

  @NonNull
  public final ItemLayout layoutPhoneNum;

  @NonNull
  public final ItemLayout layoutTw;

  @NonNull
  public final ItemLayout layoutWx;

  @NonNull
  public final TwitterLoginButton twitterButton;

  private UserActivityAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayoutUser, @NonNull ItemLayout layoutFb,
      @NonNull ItemLayout layoutGoogle, @NonNull ItemLayout layoutHuawei,
      @NonNull ItemLayout layoutLine, @NonNull ItemLayout layoutPhoneNum,
      @NonNull ItemLayout layoutTw, @NonNull ItemLayout layoutWx,
      @NonNull TwitterLoginButton twitterButton) {
    this.rootView = rootView;
    this.flLayoutUser = flLayoutUser;
    this.layoutFb = layoutFb;
    this.layoutGoogle = layoutGoogle;
    this.layoutHuawei = layoutHuawei;
    this.layoutLine = layoutLine;
    this.layoutPhoneNum = layoutPhoneNum;
    this.layoutTw = layoutTw;
    this.layoutWx = layoutWx;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent when one is given. The
    // optional add happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as flLayoutUser directly, with no ID lookup, so this step cannot trigger
      // the missing-view exception. Instead it casts, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout flLayoutUser = (LinearLayout) rootView;

      id = R.id.layout_fb;
      ItemLayout layoutFb = ViewBindings.findChildViewById(rootView, id);
      if (layoutFb == null) {
        break missingId;
      }

      id = R.id.layout_google;
      ItemLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_huawei;
      ItemLayout layoutHuawei = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuawei == null) {
        break missingId;
      }

      id = R.id.layout_line;
      ItemLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_phone_num;
      ItemLayout layoutPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNum == null) {
        break missingId;
      }

      id = R.id.layout_tw;
      ItemLayout layoutTw = ViewBindings.findChildViewById(rootView, id);
      if (layoutTw == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      ItemLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      // The Twitter button is checked last, so if it and any row are both missing, the row's ID is
      // the one reported.
      id = R.id.twitter_button;
      TwitterLoginButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held as
      // flLayoutUser.
      return new UserActivityAccountManagementBinding((LinearLayout) rootView, flLayoutUser,
          layoutFb, layoutGoogle, layoutHuawei, layoutLine, layoutPhoneNum, layoutTw, layoutWx,
          twitterButton);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view. For example, a layout without layout_huawei fails on the third check after
    // layout_fb and layout_google succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
