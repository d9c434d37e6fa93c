/*
 * Binds the user_activity_fans_club layout. inflate inflates it and hands the view to bind, which
 * finds the required layout_setting ItemLayout and wraps it with the LinearLayout root. If the
 * child is missing, bind throws instead of returning a partial binding.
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

public final class UserActivityCyvaLiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout layoutSetting;

  private UserActivityCyvaLiaBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout layoutSetting) {
    this.rootView = rootView;
    this.layoutSetting = layoutSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCyvaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCyvaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while still returning the inflated view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.user_activity_fans_club, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCyvaLiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_setting;
      ItemLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      return new UserActivityCyvaLiaBinding((LinearLayout) rootView, layoutSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
