/*
 * Gives typed access to the views of the fragment_popularity_streamter layout: a ConstraintLayout
 * root holding a DslTabLayout and a ViewPager2. Both inflate overloads build the tree and hand its
 * root to bind. bind finds the two children by id, exposes the root again as userContainer, and
 * throws NullPointerException naming the first child it cannot find.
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

public final class FragmentPopularityStreamterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentPopularityStreamterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayoutRanking, @NonNull ConstraintLayout userContainer,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabLayoutRanking = tabLayoutRanking;
    this.userContainer = userContainer;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularityStreamterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularityStreamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back. When
    // attachToParent is set, the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_popularity_streamter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularityStreamterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout_ranking;
      DslTabLayout tabLayoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRanking == null) {
        break missingId;
      }

      // userContainer is the root itself, taken by cast rather than lookup, so it and rootView are
      // one object. A root that is not a ConstraintLayout throws ClassCastException here, before
      // vp_content is checked.
      ConstraintLayout userContainer = (ConstraintLayout) rootView;

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentPopularityStreamterBinding((ConstraintLayout) rootView, tabLayoutRanking,
          userContainer, vpContent);
    }
    // tab_layout_ranking is checked first, so if both children are absent the message names
    // tab_layout_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
