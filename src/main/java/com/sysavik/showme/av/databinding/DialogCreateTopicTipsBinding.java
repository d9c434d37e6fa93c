/*
 * Exposes the dialog_create_topic_tips layout's root and four named children through one object.
 * The root is a ConstraintLayout and also appears as clRoot, so both fields point to the same
 * view. inflate inflates detached, attaches on request, then calls bind. bind checks bv_remember,
 * iv_check, tv_topic_rule and view_back_placeholder in that order and builds the object only if
 * all are found.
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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class DialogCreateTopicTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvRemember;

  /**
   * Same object that getRoot returns; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvTopicRule;

  @NonNull
  public final View viewBackPlaceholder;

  private DialogCreateTopicTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvRemember, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvTopicRule,
      @NonNull View viewBackPlaceholder) {
    this.rootView = rootView;
    this.bvRemember = bvRemember;
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.tvTopicRule = tvTopicRule;
    this.viewBackPlaceholder = viewBackPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTopicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTopicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which is what bind
    // requires. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_create_topic_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's root, since it is cast to ConstraintLayout for both
   * rootView and clRoot.
   */
  @NonNull
  public static DialogCreateTopicTipsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bv_remember;
      BackgroundView bvRemember = ViewBindings.findChildViewById(rootView, id);
      if (bvRemember == null) {
        break missingId;
      }

      // This line needs no lookup, so it can never take the missing-id path. It sits after the
      // bv_remember lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here before iv_check is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_topic_rule;
      AppCompatTextView tvTopicRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicRule == null) {
        break missingId;
      }

      id = R.id.view_back_placeholder;
      // The declared type is plain View, so any view class under this id is accepted; only absence
      // fails.
      View viewBackPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewBackPlaceholder == null) {
        break missingId;
      }

      return new DialogCreateTopicTipsBinding((ConstraintLayout) rootView, bvRemember, clRoot,
          ivCheck, tvTopicRule, viewBackPlaceholder);
    }
    // For example, a missing tv_topic_rule leaves id at R.id.tv_topic_rule. The message names it,
    // and view_back_placeholder is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
