/*
 * Binds item_guild_anchor, a RoundCornerRelativeLayout holding a cover image, placeholder and
 * border images, an avatar container, a mask, a subtitle row with an icon, an SVGAImageView tag
 * and two TextViews. inflate creates the tree and delegates to bind. bind finds ten children by
 * id, takes the root itself as layoutRoot, and builds the binding only when all ten are present. A
 * missing id stops the search at that point and raises a NullPointerException naming it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.user.R;

/**
 * All eleven view fields plus rootView are final and set in one constructor call, made only from
 * bind.
 */
public final class ItemGuildAnchorBinding implements ViewBinding {
  @NonNull
  private final RoundCornerRelativeLayout rootView;

  @NonNull
  public final ClipRoundImageView imgCover;

  @NonNull
  public final ImageView imgCoverBorder;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgSubtitleIcon;

  @NonNull
  public final RoundCornerRelativeLayout layoutAnchorAvatar;

  @NonNull
  public final RelativeLayout layoutMask;

  /**
   * Refers to the same view as rootView, not to a child.
   */
  @NonNull
  public final RoundCornerRelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSubtitle;

  @NonNull
  public final SVGAImageView svgaTag;

  @NonNull
  public final TextView tvAnchorRoomName;

  @NonNull
  public final TextView tvAnchorTitle;

  private ItemGuildAnchorBinding(@NonNull RoundCornerRelativeLayout rootView,
      @NonNull ClipRoundImageView imgCover, @NonNull ImageView imgCoverBorder,
      @NonNull ImageView imgPlaceholder, @NonNull ImageView imgSubtitleIcon,
      @NonNull RoundCornerRelativeLayout layoutAnchorAvatar, @NonNull RelativeLayout layoutMask,
      @NonNull RoundCornerRelativeLayout layoutRoot, @NonNull LinearLayout layoutSubtitle,
      @NonNull SVGAImageView svgaTag, @NonNull TextView tvAnchorRoomName,
      @NonNull TextView tvAnchorTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgCoverBorder = imgCoverBorder;
    this.imgPlaceholder = imgPlaceholder;
    this.imgSubtitleIcon = imgSubtitleIcon;
    this.layoutAnchorAvatar = layoutAnchorAvatar;
    this.layoutMask = layoutMask;
    this.layoutRoot = layoutRoot;
    this.layoutSubtitle = layoutSubtitle;
    this.svgaTag = svgaTag;
    this.tvAnchorRoomName = tvAnchorRoomName;
    this.tvAnchorTitle = tvAnchorTitle;
  }

  @Override
  @NonNull
  public RoundCornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the root's layout parameters unless attachToParent is true; then it must
   * be non-null, since the view is added to it.
   */
  @NonNull
  public static ItemGuildAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guild_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed; the first failure decides the error message.
   */
  @NonNull
  public static ItemGuildAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order written. For example, if img_placeholder is absent, the error names
    // img_placeholder, and later ids such as svga_tag are never searched.
    missingId: {
      id = R.id.img_cover;
      ClipRoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_cover_border;
      ImageView imgCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverBorder == null) {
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

      id = R.id.layout_anchor_avatar;
      RoundCornerRelativeLayout layoutAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      RelativeLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      // Taken from rootView directly with no search, so id is left at R.id.layout_mask. A root
      // that is not a RoundCornerRelativeLayout throws ClassCastException here, after the first
      // six lookups have passed.
      RoundCornerRelativeLayout layoutRoot = (RoundCornerRelativeLayout) rootView;

      id = R.id.layout_subtitle;
      LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      id = R.id.svga_tag;
      // Found like the other children; bind only checks that it is present and of this type, and
      // it does not configure it.
      SVGAImageView svgaTag = ViewBindings.findChildViewById(rootView, id);
      if (svgaTag == null) {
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

      // rootView is passed both as the root and as layoutRoot.
      return new ItemGuildAnchorBinding((RoundCornerRelativeLayout) rootView, imgCover,
          imgCoverBorder, imgPlaceholder, imgSubtitleIcon, layoutAnchorAvatar, layoutMask,
          layoutRoot, layoutSubtitle, svgaTag, tvAnchorRoomName, tvAnchorTitle);
    }
    // id still holds the id of the failed lookup, since each lookup sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
