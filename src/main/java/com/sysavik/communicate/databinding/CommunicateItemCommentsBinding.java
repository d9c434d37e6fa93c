/*
 * Binds the views of the comments item layout, whose root is a SwipeMenuLayout. inflate builds the
 * tree and calls bind. bind finds eight descendant views by id, takes the root itself as
 * swipeLayout, and passes them all to the private constructor. A missing view makes bind throw,
 * naming the first id in lookup order that was not found.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;

public final class CommunicateItemCommentsBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentResource;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvStreamerNickname;

  /**
   * Private, so only bind calls it, with every view already checked against null.
   */
  private CommunicateItemCommentsBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDelete, @NonNull LinearLayout content, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentResource, @NonNull TextView tvCommentValue,
      @NonNull TextView tvStreamerNickname) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.swipeLayout = swipeLayout;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentResource = tvCommentResource;
    this.tvCommentValue = tvCommentValue;
    this.tvStreamerNickname = tvStreamerNickname;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the SwipeMenuLayout root that bind needs.
    // Attaching, when asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.communicate_item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemCommentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break here skips the return and lands on the throw. The block's last statement returns, so
    // it has no other exit.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // swipeLayout is the root view itself, so it is cast rather than looked up and needs no null
      // check. This step also leaves id at R.id.iv_bg. A root of another type throws
      // ClassCastException here.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_resource;
      TextView tvCommentResource = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentResource == null) {
        break missingId;
      }

      id = R.id.tv_comment_value;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      return new CommunicateItemCommentsBinding((SwipeMenuLayout) rootView, btnDelete, content,
          ivAvatar, ivBg, swipeLayout, tvCommentDate, tvCommentResource, tvCommentValue,
          tvStreamerNickname);
    }
    // Suppose only tv_streamer_nickname is absent: id still holds its value at the break.
    // getResourceName then gives the full package:id/tv_streamer_nickname name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
