/*
 * Holds four child views of a layout that is inflated directly into a supplied container, which
 * then serves as the root returned by getRoot. inflate attaches the layout's views to parent and
 * passes parent to bind. bind looks up each child by id and builds the instance only once all four
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MarqueeTextView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoBlindBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout llTip2Container;

  @NonNull
  public final MarqueeTextView tip2;

  @NonNull
  public final TextView tp1;

  @NonNull
  public final ImageView tvArrows;

  private AvLiveroomViewGiftInfoBlindBoxBinding(@NonNull View rootView,
      @NonNull FrameLayout llTip2Container, @NonNull MarqueeTextView tip2, @NonNull TextView tp1,
      @NonNull ImageView tvArrows) {
    this.rootView = rootView;
    this.llTip2Container = llTip2Container;
    this.tip2 = tip2;
    this.tp1 = tp1;
    this.tvArrows = tvArrows;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate only attaches when parent is non-null, and
    // bind needs parent as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_blind_box, parent);
    // Binding parent rather than a separate inflated view works because the attached views now sit
    // among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBlindBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.ll_tip2_container;
      FrameLayout llTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Container == null) {
        break missingId;
      }

      id = R.id.tip2;
      // Declared as the MarqueeTextView subclass, so a plain TextView carrying this id fails the
      // cast at this assignment.
      MarqueeTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tp1;
      TextView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      ImageView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoBlindBoxBinding(rootView, llTip2Container, tip2, tp1,
          tvArrows);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
