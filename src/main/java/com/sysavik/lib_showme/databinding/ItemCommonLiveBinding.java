/*
 * Binds the item_common_live layout with a caller's container as the root. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so getRoot returns the
 * caller's own ViewGroup, not a new view. bind looks up nine child ids in a fixed order under
 * whatever view it receives and throws a NullPointerException naming the first one that is absent.
 * There is no overload without a parent, because the views need a container to be added to.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class ItemCommonLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flLiveBg;

  @NonNull
  public final ClipRoundImageView ivLiveCover;

  @NonNull
  public final ImageView ivLiveMedal;

  @NonNull
  public final ImageView ivLivePk;

  @NonNull
  public final ImageView ivLiveSkin;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvLiveAmount;

  @NonNull
  public final TextView tvLiveAuthor;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemCommonLiveBinding(@NonNull View rootView, @NonNull FrameLayout flLiveBg,
      @NonNull ClipRoundImageView ivLiveCover, @NonNull ImageView ivLiveMedal,
      @NonNull ImageView ivLivePk, @NonNull ImageView ivLiveSkin, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvLiveAmount, @NonNull TextView tvLiveAuthor,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.flLiveBg = flLiveBg;
    this.ivLiveCover = ivLiveCover;
    this.ivLiveMedal = ivLiveMedal;
    this.ivLivePk = ivLivePk;
    this.ivLiveSkin = ivLiveSkin;
    this.rlTop = rlTop;
    this.tvLiveAmount = tvLiveAmount;
    this.tvLiveAuthor = tvLiveAuthor;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: a null one fails here with the message "parent", not later inside
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent. Its return value is
    // dropped because the binding is built from parent below.
    inflater.inflate(R.layout.item_common_live, parent);
    // Binding parent rather than the inflated view means the lookups run over all of the
    // container's children, including any it already held.
    return bind(parent);
  }

  @NonNull
  public static ItemCommonLiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, a break leaves it naming the view that
      // failed; e.g. with fl_live_bg and iv_live_cover present but iv_live_medal missing, the
      // exception reports iv_live_medal and the six later ids go unchecked.
      id = R.id.fl_live_bg;
      FrameLayout flLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (flLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ClipRoundImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_medal;
      ImageView ivLiveMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMedal == null) {
        break missingId;
      }

      id = R.id.iv_live_pk;
      ImageView ivLivePk = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePk == null) {
        break missingId;
      }

      id = R.id.iv_live_skin;
      ImageView ivLiveSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSkin == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_live_amount;
      TextView tvLiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_author;
      TextView tvLiveAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAuthor == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new ItemCommonLiveBinding(rootView, flLiveBg, ivLiveCover, ivLiveMedal, ivLivePk,
          ivLiveSkin, rlTop, tvLiveAmount, tvLiveAuthor, tvLiveTitle);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
