/*
 * Gives typed access to the views of the user_fragment_dress_up_information layout. The inflate
 * overloads create the hierarchy and hand its root to bind, which looks up five required
 * descendants, including a UserCardView, and only when all are present returns an instance holding
 * them and the ConstraintLayout root in final fields. The first missing ID is reported through a
 * NullPointerException.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.view.widget.UserCardView;
import com.sysavik.user.R;

public final class UserFragmentSyviNexInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animStar;

  @NonNull
  public final UserCardView layoutInformation;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vpProfile;

  private UserFragmentSyviNexInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animStar, @NonNull UserCardView layoutInformation,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvSave, @NonNull ViewPager2 vpProfile) {
    this.rootView = rootView;
    this.animStar = animStar;
    this.layoutInformation = layoutInformation;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.vpProfile = vpProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSyviNexInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSyviNexInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; a true attachToParent is handled by addView
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.user_fragment_dress_up_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSyviNexInformationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in place; anim_star is
    // checked first and therefore reported whenever it is missing.
    missingId: {
      id = R.id.anim_star;
      SVGAImageView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.layout_information;
      // A child with this ID but another view class throws ClassCastException at this assignment,
      // not the missing-view error.
      UserCardView layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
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

      id = R.id.vp_profile;
      ViewPager2 vpProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpProfile == null) {
        break missingId;
      }

      // Arguments must follow constructor order; the root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new UserFragmentSyviNexInformationBinding((ConstraintLayout) rootView, animStar,
          layoutInformation, tabLayout, tvSave, vpProfile);
    }
    // getResourceName gives the package:type/name form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
