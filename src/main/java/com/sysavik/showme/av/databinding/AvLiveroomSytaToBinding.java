/*
 * Binds eight views of the av_liveroom_link_mic layout to fields with SytaTo names, and getRoot
 * returns the layout's RelativeLayout root. Each field is filled from the matching link_mic ID,
 * for example avSytaToAudio from av_link_mic_audio and avRoomSytaToTitle from
 * av_room_link_mic_title. inflate builds the layout detached and adds it to parent only when
 * asked; bind then looks up the eight IDs in order and builds the binding once all are found. A
 * missing ID stops the lookups and is named in a NullPointerException.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomSytaToBinding implements ViewBinding {
  /**
   * Held as RelativeLayout; bind casts the root to this type, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avSytaToAudio;

  @NonNull
  public final TextView avSytaToVideo;

  @NonNull
  public final TextView avRoomSytaToCancel;

  @NonNull
  public final LinearLayout avRoomSytaToChoose;

  @NonNull
  public final ImageView avRoomSytaToLinkingType;

  @NonNull
  public final LinearLayout avRoomSytaToStatus;

  @NonNull
  public final TextView avRoomSytaToTip;

  @NonNull
  public final TextView avRoomSytaToTitle;

  /**
   * Five parameters are TextViews, so the compiler cannot catch swapped arguments among them;
   * bind's call must keep this order.
   */
  private AvLiveroomSytaToBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avSytaToAudio, @NonNull TextView avSytaToVideo,
      @NonNull TextView avRoomSytaToCancel, @NonNull LinearLayout avRoomSytaToChoose,
      @NonNull ImageView avRoomSytaToLinkingType, @NonNull LinearLayout avRoomSytaToStatus,
      @NonNull TextView avRoomSytaToTip, @NonNull TextView avRoomSytaToTitle) {
    this.rootView = rootView;
    this.avSytaToAudio = avSytaToAudio;
    this.avSytaToVideo = avSytaToVideo;
    this.avRoomSytaToCancel = avRoomSytaToCancel;
    this.avRoomSytaToChoose = avRoomSytaToChoose;
    this.avRoomSytaToLinkingType = avRoomSytaToLinkingType;
    this.avRoomSytaToStatus = avRoomSytaToStatus;
    this.avRoomSytaToTip = avRoomSytaToTip;
    this.avRoomSytaToTitle = avRoomSytaToTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomSytaToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomSytaToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.av_liveroom_link_mic, parent, false);
    if (attachToParent) {
      // Adds the root to parent before bind runs, so a failure in bind leaves the root already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomSytaToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Audio and video are looked up first; if either is missing, none of the other six IDs is
      // looked up.
      id = R.id.av_link_mic_audio;
      TextView avSytaToAudio = ViewBindings.findChildViewById(rootView, id);
      if (avSytaToAudio == null) {
        break missingId;
      }

      id = R.id.av_link_mic_video;
      TextView avSytaToVideo = ViewBindings.findChildViewById(rootView, id);
      if (avSytaToVideo == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_cancel;
      TextView avRoomSytaToCancel = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToCancel == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_choose;
      LinearLayout avRoomSytaToChoose = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToChoose == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_linking_type;
      ImageView avRoomSytaToLinkingType = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToLinkingType == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_status;
      LinearLayout avRoomSytaToStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToStatus == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_tip;
      TextView avRoomSytaToTip = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToTip == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_title;
      TextView avRoomSytaToTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; a swap among the five TextViews would
      // still compile.
      return new AvLiveroomSytaToBinding((RelativeLayout) rootView, avSytaToAudio, avSytaToVideo,
          avRoomSytaToCancel, avRoomSytaToChoose, avRoomSytaToLinkingType, avRoomSytaToStatus,
          avRoomSytaToTip, avRoomSytaToTitle);
    }
    // For example, a failed av_room_link_mic_tip lookup leaves id set to that ID, and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
