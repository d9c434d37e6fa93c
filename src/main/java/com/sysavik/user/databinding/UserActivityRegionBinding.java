/*
 * Binds the user_activity_region layout, whose LinearLayout root holds a single required
 * RecyclerView. inflate hands the inflated root to bind, which either returns the binding or
 * throws if rv_recycle is absent.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycle;

  private UserActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycle) {
    this.rootView = rootView;
    this.rvRecycle = rvRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id as R.id.rv_recycle, so the exception can only
    // name that view.
    missingId: {
      id = R.id.rv_recycle;
      RecyclerView rvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserActivityRegionBinding((LinearLayout) rootView, rvRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
