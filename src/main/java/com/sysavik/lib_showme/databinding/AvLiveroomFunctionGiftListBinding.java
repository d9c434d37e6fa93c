/*
 * Inflates the gift list layout and binds its LinearLayout root to a RecyclerView and a
 * CommonTabScrollLayout found by id. The inflate overloads end in bind. bind checks
 * gift_pack_container before vp_tab_indicator and throws naming the first one absent, so both
 * fields are always set on a returned binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftPackContainer;

  /**
   * Typed as CommonTabScrollLayout, so the generic lookup in bind throws ClassCastException if
   * vp_tab_indicator declares another class.
   */
  @NonNull
  public final CommonTabScrollLayout vpTabIndicator;

  private AvLiveroomFunctionGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftPackContainer, @NonNull CommonTabScrollLayout vpTabIndicator) {
    this.rootView = rootView;
    this.giftPackContainer = giftPackContainer;
    this.vpTabIndicator = vpTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.av_liveroom_function_gift_list, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionGiftListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gift_pack_container;
      RecyclerView giftPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftPackContainer == null) {
        break missingId;
      }

      id = R.id.vp_tab_indicator;
      CommonTabScrollLayout vpTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpTabIndicator == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only when both children exist.
      return new AvLiveroomFunctionGiftListBinding((LinearLayout) rootView, giftPackContainer,
          vpTabIndicator);
    }
    // Converts the id of the absent view into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
