/*
 * Binds the topic single-card layout to typed fields: a ConstraintLayout root holding a play icon,
 * a video cover image, a duration text and a shadow view. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class LayoutTopicSingleCardBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardPlay;

  @NonNull
  public final AppCompatImageView ivCardVideoCover;

  @NonNull
  public final AppCompatTextView tvCardDuration;

  @NonNull
  public final View viewShadow;

  private LayoutTopicSingleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardPlay, @NonNull AppCompatImageView ivCardVideoCover,
      @NonNull AppCompatTextView tvCardDuration, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivCardPlay = ivCardPlay;
    this.ivCardVideoCover = ivCardVideoCover;
    this.tvCardDuration = tvCardDuration;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicSingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false, so it only supplies layout parameters and the
    // returned view stays the layout's own root for bind. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_topic_single_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicSingleCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and any failure breaks out of this block, so only the first
    // missing view is reported. Reaching the return means all four were found.
    missingId: {
      id = R.id.iv_card_play;
      AppCompatImageView ivCardPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPlay == null) {
        break missingId;
      }

      id = R.id.iv_card_video_cover;
      AppCompatImageView ivCardVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_card_duration;
      AppCompatTextView tvCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDuration == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutTopicSingleCardBinding((ConstraintLayout) rootView, ivCardPlay,
          ivCardVideoCover, tvCardDuration, viewShadow);
    }
    // Reached only through a break. For example, if iv_card_play is absent, getResourceName gives
    // its full name and the message ends with id/iv_card_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
