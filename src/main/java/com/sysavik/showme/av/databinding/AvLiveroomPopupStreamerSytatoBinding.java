/*
 * Connects the views of layout av_liveroom_popup_streamer_sytato to typed fields. inflate creates
 * the tree and calls bind, which looks up four children by id in a fixed order and then builds the
 * immutable binding. The field names do not match the resource ids they are read from, so changing
 * a field name leaves its lookup unchanged.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Binds layout av_liveroom_popup_streamer_sytato with a RelativeLayout root. All four children
 * are required; a binding never holds a null field.
 */
public final class AvLiveroomPopupStreamerSytatoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avRoomSytaToClean;

  @NonNull
  public final FrameLayout avRoomSytaToRequestEmpty;

  @NonNull
  public final TextView avRoomSytaToRequestTitle;

  @NonNull
  public final RecyclerView sytaToList;

  private AvLiveroomPopupStreamerSytatoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avRoomSytaToClean, @NonNull FrameLayout avRoomSytaToRequestEmpty,
      @NonNull TextView avRoomSytaToRequestTitle, @NonNull RecyclerView sytaToList) {
    this.rootView = rootView;
    this.avRoomSytaToClean = avRoomSytaToClean;
    this.avRoomSytaToRequestEmpty = avRoomSytaToRequestEmpty;
    this.avRoomSytaToRequestTitle = avRoomSytaToRequestTitle;
    this.sytaToList = sytaToList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupStreamerSytatoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupStreamerSytatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams only. Attaching is left to the explicit check
    // below.
    View root = inflater.inflate(R.layout.av_liveroom_popup_streamer_sytato, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupStreamerSytatoBinding bind(@NonNull View rootView) {
    // Always holds the id being tried, so a break leaves it on the first missing child.
    int id;
    missingId: {
      // The field avRoomSytaToClean is filled from id av_room_link_mic_clean. The next two fields
      // likewise read ids with the av_room_link_mic_ prefix.
      id = R.id.av_room_link_mic_clean;
      TextView avRoomSytaToClean = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToClean == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_request_empty;
      FrameLayout avRoomSytaToRequestEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToRequestEmpty == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_request_title;
      TextView avRoomSytaToRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToRequestTitle == null) {
        break missingId;
      }

      // sytaToList is read from id link_mic_list.
      id = R.id.link_mic_list;
      RecyclerView sytaToList = ViewBindings.findChildViewById(rootView, id);
      if (sytaToList == null) {
        break missingId;
      }

      // Reached only once every child is found. The root must be a RelativeLayout for this cast.
      return new AvLiveroomPopupStreamerSytatoBinding((RelativeLayout) rootView,
          avRoomSytaToClean, avRoomSytaToRequestEmpty, avRoomSytaToRequestTitle, sytaToList);
    }
    // Reached only by break. getResourceName gives the package:type/name form of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
