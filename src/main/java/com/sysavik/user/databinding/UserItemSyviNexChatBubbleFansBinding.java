/*
 * Binds the layout user_item_dress_up_chat_bubble_fans and keeps typed references to its two
 * ImageViews, the ShadowLayout and ConstraintLayout containers, a ProgressBar and four TextViews.
 * inflate creates the tree without attaching and adds it to parent only on request; both paths end
 * in bind. bind looks up all nine ids in order, stops at the first one absent with a
 * NullPointerException naming it, and otherwise casts the root to FrameLayout and constructs the
 * binding.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.enjoytoday.shadow.ShadowLayout;

import com.sysavik.user.R;

public final class UserItemSyviNexChatBubbleFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ShadowLayout layoutChatMedalShadow;

  @NonNull
  public final ConstraintLayout layoutFansBg;

  /**
   * Typed as TextView, so the view with id layout_medal must be a TextView or a subclass.
   */
  @NonNull
  public final TextView layoutMedal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * Private, so instances only come from bind, which has checked every argument for null first.
   */
  private UserItemSyviNexChatBubbleFansBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgNew,
      @NonNull ShadowLayout layoutChatMedalShadow, @NonNull ConstraintLayout layoutFansBg,
      @NonNull TextView layoutMedal, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAnchorName, @NonNull TextView tvCornerMark,
      @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgNew = imgNew;
    this.layoutChatMedalShadow = layoutChatMedalShadow;
    this.layoutFansBg = layoutFansBg;
    this.layoutMedal = layoutMedal;
    this.progressBar = progressBar;
    this.tvAnchorName = tvAnchorName;
    this.tvCornerMark = tvCornerMark;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSyviNexChatBubbleFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only as a layout-params source; the false flag keeps the inflater from
    // attaching, so the root is never added twice.
    View root = inflater.inflate(R.layout.user_item_dress_up_chat_bubble_fans, parent, false);
    // addView is called directly on parent, which must therefore be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSyviNexChatBubbleFansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so if it returns null the break leaves id naming exactly this
      // view.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.layout_chat_medal_shadow;
      ShadowLayout layoutChatMedalShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatMedalShadow == null) {
        break missingId;
      }

      id = R.id.layout_fans_bg;
      ConstraintLayout layoutFansBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFansBg == null) {
        break missingId;
      }

      id = R.id.layout_medal;
      TextView layoutMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedal == null) {
        break missingId;
      }

      // The generic lookup is assigned to ProgressBar; a view of another class under progress_bar
      // throws ClassCastException rather than breaking out.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; the nine lookups above
      // have already found every child.
      return new UserItemSyviNexChatBubbleFansBinding((FrameLayout) rootView, imgAvatar, imgNew,
          layoutChatMedalShadow, layoutFansBg, layoutMedal, progressBar, tvAnchorName, tvCornerMark,
          tvIntimacy);
    }
    // Turns the failing id into its resource name, e.g. package:id/tv_intimacy when only that last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
