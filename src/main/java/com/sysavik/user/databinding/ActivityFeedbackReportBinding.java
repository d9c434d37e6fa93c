/*
 * Binds the feedback report form's layout to sixteen typed view references covering title rows,
 * text inputs, image views and action views. inflate turns the layout resource into a view tree
 * and hands its root to bind, which resolves each required child by ID in a fixed order and builds
 * the binding only when all sixteen are found. Any missing child stops the lookup and raises an
 * exception naming that ID, so a layout edit that drops or renames a view shows up the first time
 * this form is bound.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class ActivityFeedbackReportBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers cannot swap the root that the
   * child fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgvComplete;

  @NonNull
  public final BackgroundView bvPhone;

  /**
   * Typed as CardView even though its name follows the bv prefix used here for BackgroundView
   * fields; it must stay a CardView in the layout or binding fails.
   */
  @NonNull
  public final CardView bvPhote;

  @NonNull
  public final BackgroundView bvTime;

  /**
   * Declared as a TextView, not an EditText like its ed-prefixed neighbour, so code using it sees
   * only TextView methods without a cast.
   */
  @NonNull
  public final TextView edMenuValue;

  @NonNull
  public final EditText edPhoneValue;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivIdCardFace;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvTitleUploadPhoto;

  @NonNull
  public final TextView tvUpload;

  private ActivityFeedbackReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgvComplete, @NonNull BackgroundView bvPhone,
      @NonNull CardView bvPhote, @NonNull BackgroundView bvTime, @NonNull TextView edMenuValue,
      @NonNull EditText edPhoneValue, @NonNull EditText etFeedbackContent,
      @NonNull ImageView ivAddIcon, @NonNull ImageView ivIdCardFace, @NonNull ImageView ivRight,
      @NonNull TextView tvComplete, @NonNull TextView tvTitle, @NonNull TextView tvTitlePhone,
      @NonNull TextView tvTitleTime, @NonNull TextView tvTitleUploadPhoto,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.bgvComplete = bgvComplete;
    this.bvPhone = bvPhone;
    this.bvPhote = bvPhote;
    this.bvTime = bvTime;
    this.edMenuValue = edMenuValue;
    this.edPhoneValue = edPhoneValue;
    this.etFeedbackContent = etFeedbackContent;
    this.ivAddIcon = ivAddIcon;
    this.ivIdCardFace = ivIdCardFace;
    this.ivRight = ivRight;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
    this.tvTitlePhone = tvTitlePhone;
    this.tvTitleTime = tvTitleTime;
    this.tvTitleUploadPhoto = tvTitleUploadPhoto;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves, such as setting it as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and handled by addView below, so the returned root is
    // the layout's own top view rather than the parent; passing true for attachToParent with a
    // null parent is not supported.
    View root = inflater.inflate(R.layout.activity_feedback_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackReportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is reassigned just before every lookup, so when a check breaks out it still holds the ID
    // that failed.
    missingId: {
      // Lookups run alphabetically by ID; if bv_time and tv_upload were both missing, bv_time is
      // met first and is the one reported.
      id = R.id.bgv_complete;
      BackgroundView bgvComplete = ViewBindings.findChildViewById(rootView, id);
      if (bgvComplete == null) {
        break missingId;
      }

      id = R.id.bv_phone;
      BackgroundView bvPhone = ViewBindings.findChildViewById(rootView, id);
      if (bvPhone == null) {
        break missingId;
      }

      id = R.id.bv_phote;
      // ViewBindings.findChildViewById returns the found view as the assigned type, so a view with
      // this ID that is not a CardView fails at this assignment rather than returning null.
      CardView bvPhote = ViewBindings.findChildViewById(rootView, id);
      if (bvPhote == null) {
        break missingId;
      }

      id = R.id.bv_time;
      BackgroundView bvTime = ViewBindings.findChildViewById(rootView, id);
      if (bvTime == null) {
        break missingId;
      }

      id = R.id.ed_menu_value;
      TextView edMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (edMenuValue == null) {
        break missingId;
      }

      id = R.id.ed_phone_value;
      EditText edPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneValue == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_id_card_face;
      ImageView ivIdCardFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFace == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_title_upload_photo;
      TextView tvTitleUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityFeedbackReportBinding((ConstraintLayout) rootView, bgvComplete, bvPhone,
          bvPhote, bvTime, edMenuValue, edPhoneValue, etFeedbackContent, ivAddIcon, ivIdCardFace,
          ivRight, tvComplete, tvTitle, tvTitlePhone, tvTitleTime, tvTitleUploadPhoto, tvUpload);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
