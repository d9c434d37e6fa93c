/*
 * Binds user_activity_ele_bean_re_change to a ConstraintLayout root holding one required
 * RecyclerView, rv_recharge. Callers use either inflate overload, which inflates the layout and
 * passes the view to bind, or call bind directly on a view that is already inflated. Either way
 * the result exposes the root through getRoot and the list through rvRecharge.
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

import com.sysavik.user.R;

public final class UserActivityEleBeanReChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecharge;

  private UserActivityEleBeanReChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecharge) {
    this.rootView = rootView;
    this.rvRecharge = rvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEleBeanReChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEleBeanReChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_ele_bean_re_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEleBeanReChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for a missing view: breaking out of it reaches the
    // throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new UserActivityEleBeanReChangeBinding((ConstraintLayout) rootView, rvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
