/*
 * View binding for main_activity_splash. inflate builds the view tree, and bind checks that
 * fl_layout exists below the root, throwing if it does not. The root FrameLayout doubles as
 * splashContainer, so getRoot() and splashContainer return the same view.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainActivitySplashBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout splashContainer;

  private MainActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root as the layout's own top view;
    // inflating with attach true would return the parent instead. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if the break fires the error names the view that was not
      // found.
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container; the cast throws
      // ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout splashContainer = (FrameLayout) rootView;

      return new MainActivitySplashBinding((FrameLayout) rootView, flLayout, splashContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
