/*
 * Binds the top bar of an official channel room, exposing 22 views as final fields that include
 * text, image, list, flipper, group and view-stub children. inflate adds the layout's views to a
 * parent the caller supplies and hands that parent to bind, which makes the parent the binding's
 * root. bind resolves every field by id in one fixed sequence, and the first id it cannot find
 * stops it with a NullPointerException naming that id. The binding never builds itself: nothing is
 * shown changing these views, so callers fill them and make them visible.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MaxRecyclerView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLayoutOfficialChannelTopViewBinding implements ViewBinding {
  /**
   * The view given to bind; through inflate it is the caller's parent, not a root from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avRoomNetStatus;

  @NonNull
  public final AppCompatTextView avRoomNobilitySeat;

  @NonNull
  public final TextView avRoomUvNum;

  @NonNull
  public final MaxRecyclerView avRoomVisitorList;

  /**
   * A ConstraintLayout Group is a helper view that sits in the hierarchy, so bind finds it like
   * any other child. Setting its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupShowTimeOfficialChannel;

  @NonNull
  public final AppCompatImageView ivOfficialFollowOfficialChannel;

  @NonNull
  public final AppCompatImageView ivOfficialHeadOfficialChannel;

  @NonNull
  public final AppCompatImageView liveRoomPendantAvatar;

  @NonNull
  public final ImageView liveroomFollow;

  @NonNull
  public final TextView liveroomStreamerName;

  @NonNull
  public final TextView liveroomStreamerStarValue;

  @NonNull
  public final BackgroundView liveroomTopStreamerInfo;

  @NonNull
  public final AppCompatTextView tvCountdownOfficialChannel;

  @NonNull
  public final AppCompatTextView tvOfficialHotOfficialChannel;

  @NonNull
  public final AppCompatTextView tvOfficialIdOfficialChannel;

  @NonNull
  public final AppCompatTextView tvOfficialTitleOfficialChannel;

  @NonNull
  public final AppCompatTextView tvTimeOfficialChannel;

  /**
   * A ViewFlipper shows one of its children at a time and switches between them when told to, or
   * automatically if flipping is started.
   */
  @NonNull
  public final ViewFlipper vfOfficialOfficialChannel;

  @NonNull
  public final View viewOfficialBgOfficialChannel;

  @NonNull
  public final BackgroundView viewTimeBgOfficialChannel;

  /**
   * ViewStubs are lightweight placeholders. Calling inflate() on one replaces it in its parent
   * with the stub's layout, so each of these two fields is useful only until its stub has been
   * inflated.
   */
  @NonNull
  public final ViewStub vsOfficialChannelFollowGuide;

  @NonNull
  public final ViewStub vsOfficialChannelHeadGuide;

  /**
   * Private, so bind is the only way in and every field is guaranteed to be non-null.
   */
  private AvLayoutOfficialChannelTopViewBinding(@NonNull View rootView,
      @NonNull TextView avRoomNetStatus, @NonNull AppCompatTextView avRoomNobilitySeat,
      @NonNull TextView avRoomUvNum, @NonNull MaxRecyclerView avRoomVisitorList,
      @NonNull Group groupShowTimeOfficialChannel,
      @NonNull AppCompatImageView ivOfficialFollowOfficialChannel,
      @NonNull AppCompatImageView ivOfficialHeadOfficialChannel,
      @NonNull AppCompatImageView liveRoomPendantAvatar, @NonNull ImageView liveroomFollow,
      @NonNull TextView liveroomStreamerName, @NonNull TextView liveroomStreamerStarValue,
      @NonNull BackgroundView liveroomTopStreamerInfo,
      @NonNull AppCompatTextView tvCountdownOfficialChannel,
      @NonNull AppCompatTextView tvOfficialHotOfficialChannel,
      @NonNull AppCompatTextView tvOfficialIdOfficialChannel,
      @NonNull AppCompatTextView tvOfficialTitleOfficialChannel,
      @NonNull AppCompatTextView tvTimeOfficialChannel,
      @NonNull ViewFlipper vfOfficialOfficialChannel, @NonNull View viewOfficialBgOfficialChannel,
      @NonNull BackgroundView viewTimeBgOfficialChannel,
      @NonNull ViewStub vsOfficialChannelFollowGuide,
      @NonNull ViewStub vsOfficialChannelHeadGuide) {
    this.rootView = rootView;
    this.avRoomNetStatus = avRoomNetStatus;
    this.avRoomNobilitySeat = avRoomNobilitySeat;
    this.avRoomUvNum = avRoomUvNum;
    this.avRoomVisitorList = avRoomVisitorList;
    this.groupShowTimeOfficialChannel = groupShowTimeOfficialChannel;
    this.ivOfficialFollowOfficialChannel = ivOfficialFollowOfficialChannel;
    this.ivOfficialHeadOfficialChannel = ivOfficialHeadOfficialChannel;
    this.liveRoomPendantAvatar = liveRoomPendantAvatar;
    this.liveroomFollow = liveroomFollow;
    this.liveroomStreamerName = liveroomStreamerName;
    this.liveroomStreamerStarValue = liveroomStreamerStarValue;
    this.liveroomTopStreamerInfo = liveroomTopStreamerInfo;
    this.tvCountdownOfficialChannel = tvCountdownOfficialChannel;
    this.tvOfficialHotOfficialChannel = tvOfficialHotOfficialChannel;
    this.tvOfficialIdOfficialChannel = tvOfficialIdOfficialChannel;
    this.tvOfficialTitleOfficialChannel = tvOfficialTitleOfficialChannel;
    this.tvTimeOfficialChannel = tvTimeOfficialChannel;
    this.vfOfficialOfficialChannel = vfOfficialOfficialChannel;
    this.viewOfficialBgOfficialChannel = viewOfficialBgOfficialChannel;
    this.viewTimeBgOfficialChannel = viewTimeBgOfficialChannel;
    this.vsOfficialChannelFollowGuide = vsOfficialChannelFollowGuide;
    this.vsOfficialChannelHeadGuide = vsOfficialChannelHeadGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutOfficialChannelTopViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report which id was being looked up
    // when the break happened.
    int id;
    // Each lookup below either assigns its local or breaks out of this block, so the return at the
    // end runs only when all 22 views were found. If both liveroom_follow and the head-guide stub
    // were missing, only liveroom_follow would be named, because the search stops at the first
    // failure.
    missingId: {
      id = R.id.av_room_net_status;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of an unrelated class fails with ClassCastException rather than
      // with the missing-view error.
      TextView avRoomNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNetStatus == null) {
        break missingId;
      }

      id = R.id.av_room_nobility_seat;
      AppCompatTextView avRoomNobilitySeat = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNobilitySeat == null) {
        break missingId;
      }

      id = R.id.av_room_uv_num;
      TextView avRoomUvNum = ViewBindings.findChildViewById(rootView, id);
      if (avRoomUvNum == null) {
        break missingId;
      }

      id = R.id.av_room_visitor_list;
      MaxRecyclerView avRoomVisitorList = ViewBindings.findChildViewById(rootView, id);
      if (avRoomVisitorList == null) {
        break missingId;
      }

      id = R.id.group_show_time_official_channel;
      Group groupShowTimeOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (groupShowTimeOfficialChannel == null) {
        break missingId;
      }

      id = R.id.iv_official_follow_official_channel;
      AppCompatImageView ivOfficialFollowOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialFollowOfficialChannel == null) {
        break missingId;
      }

      id = R.id.iv_official_head_official_channel;
      AppCompatImageView ivOfficialHeadOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialHeadOfficialChannel == null) {
        break missingId;
      }

      id = R.id.live_room_pendant_avatar;
      AppCompatImageView liveRoomPendantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPendantAvatar == null) {
        break missingId;
      }

      id = R.id.liveroom_follow;
      ImageView liveroomFollow = ViewBindings.findChildViewById(rootView, id);
      if (liveroomFollow == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_name;
      TextView liveroomStreamerName = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerName == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_star_value;
      TextView liveroomStreamerStarValue = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerStarValue == null) {
        break missingId;
      }

      id = R.id.liveroom_top_streamer_info;
      BackgroundView liveroomTopStreamerInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveroomTopStreamerInfo == null) {
        break missingId;
      }

      id = R.id.tv_countdown_official_channel;
      AppCompatTextView tvCountdownOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownOfficialChannel == null) {
        break missingId;
      }

      id = R.id.tv_official_hot_official_channel;
      AppCompatTextView tvOfficialHotOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialHotOfficialChannel == null) {
        break missingId;
      }

      id = R.id.tv_official_id_official_channel;
      AppCompatTextView tvOfficialIdOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialIdOfficialChannel == null) {
        break missingId;
      }

      id = R.id.tv_official_title_official_channel;
      AppCompatTextView tvOfficialTitleOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTitleOfficialChannel == null) {
        break missingId;
      }

      id = R.id.tv_time_official_channel;
      AppCompatTextView tvTimeOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfficialChannel == null) {
        break missingId;
      }

      id = R.id.vf_official_official_channel;
      ViewFlipper vfOfficialOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (vfOfficialOfficialChannel == null) {
        break missingId;
      }

      id = R.id.view_official_bg_official_channel;
      View viewOfficialBgOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewOfficialBgOfficialChannel == null) {
        break missingId;
      }

      id = R.id.view_time_bg_official_channel;
      BackgroundView viewTimeBgOfficialChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBgOfficialChannel == null) {
        break missingId;
      }

      id = R.id.vs_official_channel_follow_guide;
      // Found only while the stub is still in the hierarchy. After a stub is inflated it removes
      // itself from its parent, so binding the same parent again would fail here unless some view
      // with this id is still present.
      ViewStub vsOfficialChannelFollowGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsOfficialChannelFollowGuide == null) {
        break missingId;
      }

      id = R.id.vs_official_channel_head_guide;
      ViewStub vsOfficialChannelHeadGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsOfficialChannelHeadGuide == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order. Many of them share a type, so a
      // swap would still compile but would wire fields to the wrong views.
      return new AvLayoutOfficialChannelTopViewBinding(rootView, avRoomNetStatus, avRoomNobilitySeat,
          avRoomUvNum, avRoomVisitorList, groupShowTimeOfficialChannel,
          ivOfficialFollowOfficialChannel, ivOfficialHeadOfficialChannel, liveRoomPendantAvatar,
          liveroomFollow, liveroomStreamerName, liveroomStreamerStarValue, liveroomTopStreamerInfo,
          tvCountdownOfficialChannel, tvOfficialHotOfficialChannel, tvOfficialIdOfficialChannel,
          tvOfficialTitleOfficialChannel, tvTimeOfficialChannel, vfOfficialOfficialChannel,
          viewOfficialBgOfficialChannel, viewTimeBgOfficialChannel, vsOfficialChannelFollowGuide,
          vsOfficialChannelHeadGuide);
    }
    // Reached only by a break; the resource name of the last attempted id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLayoutOfficialChannelTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to attach the views and nothing for bind to search, so a
    // null parent is rejected up front with a message naming it.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches to parent, which is why bind receives parent rather than a
    // separate root view.
    inflater.inflate(R.layout.av_layout_official_channel_top_view, parent);
    return bind(parent);
  }
}
