/*
 * Exposes the views of the user_item_ele_coin_gift_pack layout as final fields of one holder: a
 * circular head image from the common widget library, a type icon and three text views. Callers
 * either inflate the layout through an inflate overload, which delegates to bind, or call bind on
 * an existing root. bind constructs the holder only when all five children are found, so the
 * fields are never null afterwards.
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

public final class UserItemEleCoinGiftPackBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot. Its declared type must match the cast in
   * bind.
   */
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

  private UserItemEleCoinGiftPackBinding(@NonNull LinearLayout rootView,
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

  /**
   * With a null parent the layout_ attributes on the root element are not applied, so the parent's
   * default layout parameters take over when the view is added later.
   */
  @NonNull
  public static UserItemEleCoinGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemEleCoinGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_ele_coin_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order civ_head, iv_ele_type, tv_nums, tv_time, tv_title, and id always
   * holds the most recent one, which is why the break leaves it naming the missing view. Example:
   * if only tv_time is absent, the message ends in a name of the form package:id/tv_time.
   */
  @NonNull
  public static UserItemEleCoinGiftPackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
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

      return new UserItemEleCoinGiftPackBinding((LinearLayout) rootView, civHead, ivEleType,
          tvNums, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
