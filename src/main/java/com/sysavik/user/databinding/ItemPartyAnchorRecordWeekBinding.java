/*
 * Holds typed references to the views of the item_party_anchor_record_week layout, so callers can
 * fill them in without looking up IDs themselves. Either inflate overload creates the view tree
 * and hands it to bind. bind fetches the ten required children by ID and passes them, with the
 * root, to the private constructor. Callers that already have an inflated view call bind directly.
 * Once built, the instance is immutable and every view field is non-null, because bind throws
 * rather than return a partial binding.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ItemPartyAnchorRecordWeekBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is typed as ConstraintLayout
   * because bind casts the supplied view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLivingContainer;

  @NonNull
  public final TextView tvBindingEleTitle;

  @NonNull
  public final TextView tvBindingEleValue;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvEleIncomeTitle;

  @NonNull
  public final TextView tvEleIncomeValue;

  @NonNull
  public final TextView tvLivingTimes;

  @NonNull
  public final TextView tvLivingTimesTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * known to be non-null.
   */
  private ItemPartyAnchorRecordWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadContainer, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llLivingContainer, @NonNull TextView tvBindingEleTitle,
      @NonNull TextView tvBindingEleValue, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvEleIncomeTitle, @NonNull TextView tvEleIncomeValue,
      @NonNull TextView tvLivingTimes, @NonNull TextView tvLivingTimesTitle) {
    this.rootView = rootView;
    this.clHeadContainer = clHeadContainer;
    this.ivArrow = ivArrow;
    this.llLivingContainer = llLivingContainer;
    this.tvBindingEleTitle = tvBindingEleTitle;
    this.tvBindingEleValue = tvBindingEleValue;
    this.tvCurrentDate = tvCurrentDate;
    this.tvEleIncomeTitle = tvEleIncomeTitle;
    this.tvEleIncomeValue = tvEleIncomeValue;
    this.tvLivingTimes = tvLivingTimes;
    this.tvLivingTimesTitle = tvLivingTimesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyAnchorRecordWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyAnchorRecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, and the root is
    // added with addView below instead. Passing parent still lets the inflater build layout
    // parameters that match that parent's type.
    View root = inflater.inflate(R.layout.item_party_anchor_record_week, parent, false);
    // attachToParent true needs a non-null parent; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyAnchorRecordWeekBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.cl_head_container;
      // findChildViewById searches below rootView, so the root's own ID is never matched here.
      ConstraintLayout clHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeadContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_living_container;
      LinearLayout llLivingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLivingContainer == null) {
        break missingId;
      }

      id = R.id.tv_binding_ele_title;
      TextView tvBindingEleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingEleTitle == null) {
        break missingId;
      }

      id = R.id.tv_binding_ele_value;
      TextView tvBindingEleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingEleValue == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_ele_income_title;
      TextView tvEleIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEleIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ele_income_value;
      TextView tvEleIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEleIncomeValue == null) {
        break missingId;
      }

      id = R.id.tv_living_times;
      TextView tvLivingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTimes == null) {
        break missingId;
      }

      id = R.id.tv_living_times_title;
      TextView tvLivingTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTimesTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ItemPartyAnchorRecordWeekBinding((ConstraintLayout) rootView, clHeadContainer,
          ivArrow, llLivingContainer, tvBindingEleTitle, tvBindingEleValue, tvCurrentDate,
          tvEleIncomeTitle, tvEleIncomeValue, tvLivingTimes, tvLivingTimesTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
