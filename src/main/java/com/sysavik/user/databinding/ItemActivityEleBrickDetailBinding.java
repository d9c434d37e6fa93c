/*
 * Wraps the views of the item_activity_ele_brick_detail layout so callers reach them through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds five ConstraintLayout rows and six TextViews by id and passes them to the
 * private constructor. The binding keeps no state beyond these references to views it does not
 * own. A layout lacking any required id makes bind throw a NullPointerException naming that id, so
 * a binding object exists only when every field has been found.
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
 * Holds references only: every field is final and is assigned once in the constructor, which only
 * bind can reach.
 */
public final class ItemActivityEleBrickDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiveGift;

  @NonNull
  public final ConstraintLayout clRechargeElecoin;

  @NonNull
  public final ConstraintLayout clRoomIncomeSharing;

  @NonNull
  public final ConstraintLayout clWitdraw;

  @NonNull
  public final ConstraintLayout clWitdrawFailReturn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReceiveGift;

  @NonNull
  public final TextView tvRechargeElecoin;

  @NonNull
  public final TextView tvRoomIncomeSharing;

  @NonNull
  public final TextView tvWitdraw;

  @NonNull
  public final TextView tvWitdrawFailReturn;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ItemActivityEleBrickDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiveGift, @NonNull ConstraintLayout clRechargeElecoin,
      @NonNull ConstraintLayout clRoomIncomeSharing, @NonNull ConstraintLayout clWitdraw,
      @NonNull ConstraintLayout clWitdrawFailReturn, @NonNull TextView tvDate,
      @NonNull TextView tvReceiveGift, @NonNull TextView tvRechargeElecoin,
      @NonNull TextView tvRoomIncomeSharing, @NonNull TextView tvWitdraw,
      @NonNull TextView tvWitdrawFailReturn) {
    this.rootView = rootView;
    this.clReceiveGift = clReceiveGift;
    this.clRechargeElecoin = clRechargeElecoin;
    this.clRoomIncomeSharing = clRoomIncomeSharing;
    this.clWitdraw = clWitdraw;
    this.clWitdrawFailReturn = clWitdrawFailReturn;
    this.tvDate = tvDate;
    this.tvReceiveGift = tvReceiveGift;
    this.tvRechargeElecoin = tvRechargeElecoin;
    this.tvRoomIncomeSharing = tvRoomIncomeSharing;
    this.tvWitdraw = tvWitdraw;
    this.tvWitdrawFailReturn = tvWitdrawFailReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes from the XML are
   * not turned into layout parameters.
   */
  @NonNull
  public static ItemActivityEleBrickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityEleBrickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent without adding the view; attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_activity_ele_brick_detail, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all of them are
   * found.
   */
  @NonNull
  public static ItemActivityEleBrickDetailBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw. For example, if cl_room_income_sharing is absent, id still equals
    // R.id.cl_room_income_sharing and the lookups after it never run.
    missingId: {
      id = R.id.cl_receive_gift;
      ConstraintLayout clReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveGift == null) {
        break missingId;
      }

      id = R.id.cl_recharge_elecoin;
      ConstraintLayout clRechargeElecoin = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeElecoin == null) {
        break missingId;
      }

      id = R.id.cl_room_income_sharing;
      ConstraintLayout clRoomIncomeSharing = ViewBindings.findChildViewById(rootView, id);
      if (clRoomIncomeSharing == null) {
        break missingId;
      }

      id = R.id.cl_witdraw;
      ConstraintLayout clWitdraw = ViewBindings.findChildViewById(rootView, id);
      if (clWitdraw == null) {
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

      id = R.id.tv_recharge_elecoin;
      TextView tvRechargeElecoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeElecoin == null) {
        break missingId;
      }

      id = R.id.tv_room_income_sharing;
      TextView tvRoomIncomeSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIncomeSharing == null) {
        break missingId;
      }

      id = R.id.tv_witdraw;
      TextView tvWitdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWitdraw == null) {
        break missingId;
      }

      id = R.id.tv_witdraw_fail_return;
      TextView tvWitdrawFailReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvWitdrawFailReturn == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrongly typed root could raise a ClassCastException.
      return new ItemActivityEleBrickDetailBinding((ConstraintLayout) rootView, clReceiveGift,
          clRechargeElecoin, clRoomIncomeSharing, clWitdraw, clWitdrawFailReturn, tvDate,
          tvReceiveGift, tvRechargeElecoin, tvRoomIncomeSharing, tvWitdraw, tvWitdrawFailReturn);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
