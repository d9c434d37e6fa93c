/*
 * Binds the communicate_dialog_chat_ele_bean_presented layout to eleven typed child views under a
 * ConstraintLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * resolves each child by id in declaration order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it; otherwise it passes all eleven to the private
 * constructor. The resulting object holds only final references and adds no behaviour beyond
 * getRoot.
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

public final class CommunicateDialogChatEleBeanPresentedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, and bind casts the view found for btnConfirm accordingly, so the layout
   * must declare a TextView or subclass for this id.
   */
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

  /**
   * A ConstraintLayout nested under the root and distinct from rootView. bind finds it among the
   * root's children rather than reusing the root.
   */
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
   * Private, so every instance comes from bind and holds non-null references for all eleven
   * children plus the root.
   */
  private CommunicateDialogChatEleBeanPresentedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull BackgroundView bvAmount,
      @NonNull EditText etInputAmount, @NonNull ImageView ivBalance,
      @NonNull CircleImageView ivUserAvatar, @NonNull ConstraintLayout llContent,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvBalance, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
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
  public static CommunicateDialogChatEleBeanPresentedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateDialogChatEleBeanPresentedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only shapes the root's layout params. addView below does the attaching, and a
    // true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.communicate_dialog_chat_ele_bean_presented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateDialogChatEleBeanPresentedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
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
      // If the view with this id is not an EditText, the implicit cast on assignment throws
      // ClassCastException instead of reaching the null check.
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
      // The lookup result is cast to CircleImageView, so the layout must use that class or a
      // subclass for this id.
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

      // The unchecked cast of the root comes after all eleven lookups, so a wrongly typed root is
      // only reported once every child is present.
      return new CommunicateDialogChatEleBeanPresentedBinding((ConstraintLayout) rootView, btnClose,
          btnConfirm, bvAmount, etInputAmount, ivBalance, ivUserAvatar, llContent, tvAmountTitle,
          tvBalance, tvTitle, tvUserName);
    }
    // Suppose tvBalance is absent. Lookups one through eight succeed, the ninth breaks out with id
    // set to the tvBalance id, and the message carries its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
