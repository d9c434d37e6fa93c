/*
 * Binds the personal center layout, whose root LinearLayout is exposed both through getRoot and as
 * flLayoutUser. bind looks up four ItemLayout children by id, in order, and builds the binding
 * only when all four exist. Otherwise it throws with the name of the first missing id.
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

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ItemLayout layoutAccountManagement;

  @NonNull
  public final ItemLayout layoutBlocking;

  @NonNull
  public final ItemLayout layoutLoginPassword;

  @NonNull
  public final ItemLayout layoutPersonalInformation;

  private UserActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayoutUser, @NonNull ItemLayout layoutAccountManagement,
      @NonNull ItemLayout layoutBlocking, @NonNull ItemLayout layoutLoginPassword,
      @NonNull ItemLayout layoutPersonalInformation) {
    this.rootView = rootView;
    this.flLayoutUser = flLayoutUser;
    this.layoutAccountManagement = layoutAccountManagement;
    this.layoutBlocking = layoutBlocking;
    this.layoutLoginPassword = layoutLoginPassword;
    this.layoutPersonalInformation = layoutPersonalInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so it must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with a ClassCastException before any
      // lookup.
      LinearLayout flLayoutUser = (LinearLayout) rootView;

      // The lookups stop at the first null, so this order decides which id gets reported.
      id = R.id.layout_account_management;
      ItemLayout layoutAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountManagement == null) {
        break missingId;
      }

      id = R.id.layout_blocking;
      ItemLayout layoutBlocking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlocking == null) {
        break missingId;
      }

      id = R.id.layout_login_password;
      ItemLayout layoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.layout_personal_information;
      ItemLayout layoutPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalInformation == null) {
        break missingId;
      }

      return new UserActivityPersonalCenterBinding((LinearLayout) rootView, flLayoutUser,
          layoutAccountManagement, layoutBlocking, layoutLoginPassword, layoutPersonalInformation);
    }
    // Example: if layout_account_management is found but layout_blocking is not, id holds
    // R.id.layout_blocking and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
