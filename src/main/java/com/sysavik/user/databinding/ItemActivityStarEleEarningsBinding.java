/*
 * Binds item_activity_star_ele_earnings: three ConstraintLayout rows and four TextViews are
 * located under the inflated root and stored in final fields. inflate builds the tree and
 * delegates to bind. bind searches the ids in the order written and stops at the first one it
 * cannot find, throwing a NullPointerException with that id's resource name.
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

/**
 * The public final fields let holders read the views directly but never replace them.
 */
public final class ItemActivityStarEleEarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiveGift;

  @NonNull
  public final ConstraintLayout clRoomIncomeSharing;

  @NonNull
  public final ConstraintLayout clWitdrawFailReturn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReceiveGift;

  @NonNull
  public final TextView tvRoomIncomeSharing;

  @NonNull
  public final TextView tvWitdrawFailReturn;

  /**
   * Reachable only from bind, after every argument has been checked against null.
   */
  private ItemActivityStarEleEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiveGift, @NonNull ConstraintLayout clRoomIncomeSharing,
      @NonNull ConstraintLayout clWitdrawFailReturn, @NonNull TextView tvDate,
      @NonNull TextView tvReceiveGift, @NonNull TextView tvRoomIncomeSharing,
      @NonNull TextView tvWitdrawFailReturn) {
    this.rootView = rootView;
    this.clReceiveGift = clReceiveGift;
    this.clRoomIncomeSharing = clRoomIncomeSharing;
    this.clWitdrawFailReturn = clWitdrawFailReturn;
    this.tvDate = tvDate;
    this.tvReceiveGift = tvReceiveGift;
    this.tvRoomIncomeSharing = tvRoomIncomeSharing;
    this.tvWitdrawFailReturn = tvWitdrawFailReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is consulted for layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static ItemActivityStarEleEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityStarEleEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout parameters here; attachToRoot stays
    // false, so the single add is the one done by the check below.
    View root = inflater.inflate(R.layout.item_activity_star_ele_earnings, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All seven ids must be present under rootView; a single absent id aborts the whole bind.
   */
  @NonNull
  public static ItemActivityStarEleEarningsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the code after it can still read which id failed.
    int id;
    missingId: {
      // The lookups run top to bottom. For example, a layout missing both cl_receive_gift and
      // tv_date reports only cl_receive_gift, since the block is left at the first failure.
      id = R.id.cl_receive_gift;
      ConstraintLayout clReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveGift == null) {
        break missingId;
      }

      id = R.id.cl_room_income_sharing;
      ConstraintLayout clRoomIncomeSharing = ViewBindings.findChildViewById(rootView, id);
      if (clRoomIncomeSharing == null) {
        break missingId;
      }

      id = R.id.cl_witdraw_fail_return;
      ConstraintLayout clWitdrawFailReturn = ViewBindings.findChildViewById(rootView, id);
      if (clWitdrawFailReturn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift;
      TextView tvReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveGift == null) {
        break missingId;
      }

      id = R.id.tv_room_income_sharing;
      TextView tvRoomIncomeSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIncomeSharing == null) {
        break missingId;
      }

      id = R.id.tv_witdraw_fail_return;
      TextView tvWitdrawFailReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvWitdrawFailReturn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemActivityStarEleEarningsBinding((ConstraintLayout) rootView, clReceiveGift,
          clRoomIncomeSharing, clWitdrawFailReturn, tvDate, tvReceiveGift, tvRoomIncomeSharing,
          tvWitdrawFailReturn);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
