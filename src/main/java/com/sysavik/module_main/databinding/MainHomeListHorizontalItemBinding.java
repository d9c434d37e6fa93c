/*
 * Binds the main_home_list_horizontal_item layout, a RelativeLayout root with one required
 * HomeAnchorItemView; inflate creates the tree, and bind checks for item_view before building the
 * binding, otherwise throwing a NullPointerException naming it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListHorizontalItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and filled only from the null-checked lookup, so it is never null on a returned binding.
   */
  @NonNull
  public final HomeAnchorItemView itemView;

  /**
   * Same view as the root, taken from rootView rather than looked up.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  private MainHomeListHorizontalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeAnchorItemView itemView, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned and only takes layout params from
    // parent; attaching is done below.
    View root = inflater.inflate(R.layout.main_home_list_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view;
      HomeAnchorItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      // Both the root and layoutContainer receive the same cast view; the cast throws
      // ClassCastException if it is not a RelativeLayout.
      return new MainHomeListHorizontalItemBinding((RelativeLayout) rootView, itemView,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
