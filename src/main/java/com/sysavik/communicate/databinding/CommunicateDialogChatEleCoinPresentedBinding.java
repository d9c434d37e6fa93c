/*
 * Wraps the view tree of R.layout.communicate_dialog_chat_ele_coin_presented and exposes eleven of
 * its descendant views as typed final fields. Both inflate overloads end in bind. bind finds each
 * required view by ID under the root, then either builds the object through the private
 * constructor or throws, naming the first ID it could not find. Once built, the instance only
 * holds references and never searches the tree again, so views replaced later are not reflected
 * here.
 */
package com.sysavik.communicate.databinding;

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

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.CircleImageView;

public final class CommunicateDialogChatEleCoinPresentedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final BackgroundView bvAmount;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private CommunicateDialogChatEleCoinPresentedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm,
      @NonNull BackgroundView bvAmount, @NonNull EditText etInputAmount,
      @NonNull ImageView ivBalance, @NonNull CircleImageView ivUserAvatar,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBalance, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.bvAmount = bvAmount;
    this.etInputAmount = etInputAmount;
    this.ivBalance = ivBalance;
    this.ivUserAvatar = ivUserAvatar;
    this.llContent = llContent;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateDialogChatEleCoinPresentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params; a
    // caller that adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateDialogChatEleCoinPresentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only to build the root's layout
    // params, and attaching is done by hand below. That way bind always receives the layout's own
    // root and not the parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.communicate_dialog_chat_ele_coin_presented, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateDialogChatEleCoinPresentedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one, so a break leaves the ID
      // of the view that failed. For example, if btnConfirm and tvTitle were both absent, only
      // btnConfirm is reported, and the views after it are never searched.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.bvAmount;
      BackgroundView bvAmount = ViewBindings.findChildViewById(rootView, id);
      if (bvAmount == null) {
        break missingId;
      }

      id = R.id.etInputAmount;
      EditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.ivBalance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new CommunicateDialogChatEleCoinPresentedBinding((ConstraintLayout) rootView, btnClose,
          btnConfirm, bvAmount, etInputAmount, ivBalance, ivUserAvatar, llContent, tvAmountTitle,
          tvBalance, tvTitle, tvUserName);
    }
    // Reached only through a break; turns the integer ID into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
