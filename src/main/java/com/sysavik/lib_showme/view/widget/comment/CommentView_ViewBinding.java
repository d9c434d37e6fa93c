/*
 * Connects CommentView's fields and click handler to views in its layout. The constructor looks up
 * the status view, the list and the bottom input by id, and keeps the input so unbind can detach
 * its listener. unbind may run once per binding.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;

/**
 * Binds the comment list's status view and list, and sends taps on the bottom input bar to
 * onViewClicked; unbind clears them.
 */
public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  private View viewTvCommentBottom;

  @UiThread
  public CommentView_ViewBinding(final CommentView target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when the id is missing or the view has another type.
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_view, "field 'mMultiStatusView'", MultiStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names the handler method, so a missing view points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_comment_bottom, "method 'onViewClicked'");
    viewTvCommentBottom = view;
    // Butterknife's debouncing listener drops a tap that comes right after another, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStatusView = null;
    target.mRecyclerView = null;

    // Detaching the listener lets the view stop holding the CommentView through the anonymous
    // class.
    viewTvCommentBottom.setOnClickListener(null);
    viewTvCommentBottom = null;
  }
}
