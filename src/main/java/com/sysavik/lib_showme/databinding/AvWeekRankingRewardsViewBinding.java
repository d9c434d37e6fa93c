/*
 * Binds a small rewards view with an icon and a title text, both required. inflate attaches the
 * layout to a required parent and binds the parent, so that parent is the root. bind looks up the
 * icon first and the title second, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvWeekRankingRewardsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rankingRewardsIcon;

  @NonNull
  public final TextView rankingRewardsTitle;

  private AvWeekRankingRewardsViewBinding(@NonNull View rootView,
      @NonNull View rankingRewardsIcon, @NonNull TextView rankingRewardsTitle) {
    this.rootView = rootView;
    this.rankingRewardsIcon = rankingRewardsIcon;
    this.rankingRewardsTitle = rankingRewardsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvWeekRankingRewardsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ranking_rewards_icon is missing, id stays at its value and the title lookup is skipped,
    // so at most one missing id is ever reported.
    missingId: {
      id = R.id.ranking_rewards_icon;
      View rankingRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingRewardsIcon == null) {
        break missingId;
      }

      id = R.id.ranking_rewards_title;
      TextView rankingRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingRewardsTitle == null) {
        break missingId;
      }

      return new AvWeekRankingRewardsViewBinding(rootView, rankingRewardsIcon,
          rankingRewardsTitle);
    }
    // Converts the failing id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvWeekRankingRewardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_week_ranking_rewards_view, parent);
    return bind(parent);
  }
}
