/*
 * Wraps the inflated user_activity_prohibit_manager layout and holds direct references to its
 * FrameLayout and CommonTabLayout children. Both inflate overloads end in bind, which resolves
 * each required child once and builds the instance only when all are found. Because of this, the
 * public fields are never null afterward.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

public final class UserActivityProhibitManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutProhibitManager;

  @NonNull
  public final CommonTabLayout tabLayoutProhibitManager;

  private UserActivityProhibitManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayoutProhibitManager,
      @NonNull CommonTabLayout tabLayoutProhibitManager) {
    this.rootView = rootView;
    this.flLayoutProhibitManager = flLayoutProhibitManager;
    this.tabLayoutProhibitManager = tabLayoutProhibitManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityProhibitManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityProhibitManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is done separately below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_prohibit_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityProhibitManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if the FrameLayout is found but the tab layout is not, id ends as
    // R.id.tab_layout_prohibit_manager and the exception below names it.
    missingId: {
      id = R.id.fl_layout_prohibit_manager;
      FrameLayout flLayoutProhibitManager = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutProhibitManager == null) {
        break missingId;
      }

      id = R.id.tab_layout_prohibit_manager;
      CommonTabLayout tabLayoutProhibitManager = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutProhibitManager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type fails here
      // with ClassCastException.
      return new UserActivityProhibitManagerBinding((LinearLayout) rootView,
          flLayoutProhibitManager, tabLayoutProhibitManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
