/*
 * Gives typed access to the sixteen views of the av_liveroom_float_top_info layout: five text
 * views, a MaxRecyclerView, two ConstraintLayouts, a RelativeLayout, two ImageViews, a
 * UserPendantAvatar, a FlipperItemView, a BackgroundView and two ViewFlippers. inflate attaches
 * the layout to the supplied parent and then calls bind on that parent, so the parent becomes the
 * binding root. bind resolves each id in turn beneath the root and builds the holder only once all
 * sixteen are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id not found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MaxRecyclerView;
import com.sysavik.lib_showme.view.widget.FlipperItemView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatTopInfoBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate, or whatever view was passed to bind. It is never
   * looked up, so it gets no id check.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avRoomNetStatus;

  @NonNull
  public final AppCompatTextView avRoomNobilitySeat;

  @NonNull
  public final TextView avRoomPlay2NetStatus;

  @NonNull
  public final TextView avRoomUvNum;

  @NonNull
  public final MaxRecyclerView avRoomVisitorList;

  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final FlipperItemView flipperFans;

  @NonNull
  public final ImageView ivHotBuff;

  @NonNull
  public final UserPendantAvatar liveRoomPendantAvatar;

  @NonNull
  public final ImageView liveroomFollow;

  @NonNull
  public final TextView liveroomStreamerName;

  @NonNull
  public final BackgroundView liveroomTopStreamerInfo;

  @NonNull
  public final ConstraintLayout liveroomTopStreamerInfoCl;

  @NonNull
  public final RelativeLayout rlVistorList;

  @NonNull
  public final ViewFlipper vfContainer;

  @NonNull
  public final ViewFlipper vfIncomeContainer;

  private AvLiveroomFloatTopInfoBinding(@NonNull View rootView, @NonNull TextView avRoomNetStatus,
      @NonNull AppCompatTextView avRoomNobilitySeat, @NonNull TextView avRoomPlay2NetStatus,
      @NonNull TextView avRoomUvNum, @NonNull MaxRecyclerView avRoomVisitorList,
      @NonNull ConstraintLayout clRanking, @NonNull FlipperItemView flipperFans,
      @NonNull ImageView ivHotBuff, @NonNull UserPendantAvatar liveRoomPendantAvatar,
      @NonNull ImageView liveroomFollow, @NonNull TextView liveroomStreamerName,
      @NonNull BackgroundView liveroomTopStreamerInfo,
      @NonNull ConstraintLayout liveroomTopStreamerInfoCl, @NonNull RelativeLayout rlVistorList,
      @NonNull ViewFlipper vfContainer, @NonNull ViewFlipper vfIncomeContainer) {
    this.rootView = rootView;
    this.avRoomNetStatus = avRoomNetStatus;
    this.avRoomNobilitySeat = avRoomNobilitySeat;
    this.avRoomPlay2NetStatus = avRoomPlay2NetStatus;
    this.avRoomUvNum = avRoomUvNum;
    this.avRoomVisitorList = avRoomVisitorList;
    this.clRanking = clRanking;
    this.flipperFans = flipperFans;
    this.ivHotBuff = ivHotBuff;
    this.liveRoomPendantAvatar = liveRoomPendantAvatar;
    this.liveroomFollow = liveroomFollow;
    this.liveroomStreamerName = liveroomStreamerName;
    this.liveroomTopStreamerInfo = liveroomTopStreamerInfo;
    this.liveroomTopStreamerInfoCl = liveroomTopStreamerInfoCl;
    this.rlVistorList = rlVistorList;
    this.vfContainer = vfContainer;
    this.vfIncomeContainer = vfIncomeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload offers no attachToRoot choice, so the layout's content is always added to
   * parent.
   */
  @NonNull
  public static AvLiveroomFloatTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because bind then searches the whole of parent, an earlier child of parent that carries one
    // of these ids would be returned in place of the newly inflated view.
    inflater.inflate(R.layout.av_liveroom_float_top_info, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatTopInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent the exception names only the
      // first. For example, if av_room_net_status is present but av_room_nobility_seat is missing,
      // the break leaves id equal to R.id.av_room_nobility_seat.
      id = R.id.av_room_net_status;
      TextView avRoomNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNetStatus == null) {
        break missingId;
      }

      id = R.id.av_room_nobility_seat;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // that is not an AppCompatTextView raises ClassCastException here instead of reaching the
      // null check.
      AppCompatTextView avRoomNobilitySeat = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNobilitySeat == null) {
        break missingId;
      }

      id = R.id.av_room_play2_net_status;
      TextView avRoomPlay2NetStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPlay2NetStatus == null) {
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

      id = R.id.cl_ranking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      id = R.id.flipper_fans;
      FlipperItemView flipperFans = ViewBindings.findChildViewById(rootView, id);
      if (flipperFans == null) {
        break missingId;
      }

      id = R.id.iv_hot_buff;
      ImageView ivHotBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivHotBuff == null) {
        break missingId;
      }

      id = R.id.live_room_pendant_avatar;
      UserPendantAvatar liveRoomPendantAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.liveroom_top_streamer_info;
      BackgroundView liveroomTopStreamerInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveroomTopStreamerInfo == null) {
        break missingId;
      }

      id = R.id.liveroom_top_streamer_info_cl;
      ConstraintLayout liveroomTopStreamerInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (liveroomTopStreamerInfoCl == null) {
        break missingId;
      }

      id = R.id.rl_vistor_list;
      RelativeLayout rlVistorList = ViewBindings.findChildViewById(rootView, id);
      if (rlVistorList == null) {
        break missingId;
      }

      id = R.id.vf_container;
      ViewFlipper vfContainer = ViewBindings.findChildViewById(rootView, id);
      if (vfContainer == null) {
        break missingId;
      }

      id = R.id.vf_income_container;
      ViewFlipper vfIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (vfIncomeContainer == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded. The views are passed in the same
      // order as the fields.
      return new AvLiveroomFloatTopInfoBinding(rootView, avRoomNetStatus, avRoomNobilitySeat,
          avRoomPlay2NetStatus, avRoomUvNum, avRoomVisitorList, clRanking, flipperFans, ivHotBuff,
          liveRoomPendantAvatar, liveroomFollow, liveroomStreamerName, liveroomTopStreamerInfo,
          liveroomTopStreamerInfoCl, rlVistorList, vfContainer, vfIncomeContainer);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/vf_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
