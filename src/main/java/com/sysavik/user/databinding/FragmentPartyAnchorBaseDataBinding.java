/*
 * Holds direct references to the views of the party anchor base-data layout, so callers read
 * fields instead of repeating ID lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind casts the root to ConstraintLayout, looks up six TextViews by ID in a
 * fixed order and hands them to the private constructor. A missing view stops binding with an
 * exception that names its ID, so an instance exists only when every listed view was found.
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

import com.sysavik.user.R;

public final class FragmentPartyAnchorBaseDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvBindingEle;

  @NonNull
  public final TextView tvEleIncome;

  @NonNull
  public final TextView tvFirstSendGiftNum;

  @NonNull
  public final TextView tvLivingTimes;

  @NonNull
  public final TextView tvNewAddFans;

  @NonNull
  public final TextView tvSendGiftNum;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching it is
   * null.
   */
  private FragmentPartyAnchorBaseDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvBindingEle,
      @NonNull TextView tvEleIncome, @NonNull TextView tvFirstSendGiftNum,
      @NonNull TextView tvLivingTimes, @NonNull TextView tvNewAddFans,
      @NonNull TextView tvSendGiftNum) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvBindingEle = tvBindingEle;
    this.tvEleIncome = tvEleIncome;
    this.tvFirstSendGiftNum = tvFirstSendGiftNum;
    this.tvLivingTimes = tvLivingTimes;
    this.tvNewAddFans = tvNewAddFans;
    this.tvSendGiftNum = tvSendGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyAnchorBaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyAnchorBaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the parent serve only to build the root's LayoutParams,
    // and the returned view is the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_party_anchor_base_data, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyAnchorBaseDataBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the error message uses.
    int id;
    missingId: {
      // The layout root doubles as clContainer, so both fields point to the same view; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tv_binding_ele;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when no view carries the ID.
      TextView tvBindingEle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingEle == null) {
        break missingId;
      }

      id = R.id.tv_ele_income;
      TextView tvEleIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvEleIncome == null) {
        break missingId;
      }

      id = R.id.tv_first_send_gift_num;
      TextView tvFirstSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSendGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_living_times;
      TextView tvLivingTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTimes == null) {
        break missingId;
      }

      id = R.id.tv_new_add_fans;
      TextView tvNewAddFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddFans == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_num;
      TextView tvSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNum == null) {
        break missingId;
      }

      return new FragmentPartyAnchorBaseDataBinding((ConstraintLayout) rootView, clContainer,
          tvBindingEle, tvEleIncome, tvFirstSendGiftNum, tvLivingTimes, tvNewAddFans,
          tvSendGiftNum);
    }
    // Reached only through a break. For example, if tv_living_times is absent, the first three
    // lookups succeed, id ends as R.id.tv_living_times, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
