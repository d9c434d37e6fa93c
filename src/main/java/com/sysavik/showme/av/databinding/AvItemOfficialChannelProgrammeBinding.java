/*
 * Binds an official channel programme item whose ConstraintLayout root holds thirteen required
 * children. These are an avatar widget, two views typed only as View, a BackgroundView, two nested
 * ConstraintLayouts, a follow state widget, two images and four text views. bind resolves them one
 * by one in alphabetical field order and fails fast on the first missing one, so an instance only
 * exists with every reference non-null. The inflate overloads inflate unattached, optionally add
 * the root to the parent, then call bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.module_av.officialchannel.widge.OfficialChannelShowListFollowStateWidget;
import com.sysavik.showme.av.R;

public final class AvItemOfficialChannelProgrammeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving avatar;

  @NonNull
  public final View bottomGuideLine;

  @NonNull
  public final BackgroundView btnStartLive;

  /**
   * clStatus and clUserInfo are ConstraintLayouts found below the root, distinct from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final OfficialChannelShowListFollowStateWidget followView;

  @NonNull
  public final ImageView ivGuidePoint;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View topGuideLine;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Thirteen positional parameters with repeated types (two View, two ConstraintLayout, two
   * ImageView, four TextView) make misordering compile silently. bind passes them in field
   * declaration order.
   */
  private AvItemOfficialChannelProgrammeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving avatar, @NonNull View bottomGuideLine,
      @NonNull BackgroundView btnStartLive, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clUserInfo,
      @NonNull OfficialChannelShowListFollowStateWidget followView,
      @NonNull ImageView ivGuidePoint, @NonNull ImageView ivStatus, @NonNull View topGuideLine,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomGuideLine = bottomGuideLine;
    this.btnStartLive = btnStartLive;
    this.clStatus = clStatus;
    this.clUserInfo = clUserInfo;
    this.followView = followView;
    this.ivGuidePoint = ivGuidePoint;
    this.ivStatus = ivStatus;
    this.topGuideLine = topGuideLine;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemOfficialChannelProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root's layout attributes produce no
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemOfficialChannelProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this item's ConstraintLayout,
    // which bind casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.av_item_official_channel_programme, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemOfficialChannelProgrammeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarWithLiving avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      // findChildViewById calls findViewById on each child of rootView, so nested descendants are
      // found too, not only direct children.
      View bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.btnStartLive;
      BackgroundView btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.followView;
      // The lookup is generic, so the result is typed by this assignment. A view with this ID but
      // of another class throws ClassCastException here rather than yielding null.
      OfficialChannelShowListFollowStateWidget followView =
          ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivGuidePoint;
      ImageView ivGuidePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePoint == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.topGuideLine;
      View topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this return means all thirteen checks passed. A root that is not a
      // ConstraintLayout still fails on this cast.
      return new AvItemOfficialChannelProgrammeBinding((ConstraintLayout) rootView, avatar,
          bottomGuideLine, btnStartLive, clStatus, clUserInfo, followView, ivGuidePoint, ivStatus,
          topGuideLine, tvIntroduce, tvName, tvStatus, tvTime);
    }
    // Example: with tvStatus and tvTime both absent, tvStatus is checked first, so the exception
    // names only tvStatus and tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
