/*
 * Gives typed access to the views of the av_dialog_welcome_msg_switch layout, whose root is a
 * ConstraintLayout holding seven required child views, one of them the lib_common BackgroundView.
 * inflate builds the layout detached, attaches it only on request, and passes the root to bind.
 * bind looks up the children by ID in a fixed order and builds the binding through the private
 * constructor only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvDialogWelcomeMsgSwitchBinding implements ViewBinding {
  /**
   * Set from the view given to bind; the cast at the return requires that view to be a
   * ConstraintLayout, otherwise a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bvEntryOverride;

  @NonNull
  public final BackgroundView bvSave;

  @NonNull
  public final RelativeLayout bvShowAll;

  @NonNull
  public final AppCompatImageView ivEntryOverride;

  @NonNull
  public final AppCompatImageView ivShowAll;

  @NonNull
  public final AppCompatTextView tvEntryOverrideTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after every view argument has been checked against null.
   */
  private AvDialogWelcomeMsgSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bvEntryOverride, @NonNull BackgroundView bvSave,
      @NonNull RelativeLayout bvShowAll, @NonNull AppCompatImageView ivEntryOverride,
      @NonNull AppCompatImageView ivShowAll, @NonNull AppCompatTextView tvEntryOverrideTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bvEntryOverride = bvEntryOverride;
    this.bvSave = bvSave;
    this.bvShowAll = bvShowAll;
    this.ivEntryOverride = ivEntryOverride;
    this.ivShowAll = ivShowAll;
    this.tvEntryOverrideTitle = tvEntryOverrideTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogWelcomeMsgSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogWelcomeMsgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params while still returning the
    // layout's own root, which bind needs; true would return the parent.
    View root = inflater.inflate(R.layout.av_dialog_welcome_msg_switch, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogWelcomeMsgSwitchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // A null from any lookup jumps past the return to the error at the end; falling through all
    // seven checks builds the binding.
    missingId: {
      id = R.id.bv_entry_override;
      RelativeLayout bvEntryOverride = ViewBindings.findChildViewById(rootView, id);
      if (bvEntryOverride == null) {
        break missingId;
      }

      id = R.id.bv_save;
      BackgroundView bvSave = ViewBindings.findChildViewById(rootView, id);
      if (bvSave == null) {
        break missingId;
      }

      id = R.id.bv_show_all;
      RelativeLayout bvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (bvShowAll == null) {
        break missingId;
      }

      id = R.id.iv_entry_override;
      AppCompatImageView ivEntryOverride = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryOverride == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      AppCompatImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.tv_entry_override_title;
      AppCompatTextView tvEntryOverrideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryOverrideTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, since several
      // parameters share a type and a swap would still compile.
      return new AvDialogWelcomeMsgSwitchBinding((ConstraintLayout) rootView, bvEntryOverride,
          bvSave, bvShowAll, ivEntryOverride, ivShowAll, tvEntryOverrideTitle, tvTitle);
    }
    // For example, a layout without tv_title passes six checks, leaves id at R.id.tv_title, and
    // the message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
