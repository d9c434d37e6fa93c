/*
 * Binds the item_loading_v3 layout, a FrameLayout root around a single V3LoadingView. inflate
 * creates and optionally attaches the view, then bind finds the loading view by id and wraps both
 * in the holder, failing with a named NullPointerException if it is absent.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;

public final class ItemLoadingV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final V3LoadingView v3Loading;

  private ItemLoadingV3Binding(@NonNull FrameLayout rootView, @NonNull V3LoadingView v3Loading) {
    this.rootView = rootView;
    this.v3Loading = v3Loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root gets parent-derived layout params but
    // stays detached until the addView below.
    View root = inflater.inflate(R.layout.item_loading_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingV3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.v3_loading;
      V3LoadingView v3Loading = ViewBindings.findChildViewById(rootView, id);
      if (v3Loading == null) {
        break missingId;
      }

      // Reached only when v3_loading was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemLoadingV3Binding((FrameLayout) rootView, v3Loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
