/*
 * Binds each view field of a VideoItemView to the child with the matching resource id inside a
 * source view, and clears those fields again on unbind. The constructor looks up every child in
 * turn with Utils.findRequiredViewAsType, which fails when an id is absent or the view has another
 * class; the quoted field name identifies the field in that failure. The binding keeps its target
 * only until unbind, so unbind can run once per binding and the fields stay null afterwards.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.BottomFadingEdgeScrollView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.V3LikeView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class VideoItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as cleared.
   */
  private VideoItemView target;

  @UiThread
  public VideoItemView_ViewBinding(VideoItemView target, View source) {
    this.target = target;

    // Lookups run in order, so a failing lookup stops the constructor with the fields before it
    // already assigned and the rest left as they were.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", V3LoadingView.class);
    target.mIvMultiEmpty = Utils.findRequiredViewAsType(source, R.id.iv_multi_empty, "field 'mIvMultiEmpty'", ImageView.class);
    target.mTvMultiEmpty = Utils.findRequiredViewAsType(source, R.id.tv_multi_empty, "field 'mTvMultiEmpty'", TextView.class);
    target.mViewDeleted = Utils.findRequiredViewAsType(source, R.id.view_deleted, "field 'mViewDeleted'", RelativeLayout.class);
    target.mItemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'mItemAvatar'", AvatarWithLiving.class);
    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", BackgroundView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutCommentBottom = Utils.findRequiredViewAsType(source, R.id.layout_comment_bottom, "field 'mLayoutCommentBottom'", BackgroundView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", V3LikeView.class);
    target.mLayoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'mLayoutLike'", LinearLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scrollView, "field 'contentScrollView'", BottomFadingEdgeScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoItemView target = this.target;
    // A second unbind fails here rather than silently touching a target it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above catches any later call.
    this.target = null;

    // After this, every bound field of the target reads null, so code on VideoItemView that runs
    // after unbind must not assume these views exist.
    target.mVideoView = null;
    target.mIvCover = null;
    target.mIvPlay = null;
    target.mLayoutLoading = null;
    target.mIvMultiEmpty = null;
    target.mTvMultiEmpty = null;
    target.mViewDeleted = null;
    target.mItemAvatar = null;
    target.mTvAuthorName = null;
    target.mViewFollow = null;
    target.mTvTitle = null;
    target.mLayoutCommentBottom = null;
    target.mIvComment = null;
    target.mTvCommentCount = null;
    target.mLayoutComment = null;
    target.mIvLike = null;
    target.mLayoutLike = null;
    target.mIvShare = null;
    target.mTvShareCount = null;
    target.mLayoutShare = null;
    target.mLayoutContent = null;
    target.contentScrollView = null;
  }
}
