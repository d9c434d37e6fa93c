/*
 * Inflates or wraps the layout_state_view view tree and holds its root ConstraintLayout and one
 * AppCompatImageView found by iv_state_view_layout. bind returns the holder once that child is
 * found and otherwise throws a NullPointerException that names the ID.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class LayoutStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateViewLayout;

  private LayoutStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStateViewLayout) {
    this.rootView = rootView;
    this.ivStateViewLayout = ivStateViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the addView below attaches it and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateViewBinding bind(@NonNull View rootView) {
    // Only one ID is ever assigned, so a throw always reports iv_state_view_layout.
    int id;
    missingId: {
      id = R.id.iv_state_view_layout;
      // The declared local type sets the expected class, so the view found under this ID must be
      // an AppCompatImageView.
      AppCompatImageView ivStateViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivStateViewLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root throws ClassCastException here
      // instead of the NullPointerException below.
      return new LayoutStateViewBinding((ConstraintLayout) rootView, ivStateViewLayout);
    }
    // Reached only when the image view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
