/*
 * Binds the user_item_gift_wall_card_info layout to typed public fields: a ConstraintLayout
 * holding a nested RecyclerView, a more icon and three text views. Instances come only from bind,
 * reached directly or through either inflate overload. bind builds a holder only after finding all
 * five children. The nested RecyclerView is exposed as is; this class sets neither its adapter nor
 * its layout manager.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemGiftWallCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * The nested list view. Like the other fields it is non-null once bind succeeds, but it gets no
   * adapter from this class.
   */
  @NonNull
  public final RecyclerView rvGiftWallSub;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private UserItemGiftWallCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvGiftWallSub, @NonNull TextView tvMore,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rvGiftWallSub = rvGiftWallSub;
    this.tvMore = tvMore;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGiftWallCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false, as RecyclerView adapters require, gives a root
   * that carries layout parameters from that parent but is not yet added to it.
   */
  @NonNull
  public static UserItemGiftWallCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_gift_wall_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only after all lookups succeed. So a missing child is
   * reported as NullPointerException even when the root type is also wrong.
   */
  @NonNull
  public static UserItemGiftWallCardInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_gift_wall_sub;
      RecyclerView rvGiftWallSub = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWallSub == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserItemGiftWallCardInfoBinding((ConstraintLayout) rootView, ivMore, rvGiftWallSub,
          tvMore, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
