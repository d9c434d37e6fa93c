/*
 * Binds the user_activity_dress_up_expired layout, a RelativeLayout root with a toolbar, a
 * ConstraintLayout container, an EmptyView and a RecyclerView, to typed fields. bind checks the
 * four children in a fixed order and throws with the resource name of the first absent one.
 * inflate only creates the tree and defers to bind.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

public final class UserActivitySyviNexExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Bound from rv_dress_up, so the field name differs from that id.
   */
  @NonNull
  public final RecyclerView rvSyviNex;

  @NonNull
  public final ToolBarView toolbar;

  private UserActivitySyviNexExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containLayout, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvSyviNex, @NonNull ToolBarView toolbar) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.emptyView = emptyView;
    this.rvSyviNex = rvSyviNex;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySyviNexExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySyviNexExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_dress_up_expired, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySyviNexExpiredBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a tree lacking both contain_layout and rv_dress_up reports
      // contain_layout.
      id = R.id.contain_layout;
      ConstraintLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_dress_up;
      RecyclerView rvSyviNex = ViewBindings.findChildViewById(rootView, id);
      if (rvSyviNex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed.
      return new UserActivitySyviNexExpiredBinding((RelativeLayout) rootView, containLayout,
          emptyView, rvSyviNex, toolbar);
    }
    // id holds whichever assignment ran last before the break; for example, it is R.id.toolbar
    // when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
