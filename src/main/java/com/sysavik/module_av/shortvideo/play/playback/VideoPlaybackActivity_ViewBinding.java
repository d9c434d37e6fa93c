/*
 * Binds VideoPlaybackActivity's views found under a source view. The constructor fills thirteen
 * view fields and routes clicks on the close, play, comment, like and share buttons to the
 * activity's single onViewClicked(View), which tells them apart by id. unbind nulls every field,
 * then uses the views kept here to remove the five click listeners, and it may run only once.
 */
package com.sysavik.module_av.shortvideo.play.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.common.widget.FollowView;
import com.sysavik.module_av.shortvideo.play.view.gesture.ShowChangeLayout;
import com.sysavik.module_av.shortvideo.play.view.gesture.VideoGestureRelativeLayout;
import com.sysavik.showme.av.R;

public class VideoPlaybackActivity_ViewBinding implements Unbinder {
  private VideoPlaybackActivity target;

  /**
   * These five views are kept here because unbind nulls the activity's fields before it detaches
   * the listeners.
   */
  private View viewIvClose;

  private View viewIvPlay;

  private View viewIvComment;

  private View viewIvLike;

  private View viewIvShare;

  @UiThread
  public VideoPlaybackActivity_ViewBinding(final VideoPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for views that only fill a
    // field, and it throws when the id is absent, naming the field from the description string.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    // Clickable views are first fetched as plain Views and then cast for the field, so the same
    // View can also take the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // All five listeners pass the clicked view through, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", FollowView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time label, the bars and the gesture layout are plain fields with no listeners; the
    // activity sets the gesture listener itself.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onViewClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayoutShowChange = Utils.findRequiredViewAsType(source, R.id.layout_show_change, "field 'mLayoutShowChange'", ShowChangeLayout.class);
    // After this line every view the activity reads in initWithBundle is set, so binding must
    // finish before that method runs.
    target.mLayoutGesture = Utils.findRequiredViewAsType(source, R.id.layout_gesture, "field 'mLayoutGesture'", VideoGestureRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlaybackActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later access in the
    // activity would then meet null.
    target.mVideoView = null;
    target.mIvClose = null;
    target.mViewFollow = null;
    target.mLayoutTop = null;
    target.mSeekBar = null;
    target.mIvPlay = null;
    target.mTvTime = null;
    target.mIvComment = null;
    target.mIvLike = null;
    target.mIvShare = null;
    target.mLayoutBottom = null;
    target.mLayoutShowChange = null;
    target.mLayoutGesture = null;

    // Each stored view has its listener removed and is then released, so the views no longer hold
    // the anonymous listeners that reference the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
