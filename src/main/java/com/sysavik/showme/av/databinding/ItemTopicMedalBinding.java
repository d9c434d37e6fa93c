/*
 * Binds the views of the item_topic_medal layout to typed fields, so callers reach each child
 * directly instead of looking it up themselves. A caller gets an instance from inflate, which
 * builds the view tree and then passes it to bind, or from bind on a tree it already has. bind
 * resolves five required children in a fixed order and throws a NullPointerException naming the
 * first one absent, so every field of a returned binding is set.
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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class ItemTopicMedalBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and getRoot returns it. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenterAction;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  @NonNull
  public final BackgroundView viewShadow;

  private ItemTopicMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenterAction, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull AppCompatTextView tvVideoDuration,
      @NonNull BackgroundView viewShadow) {
    this.rootView = rootView;
    this.ivCenterAction = ivCenterAction;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvVideoDuration = tvVideoDuration;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so it builds layout params from parent
   * without attaching the view. Attaching happens below through addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemTopicMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMedalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, and any null result breaks out of this block. The
    // block returns only when all five views are found, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_center_action;
      ImageView ivCenterAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAction == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      BackgroundView viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ItemTopicMedalBinding((ConstraintLayout) rootView, ivCenterAction, ivCover,
          ivDelete, tvVideoDuration, viewShadow);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing cover view reports the name of R.id.iv_cover rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
