/*
 * Binds FloatViewTopCloseView to its layout. The four touch areas are stored in the target's View
 * fields. Those four plus the close button get debounced click listeners that all call
 * target.onViewClicked with the clicked view. Each clickable view is also held here so unbind can
 * detach its listener; unbind runs once and throws on later calls.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FloatViewTopCloseView_ViewBinding implements Unbinder {
  private FloatViewTopCloseView target;

  private View clickTopView;

  private View clickLeftView;

  private View clickRightView;

  private View clickBottomView;

  private View closeView;

  @UiThread
  public FloatViewTopCloseView_ViewBinding(FloatViewTopCloseView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.av_room_top_click_top, "field 'mAvRoomTopClickTop' and method 'onViewClicked'");
    target.mAvRoomTopClickTop = view;
    clickTopView = view;
    // Debounced: a click right after another debounced click is dropped, so a quick double tap
    // posts TopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_top_click_left, "field 'mAvRoomTopClickLeft' and method 'onViewClicked'");
    target.mAvRoomTopClickLeft = view;
    clickLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_top_click_right, "field 'mAvRoomTopClickRight' and method 'onViewClicked'");
    target.mAvRoomTopClickRight = view;
    clickRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_top_click_bottom, "field 'mAvRoomTopClickBottom' and method 'onViewClicked'");
    target.mAvRoomTopClickBottom = view;
    clickBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close button has no target field, only a click listener, so it is tracked solely in
    // closeView.
    view = Utils.findRequiredView(source, R.id.av_room_top_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewTopCloseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four area fields exist on the target; the close button is released below through
    // closeView.
    target.mAvRoomTopClickTop = null;
    target.mAvRoomTopClickLeft = null;
    target.mAvRoomTopClickRight = null;
    target.mAvRoomTopClickBottom = null;

    // Removing the listeners drops the views' references to target, which each anonymous listener
    // captured.
    clickTopView.setOnClickListener(null);
    clickTopView = null;
    clickLeftView.setOnClickListener(null);
    clickLeftView = null;
    clickRightView.setOnClickListener(null);
    clickRightView = null;
    clickBottomView.setOnClickListener(null);
    clickBottomView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
