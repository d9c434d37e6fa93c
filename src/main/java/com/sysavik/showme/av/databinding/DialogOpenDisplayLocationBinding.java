/*
 * Binds a small dialog whose linear-layout root holds two BackgroundView children, one under the
 * display-location id and one under the hide-location id. Inflation passes the root to bind, which
 * requires both children and throws, naming the first one missing, when either is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class DialogOpenDisplayLocationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bvDisplayLocation;

  @NonNull
  public final BackgroundView bvHideLocation;

  private DialogOpenDisplayLocationBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bvDisplayLocation, @NonNull BackgroundView bvHideLocation) {
    this.rootView = rootView;
    this.bvDisplayLocation = bvDisplayLocation;
    this.bvHideLocation = bvHideLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenDisplayLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenDisplayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens just below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_display_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenDisplayLocationBinding bind(@NonNull View rootView) {
    int id;
    // bv_display_location is checked before bv_hide_location, so if both are absent the error
    // names bv_display_location.
    missingId: {
      id = R.id.bv_display_location;
      BackgroundView bvDisplayLocation = ViewBindings.findChildViewById(rootView, id);
      if (bvDisplayLocation == null) {
        break missingId;
      }

      id = R.id.bv_hide_location;
      BackgroundView bvHideLocation = ViewBindings.findChildViewById(rootView, id);
      if (bvHideLocation == null) {
        break missingId;
      }

      // Both lookups succeeded, so the two fields are never null.
      return new DialogOpenDisplayLocationBinding((LinearLayout) rootView, bvDisplayLocation,
          bvHideLocation);
    }
    // Reached only by a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
