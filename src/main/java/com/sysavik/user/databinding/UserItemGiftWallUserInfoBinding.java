/*
 * Maps the user_item_gift_wall_user_info layout onto typed fields: an avatar widget from
 * lib_showme, a separate skin image, a nickname label and an SVGAImageView from the SVGA player
 * library. Creation goes through bind, which either inflate overload calls after building the tree
 * and which can also wrap an existing root. bind resolves the four children in order and
 * constructs the holder only when each one is found. Otherwise it throws with the resource name of
 * the absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.user.R;

public final class UserItemGiftWallUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving awlAvatar;

  /**
   * Looked up by its own id, awl_avatar_skin, not as part of awlAvatar, so it must be a separate
   * ImageView in the layout.
   */
  @NonNull
  public final ImageView awlAvatarSkin;

  @NonNull
  public final TextView tvNickname;

  /**
   * The SVGAImageView is only located here; this class loads and starts no animation.
   */
  @NonNull
  public final SVGAImageView userPendantDynamic;

  private UserItemGiftWallUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving awlAvatar, @NonNull ImageView awlAvatarSkin,
      @NonNull TextView tvNickname, @NonNull SVGAImageView userPendantDynamic) {
    this.rootView = rootView;
    this.awlAvatar = awlAvatar;
    this.awlAvatarSkin = awlAvatarSkin;
    this.tvNickname = tvNickname;
    this.userPendantDynamic = userPendantDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGiftWallUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the new holder whether or not the root was attached. With attachToParent false, the
   * caller is responsible for adding getRoot() to a parent.
   */
  @NonNull
  public static UserItemGiftWallUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_gift_wall_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGiftWallUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.awl_avatar;
      AvatarWithLiving awlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awlAvatar == null) {
        break missingId;
      }

      id = R.id.awl_avatar_skin;
      ImageView awlAvatarSkin = ViewBindings.findChildViewById(rootView, id);
      if (awlAvatarSkin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_pendant_dynamic;
      SVGAImageView userPendantDynamic = ViewBindings.findChildViewById(rootView, id);
      if (userPendantDynamic == null) {
        break missingId;
      }

      return new UserItemGiftWallUserInfoBinding((ConstraintLayout) rootView, awlAvatar,
          awlAvatarSkin, tvNickname, userPendantDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
