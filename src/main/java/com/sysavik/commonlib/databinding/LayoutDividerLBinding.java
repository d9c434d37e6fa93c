/*
 * Inflates or wraps the layout_divider_l view tree and keeps only its root View. It has no named
 * children, so the holder serves solely to reach that root through getRoot.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.commonlib.R;

public final class LayoutDividerLBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDividerLBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only informs layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_divider_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerLBinding bind(@NonNull View rootView) {
    // bind performs no ID lookups, so rejecting a null root is its whole job; a root of any view
    // type is accepted unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDividerLBinding(rootView);
  }
}
