/*
 * Binds the star tabs item layout, whose root is a single TextView with no child views to look up,
 * so bind only checks the view and casts it.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;

public final class ItemStarLucklyTabsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemStarLucklyTabsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLucklyTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLucklyTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_luckly_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLucklyTabsBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated non-null, so a null from a caller
    // that ignores the annotation fails here with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a TextView throws ClassCastException here.
    return new ItemStarLucklyTabsBinding((TextView) rootView);
  }
}
