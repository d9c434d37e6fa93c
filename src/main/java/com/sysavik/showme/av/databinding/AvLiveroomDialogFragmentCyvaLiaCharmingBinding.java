/*
 * Binds a RelativeLayout root and exposes a FrameLayout container and two ImageViews. inflate
 * loads the layout av_liveroom_dialog_fragment_fans_club_charming and passes it to bind. bind
 * resolves fly_container, iv_back and iv_ranking_bg in that order and fails on the first one that
 * is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * The layout file inflated below is named fans_club_charming rather than after this class, so
 * search for that name when editing these views.
 */
public final class AvLiveroomDialogFragmentCyvaLiaCharmingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRankingBg;

  private AvLiveroomDialogFragmentCyvaLiaCharmingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivRankingBg) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.ivBack = ivBack;
    this.ivRankingBg = ivRankingBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaCharmingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.fly_container;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ranking_bg;
      ImageView ivRankingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new AvLiveroomDialogFragmentCyvaLiaCharmingBinding((RelativeLayout) rootView,
          flyContainer, ivBack, ivRankingBg);
    }
    // For example, with iv_ranking_bg missing, id still holds R.id.iv_ranking_bg here, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaCharmingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogFragmentCyvaLiaCharmingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below; a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fragment_fans_club_charming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
