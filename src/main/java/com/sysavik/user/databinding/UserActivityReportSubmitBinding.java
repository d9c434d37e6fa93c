/*
 * Binds the user_activity_report_submit layout, exposing an EditText, an ImageView and three
 * TextViews under a ConstraintLayout root. inflate passes the inflated root to bind. bind checks
 * the five children in declaration order and constructs the binding only when all exist. The first
 * absent id is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserActivityReportSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field, this is set once in the private constructor and is non-null
   * because bind rejects a missing view first.
   */
  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvReportDescriptionTitle;

  @NonNull
  public final TextView tvReportReason;

  @NonNull
  public final TextView tvReportReasonTitle;

  private UserActivityReportSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReportContent, @NonNull ImageView ivReport,
      @NonNull TextView tvReportDescriptionTitle, @NonNull TextView tvReportReason,
      @NonNull TextView tvReportReasonTitle) {
    this.rootView = rootView;
    this.etReportContent = etReportContent;
    this.ivReport = ivReport;
    this.tvReportDescriptionTitle = tvReportDescriptionTitle;
    this.tvReportReason = tvReportReason;
    this.tvReportReasonTitle = tvReportReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityReportSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_report_content, iv_report, tv_report_description_title, tv_report_reason,
    // tv_report_reason_title. If the first three resolve and tv_report_reason is missing, id is
    // left at R.id.tv_report_reason and tv_report_reason_title is never searched.
    missingId: {
      id = R.id.et_report_content;
      EditText etReportContent = ViewBindings.findChildViewById(rootView, id);
      if (etReportContent == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_report_description_title;
      TextView tvReportDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_reason;
      TextView tvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReason == null) {
        break missingId;
      }

      id = R.id.tv_report_reason_title;
      TextView tvReportReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReasonTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and all five views are non-null by this
      // point.
      return new UserActivityReportSubmitBinding((ConstraintLayout) rootView, etReportContent,
          ivReport, tvReportDescriptionTitle, tvReportReason, tvReportReasonTitle);
    }
    // The int id is turned into a readable resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
