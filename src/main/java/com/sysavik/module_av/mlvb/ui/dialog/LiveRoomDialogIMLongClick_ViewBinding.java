/*
 * Wires the long-click comment dialog's layout to its LiveRoomDialogIMLongClick target. The
 * constructor looks up four required views in the source view and stores the reply and copy views
 * in the target's TextView fields. It points all four clicks at the target's single
 * onViewClicked(View), which tells the buttons apart by id. unbind may be called only once; it
 * detaches the listeners and drops every reference so the dialog and its views can be released.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogIMLongClick_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LiveRoomDialogIMLongClick target;

  /**
   * Kept only so unbind can remove its listener; the cancel and report views have no field on the
   * target at all.
   */
  private View replyView;

  private View copyView;

  private View cancelView;

  private View reportView;

  @UiThread
  public LiveRoomDialogIMLongClick_ViewBinding(final LiveRoomDialogIMLongClick target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_room_comment_reply, "field 'mAvRoomCommentReply' and method 'onViewClicked'");
    target.mAvRoomCommentReply = Utils.castView(view, R.id.av_room_comment_reply, "field 'mAvRoomCommentReply'", TextView.class);
    replyView = view;
    // Each listener is a ButterKnife debouncing wrapper, so taps arriving in quick succession are
    // filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_comment_copy, "field 'mAvRoomCommentCopy' and method 'onViewClicked'");
    target.mAvRoomCommentCopy = Utils.castView(view, R.id.av_room_comment_copy, "field 'mAvRoomCommentCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_comment_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_comment_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogIMLongClick target = this.target;
    // A second call fails fast instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomCommentReply = null;
    target.mAvRoomCommentCopy = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the dialog
    // reachable for as long as the views live.
    replyView.setOnClickListener(null);
    replyView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
