/*
 * Binds the item_video_play layout, a FrameLayout root, to twenty-one typed fields: player, cover,
 * loading, author, like, comment, share, follow and deleted-state views. inflate builds the tree
 * and passes it to bind. bind performs twenty id lookups in a fixed order and sets the remaining
 * field, layoutContent, to the root itself. The first lookup that returns null ends the search and
 * raises a NullPointerException naming that id's resource, so a returned binding has every field
 * non-null.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.BottomFadingEdgeScrollView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.V3LikeView;
import com.sysavik.showme.av.R;

public final class ItemVideoPlayBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind also passes it as layoutContent, so the two fields refer to
   * the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomFadingEdgeScrollView contentScrollView;

  @NonNull
  public final AvatarWithLiving itemAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final V3LikeView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final BackgroundView layoutCommentBottom;

  /**
   * This field is never looked up by id. bind sets it to the root cast to FrameLayout, so it
   * cannot be missing and always equals getRoot.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final V3LoadingView layoutLoading;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind checks only that a view with id video_view exists. The assignment casts it to this player
   * view type, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final RelativeLayout viewDeleted;

  @NonNull
  public final BackgroundView viewFollow;

  /**
   * The parameters are stored one to one and kept final, so the fields cannot be rebound after
   * bind builds the instance.
   */
  private ItemVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull BottomFadingEdgeScrollView contentScrollView, @NonNull AvatarWithLiving itemAvatar,
      @NonNull ImageView ivComment, @NonNull ImageView ivCover, @NonNull V3LikeView ivLike,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull LinearLayout layoutComment,
      @NonNull BackgroundView layoutCommentBottom, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutLike, @NonNull V3LoadingView layoutLoading,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvShareCount, @NonNull TextView tvTitle, @NonNull TXCloudVideoView videoView,
      @NonNull RelativeLayout viewDeleted, @NonNull BackgroundView viewFollow) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.itemAvatar = itemAvatar;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.layoutComment = layoutComment;
    this.layoutCommentBottom = layoutCommentBottom;
    this.layoutContent = layoutContent;
    this.layoutLike = layoutLike;
    this.layoutLoading = layoutLoading;
    this.layoutShare = layoutShare;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewDeleted = viewDeleted;
    this.viewFollow = viewFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater takes parent only to create layout params, and the view is then added manually
   * when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every check sets id first, and any null breaks out with that id kept. For example, if
    // layout_like is absent, the block exits there with id equal to R.id.layout_like, and the
    // message names that resource even if later views are absent too.
    missingId: {
      id = R.id.content_scrollView;
      BottomFadingEdgeScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      AvatarWithLiving itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      V3LikeView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_comment_bottom;
      BackgroundView layoutCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentBottom == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root cast to FrameLayout rather than a child
      // lookup. id is not changed here and no null check is needed, and the return repeats the
      // same cast.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      V3LoadingView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // This view is found the same way as the others, by id under the root. The surrounding
      // checks decide only whether it exists.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_deleted;
      RelativeLayout viewDeleted = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleted == null) {
        break missingId;
      }

      id = R.id.view_follow;
      BackgroundView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbours
      // share a type, such as the four count and title TextViews or the ImageViews, so swapping
      // two would compile but bind the wrong view.
      return new ItemVideoPlayBinding((FrameLayout) rootView, contentScrollView, itemAvatar,
          ivComment, ivCover, ivLike, ivPlay, ivShare, layoutComment, layoutCommentBottom,
          layoutContent, layoutLike, layoutLoading, layoutShare, tvAuthorName, tvCommentCount,
          tvLikeCount, tvShareCount, tvTitle, videoView, viewDeleted, viewFollow);
    }
    // This runs only when a lookup failed. The numeric id is converted to its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
