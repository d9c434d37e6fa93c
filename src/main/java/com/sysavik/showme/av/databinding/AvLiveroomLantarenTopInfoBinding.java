/*
 * Connects the views of the av_liveroom_lantaren_top_info layout to typed public fields so callers
 * avoid repeated id lookups. The inflate path puts the layout's views into the caller's parent and
 * then hands that parent to bind. bind looks up sixteen child views by id in a fixed order. If
 * every lookup succeeds, it passes them all to the private constructor. On the first lookup that
 * returns null it stops and throws a NullPointerException naming that id.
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

import com.sysavik.lib_common.view.widget.MaxRecyclerView;
import com.sysavik.lib_showme.view.widget.FlipperItemView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

/**
 * Binds the av_liveroom_lantaren_top_info layout, whose views are inflated straight into a
 * caller-supplied parent.
 */
public final class AvLiveroomLantarenTopInfoBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the caller's parent, not a view from the
   * layout itself.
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

  /**
   * Declared as plain View, so any view type carrying the liveroom_top_streamer_info id satisfies
   * the lookup.
   */
  @NonNull
  public final View liveroomTopStreamerInfo;

  @NonNull
  public final ConstraintLayout liveroomTopStreamerInfoCl;

  @NonNull
  public final RelativeLayout rlVistorList;

  /**
   * Filled from the tv_voice_room_id id, not from an id matching this field's name.
   */
  @NonNull
  public final TextView tvLantaRenId;

  @NonNull
  public final ViewFlipper vfContainer;

  /**
   * Reached only from bind after every lookup has returned non-null, so every public field of a
   * built binding refers to a real view.
   */
  private AvLiveroomLantarenTopInfoBinding(@NonNull View rootView,
      @NonNull TextView avRoomNetStatus, @NonNull AppCompatTextView avRoomNobilitySeat,
      @NonNull TextView avRoomPlay2NetStatus, @NonNull TextView avRoomUvNum,
      @NonNull MaxRecyclerView avRoomVisitorList, @NonNull ConstraintLayout clRanking,
      @NonNull FlipperItemView flipperFans, @NonNull ImageView ivHotBuff,
      @NonNull UserPendantAvatar liveRoomPendantAvatar, @NonNull ImageView liveroomFollow,
      @NonNull TextView liveroomStreamerName, @NonNull View liveroomTopStreamerInfo,
      @NonNull ConstraintLayout liveroomTopStreamerInfoCl, @NonNull RelativeLayout rlVistorList,
      @NonNull TextView tvLantaRenId, @NonNull ViewFlipper vfContainer) {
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
    this.tvLantaRenId = tvLantaRenId;
    this.vfContainer = vfContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received; via inflate that is the caller's parent, which may also
    // hold children unrelated to this layout.
    return rootView;
  }

  @NonNull
  public static AvLiveroomLantarenTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation work, since the views go into the parent and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, so no addView
    // follows and the returned view, which is the parent itself, is not kept.
    inflater.inflate(R.layout.av_liveroom_lantaren_top_info, parent);
    // The lookups search the whole parent, including children it held before this call, so an
    // earlier view with one of these ids would be found ahead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomLantarenTopInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried
    // when a lookup fails.
    int id;
    // Each break jumps past the constructor call to the throw below; when no view is missing, the
    // block ends in a return and the throw is never reached.
    missingId: {
      // Each step stores the id before the lookup, so on failure id names exactly the view that
      // was absent.
      id = R.id.av_room_net_status;
      TextView avRoomNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomNetStatus == null) {
        break missingId;
      }

      id = R.id.av_room_nobility_seat;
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
      View liveroomTopStreamerInfo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_voice_room_id;
      TextView tvLantaRenId = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenId == null) {
        break missingId;
      }

      id = R.id.vf_container;
      ViewFlipper vfContainer = ViewBindings.findChildViewById(rootView, id);
      if (vfContainer == null) {
        break missingId;
      }

      return new AvLiveroomLantarenTopInfoBinding(rootView, avRoomNetStatus, avRoomNobilitySeat,
          avRoomPlay2NetStatus, avRoomUvNum, avRoomVisitorList, clRanking, flipperFans, ivHotBuff,
          liveRoomPendantAvatar, liveroomFollow, liveroomStreamerName, liveroomTopStreamerInfo,
          liveroomTopStreamerInfoCl, rlVistorList, tvLantaRenId, vfContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form; if av_room_uv_num were
    // the first missing view, the message would end with that entry and no later lookups would
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
