/*
 * Binds the av_recyclerview_combination_official layout to typed fields: its ConstraintLayout
 * root, crown and star image views, an AvatarWithLiving view, and grade, name, number and ranking
 * text views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order,
 * then either returns a binding with every field set or throws an exception naming the first id it
 * could not find. getRoot returns the same view that was passed to bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvRecyclerviewCombinationOfficialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same instance as rootView, because the layout's root doubles as this container, so
   * bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout cslContainerCombinationItemOfficial;

  @NonNull
  public final AppCompatImageView ivCrownCombinationItemOfficial;

  @NonNull
  public final AvatarWithLiving ivHeadCombinationItemOfficial;

  @NonNull
  public final AppCompatImageView ivStarCombinationItemOfficial;

  @NonNull
  public final AppCompatTextView tvGradeCombinationItemOfficial;

  @NonNull
  public final AppCompatTextView tvNameCombinationItemOfficial;

  @NonNull
  public final AppCompatTextView tvNumberCombinationItemOfficial;

  @NonNull
  public final AppCompatTextView tvRankingCombinationItemOfficial;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * child for null before calling it.
   */
  private AvRecyclerviewCombinationOfficialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainerCombinationItemOfficial,
      @NonNull AppCompatImageView ivCrownCombinationItemOfficial,
      @NonNull AvatarWithLiving ivHeadCombinationItemOfficial,
      @NonNull AppCompatImageView ivStarCombinationItemOfficial,
      @NonNull AppCompatTextView tvGradeCombinationItemOfficial,
      @NonNull AppCompatTextView tvNameCombinationItemOfficial,
      @NonNull AppCompatTextView tvNumberCombinationItemOfficial,
      @NonNull AppCompatTextView tvRankingCombinationItemOfficial) {
    this.rootView = rootView;
    this.cslContainerCombinationItemOfficial = cslContainerCombinationItemOfficial;
    this.ivCrownCombinationItemOfficial = ivCrownCombinationItemOfficial;
    this.ivHeadCombinationItemOfficial = ivHeadCombinationItemOfficial;
    this.ivStarCombinationItemOfficial = ivStarCombinationItemOfficial;
    this.tvGradeCombinationItemOfficial = tvGradeCombinationItemOfficial;
    this.tvNameCombinationItemOfficial = tvNameCombinationItemOfficial;
    this.tvNumberCombinationItemOfficial = tvNumberCombinationItemOfficial;
    this.tvRankingCombinationItemOfficial = tvRankingCombinationItemOfficial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRecyclerviewCombinationOfficialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout without parent layout params and leaves
    // it unattached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvRecyclerviewCombinationOfficialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because parent only supplies layout params. Attaching is done by
    // hand below, so bind receives the inflated root rather than the parent. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.av_recyclerview_combination_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvRecyclerviewCombinationOfficialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each step writes id before its lookup, so after a break id holds the first missing child.
    // For example, if crown and head are found but the star is not, id is
    // R.id.iv_star_combination_item_official, the later lookups never run, and the exception names
    // that resource.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout cslContainerCombinationItemOfficial = (ConstraintLayout) rootView;

      id = R.id.iv_crown_combination_item_official;
      // findChildViewById searches the views below rootView, not the root itself, which is why the
      // container comes from the cast above and not from a lookup.
      AppCompatImageView ivCrownCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.iv_head_combination_item_official;
      AvatarWithLiving ivHeadCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.iv_star_combination_item_official;
      AppCompatImageView ivStarCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivStarCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.tv_grade_combination_item_official;
      AppCompatTextView tvGradeCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.tv_name_combination_item_official;
      AppCompatTextView tvNameCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.tv_number_combination_item_official;
      AppCompatTextView tvNumberCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCombinationItemOfficial == null) {
        break missingId;
      }

      id = R.id.tv_ranking_combination_item_official;
      AppCompatTextView tvRankingCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingCombinationItemOfficial == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the container, so both getRoot() and
      // cslContainerCombinationItemOfficial give the same view.
      return new AvRecyclerviewCombinationOfficialBinding((ConstraintLayout) rootView,
          cslContainerCombinationItemOfficial, ivCrownCombinationItemOfficial,
          ivHeadCombinationItemOfficial, ivStarCombinationItemOfficial,
          tvGradeCombinationItemOfficial, tvNameCombinationItemOfficial,
          tvNumberCombinationItemOfficial, tvRankingCombinationItemOfficial);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
