/*
 * Binds the activity_union_list layout: the root, cast to ConstraintLayout, and a single required
 * RecyclerView found by ID. Both inflate overloads funnel into bind. bind throws a
 * NullPointerException naming rv_union if that view is absent.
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

/**
 * Class to help binding in Java.
 */
public final class ActivityUnionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnion;

  private ActivityUnionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnion) {
    this.rootView = rootView;
    this.rvUnion = rvUnion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view. Attachment is done by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_union_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_union;
      RecyclerView rvUnion = ViewBindings.findChildViewById(rootView, id);
      if (rvUnion == null) {
        break missingId;
      }

      // The cast happens only after rv_union is found. A root of the wrong type that contains the
      // list throws ClassCastException here, while a missing list is reported first.
      return new ActivityUnionListBinding((ConstraintLayout) rootView, rvUnion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
