/*
 * Holds the dialog_comment layout's BackgroundView root together with its CommentView and count
 * TextView. inflate builds the view tree and passes it to bind, which needs both children present
 * before constructing the binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.comment.CommentView;
import com.sysavik.showme.av.R;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the layout's root must be a BackgroundView for
   * bind's cast to succeed.
   */
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final TextView tvCommentCount;

  private DialogCommentBinding(@NonNull BackgroundView rootView, @NonNull CommentView commentView,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root. addView then attaches
    // it when asked, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * comment_view is checked before tv_comment_count, so if both are missing only comment_view is
   * reported.
   */
  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.comment_view;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as ClassCastException only after
      // both children are found.
      return new DialogCommentBinding((BackgroundView) rootView, commentView, tvCommentCount);
    }
    // The resource name of the first missing id, for example comment_view, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
