/*
 * Binds fragment_combination_streamer, a FrameLayout root with two image views, a DslTabLayout and
 * a ViewPager2. bind looks up four children by id and treats the root itself as rankingContainer.
 * It then returns the holder, or throws with the resource name of the first missing id. Both
 * inflate overloads end in bind.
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

public final class FragmentCombinationStreamerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHotListDetail;

  @NonNull
  public final ClipRoundImageView ivRankingBg;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rankingContainer;

  @NonNull
  public final DslTabLayout tabLayoutLevel;

  @NonNull
  public final ViewPager2 vpRanking;

  private FragmentCombinationStreamerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCombinationStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinationStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToParent false the root stays detached
    // until it is added elsewhere; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_combination_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinationStreamerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookups come first, so a missing image is reported before any problem with the
      // root's type.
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

      // rankingContainer is the root cast to FrameLayout, not a child lookup. A root that is not a
      // FrameLayout throws ClassCastException here, after both image lookups have succeeded.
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

      return new FragmentCombinationStreamerBinding((FrameLayout) rootView, ivHotListDetail,
          ivRankingBg, rankingContainer, tabLayoutLevel, vpRanking);
    }
    // Example: with both images present but tab_layout_level absent, id was last set to
    // R.id.tab_layout_level, so getResourceName turns that id into the name reported in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
