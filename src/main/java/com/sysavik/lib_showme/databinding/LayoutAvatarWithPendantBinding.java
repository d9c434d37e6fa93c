/*
 * Binds an AvatarWithLiving widget and two pendant views from layout_avatar_with_pendant: an
 * SVGAImageView and a static ImageView. inflate adds the layout's views directly to the given
 * parent and then binds that parent, so getRoot returns the caller's ViewGroup rather than a new
 * view. bind throws NullPointerException naming the first of its three IDs that it cannot find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import java.util.Objects;

public final class LayoutAvatarWithPendantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarWithLiving userAvatar;

  @NonNull
  public final SVGAImageView userPendantDynamic;

  @NonNull
  public final ImageView userPendantStatic;

  private LayoutAvatarWithPendantBinding(@NonNull View rootView,
      @NonNull AvatarWithLiving userAvatar, @NonNull SVGAImageView userPendantDynamic,
      @NonNull ImageView userPendantStatic) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userPendantDynamic = userPendantDynamic;
    this.userPendantStatic = userPendantStatic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarWithPendantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the inflater attaches the new views to it. That is why parent
    // itself, not the inflated result, is passed to bind.
    inflater.inflate(R.layout.layout_avatar_with_pendant, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvatarWithPendantBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.user_avatar;
      AvatarWithLiving userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_pendant_dynamic;
      SVGAImageView userPendantDynamic = ViewBindings.findChildViewById(rootView, id);
      if (userPendantDynamic == null) {
        break missingId;
      }

      id = R.id.user_pendant_static;
      ImageView userPendantStatic = ViewBindings.findChildViewById(rootView, id);
      if (userPendantStatic == null) {
        break missingId;
      }

      // The root is stored without a cast, so it only has to contain all three IDs.
      return new LayoutAvatarWithPendantBinding(rootView, userAvatar, userPendantDynamic,
          userPendantStatic);
    }
    // This line is reached only by a break, with id holding the first ID not found. For example,
    // id is R.id.user_pendant_dynamic when the avatar was found but the SVGAImageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
