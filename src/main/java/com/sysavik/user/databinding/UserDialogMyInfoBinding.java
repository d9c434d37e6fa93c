/*
 * Binds the user_dialog_my_info layout. The ConstraintLayout root doubles as the clContainer
 * field, and thirteen required descendants, LinearLayouts, a ScrollView, an ImageView and
 * TextViews, are found by snake_case ids. inflate builds the tree and passes it to bind, which
 * checks each id in order and builds the binding only when all are present. The first id not found
 * is reported by name in a NullPointerException.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserDialogMyInfoBinding implements ViewBinding {
  /**
   * Holds the same object as clContainer. It is exposed through getRoot for the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Declared as a LinearLayout, and the lookup in bind returns it with that type.
   */
  @NonNull
  public final LinearLayout clInfoContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAddr;

  @NonNull
  public final LinearLayout llCareer;

  @NonNull
  public final LinearLayout llConstellation;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so no field can be null.
   */
  private UserDialogMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout clInfoContainer,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAddr, @NonNull LinearLayout llCareer,
      @NonNull LinearLayout llConstellation, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSignature, @NonNull ScrollView svContainer, @NonNull TextView tvAddr,
      @NonNull TextView tvCareer, @NonNull TextView tvConstellation, @NonNull TextView tvSignature,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clInfoContainer = clInfoContainer;
    this.ivDelete = ivDelete;
    this.llAddr = llAddr;
    this.llCareer = llCareer;
    this.llConstellation = llConstellation;
    this.llContainer = llContainer;
    this.llSignature = llSignature;
    this.svContainer = svContainer;
    this.tvAddr = tvAddr;
    this.tvCareer = tvCareer;
    this.tvConstellation = tvConstellation;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the addView below, so a null
    // parent together with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.user_dialog_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogMyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContainer is the root view itself, taken by cast rather than by lookup, so it and
      // getRoot return the same object. This cast throws ClassCastException before any lookup if
      // the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // From here each id is set before its lookup, so a break leaves id naming the view that was
      // not found. For example, if cl_info_container and iv_delete are found but ll_addr is not,
      // the message names ll_addr.
      id = R.id.cl_info_container;
      // findChildViewById searches below the root, not the root itself.
      LinearLayout clInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_addr;
      LinearLayout llAddr = ViewBindings.findChildViewById(rootView, id);
      if (llAddr == null) {
        break missingId;
      }

      id = R.id.ll_career;
      LinearLayout llCareer = ViewBindings.findChildViewById(rootView, id);
      if (llCareer == null) {
        break missingId;
      }

      id = R.id.ll_constellation;
      LinearLayout llConstellation = ViewBindings.findChildViewById(rootView, id);
      if (llConstellation == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and clContainer refer to the same
      // instance, so both constructor arguments are the root.
      return new UserDialogMyInfoBinding((ConstraintLayout) rootView, clContainer, clInfoContainer,
          ivDelete, llAddr, llCareer, llConstellation, llContainer, llSignature, svContainer,
          tvAddr, tvCareer, tvConstellation, tvSignature, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
