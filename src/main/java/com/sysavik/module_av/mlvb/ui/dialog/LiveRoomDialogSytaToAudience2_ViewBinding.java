/*
 * Binds the link-mic layout to LiveRoomDialogSytaToAudience2. Five views go straight into typed
 * fields. The cancel button is both a field and a click source, while the audio and video buttons
 * are click sources only. The root view gets a listener for the target's no-argument
 * onViewClicked. Each findRequired call throws if its id is missing or the view has the wrong
 * type, so a layout change fails at bind time rather than later. unbind reverses all of this once.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogSytaToAudience2_ViewBinding implements Unbinder {
  private LiveRoomDialogSytaToAudience2 target;

  private View cancelView;

  private View audioView;

  private View videoView;

  /**
   * Holds the root that was passed in, so unbind can remove the listener placed on it.
   */
  private View sourceView;

  @UiThread
  public LiveRoomDialogSytaToAudience2_ViewBinding(final LiveRoomDialogSytaToAudience2 target,
      View source) {
    this.target = target;

    View view;
    // The description string names the target field and is used only in the error message if the
    // lookup or cast fails.
    target.mAvRoomSytaToChoose = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_choose, "field 'mAvRoomSytaToChoose'", LinearLayout.class);
    target.mAvRoomSytaToLinkingType = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_linking_type, "field 'mAvRoomSytaToLinkingType'", ImageView.class);
    target.mAvRoomSytaToTip = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_tip, "field 'mAvRoomSytaToTip'", TextView.class);
    target.mAvRoomSytaToStatus = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_status, "field 'mAvRoomSytaToStatus'", LinearLayout.class);
    target.mAvRoomSytaToTitle = Utils.findRequiredViewAsType(source, R.id.av_room_link_mic_title, "field 'mAvRoomSytaToTitle'", TextView.class);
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
    // The root view itself handles the no-argument click.
    sourceView = source;
    // Setting a click listener makes the root clickable, so taps that reach it rather than a child
    // button are taken by this listener.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogSytaToAudience2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomSytaToChoose = null;
    target.mAvRoomSytaToLinkingType = null;
    target.mAvRoomSytaToTip = null;
    target.mAvRoomSytaToStatus = null;
    target.mAvRoomSytaToTitle = null;
    // Fields are nulled through the local copy because this.target has already been cleared above.
    target.mAvRoomSytaToCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    // The root listener is removed as well; leaving it would keep the captured target reachable
    // through the root view.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
