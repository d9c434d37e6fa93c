/*
 * Binds the user_dialog_ele_coin_presented layout. The root is a ConstraintLayout whose seventeen
 * required children are held in public final fields: text and image views, two EditTexts, two
 * BackgroundViews, a CircleImageView and a Group. Either inflate overload creates the tree and
 * then calls bind, which finds each child by id in declaration order. The private constructor runs
 * only when all children are present. Otherwise bind throws a NullPointerException carrying the
 * resource name of the first id it could not find, so a partly filled binding can never be
 * created.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.user.R;

public final class UserDialogEleCoinPresentedBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConfirmEleId;

  @NonNull
  public final BackgroundView bvAmount;

  @NonNull
  public final BackgroundView bvEleId;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etInputEleId;

  /**
   * This Group is a helper view that controls the visibility of the views it references. bind
   * finds it by id like the other children.
   */
  @NonNull
  public final Group groupUser;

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
  public final TextView tvEleId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind once every child has been found. Because all fields are final, the
   * references set here are the ones every caller sees.
   */
  private UserDialogEleCoinPresentedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnConfirm, @NonNull TextView btnConfirmEleId,
      @NonNull BackgroundView bvAmount, @NonNull BackgroundView bvEleId,
      @NonNull EditText etInputAmount, @NonNull EditText etInputEleId, @NonNull Group groupUser,
      @NonNull ImageView ivBalance, @NonNull CircleImageView ivUserAvatar,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBalance, @NonNull TextView tvEleId, @NonNull TextView tvTitle,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnConfirmEleId = btnConfirmEleId;
    this.bvAmount = bvAmount;
    this.bvEleId = bvEleId;
    this.etInputAmount = etInputAmount;
    this.etInputEleId = etInputEleId;
    this.groupUser = groupUser;
    this.ivBalance = ivBalance;
    this.ivUserAvatar = ivUserAvatar;
    this.llContent = llContent;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvEleId = tvEleId;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogEleCoinPresentedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogEleCoinPresentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot is false so the inflater
    // never adds it. Adding happens only through the addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_dialog_ele_coin_presented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogEleCoinPresentedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the failed view.
    // For example, if every lookup up to groupUser succeeds and ivBalance is missing, the error
    // names R.id.ivBalance and no later id is tried.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById looks below the root, not at the root itself, and returns the found view
      // typed as the local it is assigned to.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmEleId;
      TextView btnConfirmEleId = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEleId == null) {
        break missingId;
      }

      id = R.id.bvAmount;
      BackgroundView bvAmount = ViewBindings.findChildViewById(rootView, id);
      if (bvAmount == null) {
        break missingId;
      }

      id = R.id.bvEleId;
      BackgroundView bvEleId = ViewBindings.findChildViewById(rootView, id);
      if (bvEleId == null) {
        break missingId;
      }

      id = R.id.etInputAmount;
      EditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.etInputEleId;
      EditText etInputEleId = ViewBindings.findChildViewById(rootView, id);
      if (etInputEleId == null) {
        break missingId;
      }

      id = R.id.groupUser;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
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

      id = R.id.tvEleId;
      TextView tvEleId = ViewBindings.findChildViewById(rootView, id);
      if (tvEleId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast still throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new UserDialogEleCoinPresentedBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          btnConfirmEleId, bvAmount, bvEleId, etInputAmount, etInputEleId, groupUser, ivBalance,
          ivUserAvatar, llContent, tvAmountTitle, tvBalance, tvEleId, tvTitle, tvUserInfo,
          tvUserName);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
