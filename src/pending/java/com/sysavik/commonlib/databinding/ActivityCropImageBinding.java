/*
 * Binds the activity_crop_image layout, which has a RelativeLayout root, to eight typed child
 * fields: a bottom frame, cancel and confirm texts, a photo view, a shelter view, a title text, a
 * tips image and a title layout. inflate creates the view tree without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind looks up the eight children in a fixed
 * order and either builds the binding or throws, naming the first id it failed to find.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.activity.crop.ShelterView;
import com.sysavik.lib_common.view.widget.photoview.PhotoView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityCropPhotoBottom;

  @NonNull
  public final TextView activityCropPhotoCancel;

  @NonNull
  public final TextView activityCropPhotoConfirm;

  @NonNull
  public final PhotoView activityCropPhotoPhotoview;

  @NonNull
  public final ShelterView activityCropPhotoShelter;

  @NonNull
  public final TextView activityCropPhotoTitle;

  @NonNull
  public final ImageView imgCropVideoTips;

  /**
   * Unlike the root, layoutTitle is a child RelativeLayout found by its own id.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityCropPhotoBottom, @NonNull TextView activityCropPhotoCancel,
      @NonNull TextView activityCropPhotoConfirm, @NonNull PhotoView activityCropPhotoPhotoview,
      @NonNull ShelterView activityCropPhotoShelter, @NonNull TextView activityCropPhotoTitle,
      @NonNull ImageView imgCropVideoTips, @NonNull RelativeLayout layoutTitle) {
    this.rootView = rootView;
    this.activityCropPhotoBottom = activityCropPhotoBottom;
    this.activityCropPhotoCancel = activityCropPhotoCancel;
    this.activityCropPhotoConfirm = activityCropPhotoConfirm;
    this.activityCropPhotoPhotoview = activityCropPhotoPhotoview;
    this.activityCropPhotoShelter = activityCropPhotoShelter;
    this.activityCropPhotoTitle = activityCropPhotoTitle;
    this.imgCropVideoTips = imgCropVideoTips;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. Attaching is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups only affects the error message: the first missing id in the
      // sequence is the one reported.
      id = R.id.activity_crop_photo_bottom;
      // findChildViewById is generic, so each assignment casts to the declared type. An id that
      // resolves to a view of another class throws ClassCastException rather than breaking out.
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

      id = R.id.activity_crop_photo_photoview;
      PhotoView activityCropPhotoPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoPhotoview == null) {
        break missingId;
      }

      id = R.id.activity_crop_photo_shelter;
      ShelterView activityCropPhotoShelter = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoShelter == null) {
        break missingId;
      }

      id = R.id.activity_crop_photo_title;
      TextView activityCropPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCropPhotoTitle == null) {
        break missingId;
      }

      id = R.id.img_crop_video_tips;
      ImageView imgCropVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCropVideoTips == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root cast requires activity_crop_image to have a RelativeLayout root. Otherwise a
      // ClassCastException is thrown after all eight lookups have succeeded.
      return new ActivityCropImageBinding((RelativeLayout) rootView, activityCropPhotoBottom,
          activityCropPhotoCancel, activityCropPhotoConfirm, activityCropPhotoPhotoview,
          activityCropPhotoShelter, activityCropPhotoTitle, imgCropVideoTips, layoutTitle);
    }
    // Example: if the bottom frame, both texts and the photo view are present but the shelter is
    // not, id is R.id.activity_crop_photo_shelter. getResourceName turns it into the full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
