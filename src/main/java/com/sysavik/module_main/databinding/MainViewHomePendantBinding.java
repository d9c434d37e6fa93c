/*
 * Wraps a layout whose root is a single ImageView with no children, so bind only checks the root
 * and casts it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_main.R;

public final class MainViewHomePendantBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MainViewHomePendantBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewHomePendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewHomePendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by addView, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.main_view_home_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewHomePendantBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard; a root that is not an ImageView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainViewHomePendantBinding((ImageView) rootView);
  }
}
