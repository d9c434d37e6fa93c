/*
 * Inflates fragment_week_star_streamter and holds its ConstraintLayout root along with a
 * DslTabLayout and a ViewPager2 found by id. Both inflate overloads funnel into bind, which looks
 * up the tab layout first, then the pager, and throws NullPointerException naming the first one
 * missing.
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

public final class FragmentWeekStarStreamterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentWeekStarStreamterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWeekStarStreamterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root has no parent until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekStarStreamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent.addView does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_week_star_streamter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekStarStreamterBinding bind(@NonNull View rootView) {
    int id;
    // tab_layout_ranking is tried before vp_content; on a null result the block is left and id
    // still names the view that failed, e.g. R.id.vp_content when only the pager is absent.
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

      // Succeeds only if the root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentWeekStarStreamterBinding((ConstraintLayout) rootView, tabLayoutRanking,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
