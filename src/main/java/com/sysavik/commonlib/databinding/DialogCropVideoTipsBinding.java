/*
 * Binds the dialog_crop_video_tips layout: a ConstraintLayout root with an ImageView under
 * icon_crop_tips_close and a CardView under layout_tips_view. The inflate overloads produce the
 * tree and call bind. bind finds the icon first and the CardView second, and fails with a
 * NullPointerException naming whichever is missing first.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class DialogCropVideoTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class holds the reference only and attaches no click handling.
   */
  @NonNull
  public final ImageView iconCropTipsClose;

  @NonNull
  public final CardView layoutTipsView;

  private DialogCropVideoTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCropTipsClose, @NonNull CardView layoutTipsView) {
    this.rootView = rootView;
    this.iconCropTipsClose = iconCropTipsClose;
    this.layoutTipsView = layoutTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCropVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCropVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attachment is controlled by attachToParent alone; with true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_crop_video_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root containing both ids; a different root class passes the lookups
   * and then fails at the cast.
   */
  @NonNull
  public static DialogCropVideoTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_crop_tips_close;
      ImageView iconCropTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (iconCropTipsClose == null) {
        break missingId;
      }

      id = R.id.layout_tips_view;
      CardView layoutTipsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsView == null) {
        break missingId;
      }

      return new DialogCropVideoTipsBinding((ConstraintLayout) rootView, iconCropTipsClose,
          layoutTipsView);
    }
    // id here is the id from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
