/*
 * Holds the player view found at bind time so the tap listener can be taken off later.
 */
package com.sysavik.module_av.shortvideo.videorecord.play;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

/**
 * Binds the player layout and routes its clicks to onViewClicked. DebouncingOnClickListener drops
 * rapid repeat taps.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View playerClickView;

  @UiThread
  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws when layout_player is missing; castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.layout_player, "field 'mLayoutPlayer' and method 'onViewClicked'");
    target.mLayoutPlayer = Utils.castView(view, R.id.layout_player, "field 'mLayoutPlayer'", FrameLayout.class);
    playerClickView = view;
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
    VideoPreviewActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPlayer = null;

    playerClickView.setOnClickListener(null);
    playerClickView = null;
  }
}
