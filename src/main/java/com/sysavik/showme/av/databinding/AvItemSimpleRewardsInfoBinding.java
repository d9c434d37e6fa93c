/*
 * Binds a ConstraintLayout row holding an AvatarWithLiving view from a shared library and an
 * ImageView. inflate builds the row, and bind pulls both children out by id in that order. A
 * holder exists only when both are present; otherwise bind throws a NullPointerException naming
 * the absent id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvItemSimpleRewardsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's own view class, so callers get its methods without a cast.
   */
  @NonNull
  public final AvatarWithLiving ivAvatar;

  @NonNull
  public final ImageView ivRank;

  private AvItemSimpleRewardsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving ivAvatar, @NonNull ImageView ivRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemSimpleRewardsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemSimpleRewardsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, but adds the view only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.av_item_simple_rewards_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemSimpleRewardsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If ivAvatar is absent, the break skips the ivRank lookup entirely and the message names
      // ivAvatar.
      id = R.id.ivAvatar;
      AvatarWithLiving ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      return new AvItemSimpleRewardsInfoBinding((ConstraintLayout) rootView, ivAvatar, ivRank);
    }
    // Reads the name of the failed lookup's id from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
