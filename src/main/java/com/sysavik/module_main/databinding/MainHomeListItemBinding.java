/*
 * Gives typed access to the views of the main_home_list_item layout, so callers do not have to
 * look them up one by one. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, stops at the first one that is missing and otherwise
 * creates the holder through the private constructor. bind can also be called on a view inflated
 * elsewhere, as long as that view carries the same ids. The RelativeLayout root is exposed twice,
 * through getRoot and as layoutContainer.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.module_main.R;

public final class MainHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeAnchorItemView itemView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMore;

  private MainHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeAnchorItemView itemView, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutMore) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.layoutContainer = layoutContainer;
    this.layoutMore = layoutMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so that the call returns the layout's own root, which
    // bind then casts. Attaching is done separately, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.main_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id.
    // The views are checked in the order item_view, then layout_more, so if both are absent the
    // error names item_view.
    missingId: {
      id = R.id.item_view;
      HomeAnchorItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // No lookup is needed because layoutContainer is the root itself. A root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view message.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      return new MainHomeListItemBinding((RelativeLayout) rootView, itemView, layoutContainer,
          layoutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
