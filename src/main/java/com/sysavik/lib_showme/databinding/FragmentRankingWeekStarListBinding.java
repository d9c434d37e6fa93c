/*
 * Inflates fragment_ranking_week_star_list and exposes its RelativeLayout root together with a
 * RecyclerView, a LinearLayout and two TextViews. Both inflate overloads end in bind, which
 * resolves the four children by id one at a time and throws on the first one that is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class FragmentRankingWeekStarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyRvEnd;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvRvEnd;

  @NonNull
  public final TextView tvRvRegion;

  private FragmentRankingWeekStarListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyRvEnd, @NonNull RecyclerView rvRanking, @NonNull TextView tvRvEnd,
      @NonNull TextView tvRvRegion) {
    this.rootView = rootView;
    this.llyRvEnd = llyRvEnd;
    this.rvRanking = rvRanking;
    this.tvRvEnd = tvRvEnd;
    this.tvRvRegion = tvRvRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingWeekStarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false; the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingWeekStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it; addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_ranking_week_star_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingWeekStarListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the throw below reports whichever id was assigned last.
    int id;
    // Lookups run lly_rv_end, rv_ranking, tv_rv_end, tv_rv_region; a null from any of them skips
    // the rest. For example, a missing rv_ranking yields a message naming rv_ranking even if
    // tv_rv_end is also absent.
    missingId: {
      id = R.id.lly_rv_end;
      LinearLayout llyRvEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyRvEnd == null) {
        break missingId;
      }

      id = R.id.rv_ranking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tv_rv_end;
      TextView tvRvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRvEnd == null) {
        break missingId;
      }

      id = R.id.tv_rv_region;
      TextView tvRvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRvRegion == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentRankingWeekStarListBinding((RelativeLayout) rootView, llyRvEnd, rvRanking,
          tvRvEnd, tvRvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
