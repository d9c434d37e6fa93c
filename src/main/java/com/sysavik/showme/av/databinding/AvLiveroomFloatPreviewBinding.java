/*
 * Wraps the views of the floating live-room preview layout so callers can reach 26 of its children
 * as typed, non-null fields. `inflate` adds the layout's children to a caller-supplied parent and
 * then hands that parent to `bind`. `bind` looks each child up by id in a fixed order, either
 * builds the object or throws naming the first id it could not find. An instance never holds a
 * null field, and its root is whatever view was passed to `bind`.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_av.mlvb.ui.widget.VideoCoverGuideView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatPreviewBinding implements ViewBinding {
  /**
   * Holds the exact view given to `bind`; after `inflate` this is the caller's parent container,
   * not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avAnchorShare;

  @NonNull
  public final BackgroundView avPreviewCoverBg;

  @NonNull
  public final EditText avPreviewEditRoomTitle;

  @NonNull
  public final ImageView avRoomAdd;

  @NonNull
  public final BackgroundView avRoomCountDown;

  @NonNull
  public final TextView avRoomCountDownNum;

  @NonNull
  public final ImageView avRoomCover;

  @NonNull
  public final ImageView avRoomPreviewClose;

  @NonNull
  public final RelativeLayout avRoomPreviewControl;

  @NonNull
  public final BackgroundView avRoomTopContainer;

  @NonNull
  public final ImageView avUploadRoomCoverIv;

  @NonNull
  public final TextView avUploadRoomCoverTv;

  @NonNull
  public final ImageView ivRedPointEffect;

  /**
   * Declared as the custom `VideoCoverGuideView`, so the view found under this id must be that
   * type or a subclass for `bind` to succeed.
   */
  @NonNull
  public final VideoCoverGuideView layoutVideoCoverGuide;

  @NonNull
  public final TextView previewFilterTv;

  @NonNull
  public final TextView previewMotionTv;

  @NonNull
  public final TextView previewRule;

  @NonNull
  public final ImageView previewShareFacebook;

  @NonNull
  public final ImageView previewShareLine;

  @NonNull
  public final ImageView previewShareTwitter;

  @NonNull
  public final ImageView previewShareWxCircle;

  @NonNull
  public final ImageView previewShareWxFriend;

  @NonNull
  public final BackgroundView previewStart;

  @NonNull
  public final TextView previewSwitchCameraTv;

  /**
   * Refers to the `ViewStub` itself, not to anything it inflates later; once the stub is inflated
   * it leaves the hierarchy and this field no longer points at an on-screen view.
   */
  @NonNull
  public final ViewStub stubRoomTypeSelectAv;

  @NonNull
  public final TextView tvStartLivePreview;

  /**
   * Private, so `bind` is the only way to get an instance, and every argument has already passed
   * its null check there.
   */
  private AvLiveroomFloatPreviewBinding(@NonNull View rootView, @NonNull TextView avAnchorShare,
      @NonNull BackgroundView avPreviewCoverBg, @NonNull EditText avPreviewEditRoomTitle,
      @NonNull ImageView avRoomAdd, @NonNull BackgroundView avRoomCountDown,
      @NonNull TextView avRoomCountDownNum, @NonNull ImageView avRoomCover,
      @NonNull ImageView avRoomPreviewClose, @NonNull RelativeLayout avRoomPreviewControl,
      @NonNull BackgroundView avRoomTopContainer, @NonNull ImageView avUploadRoomCoverIv,
      @NonNull TextView avUploadRoomCoverTv, @NonNull ImageView ivRedPointEffect,
      @NonNull VideoCoverGuideView layoutVideoCoverGuide, @NonNull TextView previewFilterTv,
      @NonNull TextView previewMotionTv, @NonNull TextView previewRule,
      @NonNull ImageView previewShareFacebook, @NonNull ImageView previewShareLine,
      @NonNull ImageView previewShareTwitter, @NonNull ImageView previewShareWxCircle,
      @NonNull ImageView previewShareWxFriend, @NonNull BackgroundView previewStart,
      @NonNull TextView previewSwitchCameraTv, @NonNull ViewStub stubRoomTypeSelectAv,
      @NonNull TextView tvStartLivePreview) {
    this.rootView = rootView;
    this.avAnchorShare = avAnchorShare;
    this.avPreviewCoverBg = avPreviewCoverBg;
    this.avPreviewEditRoomTitle = avPreviewEditRoomTitle;
    this.avRoomAdd = avRoomAdd;
    this.avRoomCountDown = avRoomCountDown;
    this.avRoomCountDownNum = avRoomCountDownNum;
    this.avRoomCover = avRoomCover;
    this.avRoomPreviewClose = avRoomPreviewClose;
    this.avRoomPreviewControl = avRoomPreviewControl;
    this.avRoomTopContainer = avRoomTopContainer;
    this.avUploadRoomCoverIv = avUploadRoomCoverIv;
    this.avUploadRoomCoverTv = avUploadRoomCoverTv;
    this.ivRedPointEffect = ivRedPointEffect;
    this.layoutVideoCoverGuide = layoutVideoCoverGuide;
    this.previewFilterTv = previewFilterTv;
    this.previewMotionTv = previewMotionTv;
    this.previewRule = previewRule;
    this.previewShareFacebook = previewShareFacebook;
    this.previewShareLine = previewShareLine;
    this.previewShareTwitter = previewShareTwitter;
    this.previewShareWxCircle = previewShareWxCircle;
    this.previewShareWxFriend = previewShareWxFriend;
    this.previewStart = previewStart;
    this.previewSwitchCameraTv = previewSwitchCameraTv;
    this.stubRoomTypeSelectAv = stubRoomTypeSelectAv;
    this.tvStartLivePreview = tvStartLivePreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object each time; with `inflate` this is the parent, so removing the root
    // from its container removes the caller's own view.
    return rootView;
  }

  /**
   * Requires a parent because the layout's children are attached straight into it, and the binding
   * is then built around that parent.
   */
  @NonNull
  public static AvLiveroomFloatPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a `NullPointerException` whose message is "parent" before anything is inflated,
    // so no half-attached children are left behind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument `LayoutInflater.inflate` with a non-null root attaches the result to that
    // root; its return value is not needed because `bind` receives `parent` directly.
    inflater.inflate(R.layout.av_liveroom_float_preview, parent);
    // If `inflate` runs twice on the same parent, two copies of every child exist, and the lookups
    // in `bind` return the copy met first while walking the parent's children.
    return bind(parent);
  }

  /**
   * Also usable on a hierarchy that already contains these children, such as one inflated
   * elsewhere; the ids are searched among the descendants of `rootView`.
   */
  @NonNull
  public static AvLiveroomFloatPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every failed lookup breaks out of this labelled block with `id` still set to the id that
    // failed; the only normal exit is the return at its end, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.av_anchor_share;
      // `findChildViewById` is generic, so the assignment casts the found view; a view with this
      // id but another type throws `ClassCastException` here rather than the missing-id error.
      TextView avAnchorShare = ViewBindings.findChildViewById(rootView, id);
      if (avAnchorShare == null) {
        break missingId;
      }

      id = R.id.av_preview_cover_bg;
      BackgroundView avPreviewCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (avPreviewCoverBg == null) {
        break missingId;
      }

      id = R.id.av_preview_edit_room_title;
      EditText avPreviewEditRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (avPreviewEditRoomTitle == null) {
        break missingId;
      }

      id = R.id.av_room_add;
      ImageView avRoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (avRoomAdd == null) {
        break missingId;
      }

      id = R.id.av_room_count_down;
      BackgroundView avRoomCountDown = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCountDown == null) {
        break missingId;
      }

      id = R.id.av_room_count_down_num;
      TextView avRoomCountDownNum = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCountDownNum == null) {
        break missingId;
      }

      id = R.id.av_room_cover;
      ImageView avRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCover == null) {
        break missingId;
      }

      id = R.id.av_room_preview_close;
      ImageView avRoomPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPreviewClose == null) {
        break missingId;
      }

      id = R.id.av_room_preview_control;
      RelativeLayout avRoomPreviewControl = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPreviewControl == null) {
        break missingId;
      }

      id = R.id.av_room_top_container;
      BackgroundView avRoomTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomTopContainer == null) {
        break missingId;
      }

      id = R.id.av_upload_room_cover_iv;
      ImageView avUploadRoomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (avUploadRoomCoverIv == null) {
        break missingId;
      }

      id = R.id.av_upload_room_cover_tv;
      TextView avUploadRoomCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (avUploadRoomCoverTv == null) {
        break missingId;
      }

      id = R.id.iv_red_point_effect;
      ImageView ivRedPointEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPointEffect == null) {
        break missingId;
      }

      id = R.id.layout_video_cover_guide;
      VideoCoverGuideView layoutVideoCoverGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCoverGuide == null) {
        break missingId;
      }

      id = R.id.preview_filter_tv;
      TextView previewFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterTv == null) {
        break missingId;
      }

      id = R.id.preview_motion_tv;
      TextView previewMotionTv = ViewBindings.findChildViewById(rootView, id);
      if (previewMotionTv == null) {
        break missingId;
      }

      id = R.id.preview_rule;
      TextView previewRule = ViewBindings.findChildViewById(rootView, id);
      if (previewRule == null) {
        break missingId;
      }

      id = R.id.preview_share_facebook;
      ImageView previewShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (previewShareFacebook == null) {
        break missingId;
      }

      id = R.id.preview_share_line;
      ImageView previewShareLine = ViewBindings.findChildViewById(rootView, id);
      if (previewShareLine == null) {
        break missingId;
      }

      id = R.id.preview_share_twitter;
      ImageView previewShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (previewShareTwitter == null) {
        break missingId;
      }

      id = R.id.preview_share_wx_circle;
      ImageView previewShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (previewShareWxCircle == null) {
        break missingId;
      }

      id = R.id.preview_share_wx_friend;
      ImageView previewShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (previewShareWxFriend == null) {
        break missingId;
      }

      id = R.id.preview_start;
      BackgroundView previewStart = ViewBindings.findChildViewById(rootView, id);
      if (previewStart == null) {
        break missingId;
      }

      id = R.id.preview_switch_camera_tv;
      TextView previewSwitchCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (previewSwitchCameraTv == null) {
        break missingId;
      }

      id = R.id.stub_room_type_select_av;
      // Succeeds only while the stub is still in the hierarchy; binding a root whose stub has
      // already been inflated lands on the missing-id path for this id unless another view now
      // carries it.
      ViewStub stubRoomTypeSelectAv = ViewBindings.findChildViewById(rootView, id);
      if (stubRoomTypeSelectAv == null) {
        break missingId;
      }

      id = R.id.tv_start_live_preview;
      TextView tvStartLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLivePreview == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so the argument order here must match
      // the constructor's parameter order exactly.
      return new AvLiveroomFloatPreviewBinding(rootView, avAnchorShare, avPreviewCoverBg,
          avPreviewEditRoomTitle, avRoomAdd, avRoomCountDown, avRoomCountDownNum, avRoomCover,
          avRoomPreviewClose, avRoomPreviewControl, avRoomTopContainer, avUploadRoomCoverIv,
          avUploadRoomCoverTv, ivRedPointEffect, layoutVideoCoverGuide, previewFilterTv,
          previewMotionTv, previewRule, previewShareFacebook, previewShareLine, previewShareTwitter,
          previewShareWxCircle, previewShareWxFriend, previewStart, previewSwitchCameraTv,
          stubRoomTypeSelectAv, tvStartLivePreview);
    }
    // Turns the numeric id into its full resource name in "package:type/entry" form; if, say, the
    // `av_room_add` lookup failed, the message ends in `:id/av_room_add`.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never sees an object with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
