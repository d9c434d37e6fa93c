/*
 * View binding for main_fragment_home. bind checks eight child ids below a RelativeLayout root in
 * order, from the pendant view through the view pager. It throws naming the first one absent. The
 * root is stored twice, as rootView and homeContainer, so both fields refer to the same view.
 * inflate creates the tree detached, adds it to a parent if asked, and then binds it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysavik.lib_common.view.widget.StatusBar;
import com.sysavik.lib_common.view.widget.press.PressImageView;
import com.sysavik.lib_showme.view.widget.tab.ScaleTab;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.HomePendantView;

public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * HomePendantView from this module's home package; the binding stores it without configuring it.
   */
  @NonNull
  public final HomePendantView gameHomePendant;

  /**
   * The same object as the one getRoot() returns, assigned from the root rather than found by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout homeContainer;

  @NonNull
  public final PressImageView ivRanking;

  @NonNull
  public final PressImageView ivSearch;

  /**
   * StatusBar from the common widget library, found below the root like the other views.
   */
  @NonNull
  public final StatusBar mainStatusBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlyTitleBg;

  /**
   * ScaleTab and viewPager are stored separately; the binding does not connect them.
   */
  @NonNull
  public final ScaleTab scaleTab;

  @NonNull
  public final ViewPager viewPager;

  private MainFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HomePendantView gameHomePendant, @NonNull RelativeLayout homeContainer,
      @NonNull PressImageView ivRanking, @NonNull PressImageView ivSearch,
      @NonNull StatusBar mainStatusBar, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlyTitleBg, @NonNull ScaleTab scaleTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gameHomePendant = gameHomePendant;
    this.homeContainer = homeContainer;
    this.ivRanking = ivRanking;
    this.ivSearch = ivSearch;
    this.mainStatusBar = mainStatusBar;
    this.rlContainer = rlContainer;
    this.rlyTitleBg = rlyTitleBg;
    this.scaleTab = scaleTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the view detached, with no parent to resolve its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the RelativeLayout itself; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the shared throw after the block reports the id that
      // failed.
      id = R.id.game_home_pendant;
      HomePendantView gameHomePendant = ViewBindings.findChildViewById(rootView, id);
      if (gameHomePendant == null) {
        break missingId;
      }

      // No lookup; the root is cast directly and throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      RelativeLayout homeContainer = (RelativeLayout) rootView;

      // If iv_ranking is absent, the break leaves id equal to R.id.iv_ranking, and the later
      // checks never run.
      id = R.id.iv_ranking;
      PressImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_search;
      PressImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.main_status_bar;
      StatusBar mainStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rly_title_bg;
      RelativeLayout rlyTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitleBg == null) {
        break missingId;
      }

      id = R.id.scale_tab;
      ScaleTab scaleTab = ViewBindings.findChildViewById(rootView, id);
      if (scaleTab == null) {
        break missingId;
      }

      // This is the final lookup; when it succeeds, all eight views are known to exist.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeContainer, which was cast from
      // that same view.
      return new MainFragmentHomeBinding((RelativeLayout) rootView, gameHomePendant, homeContainer,
          ivRanking, ivSearch, mainStatusBar, rlContainer, rlyTitleBg, scaleTab, viewPager);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
