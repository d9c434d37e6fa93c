/*
 * Collects the nine child views of a user info layout as typed fields: a UserPendantAvatar, a
 * RelationshipImageView, three ImageViews, an SVGAImageView, a LinearLayout and two TextViews.
 * inflate attaches the layout's views to the caller's parent and binds against that parent. bind
 * checks each id in field order and stops at the first one that is absent, so it never returns a
 * partly filled binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;

import java.util.Objects;

public final class ViewPostUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UserPendantAvatar avatar;

  @NonNull
  public final RelationshipImageView followStatus;

  @NonNull
  public final ImageView ivNobility;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivSex;

  /**
   * Typed as SVGAImageView from the SVGA player library, so callers drive it through that
   * library's animation API rather than as a plain image.
   */
  @NonNull
  public final SVGAImageView living;

  /**
   * Bound only as a LinearLayout container; tvMedal is looked up by its own id, so the binding
   * does not record whether tvMedal sits inside llMedal.
   */
  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvName;

  private ViewPostUserInfoBinding(@NonNull View rootView, @NonNull UserPendantAvatar avatar,
      @NonNull RelationshipImageView followStatus, @NonNull ImageView ivNobility,
      @NonNull ImageView ivOfficial, @NonNull ImageView ivSex, @NonNull SVGAImageView living,
      @NonNull LinearLayout llMedal, @NonNull TextView tvMedal, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followStatus = followStatus;
    this.ivNobility = ivNobility;
    this.ivOfficial = ivOfficial;
    this.ivSex = ivSex;
    this.living = living;
    this.llMedal = llMedal;
    this.tvMedal = tvMedal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches only below rootView, through its children and their
    // descendants, so an id carried by rootView itself would not satisfy any of these lookups.
    missingId: {
      id = R.id.avatar;
      UserPendantAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.followStatus;
      RelationshipImageView followStatus = ViewBindings.findChildViewById(rootView, id);
      if (followStatus == null) {
        break missingId;
      }

      id = R.id.ivNobility;
      ImageView ivNobility = ViewBindings.findChildViewById(rootView, id);
      if (ivNobility == null) {
        break missingId;
      }

      id = R.id.ivOfficial;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.living;
      SVGAImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewPostUserInfoBinding(rootView, avatar, followStatus, ivNobility, ivOfficial,
          ivSex, living, llMedal, tvMedal, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/tvName, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPostUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Views are attached directly into parent, so parent must be able to host the layout's
    // children, and the binding's root is parent rather than a new view.
    inflater.inflate(R.layout.view_post_user_info, parent);
    return bind(parent);
  }
}
