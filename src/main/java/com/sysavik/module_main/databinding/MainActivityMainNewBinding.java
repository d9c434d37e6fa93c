/*
 * Wraps the main_activity_main_new layout, which exposes only its ConstraintLayout root. inflate
 * inflates unattached, adds the root to parent when attachToParent is set, and then calls bind,
 * which checks for null and casts.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_main.R;

public final class MainActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainActivityMainNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_main_new, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainNewBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation. A root that is
    // not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainActivityMainNewBinding((ConstraintLayout) rootView);
  }
}
