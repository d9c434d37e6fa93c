/*
 * Binds the activity_ele_brick_withdraw_record layout: a root ConstraintLayout plus a container,
 * an image, a RecyclerView and a text view, all required. inflate inflates without attaching,
 * optionally adds the view to parent, and hands it to bind. bind looks up the four ids in order
 * and either returns a binding holding them or throws NullPointerException naming the first id it
 * could not find.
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

public final class ActivityEleBrickWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivIconEle;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvBalance;

  private ActivityEleBrickWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEleBrickWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; with attachToParent true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_ele_brick_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEleBrickWithdrawRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // On a break, id holds the failed lookup; if rv_record is absent, cl_container and iv_icon_ele
    // are found first and the message names rv_record.
    missingId: {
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

      // Casting rootView requires the layout's root to be a ConstraintLayout.
      return new ActivityEleBrickWithdrawRecordBinding((ConstraintLayout) rootView, clContainer,
          ivIconEle, rvRecord, tvBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
