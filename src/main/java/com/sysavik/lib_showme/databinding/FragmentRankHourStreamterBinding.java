/*
 * Gives typed access to the views of the fragment_rank_hour_streamter layout. Its RelativeLayout
 * root holds a card, a user-info frame, a ranking RecyclerView, an end row, region and end texts,
 * two shadows, a bar, a MultiStatusView, an end-time row and two time text views. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up all thirteen children in
 * alphabetical id order and throws NullPointerException naming the first absent one. The
 * constructor only stores bind's results, so every field of an instance is set.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;

public final class FragmentRankHourStreamterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flyUserInfo;

  @NonNull
  public final LinearLayout llRankingEndTime;

  @NonNull
  public final LinearLayout llyRvEnd;

  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvRvEnd;

  @NonNull
  public final TextView tvRvRegion;

  @NonNull
  public final TextView tvTimeMin;

  @NonNull
  public final TextView tvTimeSec;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowBottom;

  /**
   * Parameters follow the order of the lookups in bind. Same-type views (two LinearLayouts, four
   * TextViews, two plain Views) are matched only by position, so reordering either list would swap
   * views without any compile error.
   */
  private FragmentRankHourStreamterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flyUserInfo,
      @NonNull LinearLayout llRankingEndTime, @NonNull LinearLayout llyRvEnd,
      @NonNull MultiStatusView multiStatusView, @NonNull RelativeLayout rlBar,
      @NonNull RecyclerView rvRanking, @NonNull TextView tvRvEnd, @NonNull TextView tvRvRegion,
      @NonNull TextView tvTimeMin, @NonNull TextView tvTimeSec, @NonNull View viewShadow,
      @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flyUserInfo = flyUserInfo;
    this.llRankingEndTime = llRankingEndTime;
    this.llyRvEnd = llyRvEnd;
    this.multiStatusView = multiStatusView;
    this.rlBar = rlBar;
    this.rvRanking = rvRanking;
    this.tvRvEnd = tvRvEnd;
    this.tvRvRegion = tvRvRegion;
    this.tvTimeMin = tvTimeMin;
    this.tvTimeSec = tvTimeSec;
    this.viewShadow = viewShadow;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankHourStreamterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankHourStreamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, since LayoutInflater would otherwise return the
    // parent rather than the root that bind needs. The parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_rank_hour_streamter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankHourStreamterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides the reported id. With every view present except tv_time_min and
      // view_shadow, the block is left at R.id.tv_time_min, the earlier of the two.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fly_user_info;
      FrameLayout flyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flyUserInfo == null) {
        break missingId;
      }

      // ll_ranking_end_time sorts between fly_user_info and lly_rv_end, which is why it is checked
      // third.
      id = R.id.ll_ranking_end_time;
      LinearLayout llRankingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llRankingEndTime == null) {
        break missingId;
      }

      id = R.id.lly_rv_end;
      LinearLayout llyRvEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyRvEnd == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultiStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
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

      id = R.id.tv_time_min;
      TextView tvTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_time_sec;
      TextView tvTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSec == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_shadow_bottom;
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups pass, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new FragmentRankHourStreamterBinding((RelativeLayout) rootView, cardView, flyUserInfo,
          llRankingEndTime, llyRvEnd, multiStatusView, rlBar, rvRanking, tvRvEnd, tvRvRegion,
          tvTimeMin, tvTimeSec, viewShadow, viewShadowBottom);
    }
    // getResourceName gives a package:id/name string for the message. For example, an absent
    // rl_bar yields a message ending in id/rl_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
