/*
 * Binds the fragment_combination_fans layout, whose ConstraintLayout root carries a
 * BackgroundView, a DslTabLayout and a ViewPager2. bind resolves those three children by id in
 * order and builds the holder. The clContainer field is not looked up; it is the root itself, so
 * clContainer and getRoot return the same object. Both inflate overloads end in bind.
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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.R;

public final class FragmentCombinationFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvContainer;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DslTabLayout tabLayoutLevel;

  @NonNull
  public final ViewPager2 vpRanking;

  private FragmentCombinationFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvContainer, @NonNull ConstraintLayout clContainer,
      @NonNull DslTabLayout tabLayoutLevel, @NonNull ViewPager2 vpRanking) {
    this.rootView = rootView;
    this.bvContainer = bvContainer;
    this.clContainer = clContainer;
    this.tabLayoutLevel = tabLayoutLevel;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinationFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinationFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_combination_fans, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinationFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bv_container;
      BackgroundView bvContainer = ViewBindings.findChildViewById(rootView, id);
      if (bvContainer == null) {
        break missingId;
      }

      // The root itself becomes clContainer, so there is no lookup and no missing-id case for it,
      // and id still holds bv_container here. A root that is not a ConstraintLayout throws
      // ClassCastException at this line, before the remaining lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      return new FragmentCombinationFansBinding((ConstraintLayout) rootView, bvContainer,
          clContainer, tabLayoutLevel, vpRanking);
    }
    // id is whichever lookup broke out of the block: bv_container, tab_layout_level or vp_ranking,
    // never a container id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
