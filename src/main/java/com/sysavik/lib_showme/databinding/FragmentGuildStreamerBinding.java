/*
 * Binds fragment_guild_streamer: a ConstraintLayout root with a DslTabLayout and a ViewPager2.
 * inflate creates the view tree and passes it to bind. bind finds both children by id and returns
 * a holder with typed fields, or throws naming the first id not found.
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

public final class FragmentGuildStreamerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentGuildStreamerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGuildStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guild_streamer, parent, false);
    // attachToParent needs a non-null parent. Passing false to the inflater above keeps the view
    // from being added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildStreamerBinding bind(@NonNull View rootView) {
    // The order is tab_layout_ranking, then vp_content. id tracks the current lookup, so the
    // message after the block names the first missing one.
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

      // Only reached when both children exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentGuildStreamerBinding((ConstraintLayout) rootView, tabLayoutRanking,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
