/*
 * Binds the views of main_activity_home_aggregate: a ConstraintLayout root holding a frame
 * container, an inner layout container and a TitleView. inflate builds the tree from the layout
 * and always goes through bind, and bind can also take a view inflated elsewhere. bind checks the
 * three children in order and throws as soon as one is missing, so a binding object exists only
 * when all its fields are set.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TitleView;
import com.sysavik.module_main.R;

public final class MainActivityHomeAggregateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TitleView titleView;

  private MainActivityHomeAggregateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout layoutContainer,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.layoutContainer = layoutContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity_home_aggregate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeAggregateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast fail with a ClassCastException.
      return new MainActivityHomeAggregateBinding((ConstraintLayout) rootView, frameContainer,
          layoutContainer, titleView);
    }
    // With frame_container present but layout_container absent, id is R.id.layout_container, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
