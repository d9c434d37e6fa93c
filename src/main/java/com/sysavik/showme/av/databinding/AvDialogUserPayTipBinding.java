/*
 * Binds the views of the av_dialog_user_pay_tip layout under a ConstraintLayout root: a close
 * image, six text views, a UserPendantAvatar and a background view. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves all nine ids in field order into final fields,
 * or throws naming the first id it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvDialogUserPayTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseUserPayDialog;

  @NonNull
  public final AppCompatTextView tvDescriptionUserPayDialog;

  @NonNull
  public final AppCompatTextView tvFreeUserPayDialog;

  @NonNull
  public final AppCompatTextView tvIdentityTagUserPayDialog;

  @NonNull
  public final AppCompatTextView tvNameUserPayDialog;

  @NonNull
  public final AppCompatTextView tvPayUserPayDialog;

  @NonNull
  public final AppCompatTextView tvTitleUserPayDialog;

  @NonNull
  public final UserPendantAvatar upaPendantUserPayDialog;

  @NonNull
  public final View viewBackgroundUserPayDialog;

  /**
   * Private; bind is the only caller and passes only views it has already checked against null.
   */
  private AvDialogUserPayTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseUserPayDialog,
      @NonNull AppCompatTextView tvDescriptionUserPayDialog,
      @NonNull AppCompatTextView tvFreeUserPayDialog,
      @NonNull AppCompatTextView tvIdentityTagUserPayDialog,
      @NonNull AppCompatTextView tvNameUserPayDialog,
      @NonNull AppCompatTextView tvPayUserPayDialog,
      @NonNull AppCompatTextView tvTitleUserPayDialog,
      @NonNull UserPendantAvatar upaPendantUserPayDialog, @NonNull View viewBackgroundUserPayDialog) {
    this.rootView = rootView;
    this.ivCloseUserPayDialog = ivCloseUserPayDialog;
    this.tvDescriptionUserPayDialog = tvDescriptionUserPayDialog;
    this.tvFreeUserPayDialog = tvFreeUserPayDialog;
    this.tvIdentityTagUserPayDialog = tvIdentityTagUserPayDialog;
    this.tvNameUserPayDialog = tvNameUserPayDialog;
    this.tvPayUserPayDialog = tvPayUserPayDialog;
    this.tvTitleUserPayDialog = tvTitleUserPayDialog;
    this.upaPendantUserPayDialog = upaPendantUserPayDialog;
    this.viewBackgroundUserPayDialog = viewBackgroundUserPayDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogUserPayTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogUserPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. Attaching happens
    // below through addView, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_dialog_user_pay_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogUserPayTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // For example, if only view_background_user_pay_dialog is absent, the first eight lookups
    // succeed, the last one breaks with id still set to it, and no binding is built.
    missingId: {
      id = R.id.iv_close_user_pay_dialog;
      AppCompatImageView ivCloseUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_description_user_pay_dialog;
      AppCompatTextView tvDescriptionUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_free_user_pay_dialog;
      AppCompatTextView tvFreeUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_identity_tag_user_pay_dialog;
      AppCompatTextView tvIdentityTagUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTagUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_name_user_pay_dialog;
      AppCompatTextView tvNameUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_pay_user_pay_dialog;
      AppCompatTextView tvPayUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPayUserPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_user_pay_dialog;
      AppCompatTextView tvTitleUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserPayDialog == null) {
        break missingId;
      }

      id = R.id.upa_pendant_user_pay_dialog;
      // The generic lookup is cast to UserPendantAvatar at this assignment, so it fails with
      // ClassCastException if this id holds a different view class.
      UserPendantAvatar upaPendantUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (upaPendantUserPayDialog == null) {
        break missingId;
      }

      id = R.id.view_background_user_pay_dialog;
      View viewBackgroundUserPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundUserPayDialog == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root for this cast to succeed.
      return new AvDialogUserPayTipBinding((ConstraintLayout) rootView, ivCloseUserPayDialog,
          tvDescriptionUserPayDialog, tvFreeUserPayDialog, tvIdentityTagUserPayDialog,
          tvNameUserPayDialog, tvPayUserPayDialog, tvTitleUserPayDialog, upaPendantUserPayDialog,
          viewBackgroundUserPayDialog);
    }
    // getResourceName converts id into its full resource name for the message. The exception type
    // is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
