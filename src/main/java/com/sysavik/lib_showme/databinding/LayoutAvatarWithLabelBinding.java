/*
 * Binds the iv_avatar and iv_tag_live images of layout_avatar_with_label. inflate places the
 * layout's views directly into a parent that the caller supplies. That parent is what bind
 * searches and what getRoot returns, so the binding holds no root view of its own.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutAvatarWithLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTagLive;

  private LayoutAvatarWithLabelBinding(@NonNull View rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTagLive) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTagLive = ivTagLive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and bind then uses it as
    // the search root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this LayoutInflater.inflate overload attaches the views straight
    // away, so parent is bound rather than the inflated result. Calling inflate twice on one
    // parent adds the views twice.
    inflater.inflate(R.layout.layout_avatar_with_label, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvatarWithLabelBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag_live;
      ImageView ivTagLive = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLive == null) {
        break missingId;
      }

      return new LayoutAvatarWithLabelBinding(rootView, ivAvatar, ivTagLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
