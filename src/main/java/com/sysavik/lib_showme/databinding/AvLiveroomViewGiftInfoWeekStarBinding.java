/*
 * Binds a week-star variant of the gift info layout: an avatar, a tip container, an arrow image
 * and a rich-text title. inflate places the layout's views into the given parent and then binds
 * that parent. bind searches the root for each required id in turn, so the resulting object either
 * holds all four views or is never built. Because the root is the caller's parent, getRoot does
 * not return a view that this class created.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoWeekStarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarWithLiving imgAvatar;

  @NonNull
  public final FrameLayout llTip2Container;

  @NonNull
  public final ImageView tvArrows;

  @NonNull
  public final RichTextView tvTipsTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references can
   * be null.
   */
  private AvLiveroomViewGiftInfoWeekStarBinding(@NonNull View rootView,
      @NonNull AvatarWithLiving imgAvatar, @NonNull FrameLayout llTip2Container,
      @NonNull ImageView tvArrows, @NonNull RichTextView tvTipsTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llTip2Container = llTip2Container;
    this.tvArrows = tvArrows;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoWeekStarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in declaration order. If the first three are found and tv_tips_title is
    // absent, the loop-free chain breaks with id set to R.id.tv_tips_title.
    missingId: {
      id = R.id.img_avatar;
      AvatarWithLiving imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_tip2_container;
      FrameLayout llTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Container == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      ImageView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      RichTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoWeekStarBinding(rootView, imgAvatar, llTip2Container,
          tvArrows, tvTipsTitle);
    }
    // The resource name of the failing id is placed in a NullPointerException, so a layout that
    // lacks a required view fails at bind time rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoWeekStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the two-argument inflate attaches the new views to it; passing
    // null stops here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_week_star, parent);
    // After inflation the required views sit under parent, so binding parent finds them and also
    // makes parent the binding's root.
    return bind(parent);
  }
}
