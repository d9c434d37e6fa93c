/*
 * Gives typed access to the views of the fragment_hot_list_streamter layout, whose RelativeLayout
 * root holds a card, a user-info frame, a ranking RecyclerView, two text views, an end row and two
 * shadow views. Both inflate overloads build the view tree and pass its root to bind. bind fetches
 * every child by id and stops at the first absent one with a NullPointerException. The private
 * constructor only stores what bind found, so every instance has all nine fields set.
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

public final class FragmentHotListStreamterBinding implements ViewBinding {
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

  private FragmentHotListStreamterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flyUserInfo,
      @NonNull LinearLayout llyRvEnd, @NonNull RecyclerView rvRanking,
      @NonNull TextView tvRvEnd, @NonNull TextView tvRvRegion, @NonNull View viewShadow,
      @NonNull View viewShadowBottom) {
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
  public static FragmentHotListStreamterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotListStreamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies the root's
    // layout params, while asking LayoutInflater to attach would make it return the parent instead
    // of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_hot_list_streamter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotListStreamterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. With card_view found and fly_user_info absent, the
      // block is left holding R.id.fly_user_info, even if later ids are missing too.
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

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // eight lookups have passed.
      return new FragmentHotListStreamterBinding((RelativeLayout) rootView, cardView, flyUserInfo,
          llyRvEnd, rvRanking, tvRvEnd, tvRvRegion, viewShadow, viewShadowBottom);
    }
    // Reached only by a break. getResourceName turns the int id into a package:id/name string, for
    // example one ending in id/fly_user_info, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
