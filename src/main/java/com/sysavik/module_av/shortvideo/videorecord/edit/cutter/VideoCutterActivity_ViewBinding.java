/*
 * Binds VideoCutterActivity's view fields from the inflated layout and wires up click handling.
 * Each of the four clickable views is looked up as required, cast to its field type, stored for
 * unbinding and given a debouncing listener that forwards to onViewClicked; the other four views
 * are only looked up and cast. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cutter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.shortvideo.videorecord.view.CutterView;
import com.sysavik.showme.av.R;

public class VideoCutterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks a binding that is already cleared.
   */
  private VideoCutterActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View videoViewClick;

  private View playViewClick;

  private View backViewClick;

  private View nextViewClick;

  @UiThread
  public VideoCutterActivity_ViewBinding(final VideoCutterActivity target, View source) {
    this.target = target;

    View subView;
    // findRequiredView fails if the id is absent, and the message names the field and method that
    // need it.
    subView = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onViewClicked'");
    target.mVideoView = Utils.castView(subView, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    videoViewClick = subView;
    // The debouncing listener filters repeated taps before they reach onViewClicked and its
    // single-click aspect.
    subView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    subView = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(subView, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    playViewClick = subView;
    subView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    subView = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(subView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backViewClick = subView;
    subView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    subView = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(subView, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextViewClick = subView;
    subView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listeners, so unbind has nothing to detach for them.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvChooseDuration = Utils.findRequiredViewAsType(source, R.id.tv_choose_duration, "field 'mTvChooseDuration'", TextView.class);
    target.mCutterView = Utils.findRequiredViewAsType(source, R.id.cutter_view, "field 'mCutterView'", CutterView.class);
    target.mVRoot = Utils.findRequiredViewAsType(source, R.id.v_root, "field 'mVRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding reads as unbound before the fields are released.
    this.target = null;

    target.mVideoView = null;
    target.mIvPlay = null;
    target.mIvBack = null;
    target.mTvNext = null;
    target.mSeekBar = null;
    target.mTvChooseDuration = null;
    target.mCutterView = null;
    target.mVRoot = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    videoViewClick.setOnClickListener(null);
    videoViewClick = null;
    playViewClick.setOnClickListener(null);
    playViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    nextViewClick.setOnClickListener(null);
    nextViewClick = null;
  }
}
