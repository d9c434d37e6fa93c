/*
 * Gives typed access to the ranking layout's views: back button, title frames, two images, a tab
 * layout and a ViewPager2 under a FrameLayout root. inflate always inflates unattached, optionally
 * adds the root to the parent, and then calls bind. bind resolves seven children by id in a fixed
 * order and stops at the first missing one, throwing a NullPointerException that names that id.
 * The root FrameLayout is stored twice, as rootView and as rankingContainer.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.press.PressImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.module_main.R;

public final class MainActivityRankingBinding implements ViewBinding {
  /**
   * Same instance as rankingContainer, and the value getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressImageView btnBack;

  @NonNull
  public final FrameLayout flyTitle;

  @NonNull
  public final ImageView ivHof;

  @NonNull
  public final ImageView ivRankingBg;

  @NonNull
  public final LinearLayout llyTitle;

  /**
   * The root view itself, which bind takes by cast instead of by id lookup.
   */
  @NonNull
  public final FrameLayout rankingContainer;

  @NonNull
  public final DslTabLayout tabLayoutLevel;

  @NonNull
  public final ViewPager2 vpMainContent;

  private MainActivityRankingBinding(@NonNull FrameLayout rootView,
      @NonNull PressImageView btnBack, @NonNull FrameLayout flyTitle, @NonNull ImageView ivHof,
      @NonNull ImageView ivRankingBg, @NonNull LinearLayout llyTitle,
      @NonNull FrameLayout rankingContainer, @NonNull DslTabLayout tabLayoutLevel,
      @NonNull ViewPager2 vpMainContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flyTitle = flyTitle;
    this.ivHof = ivHof;
    this.ivRankingBg = ivRankingBg;
    this.llyTitle = llyTitle;
    this.rankingContainer = rankingContainer;
    this.tabLayoutLevel = tabLayoutLevel;
    this.vpMainContent = vpMainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated view and not the parent.
    // Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.main_activity_ranking, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityRankingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was missing,
    // and success returns from inside the block.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the target type comes from this assignment. A view of a
      // different class under this id throws ClassCastException instead of reaching the
      // missing-view path.
      PressImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fly_title;
      FrameLayout flyTitle = ViewBindings.findChildViewById(rootView, id);
      if (flyTitle == null) {
        break missingId;
      }

      id = R.id.iv_hof;
      ImageView ivHof = ViewBindings.findChildViewById(rootView, id);
      if (ivHof == null) {
        break missingId;
      }

      id = R.id.iv_ranking_bg;
      ImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      id = R.id.lly_title;
      LinearLayout llyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyTitle == null) {
        break missingId;
      }

      // rankingContainer is the root itself, cast rather than looked up, so a non-FrameLayout root
      // throws ClassCastException. id is not changed by this step.
      FrameLayout rankingContainer = (FrameLayout) rootView;

      id = R.id.tab_layout_level;
      // The lookups resume after the root cast. A missing tab layout or pager still leaves id set
      // correctly for the message below.
      DslTabLayout tabLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLevel == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      ViewPager2 vpMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContent == null) {
        break missingId;
      }

      return new MainActivityRankingBinding((FrameLayout) rootView, btnBack, flyTitle, ivHof,
          ivRankingBg, llyTitle, rankingContainer, tabLayoutLevel, vpMainContent);
    }
    // For example, if tab_layout_level is absent, the five earlier lookups and the root cast
    // succeed, id equals R.id.tab_layout_level, and getResourceName turns it into that id's full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
