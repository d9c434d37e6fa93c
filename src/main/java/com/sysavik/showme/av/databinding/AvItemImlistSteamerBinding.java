/*
 * Binds the av_item_imlist_steamer layout with the same four view fields and lookup order as
 * AvItemImlistBinding, differing only in the layout resource it inflates. bind treats the
 * ConstraintLayout root as avRoomImContainer, then requires anchor, live_room_im_iv and
 * live_room_im_tv beneath it. It stops at the first absent id with a NullPointerException built
 * from that id's resource name.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemImlistSteamerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchor;

  /**
   * Not a separate child: bind assigns the root here, so avRoomImContainer and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout avRoomImContainer;

  @NonNull
  public final ImageView liveRoomImIv;

  @NonNull
  public final TextView liveRoomImTv;

  private AvItemImlistSteamerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor,
      @NonNull ConstraintLayout avRoomImContainer, @NonNull ImageView liveRoomImIv,
      @NonNull TextView liveRoomImTv) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.avRoomImContainer = avRoomImContainer;
    this.liveRoomImIv = liveRoomImIv;
    this.liveRoomImTv = liveRoomImTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemImlistSteamerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemImlistSteamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_imlist_steamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemImlistSteamerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so the throw below can name whichever view was missing.
      // For example, if anchor is found but live_room_im_iv is not, the message names
      // live_room_im_iv and live_room_im_tv is never checked.
      id = R.id.anchor;
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      ConstraintLayout avRoomImContainer = (ConstraintLayout) rootView;

      id = R.id.live_room_im_iv;
      ImageView liveRoomImIv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImIv == null) {
        break missingId;
      }

      id = R.id.live_room_im_tv;
      TextView liveRoomImTv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImTv == null) {
        break missingId;
      }

      return new AvItemImlistSteamerBinding((ConstraintLayout) rootView, anchor, avRoomImContainer,
          liveRoomImIv, liveRoomImTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
