/*
 * Inflates the second gift list layout and binds its FrameLayout root to a ViewPager2, a
 * LinearLayout, a V3LoadingView and a DslTabLayout found by id. The root also appears as
 * flContainer, so that field and getRoot hold the same object. bind first casts the root, then
 * checks gift_pack_container, ll_gift_container, loadingView and vp_tab_indicator in order. It
 * throws on the first id not found.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftListV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ViewPager2 giftPackContainer;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final V3LoadingView loadingView;

  @NonNull
  public final DslTabLayout vpTabIndicator;

  private AvLiveroomFunctionGiftListV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ViewPager2 giftPackContainer,
      @NonNull LinearLayout llGiftContainer, @NonNull V3LoadingView loadingView,
      @NonNull DslTabLayout vpTabIndicator) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.giftPackContainer = giftPackContainer;
    this.llGiftContainer = llGiftContainer;
    this.loadingView = loadingView;
    this.vpTabIndicator = vpTabIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionGiftListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies LayoutParams, and attaches below only when asked.
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_list_v2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftListV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken directly because findChildViewById skips the starting view. Since this runs first, a
      // root that is not a FrameLayout throws ClassCastException before any child lookup. No break
      // comes before the first id assignment, so id is always set when the block is left.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.gift_pack_container;
      // Typed as ViewPager2, so the generic lookup casts to that class and throws
      // ClassCastException if the layout declares another type under this id.
      ViewPager2 giftPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftPackContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_container;
      LinearLayout llGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.vp_tab_indicator;
      DslTabLayout vpTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpTabIndicator == null) {
        break missingId;
      }

      // The root cast repeats the one made for flContainer, so it cannot fail once this line is
      // reached.
      return new AvLiveroomFunctionGiftListV2Binding((FrameLayout) rootView, flContainer,
          giftPackContainer, llGiftContainer, loadingView, vpTabIndicator);
    }
    // For example, if only loadingView is absent, the first two checks pass and id holds
    // loadingView's value here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
