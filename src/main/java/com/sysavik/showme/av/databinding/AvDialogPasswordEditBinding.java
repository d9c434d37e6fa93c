/*
 * Binds the password-entry dialog layout, whose ConstraintLayout root holds a confirm text view,
 * an edit text, a close image, a PasswordInputView, a UserPendantAvatar, several text views and a
 * background view. inflate builds the tree from the layout resource and hands its root to bind.
 * bind fills one field from the root itself and the other ten by id lookups in a fixed order,
 * stopping at the first missing view and throwing NullPointerException with its resource name. An
 * instance therefore exists only when every lookup succeeded, and its fields never change.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.module_av.payroom.widge.PasswordInputView;
import com.sysavik.showme.av.R;

public final class AvDialogPasswordEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btEnterPasswordDialogAv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so getRoot and
   * this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout cslContainEditPasswordAv;

  @NonNull
  public final AppCompatEditText etEditPasswordDialogAv;

  @NonNull
  public final AppCompatImageView ivClosePasswordDialogAv;

  /**
   * PasswordInputView is a project widget; bind only requires that the view under this id can be
   * assigned to it.
   */
  @NonNull
  public final PasswordInputView pivEditPasswordDialogAv;

  @NonNull
  public final TextView tvIdentityTagDialogAv;

  @NonNull
  public final AppCompatTextView tvNamePasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvTipPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvTitlePasswordDialogAv;

  @NonNull
  public final UserPendantAvatar upaPendantPasswordDialogAv;

  @NonNull
  public final View viewBackgroundPasswordDialogAv;

  private AvDialogPasswordEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btEnterPasswordDialogAv,
      @NonNull ConstraintLayout cslContainEditPasswordAv,
      @NonNull AppCompatEditText etEditPasswordDialogAv,
      @NonNull AppCompatImageView ivClosePasswordDialogAv,
      @NonNull PasswordInputView pivEditPasswordDialogAv, @NonNull TextView tvIdentityTagDialogAv,
      @NonNull AppCompatTextView tvNamePasswordDialogAv,
      @NonNull AppCompatTextView tvTipPasswordDialogAv,
      @NonNull AppCompatTextView tvTitlePasswordDialogAv,
      @NonNull UserPendantAvatar upaPendantPasswordDialogAv,
      @NonNull View viewBackgroundPasswordDialogAv) {
    this.rootView = rootView;
    this.btEnterPasswordDialogAv = btEnterPasswordDialogAv;
    this.cslContainEditPasswordAv = cslContainEditPasswordAv;
    this.etEditPasswordDialogAv = etEditPasswordDialogAv;
    this.ivClosePasswordDialogAv = ivClosePasswordDialogAv;
    this.pivEditPasswordDialogAv = pivEditPasswordDialogAv;
    this.tvIdentityTagDialogAv = tvIdentityTagDialogAv;
    this.tvNamePasswordDialogAv = tvNamePasswordDialogAv;
    this.tvTipPasswordDialogAv = tvTipPasswordDialogAv;
    this.tvTitlePasswordDialogAv = tvTitlePasswordDialogAv;
    this.upaPendantPasswordDialogAv = upaPendantPasswordDialogAv;
    this.viewBackgroundPasswordDialogAv = viewBackgroundPasswordDialogAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root bind expects; with true the
    // parent would be returned.
    View root = inflater.inflate(R.layout.av_dialog_password_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogPasswordEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null here at once, and the error
      // names this first id.
      id = R.id.bt_enter_password_dialog_av;
      AppCompatTextView btEnterPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (btEnterPasswordDialogAv == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches children and would
      // never match the root; id is untouched, so a non-ConstraintLayout root throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout cslContainEditPasswordAv = (ConstraintLayout) rootView;

      id = R.id.et_edit_password_dialog_av;
      // Lookups continue in fixed order after the root assignment; if both this view and the close
      // image are missing, only et_edit_password_dialog_av is reported, since it is tried first.
      AppCompatEditText etEditPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (etEditPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.iv_close_password_dialog_av;
      AppCompatImageView ivClosePasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.piv_edit_password_dialog_av;
      PasswordInputView pivEditPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (pivEditPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_identity_tag_dialog_av;
      TextView tvIdentityTagDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTagDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_name_password_dialog_av;
      AppCompatTextView tvNamePasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_tip_password_dialog_av;
      AppCompatTextView tvTipPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_title_password_dialog_av;
      AppCompatTextView tvTitlePasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.upa_pendant_password_dialog_av;
      UserPendantAvatar upaPendantPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (upaPendantPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.view_background_password_dialog_av;
      View viewBackgroundPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundPasswordDialogAv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root appears twice, as rootView and
      // as cslContainEditPasswordAv.
      return new AvDialogPasswordEditBinding((ConstraintLayout) rootView, btEnterPasswordDialogAv,
          cslContainEditPasswordAv, etEditPasswordDialogAv, ivClosePasswordDialogAv,
          pivEditPasswordDialogAv, tvIdentityTagDialogAv, tvNamePasswordDialogAv,
          tvTipPasswordDialogAv, tvTitlePasswordDialogAv, upaPendantPasswordDialogAv,
          viewBackgroundPasswordDialogAv);
    }
    // Only reached through a break, so id holds the failed lookup; getResourceName gives a name of
    // the form package:id/tv_tip_password_dialog_av when the tip text view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
