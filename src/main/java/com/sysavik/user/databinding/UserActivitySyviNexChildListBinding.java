/*
 * Binds the user_activity_dress_up_child_list layout, a ConstraintLayout root holding an EmptyView
 * and a RecyclerView, to typed fields. inflate builds the tree, optionally adds it to a parent,
 * and hands it to bind. bind finds empty_view first and rv_list second, and throws naming
 * whichever is missing first.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.user.R;

public final class UserActivitySyviNexChildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lives beside rvList under the same root; nothing here decides which of the two is shown.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvList;

  private UserActivitySyviNexChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySyviNexChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySyviNexChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_dress_up_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static UserActivitySyviNexChildListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // With both lookups done, only the ConstraintLayout cast can still fail, with a
      // ClassCastException.
      return new UserActivitySyviNexChildListBinding((ConstraintLayout) rootView, emptyView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
