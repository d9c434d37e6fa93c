/*
 * Binds a nobility item whose root is a BackgroundView, exposing a pendant avatar, a nobility
 * image, a nickname text and an image view named tvNobility. Construction goes through bind, which
 * resolves all four children in order and throws on the first missing one. The inflate overloads
 * only inflate, optionally attach, and then call bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvItemNobilityBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final UserPendantAvatar ivAvatar;

  @NonNull
  public final AppCompatImageView ivNobility;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final ImageView tvNobility;

  private AvItemNobilityBinding(@NonNull BackgroundView rootView,
      @NonNull UserPendantAvatar ivAvatar, @NonNull AppCompatImageView ivNobility,
      @NonNull AppCompatTextView tvNickname, @NonNull ImageView tvNobility) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNobility = ivNobility;
    this.tvNickname = tvNickname;
    this.tvNobility = tvNobility;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemNobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is obtained unattached so bind receives the BackgroundView itself. Attaching inside
    // inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.av_item_nobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemNobilityBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    // The lookups use snake_case IDs such as iv_avatar while the fields are camelCase, so a
    // failure message shows the snake_case name, not the field name.
    missingId: {
      id = R.id.iv_avatar;
      UserPendantAvatar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_nobility;
      AppCompatImageView ivNobility = ViewBindings.findChildViewById(rootView, id);
      if (ivNobility == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nobility;
      ImageView tvNobility = ViewBindings.findChildViewById(rootView, id);
      if (tvNobility == null) {
        break missingId;
      }

      // Casting to BackgroundView throws ClassCastException if bind is handed a root of any other
      // type.
      return new AvItemNobilityBinding((BackgroundView) rootView, ivAvatar, ivNobility, tvNickname,
          tvNobility);
    }
    // Example: with iv_nobility missing, the check right after iv_avatar breaks out and the
    // message ends in id/iv_nobility; tv_nickname and tv_nobility are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
