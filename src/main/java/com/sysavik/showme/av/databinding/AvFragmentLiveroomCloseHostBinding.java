/*
 * Holds typed references to the views of the av_fragment_liveroom_close_host layout, so callers
 * read fields instead of searching the tree themselves. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves fourteen child views by id in a fixed order. It then
 * either creates the binding through the private constructor or throws, naming the first id it
 * could not find. A binding exists only after every lookup has succeeded, so each public field is
 * non-null for the object's whole life.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * Instances never change after construction because every field is final and set once. Adding,
 * removing or retyping a view in the layout therefore needs matching edits to the field list, the
 * constructor and bind together.
 */
public final class AvFragmentLiveroomCloseHostBinding implements ViewBinding {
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
  public final TextView avRoomCloseUv;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked, without checking them again.
   */
  private AvFragmentLiveroomCloseHostBinding(@NonNull FrameLayout rootView,
      @NonNull TextView avRoomCloseAliveTime, @NonNull BackgroundView avRoomCloseBackMain,
      @NonNull BackgroundView avRoomCloseBackMainCopy, @NonNull TextView avRoomCloseBan1,
      @NonNull TextView avRoomCloseBan2, @NonNull ImageView avRoomCloseBlurCover,
      @NonNull TextView avRoomCloseHeat, @NonNull TextView avRoomCloseNetworkError1,
      @NonNull TextView avRoomCloseNetworkError2, @NonNull TextView avRoomCloseNewFocus,
      @NonNull TextView avRoomCloseShare, @NonNull TextView avRoomCloseStarEarn,
      @NonNull BackgroundView avRoomCloseStartAgain, @NonNull TextView avRoomCloseUv) {
    this.rootView = rootView;
    this.avRoomCloseAliveTime = avRoomCloseAliveTime;
    this.avRoomCloseBackMain = avRoomCloseBackMain;
    this.avRoomCloseBackMainCopy = avRoomCloseBackMainCopy;
    this.avRoomCloseBan1 = avRoomCloseBan1;
    this.avRoomCloseBan2 = avRoomCloseBan2;
    this.avRoomCloseBlurCover = avRoomCloseBlurCover;
    this.avRoomCloseHeat = avRoomCloseHeat;
    this.avRoomCloseNetworkError1 = avRoomCloseNetworkError1;
    this.avRoomCloseNetworkError2 = avRoomCloseNetworkError2;
    this.avRoomCloseNewFocus = avRoomCloseNewFocus;
    this.avRoomCloseShare = avRoomCloseShare;
    this.avRoomCloseStarEarn = avRoomCloseStarEarn;
    this.avRoomCloseStartAgain = avRoomCloseStartAgain;
    this.avRoomCloseUv = avRoomCloseUv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is switched off here and done just below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.av_fragment_liveroom_close_host, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    // A parent must be supplied whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLiveroomCloseHostBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id of the view that was
    // missing. Example: if the layout lacks av_room_close_heat, the first six lookups succeed,
    // then id becomes R.id.av_room_close_heat, that lookup returns null, and the exception names
    // that id.
    int id;
    missingId: {
      id = R.id.av_room_close_alive_time;
      // findChildViewById looks among the root's descendants and returns null when nothing carries
      // the id.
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

      id = R.id.av_room_close_uv;
      TextView avRoomCloseUv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCloseUv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new AvFragmentLiveroomCloseHostBinding((FrameLayout) rootView, avRoomCloseAliveTime,
          avRoomCloseBackMain, avRoomCloseBackMainCopy, avRoomCloseBan1, avRoomCloseBan2,
          avRoomCloseBlurCover, avRoomCloseHeat, avRoomCloseNetworkError1, avRoomCloseNetworkError2,
          avRoomCloseNewFocus, avRoomCloseShare, avRoomCloseStarEarn, avRoomCloseStartAgain,
          avRoomCloseUv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here prevents a half-filled binding whose fields would be null, which would
    // contradict their NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
