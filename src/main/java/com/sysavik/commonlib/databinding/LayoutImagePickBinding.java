/*
 * Inflates or wraps the layout_image_pick view tree and holds its root LinearLayout. No child
 * views are looked up, so getRoot is the only way in.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.commonlib.R;

public final class LayoutImagePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutImagePickBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done explicitly afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePickBinding bind(@NonNull View rootView) {
    // Checked first, so a null argument yields this NullPointerException rather than a failure in
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other view type throws
    // ClassCastException here.
    return new LayoutImagePickBinding((LinearLayout) rootView);
  }
}
