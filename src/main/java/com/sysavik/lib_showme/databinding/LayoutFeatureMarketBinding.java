/*
 * Wraps a layout whose root is itself a FlowLayout from com.zhy.view.flowlayout, and looks up no
 * children. bind casts the root and stores it twice: as the private rootView returned by getRoot,
 * and as the public flowLayout field.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class LayoutFeatureMarketBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private LayoutFeatureMarketBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feature_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureMarketBinding bind(@NonNull View rootView) {
    // Nothing is searched here, so the only checks are this null test and the cast below. The cast
    // throws ClassCastException for a root of any other class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlowLayout flowLayout = (FlowLayout) rootView;

    return new LayoutFeatureMarketBinding((FlowLayout) rootView, flowLayout);
  }
}
