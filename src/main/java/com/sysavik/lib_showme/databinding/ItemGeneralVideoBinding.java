/*
 * Binds the item_general_video layout: a LinearLayout root, returned by getRoot and also exposed
 * as layoutContainer, that wraps one HomeAnchorItemView found by the item_view id. bind throws a
 * NullPointerException naming item_view when that child is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;

public final class ItemGeneralVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike layoutContainer, which is the root itself.
   */
  @NonNull
  public final HomeAnchorItemView itemView;

  @NonNull
  public final LinearLayout layoutContainer;

  private ItemGeneralVideoBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAnchorItemView itemView, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_general_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.item_view;
      HomeAnchorItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing item_view is reported before a root that is
      // not a LinearLayout would raise ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new ItemGeneralVideoBinding((LinearLayout) rootView, itemView, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
