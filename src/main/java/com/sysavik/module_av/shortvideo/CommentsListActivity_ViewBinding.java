/*
 * Butter Knife binding that finds the comment_view in the inflated layout and assigns it to the
 * activity's mCommentView. unbind clears that reference, and a binding can be unbound only once.
 */
package com.sysavik.module_av.shortvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.view.widget.comment.CommentView;
import com.sysavik.showme.av.R;

public class CommentsListActivity_ViewBinding implements Unbinder {
  private CommentsListActivity target;

  @UiThread
  public CommentsListActivity_ViewBinding(CommentsListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a CommentView.
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", CommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentView = null;
  }
}
