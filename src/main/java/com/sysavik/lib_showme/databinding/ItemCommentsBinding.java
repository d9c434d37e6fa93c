/*
 * Binds the item_comments layout to typed references, one for each child view the code uses, so
 * callers reach them without repeated lookups. Both inflate overloads build the view and end in
 * bind, and bind can also take an already inflated view. bind resolves eleven child ids in a fixed
 * order below the root and only then builds the binding. The root LinearLayout is also stored as
 * the content field, so both refer to one object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.LikeView;

public final class ItemCommentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same LinearLayout here and in content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutClike;

  @NonNull
  public final BackgroundView layoutStub;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final RoundCornerRelativeLayout tagAuthor;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentSValue;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerSNickname;

  private ItemCommentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutClike,
      @NonNull BackgroundView layoutStub, @NonNull LikeView likeView,
      @NonNull RoundCornerRelativeLayout tagAuthor, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentSValue, @NonNull TextView tvCommentValue,
      @NonNull TextView tvCount, @NonNull TextView tvStreamerNickname,
      @NonNull TextView tvStreamerSNickname) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.layoutClike = layoutClike;
    this.layoutStub = layoutStub;
    this.likeView = likeView;
    this.tagAuthor = tagAuthor;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentSValue = tvCommentSValue;
    this.tvCommentValue = tvCommentValue;
    this.tvCount = tvCount;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerSNickname = tvStreamerSNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; adding is done by hand only when asked.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only under the root's children and never matches the root itself. A root that is not a
      // LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout content = (LinearLayout) rootView;

      // Each step writes id before its lookup, so after a break id still holds the id that failed;
      // e.g. if every view up to tv_count resolves but tv_count is absent, the message names
      // tv_count.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_clike;
      LinearLayout layoutClike = ViewBindings.findChildViewById(rootView, id);
      if (layoutClike == null) {
        break missingId;
      }

      id = R.id.layout_stub;
      BackgroundView layoutStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutStub == null) {
        break missingId;
      }

      id = R.id.like_view;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.tag_author;
      RoundCornerRelativeLayout tagAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tagAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_s_value;
      TextView tvCommentSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSValue == null) {
        break missingId;
      }

      id = R.id.tv_comment_value;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_streamer_s_nickname;
      TextView tvStreamerSNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerSNickname == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new ItemCommentsBinding((LinearLayout) rootView, content, ivAvatar, layoutClike,
          layoutStub, likeView, tagAuthor, tvCommentDate, tvCommentSValue, tvCommentValue, tvCount,
          tvStreamerNickname, tvStreamerSNickname);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
