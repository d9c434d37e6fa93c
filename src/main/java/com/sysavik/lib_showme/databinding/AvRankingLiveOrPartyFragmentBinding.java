/*
 * Binds a fragment layout whose root is a ConstraintLayout holding a ViewPager2 and a
 * DslTabLayout. Unlike the parent-bound bindings, inflate here creates its own root view and only
 * optionally adds it to a parent, then bind wraps that root. The root is exposed twice, through
 * getRoot and through userContainer, and both refer to the same object. bind throws if either
 * child id is missing, and fails with a ClassCastException if the view it is given is not a
 * ConstraintLayout.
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

public final class AvRankingLiveOrPartyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pageLiveOrParty;

  @NonNull
  public final DslTabLayout tabLiveOrParty;

  /**
   * Refers to the same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  private AvRankingLiveOrPartyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pageLiveOrParty, @NonNull DslTabLayout tabLiveOrParty,
      @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.pageLiveOrParty = pageLiveOrParty;
    this.tabLiveOrParty = tabLiveOrParty;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRankingLiveOrPartyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvRankingLiveOrPartyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent's layout
    // params without attaching, so addView below is the only attach step. When attachToParent is
    // true, parent must not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.av_ranking_live_or_party_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvRankingLiveOrPartyFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_live_or_party;
      ViewPager2 pageLiveOrParty = ViewBindings.findChildViewById(rootView, id);
      if (pageLiveOrParty == null) {
        break missingId;
      }

      id = R.id.tab_live_or_party;
      DslTabLayout tabLiveOrParty = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveOrParty == null) {
        break missingId;
      }

      // No lookup is needed for this field because the root view itself plays this role.
      ConstraintLayout userContainer = (ConstraintLayout) rootView;

      return new AvRankingLiveOrPartyFragmentBinding((ConstraintLayout) rootView, pageLiveOrParty,
          tabLiveOrParty, userContainer);
    }
    // Only reached if page_live_or_party or tab_live_or_party is missing; id holds the one that
    // failed, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
