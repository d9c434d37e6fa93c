/*
 * Binds the layout_enter_effect layout: a ConstraintLayout root with a plain ImageView and an
 * SVGAImageView child. inflate creates the tree and passes it to bind. bind looks for the
 * ImageView first, then the SVGAImageView, and builds the binding only when both exist. Code that
 * uses the views gets them as final fields, and the root through getRoot.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.user.R;

public final class LayoutEnterEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlaceholderEnterEffect;

  @NonNull
  public final SVGAImageView svgaEnterEffect;

  private LayoutEnterEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlaceholderEnterEffect, @NonNull SVGAImageView svgaEnterEffect) {
    this.rootView = rootView;
    this.imgPlaceholderEnterEffect = imgPlaceholderEnterEffect;
    this.svgaEnterEffect = svgaEnterEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so attached and detached inflation share the
    // same bind path.
    View root = inflater.inflate(R.layout.layout_enter_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterEffectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_placeholder_enter_effect;
      ImageView imgPlaceholderEnterEffect = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderEnterEffect == null) {
        break missingId;
      }

      id = R.id.svga_enter_effect;
      // The layout must declare this ID on an SVGAImageView or a subclass. A different view type
      // makes this assignment throw ClassCastException instead of the missing-view exception.
      SVGAImageView svgaEnterEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEnterEffect == null) {
        break missingId;
      }

      return new LayoutEnterEffectBinding((ConstraintLayout) rootView, imgPlaceholderEnterEffect,
          svgaEnterEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
