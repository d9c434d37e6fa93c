/*
 * Binds the activity_week_star_intro layout, a NestedScrollView root containing a RecyclerView
 * with id rv_viewer_gift and a WholeRoundTab with id tab_layout_ranking. inflate creates the tree
 * and passes the root to bind, which finds both children in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.tab.WholeRoundTab;

public final class ActivityWeekStarIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvViewerGift;

  @NonNull
  public final WholeRoundTab tabLayoutRanking;

  private ActivityWeekStarIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvViewerGift, @NonNull WholeRoundTab tabLayoutRanking) {
    this.rootView = rootView;
    this.rvViewerGift = rvViewerGift;
    this.tabLayoutRanking = tabLayoutRanking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekStarIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekStarIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root to parent afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_week_star_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekStarIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup. If rv_viewer_gift is found but tab_layout_ranking is not, the
    // break leaves id at tab_layout_ranking and the message names it.
    missingId: {
      id = R.id.rv_viewer_gift;
      RecyclerView rvViewerGift = ViewBindings.findChildViewById(rootView, id);
      if (rvViewerGift == null) {
        break missingId;
      }

      id = R.id.tab_layout_ranking;
      WholeRoundTab tabLayoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRanking == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after both children are found.
      return new ActivityWeekStarIntroBinding((NestedScrollView) rootView, rvViewerGift,
          tabLayoutRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
