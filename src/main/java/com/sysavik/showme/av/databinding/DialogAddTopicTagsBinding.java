/*
 * Binds the dialog_add_topic_tags layout into one object holding its root and six named children.
 * Callers get an instance from either inflate overload or from bind on an existing view. bind
 * resolves bv_add, bv_cancel, et_link, llContent, tv_add and tv_cancel in that order. It fails on
 * the first one that is missing, so a returned binding always has every field set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * All fields are final and filled only by the private constructor, which bind alone calls after
 * each lookup succeeds.
 */
public final class DialogAddTopicTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvAdd;

  @NonNull
  public final BackgroundView bvCancel;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  private DialogAddTopicTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvAdd, @NonNull BackgroundView bvCancel, @NonNull EditText etLink,
      @NonNull LinearLayout llContent, @NonNull TextView tvAdd, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.bvAdd = bvAdd;
    this.bvCancel = bvCancel;
    this.etLink = etLink;
    this.llContent = llContent;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTopicTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTopicTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root, not the parent. Attaching afterwards
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_topic_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere. The cast to
   * ConstraintLayout happens only after all six lookups succeed.
   */
  @NonNull
  public static DialogAddTopicTagsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bv_add;
      // The result is cast to the declared type on assignment, so a differently typed view under
      // bv_add throws ClassCastException here.
      BackgroundView bvAdd = ViewBindings.findChildViewById(rootView, id);
      if (bvAdd == null) {
        break missingId;
      }

      id = R.id.bv_cancel;
      BackgroundView bvCancel = ViewBindings.findChildViewById(rootView, id);
      if (bvCancel == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogAddTopicTagsBinding((ConstraintLayout) rootView, bvAdd, bvCancel, etLink,
          llContent, tvAdd, tvCancel);
    }
    // For example, a layout lacking tv_add leaves id at R.id.tv_add. The exception names tv_add,
    // and tv_cancel is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
