/*
 * Holds typed references to the views of the user_activity_signing_detail layout, rooted at a
 * ScrollView. Both inflate methods end in bind, which looks up eight child ids in a fixed order
 * and calls the private constructor only when every lookup succeeds. A missing view aborts with a
 * NullPointerException that names it, so no instance ever carries a null field.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.signing.SigningTypeLayout;
import com.sysavik.user.R;

public final class UserActivitySigningDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a ScrollView
   * rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BackgroundView bgvSigning;

  @NonNull
  public final ImageView ivGuildAvatar;

  @NonNull
  public final ImageView ivSigningType;

  @NonNull
  public final SigningTypeLayout stLayout;

  @NonNull
  public final TextView tvBgvSigning;

  @NonNull
  public final TextView tvGuildCode;

  @NonNull
  public final TextView tvGuildTitle;

  @NonNull
  public final TextView tvSigningType;

  private UserActivitySigningDetailBinding(@NonNull ScrollView rootView,
      @NonNull BackgroundView bgvSigning, @NonNull ImageView ivGuildAvatar,
      @NonNull ImageView ivSigningType, @NonNull SigningTypeLayout stLayout,
      @NonNull TextView tvBgvSigning, @NonNull TextView tvGuildCode, @NonNull TextView tvGuildTitle,
      @NonNull TextView tvSigningType) {
    this.rootView = rootView;
    this.bgvSigning = bgvSigning;
    this.ivGuildAvatar = ivGuildAvatar;
    this.ivSigningType = ivSigningType;
    this.stLayout = stLayout;
    this.tvBgvSigning = tvBgvSigning;
    this.tvGuildCode = tvGuildCode;
    this.tvGuildTitle = tvGuildTitle;
    this.tvSigningType = tvSigningType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySigningDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the code after the block can report it.
    int id;
    // Each step sets id before searching, so the first missing view in this order is the one
    // reported: if bgv_signing is found but iv_guild_avatar is not, the message names
    // iv_guild_avatar even when later views are missing too.
    missingId: {
      id = R.id.bgv_signing;
      BackgroundView bgvSigning = ViewBindings.findChildViewById(rootView, id);
      if (bgvSigning == null) {
        break missingId;
      }

      id = R.id.iv_guild_avatar;
      ImageView ivGuildAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuildAvatar == null) {
        break missingId;
      }

      id = R.id.iv_signing_type;
      ImageView ivSigningType = ViewBindings.findChildViewById(rootView, id);
      if (ivSigningType == null) {
        break missingId;
      }

      id = R.id.st_layout;
      SigningTypeLayout stLayout = ViewBindings.findChildViewById(rootView, id);
      if (stLayout == null) {
        break missingId;
      }

      id = R.id.tv_bgv_signing;
      TextView tvBgvSigning = ViewBindings.findChildViewById(rootView, id);
      if (tvBgvSigning == null) {
        break missingId;
      }

      id = R.id.tv_guild_code;
      TextView tvGuildCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildCode == null) {
        break missingId;
      }

      id = R.id.tv_guild_title;
      TextView tvGuildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildTitle == null) {
        break missingId;
      }

      id = R.id.tv_signing_type;
      TextView tvSigningType = ViewBindings.findChildViewById(rootView, id);
      if (tvSigningType == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new UserActivitySigningDetailBinding((ScrollView) rootView, bgvSigning, ivGuildAvatar,
          ivSigningType, stLayout, tvBgvSigning, tvGuildCode, tvGuildTitle, tvSigningType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivitySigningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySigningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.user_activity_signing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
