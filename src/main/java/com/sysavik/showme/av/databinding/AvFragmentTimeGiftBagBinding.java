/*
 * Binds the gift-bag layout, exposing ten child views (among them two RecyclerViews, a
 * V3LoadingView and a RichTextView) plus its ConstraintLayout root. Control always runs inflate,
 * then bind: inflate creates the tree, optionally adds it to a parent, and bind looks up each
 * child by id in a fixed order. bind either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first id that had no matching view. Nothing is mutable
 * after construction, and callers read the public fields directly.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

public final class AvFragmentTimeGiftBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBuyContainer;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivTimeGiftBagBg;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final V3LoadingView lvLoading;

  @NonNull
  public final RecyclerView rvGiftTypeOne;

  @NonNull
  public final RecyclerView rvGiftTypeTwo;

  @NonNull
  public final RichTextView tvBugPrice;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGiftTimeMsg;

  /**
   * Private constructor; bind is the only caller and passes ten children that it has already
   * checked for null.
   */
  private AvFragmentTimeGiftBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBuyContainer, @NonNull ImageView ivBuy,
      @NonNull ImageView ivTimeGiftBagBg, @NonNull LinearLayout llTime,
      @NonNull V3LoadingView lvLoading, @NonNull RecyclerView rvGiftTypeOne,
      @NonNull RecyclerView rvGiftTypeTwo, @NonNull RichTextView tvBugPrice,
      @NonNull TextView tvEndTime, @NonNull TextView tvGiftTimeMsg) {
    this.rootView = rootView;
    this.flBuyContainer = flBuyContainer;
    this.ivBuy = ivBuy;
    this.ivTimeGiftBagBg = ivTimeGiftBagBg;
    this.llTime = llTime;
    this.lvLoading = lvLoading;
    this.rvGiftTypeOne = rvGiftTypeOne;
    this.rvGiftTypeTwo = rvGiftTypeTwo;
    this.tvBugPrice = tvBugPrice;
    this.tvEndTime = tvEndTime;
    this.tvGiftTimeMsg = tvGiftTimeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under this method's control: the root is added to parent
    // only by addView when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.av_fragment_time_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentTimeGiftBagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ten lookups share one id variable, each overwriting it before searching; a break therefore
    // leaves id on the first view that failed. For example, if iv_buy and tv_end_time are both
    // absent, the search stops at iv_buy and never reaches tv_end_time.
    missingId: {
      id = R.id.fl_buy_container;
      FrameLayout flBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBuyContainer == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_time_gift_bag_bg;
      ImageView ivTimeGiftBagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeGiftBagBg == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      V3LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rv_gift_type_one;
      RecyclerView rvGiftTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftTypeOne == null) {
        break missingId;
      }

      id = R.id.rv_gift_type_two;
      RecyclerView rvGiftTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftTypeTwo == null) {
        break missingId;
      }

      id = R.id.tv_bug_price;
      // The returned view is cast to the type of the local, so a view with this id whose class is
      // not a RichTextView raises a ClassCastException here rather than taking the missing-id
      // path.
      RichTextView tvBugPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBugPrice == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_time_msg;
      TextView tvGiftTimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTimeMsg == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new AvFragmentTimeGiftBagBinding((ConstraintLayout) rootView, flBuyContainer, ivBuy,
          ivTimeGiftBagBg, llTime, lvLoading, rvGiftTypeOne, rvGiftTypeTwo, tvBugPrice, tvEndTime,
          tvGiftTimeMsg);
    }
    // The resource name comes in package:type/entry form, which makes the failing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
