/*
 * Binds the homepage ranking layout, a LinearLayout root holding two BackgroundView children.
 * inflate builds the layout detached, adds it to the parent when asked, and hands the root to
 * bind, which needs both children and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserLayoutHomepageRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share one type, so only their ids tell them apart; each is found by its own id in
   * bind.
   */
  @NonNull
  public final BackgroundView bgDoubleHomepageContribution;

  @NonNull
  public final BackgroundView bgDoubleHomepageIntimateRanking;

  private UserLayoutHomepageRankingBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgDoubleHomepageContribution,
      @NonNull BackgroundView bgDoubleHomepageIntimateRanking) {
    this.rootView = rootView;
    this.bgDoubleHomepageContribution = bgDoubleHomepageContribution;
    this.bgDoubleHomepageIntimateRanking = bgDoubleHomepageIntimateRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutHomepageRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add the returned root itself, and the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutHomepageRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent false the returned root is not
    // yet in any view tree.
    View root = inflater.inflate(R.layout.user_layout_homepage_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutHomepageRankingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only bg_double_homepage_intimate_ranking is missing, the first lookup succeeds, id moves
    // to the second id, and that name ends up in the message.
    missingId: {
      id = R.id.bg_double_homepage_contribution;
      BackgroundView bgDoubleHomepageContribution = ViewBindings.findChildViewById(rootView, id);
      if (bgDoubleHomepageContribution == null) {
        break missingId;
      }

      id = R.id.bg_double_homepage_intimate_ranking;
      BackgroundView bgDoubleHomepageIntimateRanking = ViewBindings.findChildViewById(rootView, id);
      if (bgDoubleHomepageIntimateRanking == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after both lookups
      // have succeeded.
      return new UserLayoutHomepageRankingBinding((LinearLayout) rootView,
          bgDoubleHomepageContribution, bgDoubleHomepageIntimateRanking);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
