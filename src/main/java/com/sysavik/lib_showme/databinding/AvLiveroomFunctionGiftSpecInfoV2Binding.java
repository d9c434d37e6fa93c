/*
 * Binds a layout that has no bound children, so the root view is the only reference kept. bind
 * casts the view it receives to FrameLayout and returns it both from getRoot and as
 * giftGameInfoContainer. The inflate overloads inflate the layout, attach it when asked, and then
 * call bind.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftSpecInfoV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout giftGameInfoContainer;

  private AvLiveroomFunctionGiftSpecInfoV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout giftGameInfoContainer) {
    this.rootView = rootView;
    this.giftGameInfoContainer = giftGameInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionGiftSpecInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSpecInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_spec_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSpecInfoV2Binding bind(@NonNull View rootView) {
    // Checked explicitly because bind performs no child lookup that would otherwise fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast only, with no id check: any FrameLayout is accepted and any other view type raises
    // ClassCastException here.
    FrameLayout giftGameInfoContainer = (FrameLayout) rootView;

    return new AvLiveroomFunctionGiftSpecInfoV2Binding((FrameLayout) rootView, giftGameInfoContainer
        );
  }
}
