/*
 * Holds typed references to the eleven child views of the av_item_post_comment layout, among them
 * an AvatarWithLiving and a RichTextView, under a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks the views up by id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that id. The root
 * is cast to ConstraintLayout only after every lookup succeeds, so a missing view is reported
 * before a wrong root type would be.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvItemPostCommentBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot; unlike the other fields it is not
   * looked up but is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving avatar;

  @NonNull
  public final View bigCuttingLine;

  @NonNull
  public final ImageView btnBlockMain;

  @NonNull
  public final ImageView btnCommentMain;

  @NonNull
  public final ImageView btnDeleteMain;

  /**
   * A ConstraintLayout looked up by id among the root's descendants, so it is a child container
   * and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final LinearLayout llSubComment;

  @NonNull
  public final View smallCuttingLine;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AvItemPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithLiving avatar, @NonNull View bigCuttingLine,
      @NonNull ImageView btnBlockMain, @NonNull ImageView btnCommentMain,
      @NonNull ImageView btnDeleteMain, @NonNull ConstraintLayout clAction,
      @NonNull LinearLayout llSubComment, @NonNull View smallCuttingLine,
      @NonNull RichTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bigCuttingLine = bigCuttingLine;
    this.btnBlockMain = btnBlockMain;
    this.btnCommentMain = btnCommentMain;
    this.btnDeleteMain = btnDeleteMain;
    this.clAction = clAction;
    this.llSubComment = llSubComment;
    this.smallCuttingLine = smallCuttingLine;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false: the parent only supplies layout params, and addView below attaches
    // the view, so bind receives the inflated root, not the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.av_item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPostCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported; with both avatar and tvTime absent, the exception names avatar.
      id = R.id.avatar;
      AvatarWithLiving avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bigCuttingLine;
      View bigCuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (bigCuttingLine == null) {
        break missingId;
      }

      id = R.id.btnBlockMain;
      ImageView btnBlockMain = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockMain == null) {
        break missingId;
      }

      id = R.id.btnCommentMain;
      ImageView btnCommentMain = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentMain == null) {
        break missingId;
      }

      id = R.id.btnDeleteMain;
      ImageView btnDeleteMain = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMain == null) {
        break missingId;
      }

      id = R.id.clAction;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.llSubComment;
      LinearLayout llSubComment = ViewBindings.findChildViewById(rootView, id);
      if (llSubComment == null) {
        break missingId;
      }

      id = R.id.smallCuttingLine;
      View smallCuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (smallCuttingLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AvItemPostCommentBinding((ConstraintLayout) rootView, avatar, bigCuttingLine,
          btnBlockMain, btnCommentMain, btnDeleteMain, clAction, llSubComment, smallCuttingLine,
          tvContent, tvName, tvTime);
    }
    // Reached only by a break, when id still holds the lookup that returned null; getResourceName
    // turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
