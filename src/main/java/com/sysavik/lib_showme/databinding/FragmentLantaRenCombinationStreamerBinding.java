/*
 * Inflates the fragment_voice_room_combination_streamer layout and holds typed references to its
 * FrameLayout root, a DslTabLayout, a ViewPager2 and two image views. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and either builds the holder or
 * throws. The root also serves as rankingContainer, so those two fields always hold the same view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.R;

public final class FragmentLantaRenCombinationStreamerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHotListDetail;

  @NonNull
  public final ClipRoundImageView ivRankingBg;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rankingContainer;

  @NonNull
  public final DslTabLayout tabLayoutLevel;

  @NonNull
  public final ViewPager2 vpRanking;

  private FragmentLantaRenCombinationStreamerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHotListDetail, @NonNull ClipRoundImageView ivRankingBg,
      @NonNull FrameLayout rankingContainer, @NonNull DslTabLayout tabLayoutLevel,
      @NonNull ViewPager2 vpRanking) {
    this.rootView = rootView;
    this.ivHotListDetail = ivHotListDetail;
    this.ivRankingBg = ivRankingBg;
    this.rankingContainer = rankingContainer;
    this.tabLayoutLevel = tabLayoutLevel;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLantaRenCombinationStreamerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLantaRenCombinationStreamerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so a non-null parent only
    // supplies layout params here. Adding happens below, and parent must be non-null whenever
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_voice_room_combination_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLantaRenCombinationStreamerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a failed lookup the error message
    // names that view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw; the block returns only
    // when all four children are found. For example, if iv_ranking_bg is absent, id still equals
    // R.id.iv_ranking_bg and the message reports that name.
    missingId: {
      id = R.id.iv_hot_list_detail;
      ImageView ivHotListDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHotListDetail == null) {
        break missingId;
      }

      id = R.id.iv_ranking_bg;
      ClipRoundImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      // Cast without any lookup; a root that is not a FrameLayout fails here with
      // ClassCastException rather than the missing-view exception.
      FrameLayout rankingContainer = (FrameLayout) rootView;

      id = R.id.tab_layout_level;
      DslTabLayout tabLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLevel == null) {
        break missingId;
      }

      id = R.id.vp_ranking;
      ViewPager2 vpRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpRanking == null) {
        break missingId;
      }

      return new FragmentLantaRenCombinationStreamerBinding((FrameLayout) rootView,
          ivHotListDetail, ivRankingBg, rankingContainer, tabLayoutLevel, vpRanking);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
