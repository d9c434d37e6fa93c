/*
 * Binds the av_lantaren_gift_bubble_second layout, a RelativeLayout holding a background image and
 * its SVGA view, a blind box image, the gift name, quantity and thumbnail, and a user avatar, user
 * name and user info container. inflate creates the layout, attaches it only on request and passes
 * the root to bind. bind resolves nine children by id in field order and reuses the root as the
 * container.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

/**
 * Binding for av_lantaren_gift_bubble_second; every listed child must be present or bind()
 * throws.
 */
public final class AvLantarenGiftBubbleSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftBubbleBg;

  @NonNull
  public final SVGAImageView giftBubbleBgSvga;

  @NonNull
  public final ImageView giftBubbleBlindBox;

  /**
   * This is the same object as rootView, so getRoot and this field return one view, and a change
   * made through either affects both.
   */
  @NonNull
  public final RelativeLayout giftBubbleContainer;

  @NonNull
  public final TextView giftBubbleGiftName;

  @NonNull
  public final TextView giftBubbleGiftQuantity;

  @NonNull
  public final ImageView giftBubbleGiftThumbnail;

  @NonNull
  public final ImageView giftBubbleUserAvatar;

  @NonNull
  public final LinearLayout giftBubbleUserInfoContainer;

  @NonNull
  public final TextView giftBubbleUserName;

  private AvLantarenGiftBubbleSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftBubbleBg, @NonNull SVGAImageView giftBubbleBgSvga,
      @NonNull ImageView giftBubbleBlindBox, @NonNull RelativeLayout giftBubbleContainer,
      @NonNull TextView giftBubbleGiftName, @NonNull TextView giftBubbleGiftQuantity,
      @NonNull ImageView giftBubbleGiftThumbnail, @NonNull ImageView giftBubbleUserAvatar,
      @NonNull LinearLayout giftBubbleUserInfoContainer, @NonNull TextView giftBubbleUserName) {
    this.rootView = rootView;
    this.giftBubbleBg = giftBubbleBg;
    this.giftBubbleBgSvga = giftBubbleBgSvga;
    this.giftBubbleBlindBox = giftBubbleBlindBox;
    this.giftBubbleContainer = giftBubbleContainer;
    this.giftBubbleGiftName = giftBubbleGiftName;
    this.giftBubbleGiftQuantity = giftBubbleGiftQuantity;
    this.giftBubbleGiftThumbnail = giftBubbleGiftThumbnail;
    this.giftBubbleUserAvatar = giftBubbleUserAvatar;
    this.giftBubbleUserInfoContainer = giftBubbleUserInfoContainer;
    this.giftBubbleUserName = giftBubbleUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantarenGiftBubbleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenGiftBubbleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent. bind always receives the inflated RelativeLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.av_lantaren_gift_bubble_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenGiftBubbleSecondBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the missing view, and the
    // lookups stop at the first gap. For example, if gift_bubble_bg and gift_bubble_bg_svga are
    // found but gift_bubble_blind_box is not, the exception names gift_bubble_blind_box and the
    // remaining six ids are never searched.
    int id;
    missingId: {
      id = R.id.gift_bubble_bg;
      ImageView giftBubbleBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleBg == null) {
        break missingId;
      }

      id = R.id.gift_bubble_bg_svga;
      SVGAImageView giftBubbleBgSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleBgSvga == null) {
        break missingId;
      }

      id = R.id.gift_bubble_blind_box;
      ImageView giftBubbleBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleBlindBox == null) {
        break missingId;
      }

      // The container is the root layout itself
      RelativeLayout giftBubbleContainer = (RelativeLayout) rootView;

      // The root cast just above sits between lookups but sets no id. A root that is not a
      // RelativeLayout therefore throws ClassCastException directly instead of being reported as a
      // missing view.
      id = R.id.gift_bubble_gift_name;
      TextView giftBubbleGiftName = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleGiftName == null) {
        break missingId;
      }

      id = R.id.gift_bubble_gift_quantity;
      TextView giftBubbleGiftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleGiftQuantity == null) {
        break missingId;
      }

      id = R.id.gift_bubble_gift_thumbnail;
      ImageView giftBubbleGiftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleGiftThumbnail == null) {
        break missingId;
      }

      id = R.id.gift_bubble_user_avatar;
      ImageView giftBubbleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleUserAvatar == null) {
        break missingId;
      }

      id = R.id.gift_bubble_user_info_container;
      LinearLayout giftBubbleUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.gift_bubble_user_name;
      TextView giftBubbleUserName = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleUserName == null) {
        break missingId;
      }

      // Every view is non-null at this point. The second cast of rootView repeats the earlier one
      // and cannot fail once that one has passed.
      return new AvLantarenGiftBubbleSecondBinding((RelativeLayout) rootView, giftBubbleBg,
          giftBubbleBgSvga, giftBubbleBlindBox, giftBubbleContainer, giftBubbleGiftName,
          giftBubbleGiftQuantity, giftBubbleGiftThumbnail, giftBubbleUserAvatar,
          giftBubbleUserInfoContainer, giftBubbleUserName);
    }
    // getResourceName expands the stored id into its full package:type/name string, which follows
    // the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
