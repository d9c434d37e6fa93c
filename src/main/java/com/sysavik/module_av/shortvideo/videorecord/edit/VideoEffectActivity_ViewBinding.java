/*
 * Binds VideoEffectActivity's views by id and routes clicks on six of them to its onViewClicked.
 * The constructor fills the activity's view fields and keeps each clickable view in a field of its
 * own. unbind later clears those fields and detaches the listeners, and it may run only once for
 * each binding.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.module_av.shortvideo.videorecord.view.VideoColorProgress;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEffectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private VideoEffectActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View layoutPlayerView;

  private View playView;

  private View cancelView;

  private View saveView;

  private View motionView;

  private View timeView;

  @UiThread
  public VideoEffectActivity_ViewBinding(final VideoEffectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the id is missing from
    // the layout, so a layout without these ids fails as soon as the binding is created.
    target.mVRoot = Utils.findRequiredView(source, R.id.v_root, "field 'mVRoot'");
    // This view is both a field and a click source, so it is looked up once and then cast to its
    // declared type; castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.layout_player, "field 'mLayoutPlayer' and method 'onViewClicked'");
    target.mLayoutPlayer = Utils.castView(view, R.id.layout_player, "field 'mLayoutPlayer'", FrameLayout.class);
    layoutPlayerView = view;
    // DebouncingOnClickListener drops fast repeated taps, so a double tap cannot start and then
    // pause play.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.mCvPlayer = Utils.findRequiredViewAsType(source, R.id.cv_player, "field 'mCvPlayer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    playView = view;
    // Every click listener calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_motion, "field 'mIvMotion' and method 'onViewClicked'");
    target.mIvMotion = Utils.castView(view, R.id.iv_motion, "field 'mIvMotion'", ImageView.class);
    motionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "field 'mIvTime' and method 'onViewClicked'");
    target.mIvTime = Utils.castView(view, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'mVideoCoverView'", CoverView.class);
    target.mColorProgress = Utils.findRequiredViewAsType(source, R.id.video_color_progress, "field 'mColorProgress'", VideoColorProgress.class);
  }

  /**
   * Clears target first so that any later call throws, then nulls every view field. It also
   * removes the click listeners, because each one refers to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoEffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVRoot = null;
    target.mLayoutPlayer = null;
    target.mCvPlayer = null;
    target.mIvPlay = null;
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mFlContainer = null;
    target.mIvMotion = null;
    target.mIvTime = null;
    target.mVideoCoverView = null;
    target.mColorProgress = null;

    layoutPlayerView.setOnClickListener(null);
    layoutPlayerView = null;
    playView.setOnClickListener(null);
    playView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    motionView.setOnClickListener(null);
    motionView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
