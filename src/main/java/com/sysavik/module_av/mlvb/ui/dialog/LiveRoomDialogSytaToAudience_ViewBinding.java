/*
 * Binds the same link-mic layout to LiveRoomDialogSytaToAudience. Five required views are stored
 * in typed fields, and the cancel, audio and video buttons route taps to the target's
 * onViewClicked(View) through debouncing listeners. Unlike the Audience2 binding, the root view
 * gets no listener, and the class is final with no @CallSuper on unbind. unbind clears the fields
 * and the three listeners, and throws on a second call.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LiveRoomDialogSytaToAudience_ViewBinding implements Unbinder {
  private LiveRoomDialogSytaToAudience target;

  private View cancelView;

  private View audioView;

  private View videoView;

  @UiThread
  public LiveRoomDialogSytaToAudience_ViewBinding(LiveRoomDialogSytaToAudience target,
      View source) {
    this.target = target;

    View view;
    target.mAvRoomSytaToChoose = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_choose, "field 'mAvRoomSytaToChoose'", LinearLayout.class);
    target.mAvRoomSytaToLinkingType = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_linking_type, "field 'mAvRoomSytaToLinkingType'", ImageView.class);
    target.mAvRoomSytaToTip = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_tip, "field 'mAvRoomSytaToTip'", TextView.class);
    target.mAvRoomSytaToStatus = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_status, "field 'mAvRoomSytaToStatus'", LinearLayout.class);
    target.mAvRoomSytaToTitle = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_title, "field 'mAvRoomSytaToTitle'", TextView.class);
    // The view is looked up untyped first so that it can be kept for its click listener and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.av_room_link_mic_cancel, "field 'mAvRoomSytaToCancel' and method 'onViewClicked'");
    target.mAvRoomSytaToCancel = Utils.castView(view, R.id.av_room_link_mic_cancel, "field 'mAvRoomSytaToCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_link_mic_audio, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_link_mic_video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing this.target so the field resets below still have an object
    // to write to.
    LiveRoomDialogSytaToAudience target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomSytaToChoose = null;
    target.mAvRoomSytaToLinkingType = null;
    target.mAvRoomSytaToTip = null;
    target.mAvRoomSytaToStatus = null;
    target.mAvRoomSytaToTitle = null;
    target.mAvRoomSytaToCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
