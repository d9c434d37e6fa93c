/*
 * Binds the fragment_charming_streamter layout: a ConstraintLayout root holding a DslTabLayout and
 * a ViewPager2. inflate creates the view tree and passes it to bind. bind looks up both children
 * by id and returns a holder with typed fields, or throws naming the first id not found.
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

public final class FragmentCharmingStreamterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentCharmingStreamterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCharmingStreamterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharmingStreamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charming_streamter, parent, false);
    // attachToParent requires a non-null parent. The inflater itself is told not to attach, so the
    // view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharmingStreamterBinding bind(@NonNull View rootView) {
    // Lookups run in the order tab_layout_ranking, then vp_content. id keeps the current one, so
    // the exception after the block reports the first that failed.
    int id;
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

      // Reached only when both views exist; rootView must be a ConstraintLayout or this cast
      // throws.
      return new FragmentCharmingStreamterBinding((ConstraintLayout) rootView, tabLayoutRanking,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
