/*
 * Binds the ranking-list-with-head layout, rooted at a RelativeLayout, to eight typed child views.
 * Both inflate overloads inflate the layout and call bind on the new root. bind checks each
 * required id in turn and throws on the first one that is absent.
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

import com.sysavik.lib_showme.R;

public final class FragmentRankingListWithHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind itself, not one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flyUserInfo;

  @NonNull
  public final LinearLayout llyRvEnd;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvRvEnd;

  @NonNull
  public final TextView tvRvRegion;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowBottom;

  /**
   * Private: instances come only from bind, after all eight children have been found.
   */
  private FragmentRankingListWithHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flyUserInfo,
      @NonNull LinearLayout llyRvEnd, @NonNull RecyclerView rvRanking, @NonNull TextView tvRvEnd,
      @NonNull TextView tvRvRegion, @NonNull View viewShadow, @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flyUserInfo = flyUserInfo;
    this.llyRvEnd = llyRvEnd;
    this.rvRanking = rvRanking;
    this.tvRvEnd = tvRvEnd;
    this.tvRvRegion = tvRvRegion;
    this.viewShadow = viewShadow;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListWithHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListWithHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so the parent's layout params are used but the binding's
    // root is still the inflated view. If attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_ranking_list_with_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListWithHeadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is updated before every lookup, so on a break it names the missing view. If only
    // rv_ranking is absent, the search stops there and tv_rv_end and the ids after it are never
    // looked up.
    missingId: {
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

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new FragmentRankingListWithHeadBinding((RelativeLayout) rootView, cardView, flyUserInfo,
          llyRvEnd, rvRanking, tvRvEnd, tvRvRegion, viewShadow, viewShadowBottom);
    }
    // Turns the missing id into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
