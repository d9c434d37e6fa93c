/*
 * Binds the views of the activity_v2_guild_detail layout to typed final fields, so callers need no
 * repeated lookups or casts. A caller either uses an inflate overload, which inflates the layout
 * and hands the root to bind, or calls bind on a root it already holds. bind resolves twenty view
 * ids in a fixed order and builds the binding only when all of them are found. The first absent id
 * aborts with a NullPointerException that names it. Once built, the object holds fixed references,
 * and getRoot returns the ConstraintLayout that contains them.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.StatusBar;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityV2GuildDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avSlideRecommendEmptyIv;

  @NonNull
  public final TextView avSlideRecommendEmptyTv;

  @NonNull
  public final BackgroundView bgvApplication;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so it can show or hide several views in one call.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final StatusBar hostStatusBar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivRing;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it, so the caller
   * must supply what it needs before items can appear.
   */
  @NonNull
  public final RecyclerView rvAnchorList;

  @NonNull
  public final RecyclerView rvGuildHornor;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final AppCompatTextView tvGuildCode;

  @NonNull
  public final AppCompatTextView tvGuildDesc;

  @NonNull
  public final AppCompatTextView tvGuildHonorWall;

  @NonNull
  public final AppCompatTextView tvGuildTitle;

  @NonNull
  public final AppCompatTextView tvRecommendVj;

  @NonNull
  public final AppCompatImageView viewShadow;

  private ActivityV2GuildDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avSlideRecommendEmptyIv, @NonNull TextView avSlideRecommendEmptyTv,
      @NonNull BackgroundView bgvApplication, @NonNull Group emptyGroup,
      @NonNull StatusBar hostStatusBar, @NonNull AppCompatImageView ivBg,
      @NonNull ImageView ivControl, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivRing, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvAnchorList, @NonNull RecyclerView rvGuildHornor,
      @NonNull ToolBarView toolbar, @NonNull TextView tvApplication,
      @NonNull AppCompatTextView tvGuildCode, @NonNull AppCompatTextView tvGuildDesc,
      @NonNull AppCompatTextView tvGuildHonorWall, @NonNull AppCompatTextView tvGuildTitle,
      @NonNull AppCompatTextView tvRecommendVj, @NonNull AppCompatImageView viewShadow) {
    this.rootView = rootView;
    this.avSlideRecommendEmptyIv = avSlideRecommendEmptyIv;
    this.avSlideRecommendEmptyTv = avSlideRecommendEmptyTv;
    this.bgvApplication = bgvApplication;
    this.emptyGroup = emptyGroup;
    this.hostStatusBar = hostStatusBar;
    this.ivBg = ivBg;
    this.ivControl = ivControl;
    this.ivCover = ivCover;
    this.ivRing = ivRing;
    this.nsvContent = nsvContent;
    this.rvAnchorList = rvAnchorList;
    this.rvGuildHornor = rvGuildHornor;
    this.toolbar = toolbar;
    this.tvApplication = tvApplication;
    this.tvGuildCode = tvGuildCode;
    this.tvGuildDesc = tvGuildDesc;
    this.tvGuildHonorWall = tvGuildHonorWall;
    this.tvGuildTitle = tvGuildTitle;
    this.tvRecommendVj = tvRecommendVj;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV2GuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV2GuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving it detached; the addView below then attaches it. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_v2_guild_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout that lacks a required id fails the same way whether it
    // was inflated here or bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityV2GuildDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id whose
    // lookup failed.
    int id;
    // Each break leaves this block with id still set to the view that was not found; only a full
    // pass through every check reaches the return inside it.
    missingId: {
      id = R.id.av_slide_recommend_empty_iv;
      // Lookups run in this fixed order, and that order decides which id is reported when several
      // are absent: if both iv_bg and toolbar are missing, iv_bg is checked first and is the one
      // named.
      ImageView avSlideRecommendEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendEmptyIv == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_empty_tv;
      TextView avSlideRecommendEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendEmptyTv == null) {
        break missingId;
      }

      id = R.id.bgv_application;
      BackgroundView bgvApplication = ViewBindings.findChildViewById(rootView, id);
      if (bgvApplication == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.host_status_bar;
      StatusBar hostStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hostStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      AppCompatImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_anchor_list;
      RecyclerView rvAnchorList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchorList == null) {
        break missingId;
      }

      id = R.id.rv_guild_hornor;
      RecyclerView rvGuildHornor = ViewBindings.findChildViewById(rootView, id);
      if (rvGuildHornor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_application;
      TextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tv_guild_code;
      AppCompatTextView tvGuildCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildCode == null) {
        break missingId;
      }

      id = R.id.tv_guild_desc;
      AppCompatTextView tvGuildDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildDesc == null) {
        break missingId;
      }

      id = R.id.tv_guild_honor_wall;
      AppCompatTextView tvGuildHonorWall = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildHonorWall == null) {
        break missingId;
      }

      id = R.id.tv_guild_title;
      AppCompatTextView tvGuildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_vj;
      AppCompatTextView tvRecommendVj = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendVj == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      AppCompatImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; it runs only after every lookup
      // has succeeded, so a wrong root type surfaces as a ClassCastException rather than as the
      // missing-view error.
      return new ActivityV2GuildDetailBinding((ConstraintLayout) rootView,
          avSlideRecommendEmptyIv, avSlideRecommendEmptyTv, bgvApplication, emptyGroup,
          hostStatusBar, ivBg, ivControl, ivCover, ivRing, nsvContent, rvAnchorList, rvGuildHornor,
          toolbar, tvApplication, tvGuildCode, tvGuildDesc, tvGuildHonorWall, tvGuildTitle,
          tvRecommendVj, viewShadow);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a missing iv_bg
    // gives a message ending in id/iv_bg rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
