/*
 * Holds typed references to the three named child views of a LinearLayout row, so callers read
 * them as fields instead of searching by id. Both inflate methods end in bind, which checks the
 * views in field order and either returns a complete holder or throws, so a holder never has a
 * null field.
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

public final class AvItemRoomFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ImageView filterIvSelect;

  @NonNull
  public final TextView filterTv;

  private AvItemRoomFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIv, @NonNull ImageView filterIvSelect, @NonNull TextView filterTv) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.filterIvSelect = filterIvSelect;
    this.filterTv = filterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemRoomFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemRoomFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_item_room_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemRoomFilterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first missing view, leaving id set to it. If only filter_iv_select is
    // absent, filter_iv is found and the message names filter_iv_select.
    missingId: {
      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_iv_select;
      ImageView filterIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (filterIvSelect == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      // Casts only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new AvItemRoomFilterListBinding((LinearLayout) rootView, filterIv, filterIvSelect,
          filterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
