/*
 * Binds the user_item_guild layout, whose LinearLayout root contains seven required views: a
 * BackgroundView from the common widgets, an avatar image, two plain View lines and three text
 * labels. The inflate overloads create that tree and delegate to bind, the only place the holder
 * is constructed. bind looks the children up in a fixed order, stops at the first absent one and
 * reports it by resource name. So any holder that exists has every field set.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserItemGuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvSigning;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * topLine and topLineCrude are typed as plain View, so a view of any class satisfies the lookup.
   * Without a cast, callers can use only View methods on them, such as setVisibility.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View topLineCrude;

  @NonNull
  public final TextView tvGuildId;

  @NonNull
  public final TextView tvGuildMotto;

  @NonNull
  public final TextView tvGuildNickname;

  private UserItemGuildBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvSigning, @NonNull ImageView ivAvatar, @NonNull View topLine,
      @NonNull View topLineCrude, @NonNull TextView tvGuildId, @NonNull TextView tvGuildMotto,
      @NonNull TextView tvGuildNickname) {
    this.rootView = rootView;
    this.bgvSigning = bgvSigning;
    this.ivAvatar = ivAvatar;
    this.topLine = topLine;
    this.topLineCrude = topLineCrude;
    this.tvGuildId = tvGuildId;
    this.tvGuildMotto = tvGuildMotto;
    this.tvGuildNickname = tvGuildNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a layout lacking top_line_crude, the first three lookups pass and the fourth
   * breaks with id set to R.id.top_line_crude. The exception message then ends in
   * id/top_line_crude.
   */
  @NonNull
  public static UserItemGuildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgv_signing;
      BackgroundView bgvSigning = ViewBindings.findChildViewById(rootView, id);
      if (bgvSigning == null) {
        break missingId;
      }

      // iv_avatar is the same id name the fans club item binds. Each binding searches only beneath
      // its own root, so the two do not interfere.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_line_crude;
      View topLineCrude = ViewBindings.findChildViewById(rootView, id);
      if (topLineCrude == null) {
        break missingId;
      }

      id = R.id.tv_guild_id;
      TextView tvGuildId = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildId == null) {
        break missingId;
      }

      id = R.id.tv_guild_motto;
      TextView tvGuildMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildMotto == null) {
        break missingId;
      }

      id = R.id.tv_guild_nickname;
      TextView tvGuildNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildNickname == null) {
        break missingId;
      }

      return new UserItemGuildBinding((LinearLayout) rootView, bgvSigning, ivAvatar, topLine,
          topLineCrude, tvGuildId, tvGuildMotto, tvGuildNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
