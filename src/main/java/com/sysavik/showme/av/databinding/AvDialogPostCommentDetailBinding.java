/*
 * Binds the views of the post comment detail dialog layout, which is rooted in a ConstraintLayout,
 * into final typed fields. Both inflate overloads create the tree from
 * R.layout.av_dialog_post_comment_detail and pass its root to bind. bind looks up eight child
 * views by id, in the order listed, among them a ConstraintLayout Group, a SmartRefreshLayout, a
 * RecyclerView, a PostCommentInputWidget and a V3LoadingView. It returns a binding only if all
 * eight are found; otherwise it throws, naming the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.module_av.square.ui.widget.PostCommentInputWidget;
import com.sysavik.showme.av.R;

public final class AvDialogPostCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgEmpty;

  @NonNull
  public final PostCommentInputWidget commentWidget;

  /**
   * Group is a ConstraintLayout helper that sets visibility on the views it references, so it is
   * found by id and bound like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final V3LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every field arrives already null-checked.
   */
  private AvDialogPostCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgEmpty, @NonNull PostCommentInputWidget commentWidget,
      @NonNull Group group, @NonNull ImageView ivShadow, @NonNull V3LoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgEmpty = bgEmpty;
    this.commentWidget = commentWidget;
    this.group = group;
    this.ivShadow = ivShadow;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.av_dialog_post_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogPostCommentDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if both group and tvTitle were missing, id would hold R.id.group at the break.
    // group is checked third, and the block exits at the first null.
    missingId: {
      id = R.id.bgEmpty;
      TextView bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.commentWidget;
      PostCommentInputWidget commentWidget = ViewBindings.findChildViewById(rootView, id);
      if (commentWidget == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.loading;
      V3LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Assigning to a SmartRefreshLayout local casts the found view, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The ConstraintLayout cast needs the layout
      // root to be of that class.
      return new AvDialogPostCommentDetailBinding((ConstraintLayout) rootView, bgEmpty,
          commentWidget, group, ivShadow, loading, recyclerView, refreshLayout, tvTitle);
    }
    // getResourceName yields the full package:type/name string for the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
