/*
 * Binds the user_activity_setting layout, exposing fourteen ItemLayout rows under a ScrollView
 * root. The inflate overloads inflate the layout and pass the root to bind. bind looks up every
 * row in declaration order and only builds the binding when all fourteen exist. A single missing
 * row makes the whole bind fail with a NullPointerException naming that row's id, so removing any
 * row from the layout requires removing its field, constructor parameter and lookup here as well.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root view typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemLayout layoutAboutUs;

  @NonNull
  public final ItemLayout layoutAccountManagement;

  @NonNull
  public final ItemLayout layoutBlockManager;

  @NonNull
  public final ItemLayout layoutCertify;

  @NonNull
  public final ItemLayout layoutClearCache;

  @NonNull
  public final ItemLayout layoutContactUs;

  @NonNull
  public final ItemLayout layoutFeedback;

  @NonNull
  public final ItemLayout layoutLogOut;

  @NonNull
  public final ItemLayout layoutLogoutAccount;

  @NonNull
  public final ItemLayout layoutNewMsg;

  @NonNull
  public final ItemLayout layoutRegion;

  @NonNull
  public final ItemLayout layoutStyle;

  @NonNull
  public final ItemLayout layoutSystemLanguage;

  @NonNull
  public final ItemLayout layoutVideoPlay;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private UserActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull ItemLayout layoutAboutUs, @NonNull ItemLayout layoutAccountManagement,
      @NonNull ItemLayout layoutBlockManager, @NonNull ItemLayout layoutCertify,
      @NonNull ItemLayout layoutClearCache, @NonNull ItemLayout layoutContactUs,
      @NonNull ItemLayout layoutFeedback, @NonNull ItemLayout layoutLogOut,
      @NonNull ItemLayout layoutLogoutAccount, @NonNull ItemLayout layoutNewMsg,
      @NonNull ItemLayout layoutRegion, @NonNull ItemLayout layoutStyle,
      @NonNull ItemLayout layoutSystemLanguage, @NonNull ItemLayout layoutVideoPlay) {
    this.rootView = rootView;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAccountManagement = layoutAccountManagement;
    this.layoutBlockManager = layoutBlockManager;
    this.layoutCertify = layoutCertify;
    this.layoutClearCache = layoutClearCache;
    this.layoutContactUs = layoutContactUs;
    this.layoutFeedback = layoutFeedback;
    this.layoutLogOut = layoutLogOut;
    this.layoutLogoutAccount = layoutLogoutAccount;
    this.layoutNewMsg = layoutNewMsg;
    this.layoutRegion = layoutRegion;
    this.layoutStyle = layoutStyle;
    this.layoutSystemLanguage = layoutSystemLanguage;
    this.layoutVideoPlay = layoutVideoPlay;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent is forced false. The explicit addView
    // below attaches the view once and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups sets id before searching, and the first null breaks out of the
    // block. For example, if the first seven rows resolve and layout_log_out is missing, id ends
    // as R.id.layout_log_out. The remaining six lookups are then skipped.
    missingId: {
      id = R.id.layout_about_us;
      ItemLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_account_management;
      ItemLayout layoutAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountManagement == null) {
        break missingId;
      }

      id = R.id.layout_block_manager;
      ItemLayout layoutBlockManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockManager == null) {
        break missingId;
      }

      id = R.id.layout_certify;
      ItemLayout layoutCertify = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertify == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      ItemLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      ItemLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ItemLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      // layout_log_out and the following layout_logout_account are separate ids, and each must
      // exist in the layout for bind to succeed.
      id = R.id.layout_log_out;
      ItemLayout layoutLogOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogOut == null) {
        break missingId;
      }

      id = R.id.layout_logout_account;
      ItemLayout layoutLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_new_msg;
      ItemLayout layoutNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewMsg == null) {
        break missingId;
      }

      id = R.id.layout_region;
      ItemLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layout_style;
      ItemLayout layoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layout_system_language;
      ItemLayout layoutSystemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemLanguage == null) {
        break missingId;
      }

      id = R.id.layout_video_play;
      ItemLayout layoutVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlay == null) {
        break missingId;
      }

      // Reached only when all fourteen rows were found. The cast requires the layout root to be a
      // ScrollView.
      return new UserActivitySettingBinding((ScrollView) rootView, layoutAboutUs,
          layoutAccountManagement, layoutBlockManager, layoutCertify, layoutClearCache,
          layoutContactUs, layoutFeedback, layoutLogOut, layoutLogoutAccount, layoutNewMsg,
          layoutRegion, layoutStyle, layoutSystemLanguage, layoutVideoPlay);
    }
    // getResourceName converts the failing id into its package:type/entry form for the message. An
    // id with no resource entry would raise a resources exception here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
