/*
 * Binds the dialog_graphic_verify layout: a LinearLayout root with two ImageViews, an EditText,
 * and a BackgroundView and TextView for confirm. Both inflate overloads produce the tree and call
 * bind. bind resolves the five children in a fixed order and builds the binding only when every
 * one is found; the first absent id is named in a NullPointerException.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class DialogGraphicVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgvConfirm and tvConfirm are found under separate ids and stored as separate fields.
   */
  @NonNull
  public final BackgroundView bgvConfirm;

  @NonNull
  public final EditText etGraphicVerify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final TextView tvConfirm;

  private DialogGraphicVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvConfirm, @NonNull EditText etGraphicVerify,
      @NonNull ImageView ivClose, @NonNull ImageView ivGraphic, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bgvConfirm = bgvConfirm;
    this.etGraphicVerify = etGraphicVerify;
    this.ivClose = ivClose;
    this.ivGraphic = ivGraphic;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraphicVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraphicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then attach by hand; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_graphic_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the presence and class of each view are checked; no text, image or listener is set here.
   */
  @NonNull
  public static DialogGraphicVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgv_confirm;
      BackgroundView bgvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bgvConfirm == null) {
        break missingId;
      }

      id = R.id.et_graphic_verify;
      EditText etGraphicVerify = ViewBindings.findChildViewById(rootView, id);
      if (etGraphicVerify == null) {
        // Checks run in order bgv_confirm, et_graphic_verify, iv_close, iv_graphic, tv_confirm; if
        // et_graphic_verify and iv_graphic are both absent, the message names et_graphic_verify.
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_graphic;
      ImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a non-LinearLayout root with all
      // ids present throws ClassCastException here.
      return new DialogGraphicVerifyBinding((LinearLayout) rootView, bgvConfirm, etGraphicVerify,
          ivClose, ivGraphic, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
