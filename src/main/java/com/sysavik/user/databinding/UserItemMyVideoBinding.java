/*
 * Binds the user_item_my_video layout, whose root is a CardView holding two ImageViews, a
 * TextImageView and two TextViews. bind treats the root itself as the cv_my_video field, then
 * looks up the five children by id in order and throws naming the first absent one. The inflate
 * overloads create the tree, attach it if asked, and pass it through bind.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.user.R;

public final class UserItemMyVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final CardView cvMyVideo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextImageView tvVideoAmount;

  @NonNull
  public final TextView tvVideoDraft;

  @NonNull
  public final TextView tvVideoLabel;

  private UserItemMyVideoBinding(@NonNull CardView rootView, @NonNull CardView cvMyVideo,
      @NonNull ImageView ivDelete, @NonNull ImageView ivVideo, @NonNull TextImageView tvVideoAmount,
      @NonNull TextView tvVideoDraft, @NonNull TextView tvVideoLabel) {
    this.rootView = rootView;
    this.cvMyVideo = cvMyVideo;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
    this.tvVideoAmount = tvVideoAmount;
    this.tvVideoDraft = tvVideoDraft;
    this.tvVideoLabel = tvVideoLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMyVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when all children exist.
      CardView cvMyVideo = (CardView) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_amount;
      TextImageView tvVideoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAmount == null) {
        break missingId;
      }

      id = R.id.tv_video_draft;
      TextView tvVideoDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDraft == null) {
        break missingId;
      }

      id = R.id.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      return new UserItemMyVideoBinding((CardView) rootView, cvMyVideo, ivDelete, ivVideo,
          tvVideoAmount, tvVideoDraft, tvVideoLabel);
    }
    // For example, if only tv_video_draft is missing, iv_delete, iv_video and tv_video_amount
    // resolve, id stays at R.id.tv_video_draft, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_my_video, parent, false);
    // The view is added before bind runs, so it is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
