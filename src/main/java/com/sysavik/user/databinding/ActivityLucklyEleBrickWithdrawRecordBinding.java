/*
 * Binds a withdraw record screen's layout, which holds a container, an icon, a record list and a
 * balance text view, to typed references. inflate builds the view tree from the layout resource
 * and passes its root to bind, which resolves the four required children by ID before building the
 * binding. If any is absent, bind throws a NullPointerException naming the first missing ID, so a
 * changed layout fails on first use rather than later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ActivityLucklyEleBrickWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID under the root, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivIconEle;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvBalance;

  private ActivityLucklyEleBrickWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivIconEle,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivIconEle = ivIconEle;
    this.rvRecord = rvRecord;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLucklyEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLucklyEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, lends layout params, and addView below does
    // the attaching when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_luckly_ele_brick_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLucklyEleBrickWithdrawRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each lookup records its ID in id first, so breaking out of the block leaves the failing ID
    // available for the message.
    missingId: {
      // Checks run alphabetically by ID; if rv_record and tv_balance were both absent, rv_record
      // is reported.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon_ele;
      ImageView ivIconEle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEle == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast makes the layout's top element a ConstraintLayout, which must differ from
      // cl_container, the child found above.
      return new ActivityLucklyEleBrickWithdrawRecordBinding((ConstraintLayout) rootView,
          clContainer, ivIconEle, rvRecord, tvBalance);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
