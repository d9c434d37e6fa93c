/*
 * Binds item_region_select, a LinearLayout-rooted row with a BackgroundView, an ImageView and a
 * TextView. Inflation always goes through bind, which looks up the three children in a fixed order
 * and builds the binding only once all are found. The first absent child ends the lookups, and
 * bind throws a NullPointerException naming that child's resource, so later children are not
 * checked.
 */
package com.sysavik.lib_showme.databinding;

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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class ItemRegionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgRegionSelect;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final TextView tvRegion;

  private ItemRegionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgRegionSelect, @NonNull ImageView ivRegion,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.bgRegionSelect = bgRegionSelect;
    this.ivRegion = ivRegion;
    this.tvRegion = tvRegion;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately so that bind always gets the inflated root; parent is
    // required when attaching.
    View root = inflater.inflate(R.layout.item_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error message. If both iv_region and tv_region are missing, the
    // search stops at iv_region, and only that name appears in the exception.
    missingId: {
      id = R.id.bg_region_select;
      BackgroundView bgRegionSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgRegionSelect == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemRegionSelectBinding((LinearLayout) rootView, bgRegionSelect, ivRegion, tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
