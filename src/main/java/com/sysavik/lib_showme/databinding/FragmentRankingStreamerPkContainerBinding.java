/*
 * Binds the streamer PK container layout, a ConstraintLayout holding a tab layout and a
 * ViewPager2, to typed fields. inflate inflates the layout and hands the root to bind. bind
 * requires both children and throws with whichever id it finds missing first.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.R;

public final class FragmentRankingStreamerPkContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentRankingStreamerPkContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayoutRanking, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabLayoutRanking = tabLayoutRanking;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingStreamerPkContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingStreamerPkContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view afterwards only when asked, so bind always receives the
    // inflated root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ranking_streamer_pk_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingStreamerPkContainerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The tab layout is checked before the pager, so if both are missing the message names
    // tab_layout_ranking.
    missingId: {
      id = R.id.tab_layout_ranking;
      DslTabLayout tabLayoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRanking == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException.
      return new FragmentRankingStreamerPkContainerBinding((ConstraintLayout) rootView,
          tabLayoutRanking, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
