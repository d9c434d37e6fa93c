/*
 * Wraps the av_liveroom_dialog_summerstar21_avatar layout: a RelativeLayout root with one
 * ImageView and three TextViews, whose IDs and fields carry a spring21 prefix as they stand.
 * inflate creates the tree and hands the root to bind. bind resolves the four children in order
 * and throws on the first that is missing. Nothing is cached beyond the final references.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * View binding for av_liveroom_dialog_summerstar21_avatar.xml.
 */
public final class AvLiveroomDialogSummerstar21AvatarBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView spring21AvatarIvAvatar;

  @NonNull
  public final TextView spring21AvatarTvHours;

  @NonNull
  public final TextView spring21AvatarTvRank;

  @NonNull
  public final TextView spring21AvatarTvTitle;

  private AvLiveroomDialogSummerstar21AvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView spring21AvatarIvAvatar, @NonNull TextView spring21AvatarTvHours,
      @NonNull TextView spring21AvatarTvRank, @NonNull TextView spring21AvatarTvTitle) {
    this.rootView = rootView;
    this.spring21AvatarIvAvatar = spring21AvatarIvAvatar;
    this.spring21AvatarTvHours = spring21AvatarTvHours;
    this.spring21AvatarTvRank = spring21AvatarTvRank;
    this.spring21AvatarTvTitle = spring21AvatarTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21AvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so the root gets
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21AvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root here is the inflated view itself
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_summerstar21_avatar, parent, false);
    // Callers passing true must also pass a parent; a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21AvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the avatar image is missing, id already holds its ID when the block is left, so the
      // message names it rather than a later view.
      id = R.id.spring21_avatar_iv_avatar;
      ImageView spring21AvatarIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spring21AvatarIvAvatar == null) {
        break missingId;
      }

      id = R.id.spring21_avatar_tv_hours;
      TextView spring21AvatarTvHours = ViewBindings.findChildViewById(rootView, id);
      if (spring21AvatarTvHours == null) {
        break missingId;
      }

      id = R.id.spring21_avatar_tv_rank;
      TextView spring21AvatarTvRank = ViewBindings.findChildViewById(rootView, id);
      if (spring21AvatarTvRank == null) {
        break missingId;
      }

      id = R.id.spring21_avatar_tv_title;
      TextView spring21AvatarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (spring21AvatarTvTitle == null) {
        break missingId;
      }

      // A root of any other type throws a ClassCastException here.
      return new AvLiveroomDialogSummerstar21AvatarBinding((RelativeLayout) rootView,
          spring21AvatarIvAvatar, spring21AvatarTvHours, spring21AvatarTvRank,
          spring21AvatarTvTitle);
    }
    // Builds the message from the resource name of whichever ID the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
