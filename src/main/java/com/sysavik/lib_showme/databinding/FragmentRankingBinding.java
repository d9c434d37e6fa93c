/*
 * Gives typed access to the fragment_ranking layout: a ConstraintLayout root holding a
 * DslTabLayout and a ViewPager2. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up the two children by id and throws NullPointerException naming the first it
 * cannot find.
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

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated root rather than the
    // parent. Attaching, when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tab_layout_ranking is checked before vp_content, so if both are absent only
      // tab_layout_ranking is named.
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

      // The cast to ConstraintLayout runs only after both lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new FragmentRankingBinding((ConstraintLayout) rootView, tabLayoutRanking, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
