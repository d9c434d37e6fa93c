/*
 * Binds the viewstub_obslive_preview_layout layout, whose FrameLayout root is exposed both as the
 * root and as obslivePreviewContainer. The inflate overloads build the tree unattached, attach it
 * on request and call bind. bind needs no child lookups: it checks the root for null, casts it and
 * uses it for both fields.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class ViewstubObslivePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so views added to it go directly into the root.
   */
  @NonNull
  public final FrameLayout obslivePreviewContainer;

  private ViewstubObslivePreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout obslivePreviewContainer) {
    this.rootView = rootView;
    this.obslivePreviewContainer = obslivePreviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubObslivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubObslivePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the inflated FrameLayout, which
    // is added below if requested.
    View root = inflater.inflate(R.layout.viewstub_obslive_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubObslivePreviewLayoutBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException whose message is rootView, since the
    // annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout view = (FrameLayout) rootView;

    return new ViewstubObslivePreviewLayoutBinding((FrameLayout) rootView, view);
  }
}
