/*
 * Wraps the av_item_time_gift_bag layout in a holder that exposes six required children: a
 * FrameLayout, an ImageView and four TextViews. inflate builds the tree from the layout resource
 * and calls bind. bind finds each child by id in a fixed order. It then either constructs the
 * holder with the ConstraintLayout root or throws, naming the first absent id. The holder only
 * keeps references and does nothing further with the views.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Instances come only from bind, since the constructor is private. Each public field points at a
 * view found below getRoot() in the same tree.
 */
public final class AvItemTimeGiftBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGiftHead;

  @NonNull
  public final ImageView ivGiftHead;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftType;

  @NonNull
  public final TextView tvGiftVaule;

  private AvItemTimeGiftBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGiftHead, @NonNull ImageView ivGiftHead,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftType,
      @NonNull TextView tvGiftVaule) {
    this.rootView = rootView;
    this.flGiftHead = flGiftHead;
    this.ivGiftHead = ivGiftHead;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftType = tvGiftType;
    this.tvGiftVaule = tvGiftVaule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent but never attaches through the inflater. When attachToParent is
    // true the root is added with addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.av_item_time_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemTimeGiftBagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in this order, so reordering them changes which id the exception reports
      // when several children are missing.
      id = R.id.fl_gift_head;
      FrameLayout flGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (flGiftHead == null) {
        break missingId;
      }

      id = R.id.iv_gift_head;
      ImageView ivGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHead == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_type;
      TextView tvGiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftType == null) {
        break missingId;
      }

      id = R.id.tv_gift_vaule;
      TextView tvGiftVaule = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftVaule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new AvItemTimeGiftBagBinding((ConstraintLayout) rootView, flGiftHead, ivGiftHead,
          tvGiftName, tvGiftNum, tvGiftType, tvGiftVaule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
