/*
 * Holds typed references to the views of the av_fragment_liveroom_close_host_new layout: sixteen
 * text, image and BackgroundView children, a ConstraintLayout Flow helper, and eight
 * LinearLayouts. Each of the eight LinearLayouts shares its name stem with one of the text views.
 * Both inflate overloads build the tree and pass its root to bind. bind checks twenty-five ids in
 * field order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Because creation depends on every lookup succeeding, callers may use
 * any field without a null check.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * All fields are final and assigned once in the constructor. Any change to the layout's ids or
 * view types must be mirrored in the fields, the constructor parameters and bind, kept in the same
 * order.
 */
public final class AvFragmentLiveroomCloseHostNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView avRoomCloseAliveTime;

  @NonNull
  public final BackgroundView avRoomCloseBackMain;

  @NonNull
  public final BackgroundView avRoomCloseBackMainCopy;

  @NonNull
  public final TextView avRoomCloseBan1;

  @NonNull
  public final TextView avRoomCloseBan2;

  @NonNull
  public final ImageView avRoomCloseBlurCover;

  @NonNull
  public final TextView avRoomCloseHeat;

  /**
   * Required like every other field: a layout without av_room_close_lucky_earn makes bind throw
   * instead of leaving this null.
   */
  @NonNull
  public final TextView avRoomCloseLuckyEarn;

  @NonNull
  public final TextView avRoomCloseNetworkError1;

  @NonNull
  public final TextView avRoomCloseNetworkError2;

  @NonNull
  public final TextView avRoomCloseNewFocus;

  @NonNull
  public final TextView avRoomCloseShare;

  @NonNull
  public final TextView avRoomCloseStarEarn;

  @NonNull
  public final BackgroundView avRoomCloseStartAgain;

  @NonNull
  public final TextView avRoomCloseTotalEarn;

  @NonNull
  public final TextView avRoomCloseUv;

  /**
   * Flow belongs to the ConstraintLayout helper library. It is resolved like any other view, so
   * the layout must give it the flow_layout id or bind fails.
   */
  @NonNull
  public final Flow flowLayout;

  /**
   * Each LinearLayout field is typed exactly. A view that has this id but is not a LinearLayout
   * fails with a ClassCastException when the lookup result is assigned, rather than yielding null.
   */
  @NonNull
  public final LinearLayout layoutAliveTime;

  @NonNull
  public final LinearLayout layoutHeat;

  @NonNull
  public final LinearLayout layoutLuckyEarn;

  @NonNull
  public final LinearLayout layoutNewFocus;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutStarEarn;

  @NonNull
  public final LinearLayout layoutTotalEarn;

  @NonNull
  public final LinearLayout layoutUv;

  /**
   * Private, so instances come only from bind, which has already verified that every argument is
   * non-null.
   */
  private AvFragmentLiveroomCloseHostNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView avRoomCloseAliveTime, @NonNull BackgroundView avRoomCloseBackMain,
      @NonNull BackgroundView avRoomCloseBackMainCopy, @NonNull TextView avRoomCloseBan1,
      @NonNull TextView avRoomCloseBan2, @NonNull ImageView avRoomCloseBlurCover,
      @NonNull TextView avRoomCloseHeat, @NonNull TextView avRoomCloseLuckyEarn,
      @NonNull TextView avRoomCloseNetworkError1, @NonNull TextView avRoomCloseNetworkError2,
      @NonNull TextView avRoomCloseNewFocus, @NonNull TextView avRoomCloseShare,
      @NonNull TextView avRoomCloseStarEarn, @NonNull BackgroundView avRoomCloseStartAgain,
      @NonNull TextView avRoomCloseTotalEarn, @NonNull TextView avRoomCloseUv,
      @NonNull Flow flowLayout, @NonNull LinearLayout layoutAliveTime,
      @NonNull LinearLayout layoutHeat, @NonNull LinearLayout layoutLuckyEarn,
      @NonNull LinearLayout layoutNewFocus, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutStarEarn, @NonNull LinearLayout layoutTotalEarn,
      @NonNull LinearLayout layoutUv) {
    this.rootView = rootView;
    this.avRoomCloseAliveTime = avRoomCloseAliveTime;
    this.avRoomCloseBackMain = avRoomCloseBackMain;
    this.avRoomCloseBackMainCopy = avRoomCloseBackMainCopy;
    this.avRoomCloseBan1 = avRoomCloseBan1;
    this.avRoomCloseBan2 = avRoomCloseBan2;
    this.avRoomCloseBlurCover = avRoomCloseBlurCover;
    this.avRoomCloseHeat = avRoomCloseHeat;
    this.avRoomCloseLuckyEarn = avRoomCloseLuckyEarn;
    this.avRoomCloseNetworkError1 = avRoomCloseNetworkError1;
    this.avRoomCloseNetworkError2 = avRoomCloseNetworkError2;
    this.avRoomCloseNewFocus = avRoomCloseNewFocus;
    this.avRoomCloseShare = avRoomCloseShare;
    this.avRoomCloseStarEarn = avRoomCloseStarEarn;
    this.avRoomCloseStartAgain = avRoomCloseStartAgain;
    this.avRoomCloseTotalEarn = avRoomCloseTotalEarn;
    this.avRoomCloseUv = avRoomCloseUv;
    this.flowLayout = flowLayout;
    this.layoutAliveTime = layoutAliveTime;
    this.layoutHeat = layoutHeat;
    this.layoutLuckyEarn = layoutLuckyEarn;
    this.layoutNewFocus = layoutNewFocus;
    this.layoutShare = layoutShare;
    this.layoutStarEarn = layoutStarEarn;
    this.layoutTotalEarn = layoutTotalEarn;
    this.layoutUv = layoutUv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left false so that inflate
    // returns the layout root itself, which is what bind expects, and any attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.av_fragment_liveroom_close_host_new, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw can report which id failed. Example: if both
    // av_room_close_lucky_earn and layout_uv were absent, the eighth lookup breaks first and only
    // lucky_earn is reported. The layout_uv failure would appear only on a later bind, after
    // lucky_earn had been restored.
    int id;
    missingId: {
      id = R.id.av_room_close_alive_time;
      // Returns null when no descendant of rootView has the id; a wrong view type surfaces as a
      // ClassCastException at this assignment instead.
      TextView avRoomCloseAliveTime = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseAliveTime == null) {
        break missingId;
      }

      id = R.id.av_room_close_back_main;
      BackgroundView avRoomCloseBackMain = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseBackMain == null) {
        break missingId;
      }

      id = R.id.av_room_close_back_main_copy;
      BackgroundView avRoomCloseBackMainCopy = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseBackMainCopy == null) {
        break missingId;
      }

      id = R.id.av_room_close_ban1;
      TextView avRoomCloseBan1 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseBan1 == null) {
        break missingId;
      }

      id = R.id.av_room_close_ban2;
      TextView avRoomCloseBan2 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseBan2 == null) {
        break missingId;
      }

      id = R.id.av_room_close_blur_cover;
      ImageView avRoomCloseBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseBlurCover == null) {
        break missingId;
      }

      id = R.id.av_room_close_heat;
      TextView avRoomCloseHeat = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseHeat == null) {
        break missingId;
      }

      id = R.id.av_room_close_lucky_earn;
      TextView avRoomCloseLuckyEarn = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseLuckyEarn == null) {
        break missingId;
      }

      id = R.id.av_room_close_network_error1;
      TextView avRoomCloseNetworkError1 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseNetworkError1 == null) {
        break missingId;
      }

      id = R.id.av_room_close_network_error2;
      TextView avRoomCloseNetworkError2 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseNetworkError2 == null) {
        break missingId;
      }

      id = R.id.av_room_close_new_focus;
      TextView avRoomCloseNewFocus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseNewFocus == null) {
        break missingId;
      }

      id = R.id.av_room_close_share;
      TextView avRoomCloseShare = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseShare == null) {
        break missingId;
      }

      id = R.id.av_room_close_star_earn;
      TextView avRoomCloseStarEarn = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseStarEarn == null) {
        break missingId;
      }

      id = R.id.av_room_close_start_again;
      BackgroundView avRoomCloseStartAgain = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseStartAgain == null) {
        break missingId;
      }

      id = R.id.av_room_close_total_earn;
      TextView avRoomCloseTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseTotalEarn == null) {
        break missingId;
      }

      id = R.id.av_room_close_uv;
      TextView avRoomCloseUv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseUv == null) {
        break missingId;
      }

      // The Flow helper is checked after all the text and image views, so a missing text view is
      // reported before a missing flow_layout.
      id = R.id.flow_layout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The eight row containers are checked last and in alphabetical order, matching the field
      // order.
      id = R.id.layout_alive_time;
      LinearLayout layoutAliveTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliveTime == null) {
        break missingId;
      }

      id = R.id.layout_heat;
      LinearLayout layoutHeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeat == null) {
        break missingId;
      }

      id = R.id.layout_lucky_earn;
      LinearLayout layoutLuckyEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLuckyEarn == null) {
        break missingId;
      }

      id = R.id.layout_new_focus;
      LinearLayout layoutNewFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewFocus == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_star_earn;
      LinearLayout layoutStarEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarEarn == null) {
        break missingId;
      }

      id = R.id.layout_total_earn;
      LinearLayout layoutTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalEarn == null) {
        break missingId;
      }

      id = R.id.layout_uv;
      LinearLayout layoutUv = ViewBindings.findChildViewById(rootView, id);
      if (layoutUv == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout; a different root element fails here even
      // if all twenty-five children were found.
      return new AvFragmentLiveroomCloseHostNewBinding((FrameLayout) rootView, avRoomCloseAliveTime,
          avRoomCloseBackMain, avRoomCloseBackMainCopy, avRoomCloseBan1, avRoomCloseBan2,
          avRoomCloseBlurCover, avRoomCloseHeat, avRoomCloseLuckyEarn, avRoomCloseNetworkError1,
          avRoomCloseNetworkError2, avRoomCloseNewFocus, avRoomCloseShare, avRoomCloseStarEarn,
          avRoomCloseStartAgain, avRoomCloseTotalEarn, avRoomCloseUv, flowLayout, layoutAliveTime,
          layoutHeat, layoutLuckyEarn, layoutNewFocus, layoutShare, layoutStarEarn, layoutTotalEarn,
          layoutUv);
    }
    // getResourceName gives the id's package:type/entry name so the failure points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
