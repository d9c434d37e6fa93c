/*
 * Binds the layout of one withdraw record item, which has a more icon and text views for time,
 * type and amount, to typed references. inflate builds the view tree from the layout resource and
 * passes its root to bind, which finds the four required children by ID and throws with the first
 * missing ID's name if one is absent. The three-argument inflate lets the caller choose a parent
 * for layout params and decide whether the root is added to it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ActivityItemEleBrickWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWithdrawNums;

  private ActivityItemEleBrickWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvWithdrawNums) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWithdrawNums = tvWithdrawNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params come only from the
    // layout resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; it is honoured by the addView call below, so
    // the same root is returned whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_item_ele_brick_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemEleBrickWithdrawRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Setting id before each lookup means a break carries the failing ID to the error code below
    // the block.
    missingId: {
      // IDs are checked in alphabetical order; a layout without tv_time and tv_type is reported as
      // missing tv_time.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_nums;
      TextView tvWithdrawNums = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNums == null) {
        break missingId;
      }

      // Needs all four lookups to have succeeded and the layout's top element to be a
      // ConstraintLayout, or the cast throws.
      return new ActivityItemEleBrickWithdrawRecordBinding((ConstraintLayout) rootView, ivMore,
          tvTime, tvType, tvWithdrawNums);
    }
    // The resource name of the missing ID goes into the message of the NullPointerException thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
