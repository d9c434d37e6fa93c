/*
 * Binds the activity_video_preview layout, where the root FrameLayout is also the only exposed
 * view, layoutPlayer. No child lookup is made, so bind never reports a missing ID.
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

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutPlayer;

  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPlayer) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutPlayer and rootView are the same object. A root that is not a FrameLayout throws
    // ClassCastException at this cast.
    FrameLayout layoutPlayer = (FrameLayout) rootView;

    return new ActivityVideoPreviewBinding((FrameLayout) rootView, layoutPlayer);
  }
}
