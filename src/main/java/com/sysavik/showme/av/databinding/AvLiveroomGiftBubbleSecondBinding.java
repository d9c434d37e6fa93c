/*
 * Connects a gift bubble layout whose RelativeLayout root holds a gradient combo-count text,
 * background images with an SVGA player, gift and user images and texts, and a user info
 * container. The inflate methods build the tree, add it to a parent only on request, and hand the
 * root to bind. bind looks up eleven children in a fixed order and treats the root itself as the
 * bubble container. It throws a NullPointerException naming the first id that is missing.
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
import com.sysavik.lib_common.view.widget.GradientTextViewInner;
import com.sysavik.showme.av.R;

public final class AvLiveroomGiftBubbleSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GradientTextViewInner customComboCount;

  @NonNull
  public final ImageView giftBubbleBg;

  @NonNull
  public final SVGAImageView giftBubbleBgSvga;

  @NonNull
  public final ImageView giftBubbleBlindBox;

  /**
   * Never looked up by id: it holds the same object as the root, so giftBubbleContainer and
   * getRoot() refer to one view.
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
  public final ImageView giftBubbleStart;

  @NonNull
  public final ImageView giftBubbleUserAvatar;

  @NonNull
  public final LinearLayout giftBubbleUserInfoContainer;

  @NonNull
  public final TextView giftBubbleUserName;

  /**
   * The parameters follow the order of the fields, and bind passes the root twice, once as
   * rootView and once as giftBubbleContainer.
   */
  private AvLiveroomGiftBubbleSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull GradientTextViewInner customComboCount, @NonNull ImageView giftBubbleBg,
      @NonNull SVGAImageView giftBubbleBgSvga, @NonNull ImageView giftBubbleBlindBox,
      @NonNull RelativeLayout giftBubbleContainer, @NonNull TextView giftBubbleGiftName,
      @NonNull TextView giftBubbleGiftQuantity, @NonNull ImageView giftBubbleGiftThumbnail,
      @NonNull ImageView giftBubbleStart, @NonNull ImageView giftBubbleUserAvatar,
      @NonNull LinearLayout giftBubbleUserInfoContainer, @NonNull TextView giftBubbleUserName) {
    this.rootView = rootView;
    this.customComboCount = customComboCount;
    this.giftBubbleBg = giftBubbleBg;
    this.giftBubbleBgSvga = giftBubbleBgSvga;
    this.giftBubbleBlindBox = giftBubbleBlindBox;
    this.giftBubbleContainer = giftBubbleContainer;
    this.giftBubbleGiftName = giftBubbleGiftName;
    this.giftBubbleGiftQuantity = giftBubbleGiftQuantity;
    this.giftBubbleGiftThumbnail = giftBubbleGiftThumbnail;
    this.giftBubbleStart = giftBubbleStart;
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
  public static AvLiveroomGiftBubbleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AvLiveroomGiftBubbleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand below keeps the view from
    // being added twice.
    View root = inflater.inflate(R.layout.av_liveroom_gift_bubble_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomGiftBubbleSecondBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order; the first null one breaks out, so only that id appears in the
    // error even if later views are missing too.
    missingId: {
      id = R.id.custom_combo_count;
      GradientTextViewInner customComboCount = ViewBindings.findChildViewById(rootView, id);
      if (customComboCount == null) {
        break missingId;
      }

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

      // The container is taken by casting the root rather than by a child lookup, so it can never
      // be reported as missing, and id still holds the blind box id here until the next lookup
      // replaces it.
      RelativeLayout giftBubbleContainer = (RelativeLayout) rootView;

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

      id = R.id.gift_bubble_start;
      ImageView giftBubbleStart = ViewBindings.findChildViewById(rootView, id);
      if (giftBubbleStart == null) {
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

      // The root is cast again for rootView; this cast and the one above fail the same way if the
      // layout's root is not a RelativeLayout.
      return new AvLiveroomGiftBubbleSecondBinding((RelativeLayout) rootView, customComboCount,
          giftBubbleBg, giftBubbleBgSvga, giftBubbleBlindBox, giftBubbleContainer,
          giftBubbleGiftName, giftBubbleGiftQuantity, giftBubbleGiftThumbnail, giftBubbleStart,
          giftBubbleUserAvatar, giftBubbleUserInfoContainer, giftBubbleUserName);
    }
    // Reached only through a break, with id still naming the lookup that returned null, so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
