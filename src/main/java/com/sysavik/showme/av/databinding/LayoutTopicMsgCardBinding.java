/*
 * Binds the topic message card layout: a LinearLayout root holding a cover image and a
 * RichTextView body. inflate builds the tree and passes it to bind. bind requires both children
 * and throws with the name of the first one it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.showme.av.R;

public final class LayoutTopicMsgCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardMsgCover;

  @NonNull
  public final RichTextView tvCardContent;

  /**
   * Private; only bind creates instances, after both children have been found.
   */
  private LayoutTopicMsgCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCardMsgCover, @NonNull RichTextView tvCardContent) {
    this.rootView = rootView;
    this.ivCardMsgCover = ivCardMsgCover;
    this.tvCardContent = tvCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicMsgCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicMsgCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a non-null parent is needed when attachToParent
    // is true, because the attach is a direct addView call.
    View root = inflater.inflate(R.layout.layout_topic_msg_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicMsgCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The cover is checked before the content, so if both are absent the exception names
    // iv_card_msg_cover.
    missingId: {
      id = R.id.iv_card_msg_cover;
      AppCompatImageView ivCardMsgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMsgCover == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      RichTextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws a ClassCastException, even
      // after both child lookups have passed.
      return new LayoutTopicMsgCardBinding((LinearLayout) rootView, ivCardMsgCover, tvCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
