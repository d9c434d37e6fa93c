/*
 * Binds the item_filter layout, a LinearLayout with a filter image, a selection image and a label,
 * to typed fields. Inflation goes through bind, which looks up each child by ID in a fixed order.
 * bind then returns the holder or throws a NullPointerException carrying the name of the first
 * missing view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFilter;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSelect, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSelect = ivSelect;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's LayoutParams. addView attaches afterwards
    // when the flag is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so a break leaves id naming the missing child:
    // iv_filter, then iv_select, then tv_filter.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after the lookups
      // succeed.
      return new ItemFilterBinding((LinearLayout) rootView, ivFilter, ivSelect, tvFilter);
    }
    // Resolves the recorded ID to a name like package:id/tv_filter so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
