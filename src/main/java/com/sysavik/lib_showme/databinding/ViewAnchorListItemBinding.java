/*
 * Holds typed references to every id-bearing view of the anchor list item layout, so callers avoid
 * repeated lookups. The two inflate overloads create the layout and hand its root to bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds a binding. The root must be a RoundCornerRelativeLayout, and it
 * is exposed both through getRoot and as layoutRoot. All fields are final and set once in the
 * private constructor, so a binding always reflects the view tree it was built from.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_showme.R;

/**
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private.
 */
public final class ViewAnchorListItemBinding implements ViewBinding {
  @NonNull
  private final RoundCornerRelativeLayout rootView;

  @NonNull
  public final ImageView imgAudienceLike;

  @NonNull
  public final ClipRoundImageView imgCover;

  @NonNull
  public final ClipRoundImageView imgCoverBorder;

  @NonNull
  public final ClipRoundImageView imgCoverWebp;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgPkTag;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgSubtitleIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final RoundCornerRelativeLayout layoutAnchorAvatar;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final ConstraintLayout layoutMask;

  @NonNull
  public final ImageView layoutMaskLiveOnly;

  @NonNull
  public final RoundCornerRelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSubtitle;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final TextView tvAnchorRoomName;

  @NonNull
  public final TextView tvAnchorTitle;

  @NonNull
  public final TextView tvAudienceCount;

  /**
   * Stores each view exactly as passed; bind has already checked every looked-up argument for
   * null, so the constructor does no checks of its own.
   */
  private ViewAnchorListItemBinding(@NonNull RoundCornerRelativeLayout rootView,
      @NonNull ImageView imgAudienceLike, @NonNull ClipRoundImageView imgCover,
      @NonNull ClipRoundImageView imgCoverBorder, @NonNull ClipRoundImageView imgCoverWebp,
      @NonNull ImageView imgGender, @NonNull ImageView imgPkTag, @NonNull ImageView imgPlaceholder,
      @NonNull ImageView imgSubtitleIcon, @NonNull ImageView imgTag, @NonNull ImageView imgVideoPlay,
      @NonNull RoundCornerRelativeLayout layoutAnchorAvatar, @NonNull RelativeLayout layoutCount,
      @NonNull ConstraintLayout layoutMask, @NonNull ImageView layoutMaskLiveOnly,
      @NonNull RoundCornerRelativeLayout layoutRoot, @NonNull LinearLayout layoutSubtitle,
      @NonNull ConstraintLayout layoutTag, @NonNull TextView tvAnchorRoomName,
      @NonNull TextView tvAnchorTitle, @NonNull TextView tvAudienceCount) {
    this.rootView = rootView;
    this.imgAudienceLike = imgAudienceLike;
    this.imgCover = imgCover;
    this.imgCoverBorder = imgCoverBorder;
    this.imgCoverWebp = imgCoverWebp;
    this.imgGender = imgGender;
    this.imgPkTag = imgPkTag;
    this.imgPlaceholder = imgPlaceholder;
    this.imgSubtitleIcon = imgSubtitleIcon;
    this.imgTag = imgTag;
    this.imgVideoPlay = imgVideoPlay;
    this.layoutAnchorAvatar = layoutAnchorAvatar;
    this.layoutCount = layoutCount;
    this.layoutMask = layoutMask;
    this.layoutMaskLiveOnly = layoutMaskLiveOnly;
    this.layoutRoot = layoutRoot;
    this.layoutSubtitle = layoutSubtitle;
    this.layoutTag = layoutTag;
    this.tvAnchorRoomName = tvAnchorRoomName;
    this.tvAnchorTitle = tvAnchorTitle;
    this.tvAudienceCount = tvAudienceCount;
  }

  @Override
  @NonNull
  public RoundCornerRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes produce no
   * layout params; use the three-argument form when the item will live in a known container.
   */
  @NonNull
  public static ViewAnchorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent type while
    // leaving attachment to the explicit addView below; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_anchor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing id stops the search, so only that one is
   * reported even if several are absent.
   */
  @NonNull
  public static ViewAnchorListItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; any break skips the constructor call and
    // lands on the error path below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.img_audience_like;
      ImageView imgAudienceLike = ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceLike == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ClipRoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_cover_border;
      ClipRoundImageView imgCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverBorder == null) {
        break missingId;
      }

      id = R.id.img_cover_webp;
      ClipRoundImageView imgCoverWebp = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverWebp == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_pk_tag;
      ImageView imgPkTag = ViewBindings.findChildViewById(rootView, id);
      if (imgPkTag == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_subtitle_icon;
      ImageView imgSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_anchor_avatar;
      RoundCornerRelativeLayout layoutAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_count;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      ConstraintLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.layout_mask_live_only;
      ImageView layoutMaskLiveOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaskLiveOnly == null) {
        break missingId;
      }

      // The layout root is taken by casting rather than by id lookup; a root of any other type
      // throws ClassCastException here, before the remaining children are checked.
      RoundCornerRelativeLayout layoutRoot = (RoundCornerRelativeLayout) rootView;

      id = R.id.layout_subtitle;
      LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_anchor_room_name;
      TextView tvAnchorRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorRoomName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_title;
      TextView tvAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorTitle == null) {
        break missingId;
      }

      id = R.id.tv_audience_count;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded, so every argument is non-null; the
      // root is cast again and is the same object as layoutRoot.
      return new ViewAnchorListItemBinding((RoundCornerRelativeLayout) rootView, imgAudienceLike,
          imgCover, imgCoverBorder, imgCoverWebp, imgGender, imgPkTag, imgPlaceholder,
          imgSubtitleIcon, imgTag, imgVideoPlay, layoutAnchorAvatar, layoutCount, layoutMask,
          layoutMaskLiveOnly, layoutRoot, layoutSubtitle, layoutTag, tvAnchorRoomName, tvAnchorTitle,
          tvAudienceCount);
    }
    // Turns the failing id into its full resource name, for example package:id/img_cover when the
    // cover image is absent, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
