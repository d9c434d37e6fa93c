/*
 * Holds typed references to the views of the user_activity_certify layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, or a caller passes an existing root straight to bind. bind resolves all 28 required
 * child views by id and calls the private constructor only when every one is found. A binding
 * therefore never exists with a null field, and it keeps no state beyond these references, so each
 * inflated tree needs its own bind call.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.user.R;

public final class UserActivityCertifyBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot; it is typed ConstraintLayout
   * because bind casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child view that bind found under the id spelled as the field name in
   * snake_case, for example bgv_certify_review here; none is null, because the constructor runs
   * only after every lookup has succeeded.
   */
  @NonNull
  public final BackgroundView bgvCertifyReview;

  @NonNull
  public final BackgroundView bgvComplete;

  @NonNull
  public final CardView cvCardFace;

  @NonNull
  public final CardView cvReviewCardFace;

  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ImageView ivCertifyStatus;

  @NonNull
  public final ImageView ivDeleteBack;

  @NonNull
  public final ImageView ivDeleteFace;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFace;

  @NonNull
  public final ImageView ivReviewIdCardBack;

  @NonNull
  public final ImageView ivReviewIdCardFace;

  @NonNull
  public final UserInfoFormLayout layoutIdNumber;

  @NonNull
  public final UserInfoFormLayout layoutRealName;

  @NonNull
  public final LinearLayout llCertifyReviewDetail;

  @NonNull
  public final LinearLayout llCertifyStatusContainer;

  @NonNull
  public final V3LoadingView progressLoadingBar;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlyIdCardBack;

  @NonNull
  public final RelativeLayout rlyIdCardFace;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCertifyFailRemark;

  @NonNull
  public final TextView tvCertifyReview;

  @NonNull
  public final TextView tvCertifyStatusTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvReviewIdcode;

  @NonNull
  public final TextView tvReviewName;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * against null before it arrives here.
   */
  private UserActivityCertifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgvCertifyReview, @NonNull BackgroundView bgvComplete,
      @NonNull CardView cvCardFace, @NonNull CardView cvReviewCardFace,
      @NonNull LinearLayout flLayoutUser, @NonNull ImageView ivCertifyStatus,
      @NonNull ImageView ivDeleteBack, @NonNull ImageView ivDeleteFace,
      @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFace,
      @NonNull ImageView ivReviewIdCardBack, @NonNull ImageView ivReviewIdCardFace,
      @NonNull UserInfoFormLayout layoutIdNumber, @NonNull UserInfoFormLayout layoutRealName,
      @NonNull LinearLayout llCertifyReviewDetail, @NonNull LinearLayout llCertifyStatusContainer,
      @NonNull V3LoadingView progressLoadingBar, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlyIdCardBack, @NonNull RelativeLayout rlyIdCardFace,
      @NonNull ScrollView scrollView, @NonNull TextView tvCertifyFailRemark,
      @NonNull TextView tvCertifyReview, @NonNull TextView tvCertifyStatusTitle,
      @NonNull TextView tvComplete, @NonNull TextView tvIdCardTitle,
      @NonNull TextView tvReviewIdcode, @NonNull TextView tvReviewName) {
    this.rootView = rootView;
    this.bgvCertifyReview = bgvCertifyReview;
    this.bgvComplete = bgvComplete;
    this.cvCardFace = cvCardFace;
    this.cvReviewCardFace = cvReviewCardFace;
    this.flLayoutUser = flLayoutUser;
    this.ivCertifyStatus = ivCertifyStatus;
    this.ivDeleteBack = ivDeleteBack;
    this.ivDeleteFace = ivDeleteFace;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFace = ivIdCardFace;
    this.ivReviewIdCardBack = ivReviewIdCardBack;
    this.ivReviewIdCardFace = ivReviewIdCardFace;
    this.layoutIdNumber = layoutIdNumber;
    this.layoutRealName = layoutRealName;
    this.llCertifyReviewDetail = llCertifyReviewDetail;
    this.llCertifyStatusContainer = llCertifyStatusContainer;
    this.progressLoadingBar = progressLoadingBar;
    this.rlLoading = rlLoading;
    this.rlyIdCardBack = rlyIdCardBack;
    this.rlyIdCardFace = rlyIdCardFace;
    this.scrollView = scrollView;
    this.tvCertifyFailRemark = tvCertifyFailRemark;
    this.tvCertifyReview = tvCertifyReview;
    this.tvCertifyStatusTitle = tvCertifyStatusTitle;
    this.tvComplete = tvComplete;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvReviewIdcode = tvReviewIdcode;
    this.tvReviewName = tvReviewName;
  }

  /**
   * Returns the exact view that was passed to bind, through which the whole bound tree is reached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, LayoutInflater builds no layout params
   * from the root element's layout attributes, so whoever adds the root to a container must supply
   * them.
   */
  @NonNull
  public static UserActivityCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only lets LayoutInflater build the root's layout params, because the
   * inflater is always told not to attach; parent must be non-null whenever attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static UserActivityCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; that cast is made only after all lookups pass, so
   * a missing child is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static UserActivityCertifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is declared before the labeled block because the view locals go out of scope at each
    // break; only id carries over to name the missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are absent
      // only the first in this order is reported; with both bgv_certify_review and tv_complete
      // missing, the message names bgv_certify_review.
      id = R.id.bgv_certify_review;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // generic result is cast to the local's type, so a view with the right id but another class
      // fails here with ClassCastException rather than a null.
      BackgroundView bgvCertifyReview = ViewBindings.findChildViewById(rootView, id);
      if (bgvCertifyReview == null) {
        break missingId;
      }

      id = R.id.bgv_complete;
      BackgroundView bgvComplete = ViewBindings.findChildViewById(rootView, id);
      if (bgvComplete == null) {
        break missingId;
      }

      id = R.id.cv_card_face;
      CardView cvCardFace = ViewBindings.findChildViewById(rootView, id);
      if (cvCardFace == null) {
        break missingId;
      }

      id = R.id.cv_review_card_face;
      CardView cvReviewCardFace = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewCardFace == null) {
        break missingId;
      }

      id = R.id.fl_layout_user;
      LinearLayout flLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutUser == null) {
        break missingId;
      }

      id = R.id.iv_certify_status;
      ImageView ivCertifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyStatus == null) {
        break missingId;
      }

      id = R.id.iv_delete_back;
      ImageView ivDeleteBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_face;
      ImageView ivDeleteFace = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFace == null) {
        break missingId;
      }

      id = R.id.iv_id_card_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_face;
      ImageView ivIdCardFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFace == null) {
        break missingId;
      }

      id = R.id.iv_review_id_card_back;
      ImageView ivReviewIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_review_id_card_face;
      ImageView ivReviewIdCardFace = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIdCardFace == null) {
        break missingId;
      }

      id = R.id.layout_id_number;
      UserInfoFormLayout layoutIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdNumber == null) {
        break missingId;
      }

      id = R.id.layout_real_name;
      UserInfoFormLayout layoutRealName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealName == null) {
        break missingId;
      }

      id = R.id.ll_certify_review_detail;
      LinearLayout llCertifyReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCertifyReviewDetail == null) {
        break missingId;
      }

      id = R.id.ll_certify_status_container;
      LinearLayout llCertifyStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCertifyStatusContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading_bar;
      V3LoadingView progressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBar == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rly_id_card_back;
      RelativeLayout rlyIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (rlyIdCardBack == null) {
        break missingId;
      }

      id = R.id.rly_id_card_face;
      RelativeLayout rlyIdCardFace = ViewBindings.findChildViewById(rootView, id);
      if (rlyIdCardFace == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_certify_fail_remark;
      TextView tvCertifyFailRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyFailRemark == null) {
        break missingId;
      }

      id = R.id.tv_certify_review;
      TextView tvCertifyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyReview == null) {
        break missingId;
      }

      id = R.id.tv_certify_status_title;
      TextView tvCertifyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_id_card_title;
      TextView tvIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_idcode;
      TextView tvReviewIdcode = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewIdcode == null) {
        break missingId;
      }

      id = R.id.tv_review_name;
      TextView tvReviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; leaving the block any other way means
      // a break fired with id set.
      return new UserActivityCertifyBinding((ConstraintLayout) rootView, bgvCertifyReview,
          bgvComplete, cvCardFace, cvReviewCardFace, flLayoutUser, ivCertifyStatus, ivDeleteBack,
          ivDeleteFace, ivIdCardBack, ivIdCardFace, ivReviewIdCardBack, ivReviewIdCardFace,
          layoutIdNumber, layoutRealName, llCertifyReviewDetail, llCertifyStatusContainer,
          progressLoadingBar, rlLoading, rlyIdCardBack, rlyIdCardFace, scrollView,
          tvCertifyFailRemark, tvCertifyReview, tvCertifyStatusTitle, tvComplete, tvIdCardTitle,
          tvReviewIdcode, tvReviewName);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing fl_layout_user
    // yields a message ending in :id/fl_layout_user; throwing instead of returning null means
    // callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
