/*
 * Binds the room-type selection layout, whose root is a ConstraintLayout, to eleven typed fields:
 * a Group, a title, a more icon, and image and text views named for public, pay, password and
 * pay-password. Callers either inflate through this class or pass an already inflated root to
 * bind. bind looks up each view in a fixed order and either returns a fully filled binding or
 * throws, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLayoutRoomTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting
   * those views' visibility one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupContentSelectTypeLayout;

  @NonNull
  public final AppCompatImageView ivMoreSelectTypeLayout;

  @NonNull
  public final AppCompatImageView ivPasswordSelectTypeLayout;

  @NonNull
  public final AppCompatImageView ivPayPasswordSelectTypeLayout;

  @NonNull
  public final AppCompatImageView ivPaySelectTypeLayout;

  @NonNull
  public final AppCompatImageView ivPublicSelectTypeLayout;

  @NonNull
  public final AppCompatTextView tvPasswordSelectTypeLayout;

  @NonNull
  public final AppCompatTextView tvPayPasswordSelectTypeLayout;

  @NonNull
  public final AppCompatTextView tvPaySelectTypeLayout;

  @NonNull
  public final AppCompatTextView tvPublicSelectTypeLayout;

  @NonNull
  public final AppCompatTextView tvTitleSelectTypeLayout;

  private AvLayoutRoomTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContentSelectTypeLayout, @NonNull AppCompatImageView ivMoreSelectTypeLayout,
      @NonNull AppCompatImageView ivPasswordSelectTypeLayout,
      @NonNull AppCompatImageView ivPayPasswordSelectTypeLayout,
      @NonNull AppCompatImageView ivPaySelectTypeLayout, @NonNull AppCompatImageView ivPublicSelectTypeLayout,
      @NonNull AppCompatTextView tvPasswordSelectTypeLayout,
      @NonNull AppCompatTextView tvPayPasswordSelectTypeLayout, @NonNull AppCompatTextView tvPaySelectTypeLayout,
      @NonNull AppCompatTextView tvPublicSelectTypeLayout, @NonNull AppCompatTextView tvTitleSelectTypeLayout) {
    this.rootView = rootView;
    this.groupContentSelectTypeLayout = groupContentSelectTypeLayout;
    this.ivMoreSelectTypeLayout = ivMoreSelectTypeLayout;
    this.ivPasswordSelectTypeLayout = ivPasswordSelectTypeLayout;
    this.ivPayPasswordSelectTypeLayout = ivPayPasswordSelectTypeLayout;
    this.ivPaySelectTypeLayout = ivPaySelectTypeLayout;
    this.ivPublicSelectTypeLayout = ivPublicSelectTypeLayout;
    this.tvPasswordSelectTypeLayout = tvPasswordSelectTypeLayout;
    this.tvPayPasswordSelectTypeLayout = tvPayPasswordSelectTypeLayout;
    this.tvPaySelectTypeLayout = tvPaySelectTypeLayout;
    this.tvPublicSelectTypeLayout = tvPublicSelectTypeLayout;
    this.tvTitleSelectTypeLayout = tvTitleSelectTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutRoomTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLayoutRoomTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's own root rather than the
    // parent, while parent still supplies the root's layout params. Adding the view by hand below
    // then attaches it without losing that root.
    View root = inflater.inflate(R.layout.av_layout_room_type_select, parent, false);
    // If attachToParent is true and parent is null, this reaches parent.addView and throws
    // NullPointerException; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutRoomTypeSelectBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on an early exit it holds the ID that failed, and
    // getResourceName turns it into a readable name for the exception. Lookups stop at the first
    // missing view, so if two are missing only the earlier one in this order is reported.
    int id;
    missingId: {
      id = R.id.group_content_select_type_layout;
      Group groupContentSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupContentSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_more_select_type_layout;
      AppCompatImageView ivMoreSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_password_select_type_layout;
      AppCompatImageView ivPasswordSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_pay_password_select_type_layout;
      AppCompatImageView ivPayPasswordSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPasswordSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_pay_select_type_layout;
      AppCompatImageView ivPaySelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPaySelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_public_select_type_layout;
      AppCompatImageView ivPublicSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_password_select_type_layout;
      AppCompatTextView tvPasswordSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_password_select_type_layout;
      AppCompatTextView tvPayPasswordSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPasswordSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_select_type_layout;
      AppCompatTextView tvPaySelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_public_select_type_layout;
      AppCompatTextView tvPublicSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicSelectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_select_type_layout;
      AppCompatTextView tvTitleSelectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectTypeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type that still
      // contains every child passes all the lookups and then fails here with ClassCastException.
      return new AvLayoutRoomTypeSelectBinding((ConstraintLayout) rootView,
          groupContentSelectTypeLayout, ivMoreSelectTypeLayout, ivPasswordSelectTypeLayout,
          ivPayPasswordSelectTypeLayout, ivPaySelectTypeLayout, ivPublicSelectTypeLayout,
          tvPasswordSelectTypeLayout, tvPayPasswordSelectTypeLayout, tvPaySelectTypeLayout,
          tvPublicSelectTypeLayout, tvTitleSelectTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
