/*
 * Holds references to the five required children of an inflated magic divination item under a
 * ConstraintLayout root: a gifts pool widget, three image views and a frame layout. Both inflate
 * overloads end in bind. bind resolves each child in a fixed order and either builds the holder or
 * throws, so a returned instance has every field set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.AnimMagicDivinationGiftsPool;
import com.sysavik.showme.av.R;

public final class AvItemMagicDivinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimMagicDivinationGiftsPool giftsPool;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FrameLayout viewCrystalBall;

  /**
   * The three ImageView parameters share a type, so swapping ivBottom, ivMiddle and ivTop here
   * would still compile but point each field at the wrong view. bind passes them in field
   * declaration order.
   */
  private AvItemMagicDivinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimMagicDivinationGiftsPool giftsPool, @NonNull ImageView ivBottom,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivTop, @NonNull FrameLayout viewCrystalBall) {
    this.rootView = rootView;
    this.giftsPool = giftsPool;
    this.ivBottom = ivBottom;
    this.ivMiddle = ivMiddle;
    this.ivTop = ivTop;
    this.viewCrystalBall = viewCrystalBall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemMagicDivinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemMagicDivinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params for the
    // root. If the inflater attached, it would return the parent instead of the layout's own root,
    // and bind would receive the wrong view. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.av_item_magic_divination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemMagicDivinationBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.gifts_pool;
      AnimMagicDivinationGiftsPool giftsPool = ViewBindings.findChildViewById(rootView, id);
      if (giftsPool == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.viewCrystalBall;
      FrameLayout viewCrystalBall = ViewBindings.findChildViewById(rootView, id);
      if (viewCrystalBall == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type passed to bind
      // throws ClassCastException here, after all five lookups have succeeded.
      return new AvItemMagicDivinationBinding((ConstraintLayout) rootView, giftsPool, ivBottom,
          ivMiddle, ivTop, viewCrystalBall);
    }
    // Example: if ivMiddle and ivTop are both absent, the ivMiddle check breaks out first, so the
    // message names only ivMiddle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
