/*
 * Wraps the av_lantaren_more_funciton_dialog layout, whose root is a MaxRecyclerView. No child
 * lookup is needed, so bind never reports a missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_common.view.widget.MaxRecyclerView;
import com.sysavik.showme.av.R;

public final class AvLantarenMoreFuncitonDialogBinding implements ViewBinding {
  @NonNull
  private final MaxRecyclerView rootView;

  /**
   * This refers to the same object as rootView, so callers can use getRoot or this named field
   * interchangeably.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  private AvLantarenMoreFuncitonDialogBinding(@NonNull MaxRecyclerView rootView,
      @NonNull MaxRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaxRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantarenMoreFuncitonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenMoreFuncitonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_lantaren_more_funciton_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenMoreFuncitonDialogBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView" instead of failing
    // later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the recycler view itself
    MaxRecyclerView recyclerView = (MaxRecyclerView) rootView;

    // A root that is not a MaxRecyclerView has already failed with ClassCastException at the cast
    // above.
    return new AvLantarenMoreFuncitonDialogBinding((MaxRecyclerView) rootView, recyclerView);
  }
}
