/*
 * Binds the layout_base_refresh layout, whose root is a SmartRefreshLayout that also serves as the
 * layoutRefresh field; getRoot and layoutRefresh return one object. inflate creates the view, and
 * bind checks it for null and casts it, finding no child views.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.commonlib.R;

public final class LayoutBaseRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  private LayoutBaseRefreshBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; attaching happens below only when requested, so a caller
    // passing true must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRefreshBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SmartRefreshLayout; any other type throws ClassCastException here.
    SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

    return new LayoutBaseRefreshBinding((SmartRefreshLayout) rootView, layoutRefresh);
  }
}
