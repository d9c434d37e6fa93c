/*
 * Binds the item_general_live layout, whose root is itself a HomeAnchorItemView. bind does no id
 * lookups; it just casts the root, so the root field and liveView hold the same object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;

import java.util.Objects;

public final class ItemGeneralLiveBinding implements ViewBinding {
  @NonNull
  private final HomeAnchorItemView rootView;

  @NonNull
  public final HomeAnchorItemView liveView;

  private ItemGeneralLiveBinding(@NonNull HomeAnchorItemView rootView,
      @NonNull HomeAnchorItemView liveView) {
    this.rootView = rootView;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public HomeAnchorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_general_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralLiveBinding bind(@NonNull View rootView) {
    // A null root fails fast here with the message "rootView"; a root of any other class fails on
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    HomeAnchorItemView liveView = (HomeAnchorItemView) rootView;
    return new ItemGeneralLiveBinding(liveView, liveView);
  }
}
