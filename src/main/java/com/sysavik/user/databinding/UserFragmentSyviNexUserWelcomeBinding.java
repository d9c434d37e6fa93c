/*
 * Gives typed access to the views of the user_fragment_dress_up_user_welcome layout. The inflate
 * overloads create the hierarchy and hand its root to bind, which looks up five required
 * descendants, including a RelativeLayout and a ViewPager2, and only when all are present returns
 * an instance holding them and the ConstraintLayout root in final fields. The first missing ID is
 * reported through a NullPointerException.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserFragmentSyviNexUserWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animStar;

  @NonNull
  public final RelativeLayout layoutLiveCover;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vpWelcome;

  private UserFragmentSyviNexUserWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animStar, @NonNull RelativeLayout layoutLiveCover,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvSave, @NonNull ViewPager2 vpWelcome) {
    this.rootView = rootView;
    this.animStar = animStar;
    this.layoutLiveCover = layoutLiveCover;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.vpWelcome = vpWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSyviNexUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSyviNexUserWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; a true attachToParent is handled by addView
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.user_fragment_dress_up_user_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSyviNexUserWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the last ID tried, so the thrown message names the first child missing in the order
    // anim_star, layout_live_cover, tabLayout, tv_save, vp_welcome.
    missingId: {
      id = R.id.anim_star;
      SVGAImageView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.layout_live_cover;
      // The found view is cast to RelativeLayout on assignment; a child of another class with this
      // ID throws ClassCastException here.
      RelativeLayout layoutLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCover == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_welcome;
      ViewPager2 vpWelcome = ViewBindings.findChildViewById(rootView, id);
      if (vpWelcome == null) {
        break missingId;
      }

      // Arguments must follow constructor order; the root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new UserFragmentSyviNexUserWelcomeBinding((ConstraintLayout) rootView, animStar,
          layoutLiveCover, tabLayout, tvSave, vpWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
