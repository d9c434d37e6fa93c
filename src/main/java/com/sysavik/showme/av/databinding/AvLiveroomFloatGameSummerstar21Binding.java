/*
 * Gives typed access to the 23 id-bearing views of the av_liveroom_float_game_summerstar21 layout,
 * plus the root they were found under. inflate adds the layout's views into a required parent and
 * then binds that parent. bind works on any view that already contains the views. Both paths end
 * in the private constructor, which only stores references. bind looks the ids up one at a time in
 * a fixed order and stops at the first one that is missing. A partly matching hierarchy therefore
 * never yields a binding; instead an exception names the absent id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * A view binding class for the layout file R.layout.av_liveroom_float_game_summerstar21.
 */
public final class AvLiveroomFloatGameSummerstar21Binding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. After inflate, this is the caller's parent,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up first in bind, so it is the id reported when none of the layout's views are present.
   */
  @NonNull
  public final GameTouchMoveLayout gameContainerSpring21;

  /**
   * The spring21_group_* fields and the spring21_star_* and spring21_start_* fields are checked in
   * bind in the same order they are declared here.
   */
  @NonNull
  public final RelativeLayout spring21GroupContainerLl;

  @NonNull
  public final LinearLayout spring21GroupLl;

  @NonNull
  public final TextView spring21GroupLoseTv;

  @NonNull
  public final TextImageView spring21GroupNextTv;

  @NonNull
  public final LinearLayout spring21GroupPreviousNextLl;

  @NonNull
  public final TextImageView spring21GroupPreviousTv;

  @NonNull
  public final TextView spring21GroupRankTv;

  @NonNull
  public final TextView spring21GroupStarTitleTv;

  @NonNull
  public final TextView spring21GroupStarValueTv;

  @NonNull
  public final TextView spring21GroupTimingTv;

  @NonNull
  public final TextView spring21GroupTitleTv;

  @NonNull
  public final TextView spring21GroupValueTv;

  @NonNull
  public final RelativeLayout spring21StarContainerLl;

  @NonNull
  public final ImageView spring21StarGiftIv;

  @NonNull
  public final TextView spring21StarNeedTv;

  @NonNull
  public final ProgressBar spring21StarPb;

  @NonNull
  public final RelativeLayout spring21StarRl;

  @NonNull
  public final TextView spring21StarTimingTv;

  @NonNull
  public final TextImageView spring21StarTv;

  @NonNull
  public final LinearLayout spring21StartLockLl;

  @NonNull
  public final LinearLayout spring21StartUnlockLl;

  @NonNull
  public final TextView spring21StartUnlockTimeTv;

  private AvLiveroomFloatGameSummerstar21Binding(@NonNull View rootView,
      @NonNull GameTouchMoveLayout gameContainerSpring21,
      @NonNull RelativeLayout spring21GroupContainerLl, @NonNull LinearLayout spring21GroupLl,
      @NonNull TextView spring21GroupLoseTv, @NonNull TextImageView spring21GroupNextTv,
      @NonNull LinearLayout spring21GroupPreviousNextLl,
      @NonNull TextImageView spring21GroupPreviousTv, @NonNull TextView spring21GroupRankTv,
      @NonNull TextView spring21GroupStarTitleTv, @NonNull TextView spring21GroupStarValueTv,
      @NonNull TextView spring21GroupTimingTv, @NonNull TextView spring21GroupTitleTv,
      @NonNull TextView spring21GroupValueTv, @NonNull RelativeLayout spring21StarContainerLl,
      @NonNull ImageView spring21StarGiftIv, @NonNull TextView spring21StarNeedTv,
      @NonNull ProgressBar spring21StarPb, @NonNull RelativeLayout spring21StarRl,
      @NonNull TextView spring21StarTimingTv, @NonNull TextImageView spring21StarTv,
      @NonNull LinearLayout spring21StartLockLl, @NonNull LinearLayout spring21StartUnlockLl,
      @NonNull TextView spring21StartUnlockTimeTv) {
    // Only stores references. The constructor is private, so bind is the only caller, and it has
    // already null-checked every argument.
    this.rootView = rootView;
    this.gameContainerSpring21 = gameContainerSpring21;
    this.spring21GroupContainerLl = spring21GroupContainerLl;
    this.spring21GroupLl = spring21GroupLl;
    this.spring21GroupLoseTv = spring21GroupLoseTv;
    this.spring21GroupNextTv = spring21GroupNextTv;
    this.spring21GroupPreviousNextLl = spring21GroupPreviousNextLl;
    this.spring21GroupPreviousTv = spring21GroupPreviousTv;
    this.spring21GroupRankTv = spring21GroupRankTv;
    this.spring21GroupStarTitleTv = spring21GroupStarTitleTv;
    this.spring21GroupStarValueTv = spring21GroupStarValueTv;
    this.spring21GroupTimingTv = spring21GroupTimingTv;
    this.spring21GroupTitleTv = spring21GroupTitleTv;
    this.spring21GroupValueTv = spring21GroupValueTv;
    this.spring21StarContainerLl = spring21StarContainerLl;
    this.spring21StarGiftIv = spring21StarGiftIv;
    this.spring21StarNeedTv = spring21StarNeedTv;
    this.spring21StarPb = spring21StarPb;
    this.spring21StarRl = spring21StarRl;
    this.spring21StarTimingTv = spring21StarTimingTv;
    this.spring21StarTv = spring21StarTv;
    this.spring21StartLockLl = spring21StartLockLl;
    this.spring21StartUnlockLl = spring21StartUnlockLl;
    this.spring21StartUnlockTimeTv = spring21StartUnlockTimeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatGameSummerstar21Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, and parent itself becomes the binding's root, so parent
    // is required. A null parent fails here with a NullPointerException whose message is "parent",
    // before any inflation.
    Objects.requireNonNull(parent, "parent");
    // inflate(int, ViewGroup) with a non-null parent attaches the inflated views to it. They are
    // therefore children of parent by the time bind searches it.
    inflater.inflate(R.layout.av_liveroom_float_game_summerstar21, parent);
    // Binding parent works because findChildViewById searches parent's descendants, which now
    // include the inflated views.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatGameSummerstar21Binding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null. Reaching the return inside it means
    // all 23 views were found; leaving the block any other way leads to the error path.
    missingId: {
      id = R.id.game_container_spring21;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when the id is absent.
      GameTouchMoveLayout gameContainerSpring21 = ViewBindings.findChildViewById(rootView, id);
      if (gameContainerSpring21 == null) {
        break missingId;
      }

      id = R.id.spring21_group_container_ll;
      RelativeLayout spring21GroupContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupContainerLl == null) {
        break missingId;
      }

      id = R.id.spring21_group_ll;
      // Example: if game_container_spring21 and spring21_group_container_ll exist but
      // spring21_group_ll does not, id equals R.id.spring21_group_ll at the break. The message
      // then names that id, even if later ids are missing too.
      LinearLayout spring21GroupLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupLl == null) {
        break missingId;
      }

      id = R.id.spring21_group_lose_tv;
      TextView spring21GroupLoseTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupLoseTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_next_tv;
      // The lookup result is cast to TextImageView on assignment. A view with this id but of
      // another type throws ClassCastException instead of the missing-id error.
      TextImageView spring21GroupNextTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupNextTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_previous_next_ll;
      LinearLayout spring21GroupPreviousNextLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupPreviousNextLl == null) {
        break missingId;
      }

      id = R.id.spring21_group_previous_tv;
      TextImageView spring21GroupPreviousTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupPreviousTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_rank_tv;
      TextView spring21GroupRankTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupRankTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_star_title_tv;
      TextView spring21GroupStarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupStarTitleTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_star_value_tv;
      TextView spring21GroupStarValueTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupStarValueTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_timing_tv;
      TextView spring21GroupTimingTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupTimingTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_title_tv;
      TextView spring21GroupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupTitleTv == null) {
        break missingId;
      }

      id = R.id.spring21_group_value_tv;
      TextView spring21GroupValueTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupValueTv == null) {
        break missingId;
      }

      id = R.id.spring21_star_container_ll;
      RelativeLayout spring21StarContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarContainerLl == null) {
        break missingId;
      }

      id = R.id.spring21_star_gift_iv;
      ImageView spring21StarGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarGiftIv == null) {
        break missingId;
      }

      id = R.id.spring21_star_need_tv;
      TextView spring21StarNeedTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarNeedTv == null) {
        break missingId;
      }

      id = R.id.spring21_star_pb;
      // Same cast rule: the view with spring21_star_pb must be a ProgressBar, not just any view.
      ProgressBar spring21StarPb = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarPb == null) {
        break missingId;
      }

      id = R.id.spring21_star_rl;
      RelativeLayout spring21StarRl = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarRl == null) {
        break missingId;
      }

      id = R.id.spring21_star_timing_tv;
      TextView spring21StarTimingTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarTimingTv == null) {
        break missingId;
      }

      id = R.id.spring21_star_tv;
      TextImageView spring21StarTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21StarTv == null) {
        break missingId;
      }

      id = R.id.spring21_start_lock_ll;
      LinearLayout spring21StartLockLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21StartLockLl == null) {
        break missingId;
      }

      id = R.id.spring21_start_unlock_ll;
      LinearLayout spring21StartUnlockLl = ViewBindings.findChildViewById(rootView, id);
      if (spring21StartUnlockLl == null) {
        break missingId;
      }

      id = R.id.spring21_start_unlock_time_tv;
      // Last required id. Passing this check means the labeled block returns and the error code
      // below is skipped.
      TextView spring21StartUnlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (spring21StartUnlockTimeTv == null) {
        break missingId;
      }

      return new AvLiveroomFloatGameSummerstar21Binding(rootView, gameContainerSpring21,
          spring21GroupContainerLl, spring21GroupLl, spring21GroupLoseTv, spring21GroupNextTv,
          spring21GroupPreviousNextLl, spring21GroupPreviousTv, spring21GroupRankTv,
          spring21GroupStarTitleTv, spring21GroupStarValueTv, spring21GroupTimingTv,
          spring21GroupTitleTv, spring21GroupValueTv, spring21StarContainerLl, spring21StarGiftIv,
          spring21StarNeedTv, spring21StarPb, spring21StarRl, spring21StarTimingTv, spring21StarTv,
          spring21StartLockLl, spring21StartUnlockLl, spring21StartUnlockTimeTv);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for the message.
    // This line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a missing view here and a null parent in inflate surface
    // as the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
