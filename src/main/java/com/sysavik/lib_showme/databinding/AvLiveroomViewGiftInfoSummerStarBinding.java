/*
 * Ties the views of a gift info layout to typed fields, so callers reach the avatar, the two tip
 * texts, the tip container and the arrow without calling findViewById themselves. inflate adds the
 * layout's views directly into a caller-supplied parent and then hands that parent to bind. bind
 * looks up five children by id under the root and either returns an object with every field filled
 * or throws. getRoot returns the view passed to bind, which after inflate is the parent itself
 * rather than a separate inflated view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MarqueeTextView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoSummerStarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarWithLiving imgAvatar;

  @NonNull
  public final FrameLayout llTip2Container;

  @NonNull
  public final MarqueeTextView tip2;

  @NonNull
  public final TextView tp1;

  @NonNull
  public final ImageView tvArrows;

  private AvLiveroomViewGiftInfoSummerStarBinding(@NonNull View rootView,
      @NonNull AvatarWithLiving imgAvatar, @NonNull FrameLayout llTip2Container,
      @NonNull MarqueeTextView tip2, @NonNull TextView tp1, @NonNull ImageView tvArrows) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llTip2Container = llTip2Container;
    this.tip2 = tip2;
    this.tp1 = tp1;
    this.tvArrows = tvArrows;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoSummerStarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if img_avatar is found
    // but ll_tip2_container is not, id still holds R.id.ll_tip2_container when the block is left,
    // so that name is the one reported.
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

      id = R.id.tip2;
      MarqueeTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tp1;
      TextView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      ImageView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoSummerStarBinding(rootView, imgAvatar, llTip2Container,
          tip2, tp1, tvArrows);
    }
    // Reached only through a break. getResourceName turns the last id assigned into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoSummerStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated with the parent as its root, so a null parent cannot work here; this
    // check fails early with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_summer_star, parent);
    // Binds the parent, not a returned child, because inflate with a root attaches the new views
    // to it and returns that root; getRoot will therefore return parent.
    return bind(parent);
  }
}
