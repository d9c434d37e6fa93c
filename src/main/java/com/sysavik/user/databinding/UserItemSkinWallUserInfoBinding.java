/*
 * Holds typed references to the five views of the skin-wall user-info item: a living-status
 * avatar, an avatar skin image, nickname and number texts, and an SVGA animation view. Both
 * inflate overloads create the layout detached and route through bind, which finds each child by
 * id in field order and builds the binding only when all five exist. The fields are final, so a
 * holder can keep the binding and refill the views without further lookups.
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

public final class UserItemSkinWallUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving awlAvatar;

  @NonNull
  public final ImageView awlAvatarSkin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final SVGAImageView userPendantDynamic;

  private UserItemSkinWallUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving awlAvatar, @NonNull ImageView awlAvatarSkin,
      @NonNull TextView tvNickname, @NonNull TextView tvNum,
      @NonNull SVGAImageView userPendantDynamic) {
    this.rootView = rootView;
    this.awlAvatar = awlAvatar;
    this.awlAvatarSkin = awlAvatarSkin;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.userPendantDynamic = userPendantDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSkinWallUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from a container, and
    // false means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSkinWallUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_skin_wall_user_info, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a failing bind still leaves it attached to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSkinWallUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order; with awl_avatar and awl_avatar_skin present but
    // tv_nickname absent, id ends as R.id.tv_nickname and the tv_num and user_pendant_dynamic
    // checks never run.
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.user_pendant_dynamic;
      SVGAImageView userPendantDynamic = ViewBindings.findChildViewById(rootView, id);
      if (userPendantDynamic == null) {
        break missingId;
      }

      return new UserItemSkinWallUserInfoBinding((ConstraintLayout) rootView, awlAvatar,
          awlAvatarSkin, tvNickname, tvNum, userPendantDynamic);
    }
    // getResourceName turns the int id into its full resource name, so the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
