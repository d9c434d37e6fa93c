/*
 * Binds the mask layout, whose root is a single RelativeLayout with no required children. bind
 * casts the root and stores it twice, as the private root and as layoutMask.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class LayoutMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMask;

  private LayoutMaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutMask) {
    this.rootView = rootView;
    this.layoutMask = layoutMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskBinding bind(@NonNull View rootView) {
    // An explicit null check is done because bind makes no child lookup that would otherwise fail
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutMask is the root itself. No id is checked, so any RelativeLayout passes bind, and
    // anything else fails the cast.
    RelativeLayout layoutMask = (RelativeLayout) rootView;

    return new LayoutMaskBinding((RelativeLayout) rootView, layoutMask);
  }
}
