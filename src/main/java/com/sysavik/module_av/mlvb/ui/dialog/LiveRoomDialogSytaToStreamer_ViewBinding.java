/*
 * Binds the request list and its empty-state frame into the streamer dialog's fields. It routes
 * taps on the clean button to onViewClicked(View), which passes through the single-click check
 * before offering to clear all. unbind resets both fields and the listener, and throws if called
 * twice.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogSytaToStreamer_ViewBinding implements Unbinder {
  private LiveRoomDialogSytaToStreamer target;

  private View cleanView;

  @UiThread
  public LiveRoomDialogSytaToStreamer_ViewBinding(final LiveRoomDialogSytaToStreamer target,
      View source) {
    this.target = target;

    View view;
    target.mSytaToList = Utils.findRequiredViewAsType(source, R.id.link_mic_list, "field 'mSytaToList'", RecyclerView.class);
    target.mSytaToListEmpty = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_request_empty, "field 'mSytaToListEmpty'", FrameLayout.class);
    // The clean button has no field on the target; cleanView exists only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.av_room_link_mic_clean, "method 'onViewClicked'");
    cleanView = view;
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
    LiveRoomDialogSytaToStreamer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSytaToList = null;
    target.mSytaToListEmpty = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
