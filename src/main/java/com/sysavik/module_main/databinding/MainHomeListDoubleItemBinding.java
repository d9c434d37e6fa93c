/*
 * Binds the main_home_list_double_item layout, a LinearLayout root holding two HomeAnchorItemView
 * children. bind finds item_view_1 then item_view_2 and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListDoubleItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeAnchorItemView itemView1;

  @NonNull
  public final HomeAnchorItemView itemView2;

  /**
   * Refers to the root itself, set from rootView in bind, so it equals getRoot() and needs no
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private MainHomeListDoubleItemBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAnchorItemView itemView1, @NonNull HomeAnchorItemView itemView2,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListDoubleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; a true attachToParent below requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.main_home_list_double_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListDoubleItemBinding bind(@NonNull View rootView) {
    // Example: if only item_view_2 is absent, the first lookup passes, id becomes
    // R.id.item_view_2, and the message names item_view_2.
    int id;
    missingId: {
      id = R.id.item_view_1;
      HomeAnchorItemView itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.item_view_2;
      HomeAnchorItemView itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      // Cannot be missing: it is the root, which bind already received.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new MainHomeListDoubleItemBinding((LinearLayout) rootView, itemView1, itemView2,
          layoutContainer);
    }
    // getResourceName gives the full resource name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
