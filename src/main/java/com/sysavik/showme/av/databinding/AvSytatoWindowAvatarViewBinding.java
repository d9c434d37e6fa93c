/*
 * Binds the avatar view layout by inflating it into a required parent, which then serves as the
 * root, and finds an SVGAImageView and a front-avatar ImageView beneath it. Both views must be
 * present or bind throws, naming the first one missing in lookup order.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvSytatoWindowAvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This field is bound from R.id.av_link_mic_view, not from an ID matching its name, so look for
   * that ID in the layout when changing this view.
   */
  @NonNull
  public final SVGAImageView avSytaToView;

  @NonNull
  public final ImageView avLinkUserFrontAvatar;

  private AvSytatoWindowAvatarViewBinding(@NonNull View rootView,
      @NonNull SVGAImageView avSytaToView, @NonNull ImageView avLinkUserFrontAvatar) {
    this.rootView = rootView;
    this.avSytaToView = avSytaToView;
    this.avLinkUserFrontAvatar = avLinkUserFrontAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSytatoWindowAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_link_mic_view;
      SVGAImageView avSytaToView = ViewBindings.findChildViewById(rootView, id);
      if (avSytaToView == null) {
        break missingId;
      }

      id = R.id.av_link_user_front_avatar;
      ImageView avLinkUserFrontAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserFrontAvatar == null) {
        break missingId;
      }

      return new AvSytatoWindowAvatarViewBinding((View) rootView, avSytaToView,
          avLinkUserFrontAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvSytatoWindowAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views become children of parent itself, so bind(parent) searches everything
    // under parent, not only the views this layout added.
    inflater.inflate(R.layout.av_sytato_window_avatar_view, parent);
    return bind(parent);
  }
}
