/*
 * Gives typed access to the two required views of the hot-topic tag dialog layout, a RecyclerView
 * and a title TextView. Both inflate paths inflate that layout and pass the tree to bind. bind
 * looks up the list first and then the title, and returns a binding only if both exist; otherwise
 * it throws with the missing id's name.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class DialogHotTopicTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHotTopicTag;

  @NonNull
  public final TextView tvTitle;

  private DialogHotTopicTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotTopicTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvHotTopicTag = rvHotTopicTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root and not the parent; attaching happens
    // in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hot_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotTopicTagBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, falling
    // through to the error with id still set.
    missingId: {
      id = R.id.rv_hot_topic_tag;
      RecyclerView rvHotTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHotTopicTagBinding((ConstraintLayout) rootView, rvHotTopicTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
