/*
 * Holds the single required LinearLayout child of an inflated divination list layout whose root is
 * a NestedScrollView. bind resolves that child once, so callers reach it without further lookups,
 * and both inflate methods end in bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemMiroRaDivinationListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llRank;

  private AvItemMiroRaDivinationListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llRank) {
    this.rootView = rootView;
    this.llRank = llRank;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemMiroRaDivinationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemMiroRaDivinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the returned view as the layout's own
    // NestedScrollView rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.av_item_magic_divine_divination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemMiroRaDivinationListBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.llRank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a NestedScrollView, even though
      // llRank was found.
      return new AvItemMiroRaDivinationListBinding((NestedScrollView) rootView, llRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
