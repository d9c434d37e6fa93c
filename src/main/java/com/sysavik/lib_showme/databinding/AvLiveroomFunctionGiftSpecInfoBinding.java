/*
 * Binds a layout whose root is itself the only bound view: bind casts the given view to
 * FrameLayout and stores it both as the root and as giftGameInfoContainer, with no child lookups.
 * The inflate overloads inflate the layout, optionally attach it to the parent, and then delegate
 * to bind.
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

public final class AvLiveroomFunctionGiftSpecInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout giftGameInfoContainer;

  private AvLiveroomFunctionGiftSpecInfoBinding(@NonNull FrameLayout rootView,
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
  public static AvLiveroomFunctionGiftSpecInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSpecInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_spec_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftSpecInfoBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id check here: any FrameLayout passes, and any other view type throws ClassCastException.
    FrameLayout giftGameInfoContainer = (FrameLayout) rootView;

    return new AvLiveroomFunctionGiftSpecInfoBinding((FrameLayout) rootView, giftGameInfoContainer
        );
  }
}
