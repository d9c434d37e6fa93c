/*
 * Binds the av_lantaren_video_plugin layout to six typed child references, including a FrameLayout
 * named videoContainer and a ConstraintLayout Group; the layout's root must be a ConstraintLayout.
 * Unlike the container-based bindings, inflate here creates a separate root view. It inflates
 * without attaching, optionally adds the result to the parent, and then binds against that new
 * root. bind checks each of the six ids in order and throws naming the first missing one, so a
 * returned binding always has every field set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLantarenVideoPluginBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns that type to callers without a cast; bind's cast
   * makes any other root type fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of each view the
   * layout lists as its members.
   */
  @NonNull
  public final Group noViceoArea;

  @NonNull
  public final TextView noViceoTip;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View noVideoBkColor;

  @NonNull
  public final View noVideoBkIcon;

  @NonNull
  public final Space topBarHeight;

  @NonNull
  public final FrameLayout videoContainer;

  private AvLantarenVideoPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group noViceoArea, @NonNull TextView noViceoTip, @NonNull View noVideoBkColor,
      @NonNull View noVideoBkIcon, @NonNull Space topBarHeight,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.noViceoArea = noViceoArea;
    this.noViceoTip = noViceoTip;
    this.noVideoBkColor = noVideoBkColor;
    this.noVideoBkIcon = noVideoBkIcon;
    this.topBarHeight = topBarHeight;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * cannot turn the root's layout attributes into LayoutParams, so they apply only once the view
   * is added somewhere.
   */
  @NonNull
  public static AvLantarenVideoPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenVideoPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a non-null parent is used only to build the root's
    // LayoutParams, and attaching is done by hand below according to the caller's flag.
    View root = inflater.inflate(R.layout.av_lantaren_video_plugin, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenVideoPluginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is declared outside the labeled block so its last value survives the break. Example: if
    // no_viceo_area and no_viceo_tip resolve but no_video_bk_color does not, id remains
    // R.id.no_video_bk_color and that name is reported.
    missingId: {
      id = R.id.no_viceo_area;
      Group noViceoArea = ViewBindings.findChildViewById(rootView, id);
      if (noViceoArea == null) {
        break missingId;
      }

      id = R.id.no_viceo_tip;
      TextView noViceoTip = ViewBindings.findChildViewById(rootView, id);
      if (noViceoTip == null) {
        break missingId;
      }

      id = R.id.no_video_bk_color;
      View noVideoBkColor = ViewBindings.findChildViewById(rootView, id);
      if (noVideoBkColor == null) {
        break missingId;
      }

      id = R.id.no_video_bk_icon;
      View noVideoBkIcon = ViewBindings.findChildViewById(rootView, id);
      if (noVideoBkIcon == null) {
        break missingId;
      }

      id = R.id.top_bar_height;
      Space topBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (topBarHeight == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // This cast needs rootView to be a ConstraintLayout. Because it comes after all six lookups,
      // a wrong root type is only detected once every child has been found.
      return new AvLantarenVideoPluginBinding((ConstraintLayout) rootView, noViceoArea, noViceoTip,
          noVideoBkColor, noVideoBkIcon, topBarHeight, videoContainer);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
