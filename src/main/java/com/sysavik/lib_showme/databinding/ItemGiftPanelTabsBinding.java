/*
 * Binds item_gift_panel_tabs, whose whole layout is one TextView. The binding holds only that
 * root, and bind does no child lookups, only a null check and a cast.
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

public final class ItemGiftPanelTabsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGiftPanelTabsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPanelTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPanelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind receives the TextView itself. Asking to
    // attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift_panel_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPanelTabsBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException labelled rootView
    // before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ItemGiftPanelTabsBinding((TextView) rootView);
  }
}
