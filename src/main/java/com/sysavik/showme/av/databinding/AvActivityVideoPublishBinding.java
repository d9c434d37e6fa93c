/*
 * Holds the views of the av_activity_video_publish layout, whose root must be a LinearLayout, in
 * six typed public fields. Both inflate methods end in bind, which looks up the six children by id
 * in a fixed order. If any is missing, bind throws a NullPointerException naming the first absent
 * one. A binding that is returned therefore has every field set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class AvActivityVideoPublishBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, not a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView previewRule;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSave;

  private AvActivityVideoPublishBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSave,
      @NonNull EditText etTitle, @NonNull ImageView ivVideo, @NonNull TextView previewRule,
      @NonNull TextView tvPublish, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbSave = cbSave;
    this.etTitle = etTitle;
    this.ivVideo = ivVideo;
    this.previewRule = previewRule;
    this.tvPublish = tvPublish;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the returned root is not yet in any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. Attaching happens through
    // addView, so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.av_activity_video_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityVideoPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters only for the error. With et_title and tv_save both absent, the message names
    // et_title, because it is checked earlier.
    missingId: {
      id = R.id.cb_save;
      CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.preview_rule;
      TextView previewRule = ViewBindings.findChildViewById(rootView, id);
      if (previewRule == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new AvActivityVideoPublishBinding((LinearLayout) rootView, cbSave, etTitle, ivVideo,
          previewRule, tvPublish, tvSave);
    }
    // id still holds the id of the failed lookup, and getResourceName expands it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
