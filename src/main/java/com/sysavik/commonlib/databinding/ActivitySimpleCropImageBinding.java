/*
 * Binds the activity_simple_crop_image layout, which has a RelativeLayout root, to typed final
 * fields: a bottom frame, cancel and confirm texts, and a crop image view. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first view it could not find.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.sysavik.commonlib.R;

public final class ActivitySimpleCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityCropPhotoBottom;

  @NonNull
  public final TextView activityCropPhotoCancel;

  @NonNull
  public final TextView activityCropPhotoConfirm;

  @NonNull
  public final CropImageView cropImageview;

  private ActivitySimpleCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityCropPhotoBottom, @NonNull TextView activityCropPhotoCancel,
      @NonNull TextView activityCropPhotoConfirm, @NonNull CropImageView cropImageview) {
    this.rootView = rootView;
    this.activityCropPhotoBottom = activityCropPhotoBottom;
    this.activityCropPhotoCancel = activityCropPhotoCancel;
    this.activityCropPhotoConfirm = activityCropPhotoConfirm;
    this.cropImageview = cropImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_simple_crop_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleCropImageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_crop_photo_bottom;
      FrameLayout activityCropPhotoBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoBottom == null) {
        break missingId;
      }

      id = R.id.activity_crop_photo_cancel;
      TextView activityCropPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoCancel == null) {
        break missingId;
      }

      id = R.id.activity_crop_photo_confirm;
      TextView activityCropPhotoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoConfirm == null) {
        break missingId;
      }

      id = R.id.crop_imageview;
      CropImageView cropImageview = ViewBindings.findChildViewById(rootView, id);
      if (cropImageview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivitySimpleCropImageBinding((RelativeLayout) rootView,
          activityCropPhotoBottom, activityCropPhotoCancel, activityCropPhotoConfirm,
          cropImageview);
    }
    // id holds the last id tried, which is the one that failed. For example, a missing confirm
    // text reports activity_crop_photo_confirm even though the bottom frame and cancel text were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
