/*
 * Binds the person center layout, whose root is a FrameLayout, and exposes a typed reference to
 * each of its sixteen named views. The inflate overloads create the view tree and delegate to
 * bind. bind resolves every child by id in a fixed order, casts the root partway through, and then
 * hands everything to the private constructor. A missing child ends the lookup at once with an
 * exception that names that child's id, so a returned binding never holds a null view.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.ShimmerView;
import com.sysavik.user.R;

public final class UserActivityPersonCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clShimmerContainer;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final FrameLayout customRoot;

  @NonNull
  public final CardView cvPersonInfoContainer;

  @NonNull
  public final CardView cvTagFollowFirendsFansGifts;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View headBgMask;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvProfile;

  /**
   * There are seven ShimmerView fields of the same type. Only the id used for each in bind, not
   * the type, keeps them apart.
   */
  @NonNull
  public final ShimmerView svFive;

  @NonNull
  public final ShimmerView svFour;

  @NonNull
  public final ShimmerView svOne;

  @NonNull
  public final ShimmerView svSeven;

  @NonNull
  public final ShimmerView svSix;

  @NonNull
  public final ShimmerView svThree;

  @NonNull
  public final ShimmerView svTwo;

  @NonNull
  public final ComposeView titleBar;

  /**
   * Parameters are positional, and many share a type: seven ShimmerView, two CardView, two
   * FrameLayout. Swapping two arguments of the same type still compiles but wires the wrong views
   * to the fields.
   */
  private UserActivityPersonCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clShimmerContainer, @NonNull FrameLayout customRoot,
      @NonNull CardView cvPersonInfoContainer, @NonNull CardView cvTagFollowFirendsFansGifts,
      @NonNull View headBgMask, @NonNull ImageView ivHeadBg,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView rvProfile,
      @NonNull ShimmerView svFive, @NonNull ShimmerView svFour, @NonNull ShimmerView svOne,
      @NonNull ShimmerView svSeven, @NonNull ShimmerView svSix, @NonNull ShimmerView svThree,
      @NonNull ShimmerView svTwo, @NonNull ComposeView titleBar) {
    this.rootView = rootView;
    this.clShimmerContainer = clShimmerContainer;
    this.customRoot = customRoot;
    this.cvPersonInfoContainer = cvPersonInfoContainer;
    this.cvTagFollowFirendsFansGifts = cvTagFollowFirendsFansGifts;
    this.headBgMask = headBgMask;
    this.ivHeadBg = ivHeadBg;
    this.layoutRefresh = layoutRefresh;
    this.rvProfile = rvProfile;
    this.svFive = svFive;
    this.svFour = svFour;
    this.svOne = svOne;
    this.svSeven = svSeven;
    this.svSix = svSix;
    this.svThree = svThree;
    this.svTwo = svTwo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.user_activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPersonCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This lookup comes before the root cast. If the container is missing, the missing-id
      // exception is raised even when the root is the wrong type.
      id = R.id.cl_shimmer_container;
      ConstraintLayout clShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShimmerContainer == null) {
        break missingId;
      }

      // Runs only after cl_shimmer_container was found. A root that is not a FrameLayout then
      // fails with a ClassCastException.
      FrameLayout customRoot = (FrameLayout) rootView;

      id = R.id.cv_person_info_Container;
      CardView cvPersonInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonInfoContainer == null) {
        break missingId;
      }

      id = R.id.cv_tag_follow_firends_fans_gifts;
      CardView cvTagFollowFirendsFansGifts = ViewBindings.findChildViewById(rootView, id);
      if (cvTagFollowFirendsFansGifts == null) {
        break missingId;
      }

      id = R.id.head_bg_mask;
      View headBgMask = ViewBindings.findChildViewById(rootView, id);
      if (headBgMask == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      // findChildViewById returns whatever view carries the id, and assigning it to a narrower
      // type such as ImageView fails with a ClassCastException if that view is of another class.
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.sv_five;
      ShimmerView svFive = ViewBindings.findChildViewById(rootView, id);
      if (svFive == null) {
        break missingId;
      }

      id = R.id.sv_four;
      ShimmerView svFour = ViewBindings.findChildViewById(rootView, id);
      if (svFour == null) {
        break missingId;
      }

      id = R.id.sv_one;
      ShimmerView svOne = ViewBindings.findChildViewById(rootView, id);
      if (svOne == null) {
        break missingId;
      }

      id = R.id.sv_seven;
      ShimmerView svSeven = ViewBindings.findChildViewById(rootView, id);
      if (svSeven == null) {
        break missingId;
      }

      id = R.id.sv_six;
      ShimmerView svSix = ViewBindings.findChildViewById(rootView, id);
      if (svSix == null) {
        break missingId;
      }

      id = R.id.sv_three;
      ShimmerView svThree = ViewBindings.findChildViewById(rootView, id);
      if (svThree == null) {
        break missingId;
      }

      id = R.id.sv_two;
      ShimmerView svTwo = ViewBindings.findChildViewById(rootView, id);
      if (svTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Although it is a ComposeView, it is found by id like any other child view.
      ComposeView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, with customRoot
      // second after clShimmerContainer.
      return new UserActivityPersonCenterBinding((FrameLayout) rootView, clShimmerContainer,
          customRoot, cvPersonInfoContainer, cvTagFollowFirendsFansGifts, headBgMask, ivHeadBg,
          layoutRefresh, rvProfile, svFive, svFour, svOne, svSeven, svSix, svThree, svTwo,
          titleBar);
    }
    // Example: if every view up to sv_six is found but sv_three is missing, id holds
    // R.id.sv_three, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
