/*
 * Holds typed references to the fifteen child views of the user_activity_signing_information
 * layout, whose root is a LinearLayout. inflate reads the layout and hands the result to bind.
 * bind resolves each id in turn and keeps the last tried id in a local. It then either builds the
 * instance from all fifteen views or throws a NullPointerException naming the first one not found.
 * The constructor is private, so bind is the only route to an instance, and each final field is
 * set once and is never null afterwards.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.user.R;

public final class UserActivitySigningInformationBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind itself; it is not looked up by id, so it has no entry among
   * the checks below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvComplete;

  @NonNull
  public final CardView cvCardFace;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout flLayoutUser;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFace;

  @NonNull
  public final UserInfoFormLayout layoutFbAccount;

  /**
   * 身份证号的控件
   */
  @NonNull
  public final UserInfoFormLayout layoutIdNumber;

  /**
   * Instagram 账号的控件
   */
  @NonNull
  public final UserInfoFormLayout layoutInstagramAccount;

  /**
   * 真实姓名的控件
   */
  @NonNull
  public final UserInfoFormLayout layoutRealName;

  @NonNull
  public final RelativeLayout rlyIdCardBack;

  @NonNull
  public final RelativeLayout rlyIdCardFace;

  /**
   * A ScrollView found below the root by its id and distinct from rootView; the root of this
   * layout is the LinearLayout, not this scroll container.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvIdCardTitle;

  private UserActivitySigningInformationBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvComplete, @NonNull CardView cvCardFace,
      @NonNull FrameLayout flLayout, @NonNull LinearLayout flLayoutUser,
      @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFace,
      @NonNull UserInfoFormLayout layoutFbAccount, @NonNull UserInfoFormLayout layoutIdNumber,
      @NonNull UserInfoFormLayout layoutInstagramAccount,
      @NonNull UserInfoFormLayout layoutRealName, @NonNull RelativeLayout rlyIdCardBack,
      @NonNull RelativeLayout rlyIdCardFace, @NonNull ScrollView scrollView,
      @NonNull TextView tvComplete, @NonNull TextView tvIdCardTitle) {
    this.rootView = rootView;
    this.bgvComplete = bgvComplete;
    this.cvCardFace = cvCardFace;
    this.flLayout = flLayout;
    this.flLayoutUser = flLayoutUser;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFace = ivIdCardFace;
    this.layoutFbAccount = layoutFbAccount;
    this.layoutIdNumber = layoutIdNumber;
    this.layoutInstagramAccount = layoutInstagramAccount;
    this.layoutRealName = layoutRealName;
    this.rlyIdCardBack = rlyIdCardBack;
    this.rlyIdCardFace = rlyIdCardFace;
    this.scrollView = scrollView;
    this.tvComplete = tvComplete;
    this.tvIdCardTitle = tvIdCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySigningInformationBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the error path knows which
    // view was absent.
    int id;
    // Lookups run in field order and stop at the first failure. When, say, layout_id_number is
    // missing, the views after it are never searched and the exception names layout_id_number
    // alone, so adding one missing id can reveal the next.
    missingId: {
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

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout_user;
      LinearLayout flLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutUser == null) {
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

      id = R.id.layout_fb_account;
      UserInfoFormLayout layoutFbAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFbAccount == null) {
        break missingId;
      }

      id = R.id.layout_id_number;
      UserInfoFormLayout layoutIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdNumber == null) {
        break missingId;
      }

      id = R.id.layout_instagram_account;
      UserInfoFormLayout layoutInstagramAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstagramAccount == null) {
        break missingId;
      }

      id = R.id.layout_real_name;
      UserInfoFormLayout layoutRealName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealName == null) {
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

      // Only reached when all fifteen lookups returned non-null; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new UserActivitySigningInformationBinding((LinearLayout) rootView, bgvComplete,
          cvCardFace, flLayout, flLayoutUser, ivIdCardBack, ivIdCardFace, layoutFbAccount,
          layoutIdNumber, layoutInstagramAccount, layoutRealName, rlyIdCardBack, rlyIdCardFace,
          scrollView, tvComplete, tvIdCardTitle);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form, so the
    // message reads as text ending in id/layout_id_number rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivitySigningInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent the inflater has no ViewGroup
    // from which to build layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySigningInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_signing_information, parent, false);
    // The view is added here rather than by the inflater so that inflate keeps returning the
    // layout's own root. attachToParent true requires a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // attached to parent.
    return bind(root);
  }
}
