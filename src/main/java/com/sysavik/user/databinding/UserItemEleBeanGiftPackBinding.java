/*
 * Inflates or wraps the layout user_item_ele_bean_gift_pack and holds typed references to its five
 * required child views, so callers reach them without further lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves each child by id and passes them to
 * the private constructor. bind can also be called directly on a view inflated elsewhere. Fields
 * never change after construction, and getRoot returns the same LinearLayout that bind received.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.user.R;

public final class UserItemEleBeanGiftPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivEleType;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private UserItemEleBeanGiftPackBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ImageView ivEleType, @NonNull TextView tvNums,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivEleType = ivEleType;
    this.tvNums = tvNums;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemEleBeanGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemEleBeanGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.user_item_ele_bean_gift_pack, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemEleBeanGiftPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.iv_ele_type;
      ImageView ivEleType = ViewBindings.findChildViewById(rootView, id);
      if (ivEleType == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserItemEleBeanGiftPackBinding((LinearLayout) rootView, civHead, ivEleType,
          tvNums, tvTime, tvTitle);
    }
    // id holds the first id in lookup order that was not found, e.g. if tv_nums and tv_time are
    // both absent, only tv_nums is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
