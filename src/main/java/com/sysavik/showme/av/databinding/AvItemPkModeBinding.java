/*
 * Wraps one inflated av_item_pk_mode layout together with six required child views. Its
 * ConstraintLayout root is exposed both by getRoot and as the public layoutRoot. inflate creates
 * the tree and passes its root to bind, which finds the children by ID in a fixed order. bind then
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemPkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBorderSelection;

  @NonNull
  public final ImageView imgPkModeTitle;

  @NonNull
  public final AppCompatImageView ivPkMode;

  @NonNull
  public final ImageView ivPlunderRules;

  /**
   * Not a child: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvPkMode;

  private AvItemPkModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBorderSelection, @NonNull ImageView imgPkModeTitle,
      @NonNull AppCompatImageView ivPkMode, @NonNull ImageView ivPlunderRules,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvPkMode) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBorderSelection = imgBorderSelection;
    this.imgPkModeTitle = imgPkModeTitle;
    this.ivPkMode = ivPkMode;
    this.ivPlunderRules = ivPlunderRules;
    this.layoutRoot = layoutRoot;
    this.tvPkMode = tvPkMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than parent, which bind then
    // casts to ConstraintLayout. parent still shapes the layout parameters, and addView below
    // attaches the view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_pk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPkModeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still holding that view's ID. The
    // later lookups and the constructor are skipped. For example, an absent iv_pk_mode means
    // tv_pk_mode is never searched and the message names iv_pk_mode.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_border_selection;
      ImageView imgBorderSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgBorderSelection == null) {
        break missingId;
      }

      id = R.id.img_pk_mode_title;
      ImageView imgPkModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgPkModeTitle == null) {
        break missingId;
      }

      id = R.id.iv_pk_mode;
      AppCompatImageView ivPkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPkMode == null) {
        break missingId;
      }

      id = R.id.iv_plunder_rules;
      ImageView ivPlunderRules = ViewBindings.findChildViewById(rootView, id);
      if (ivPlunderRules == null) {
        break missingId;
      }

      // The root cannot be absent, so it is taken by cast instead of a lookup. A root of another
      // type throws ClassCastException here, after the five earlier lookups have succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_pk_mode;
      AppCompatTextView tvPkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMode == null) {
        break missingId;
      }

      // The same rootView reference fills both the root slot and layoutRoot.
      return new AvItemPkModeBinding((ConstraintLayout) rootView, imgBg, imgBorderSelection,
          imgPkModeTitle, ivPkMode, ivPlunderRules, layoutRoot, tvPkMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
