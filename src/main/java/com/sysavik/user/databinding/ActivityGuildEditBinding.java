/*
 * Binds the guild edit screen's layout, which holds an avatar row and a single editable menu row,
 * to typed references. inflate builds the views from the layout resource and passes the root to
 * bind, which finds the five required children by ID and creates the binding, or throws with the
 * name of the first one missing. The fields are final and public, so callers read views straight
 * from them after binding.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class ActivityGuildEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvAvatar;

  @NonNull
  public final BackgroundView bvMenu;

  /**
   * AppCompatEditText rather than a plain EditText, so the layout entry with this ID must be that
   * type.
   */
  @NonNull
  public final AppCompatEditText etMenuValue;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMenuTitle;

  private ActivityGuildEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvAvatar, @NonNull BackgroundView bvMenu,
      @NonNull AppCompatEditText etMenuValue, @NonNull ImageView ivAvatar,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.bvAvatar = bvAvatar;
    this.bvMenu = bvMenu;
    this.etMenuValue = etMenuValue;
    this.ivAvatar = ivAvatar;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built standalone and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever the flag says; the parent only supplies layout
    // params here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_guild_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The labelled block lets any failed lookup skip straight to the error path with id still set
    // to the view that could not be found.
    missingId: {
      // Lookup order is alphabetical by ID, so a layout missing both bv_menu and tv_menu_title
      // reports bv_menu.
      id = R.id.bv_avatar;
      BackgroundView bvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bvAvatar == null) {
        break missingId;
      }

      id = R.id.bv_menu;
      BackgroundView bvMenu = ViewBindings.findChildViewById(rootView, id);
      if (bvMenu == null) {
        break missingId;
      }

      id = R.id.et_menu_value;
      AppCompatEditText etMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (etMenuValue == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Each view passed here was found under rootView, so the binding's children all belong to
      // this root.
      return new ActivityGuildEditBinding((ConstraintLayout) rootView, bvAvatar, bvMenu,
          etMenuValue, ivAvatar, tvMenuTitle);
    }
    // Turns the numeric ID into its resource name for the exception text; the exception is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
