/*
 * Binds the pay room set-password dialog layout to seven required child views under a
 * ConstraintLayout root. The children include an AppCompatEditText and a PasswordInputView,
 * exposed as typed fields. inflate builds the tree from av_dialog_set_password_payroom and passes
 * its root to bind. bind looks up each child by id in declaration order and throws on the first
 * one absent. Only when all seven are present does it build the binding, whose references stay
 * fixed afterwards.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.payroom.widge.PasswordInputView;
import com.sysavik.showme.av.R;

public final class AvDialogSetPasswordPayroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed and looked up as AppCompatImageView. If the layout declares this id on a different view
   * type, bind throws ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView cslContainSetPasswordDialog;

  /**
   * Both the edit text and the password input view are required, so a layout variant that drops
   * either one makes bind fail rather than leaving a field null.
   */
  @NonNull
  public final AppCompatEditText etSetPasswordDialogAv;

  @NonNull
  public final AppCompatImageView ivEnterSetPasswordDialog;

  @NonNull
  public final PasswordInputView pivSetPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvTipSetPasswordDialog;

  @NonNull
  public final AppCompatTextView tvTitleSetPasswordDialog;

  /**
   * Declared as plain View, so any view type carrying this id passes bind; callers needing more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View viewTransitionSetPasswordDialog;

  private AvDialogSetPasswordPayroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cslContainSetPasswordDialog,
      @NonNull AppCompatEditText etSetPasswordDialogAv,
      @NonNull AppCompatImageView ivEnterSetPasswordDialog,
      @NonNull PasswordInputView pivSetPasswordDialogAv,
      @NonNull AppCompatTextView tvTipSetPasswordDialog,
      @NonNull AppCompatTextView tvTitleSetPasswordDialog,
      @NonNull View viewTransitionSetPasswordDialog) {
    this.rootView = rootView;
    this.cslContainSetPasswordDialog = cslContainSetPasswordDialog;
    this.etSetPasswordDialogAv = etSetPasswordDialogAv;
    this.ivEnterSetPasswordDialog = ivEnterSetPasswordDialog;
    this.pivSetPasswordDialogAv = pivSetPasswordDialogAv;
    this.tvTipSetPasswordDialog = tvTipSetPasswordDialog;
    this.tvTitleSetPasswordDialog = tvTitleSetPasswordDialog;
    this.viewTransitionSetPasswordDialog = viewTransitionSetPasswordDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogSetPasswordPayroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogSetPasswordPayroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_dialog_set_password_payroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogSetPasswordPayroomBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.csl_contain_set_password_dialog;
      AppCompatImageView cslContainSetPasswordDialog = ViewBindings.findChildViewById(rootView, id);
      if (cslContainSetPasswordDialog == null) {
        break missingId;
      }

      id = R.id.et_set_password_dialog_av;
      AppCompatEditText etSetPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (etSetPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.iv_enter_set_password_dialog;
      AppCompatImageView ivEnterSetPasswordDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterSetPasswordDialog == null) {
        break missingId;
      }

      id = R.id.piv_set_password_dialog_av;
      PasswordInputView pivSetPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (pivSetPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_tip_set_password_dialog;
      AppCompatTextView tvTipSetPasswordDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSetPasswordDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_set_password_dialog;
      AppCompatTextView tvTitleSetPasswordDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetPasswordDialog == null) {
        break missingId;
      }

      id = R.id.view_transition_set_password_dialog;
      View viewTransitionSetPasswordDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewTransitionSetPasswordDialog == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast then throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new AvDialogSetPasswordPayroomBinding((ConstraintLayout) rootView,
          cslContainSetPasswordDialog, etSetPasswordDialogAv, ivEnterSetPasswordDialog,
          pivSetPasswordDialogAv, tvTipSetPasswordDialog, tvTitleSetPasswordDialog,
          viewTransitionSetPasswordDialog);
    }
    // The id here belongs to the lookup that returned null. getResourceName gives its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
