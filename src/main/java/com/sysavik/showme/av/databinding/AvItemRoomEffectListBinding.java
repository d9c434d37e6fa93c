/*
 * Wraps one inflated row layout and holds typed references to seven named child views plus its
 * RelativeLayout root. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * in a fixed order and builds the holder only when all of them are present. Once built, the holder
 * does not change: every field is final and is set once in the private constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemRoomEffectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ImageView filterIvSelect;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final TextView giftExpireDate;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout layoutExpireDate;

  @NonNull
  public final FrameLayout layoutIcon;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private AvItemRoomEffectListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filterIv,
      @NonNull ImageView filterIvSelect, @NonNull TextView filterTv,
      @NonNull TextView giftExpireDate, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout layoutExpireDate, @NonNull FrameLayout layoutIcon) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.filterIvSelect = filterIvSelect;
    this.filterTv = filterTv;
    this.giftExpireDate = giftExpireDate;
    this.ivRedPoint = ivRedPoint;
    this.layoutExpireDate = layoutExpireDate;
    this.layoutIcon = layoutIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemRoomEffectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemRoomEffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params, and attaching is always
    // left false here. Attaching is done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.av_item_room_effect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemRoomEffectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. Lookups
    // run in field order, so if filter_iv and filter_tv are both absent, the message names
    // filter_iv.
    missingId: {
      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_iv_select;
      ImageView filterIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (filterIvSelect == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.gift_expire_date;
      TextView giftExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (giftExpireDate == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.layout_expire_date;
      LinearLayout layoutExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireDate == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, but only after all
      // seven lookups have passed.
      return new AvItemRoomEffectListBinding((RelativeLayout) rootView, filterIv, filterIvSelect,
          filterTv, giftExpireDate, ivRedPoint, layoutExpireDate, layoutIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
