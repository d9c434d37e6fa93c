/*
 * Wraps the dialog_cover_preview layout in an object exposing its ConstraintLayout root, one
 * ImageView and two ClipRoundImageView children. Each inflate overload inflates the layout
 * detached and, if requested, adds it to the parent before handing it to bind. bind looks up
 * img_close, then img_cover_preview_big, then img_cover_preview_small. It constructs the binding
 * only when all three exist, so none of the public fields is ever null.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.showme.av.R;

public final class DialogCoverPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ClipRoundImageView imgCoverPreviewBig;

  @NonNull
  public final ClipRoundImageView imgCoverPreviewSmall;

  /**
   * Private so that bind's checks always run before an instance exists.
   */
  private DialogCoverPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ClipRoundImageView imgCoverPreviewBig,
      @NonNull ClipRoundImageView imgCoverPreviewSmall) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCoverPreviewBig = imgCoverPreviewBig;
    this.imgCoverPreviewSmall = imgCoverPreviewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoverPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. Attaching by hand keeps
    // that root for bind and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cover_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a view inflated by other means, as long as it contains all three ids and its root
   * is a ConstraintLayout.
   */
  @NonNull
  public static DialogCoverPreviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover_preview_big;
      // A view under this id that is not a ClipRoundImageView throws ClassCastException here
      // rather than the missing-view error.
      ClipRoundImageView imgCoverPreviewBig = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPreviewBig == null) {
        break missingId;
      }

      id = R.id.img_cover_preview_small;
      ClipRoundImageView imgCoverPreviewSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPreviewSmall == null) {
        break missingId;
      }

      // The cast of the root is the last check, so a wrong root type throws ClassCastException,
      // not the missing-view NullPointerException.
      return new DialogCoverPreviewBinding((ConstraintLayout) rootView, imgClose,
          imgCoverPreviewBig, imgCoverPreviewSmall);
    }
    // For example, if only img_cover_preview_small is absent, the two earlier lookups succeed and
    // the message names img_cover_preview_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
