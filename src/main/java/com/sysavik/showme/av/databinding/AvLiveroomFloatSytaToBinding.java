/*
 * Binds the thirteen views of the float link layout, which include close and switch-camera
 * buttons, avatar images, user info texts, an SVGA view, a video view with its cover, a card
 * container and a status text. inflate attaches av_liveroom_float_link_mic under the given parent
 * and then binds from that parent, so getRoot returns the parent. bind looks up each required ID
 * in a fixed order and builds the binding only when all thirteen are found. Otherwise it throws a
 * NullPointerException naming the first ID missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.murphy.widget.VideoViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatSytaToBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate, this is the parent container, not a view created by
   * the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout avLinkClose;

  /**
   * Filled from R.id.av_link_mic_cover, not from an ID spelled like the field.
   */
  @NonNull
  public final ImageView avSytaToCover;

  /**
   * Filled from R.id.av_link_mic_view, not from an ID spelled like the field.
   */
  @NonNull
  public final SVGAImageView avSytaToView;

  @NonNull
  public final FrameLayout avLinkSwitchCamera;

  @NonNull
  public final ImageView avLinkUserBackAvatar;

  @NonNull
  public final ImageView avLinkUserFrontAvatar;

  @NonNull
  public final ImageView avLinkUserInfoAvatar;

  @NonNull
  public final TextView avLinkUserInfoClick;

  @NonNull
  public final TextView avLinkUserInfoName;

  @NonNull
  public final ImageView avLinkVideoCover;

  @NonNull
  public final VideoViewWrapper avLinkVideoView;

  @NonNull
  public final CardView avLinkViewContainer;

  @NonNull
  public final TextView avRoomLinkStatus;

  /**
   * Private, so instances come only from bind once every view has been found, which is why each
   * field can be marked NonNull.
   */
  private AvLiveroomFloatSytaToBinding(@NonNull View rootView, @NonNull FrameLayout avLinkClose,
      @NonNull ImageView avSytaToCover, @NonNull SVGAImageView avSytaToView,
      @NonNull FrameLayout avLinkSwitchCamera, @NonNull ImageView avLinkUserBackAvatar,
      @NonNull ImageView avLinkUserFrontAvatar, @NonNull ImageView avLinkUserInfoAvatar,
      @NonNull TextView avLinkUserInfoClick, @NonNull TextView avLinkUserInfoName,
      @NonNull ImageView avLinkVideoCover, @NonNull VideoViewWrapper avLinkVideoView,
      @NonNull CardView avLinkViewContainer, @NonNull TextView avRoomLinkStatus) {
    this.rootView = rootView;
    this.avLinkClose = avLinkClose;
    this.avSytaToCover = avSytaToCover;
    this.avSytaToView = avSytaToView;
    this.avLinkSwitchCamera = avLinkSwitchCamera;
    this.avLinkUserBackAvatar = avLinkUserBackAvatar;
    this.avLinkUserFrontAvatar = avLinkUserFrontAvatar;
    this.avLinkUserInfoAvatar = avLinkUserInfoAvatar;
    this.avLinkUserInfoClick = avLinkUserInfoClick;
    this.avLinkUserInfoName = avLinkUserInfoName;
    this.avLinkVideoCover = avLinkVideoCover;
    this.avLinkVideoView = avLinkVideoView;
    this.avLinkViewContainer = avLinkViewContainer;
    this.avRoomLinkStatus = avRoomLinkStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatSytaToBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout must attach to a parent, so a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The layout inflated is av_liveroom_float_link_mic. The return value is ignored because the
    // lookups start from parent.
    inflater.inflate(R.layout.av_liveroom_float_link_mic, parent);
    // Binding from parent means the IDs are found anywhere under it. If parent already held views
    // with the same IDs, a lookup could match those instead.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatSytaToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the checks decides which ID is reported. For example, if av_link_close is found
    // but av_link_mic_cover is not, the block exits with id set to av_link_mic_cover, and the
    // message names that ID.
    missingId: {
      id = R.id.av_link_close;
      FrameLayout avLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (avLinkClose == null) {
        break missingId;
      }

      // The field avSytaToCover is read from the av_link_mic_cover ID.
      id = R.id.av_link_mic_cover;
      ImageView avSytaToCover = ViewBindings.findChildViewById(rootView, id);
      if (avSytaToCover == null) {
        break missingId;
      }

      // The field avSytaToView is read from the av_link_mic_view ID and must be an SVGAImageView.
      id = R.id.av_link_mic_view;
      SVGAImageView avSytaToView = ViewBindings.findChildViewById(rootView, id);
      if (avSytaToView == null) {
        break missingId;
      }

      id = R.id.av_link_switch_camera;
      FrameLayout avLinkSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (avLinkSwitchCamera == null) {
        break missingId;
      }

      id = R.id.av_link_user_back_avatar;
      ImageView avLinkUserBackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserBackAvatar == null) {
        break missingId;
      }

      id = R.id.av_link_user_front_avatar;
      ImageView avLinkUserFrontAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserFrontAvatar == null) {
        break missingId;
      }

      id = R.id.av_link_user_info_avatar;
      ImageView avLinkUserInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.av_link_user_info_click;
      TextView avLinkUserInfoClick = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserInfoClick == null) {
        break missingId;
      }

      id = R.id.av_link_user_info_name;
      TextView avLinkUserInfoName = ViewBindings.findChildViewById(rootView, id);
      if (avLinkUserInfoName == null) {
        break missingId;
      }

      id = R.id.av_link_video_cover;
      ImageView avLinkVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (avLinkVideoCover == null) {
        break missingId;
      }

      // Must resolve to a VideoViewWrapper, the type the field declares.
      id = R.id.av_link_video_view;
      VideoViewWrapper avLinkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (avLinkVideoView == null) {
        break missingId;
      }

      id = R.id.av_link_view_container;
      CardView avLinkViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (avLinkViewContainer == null) {
        break missingId;
      }

      id = R.id.av_room_link_status;
      TextView avRoomLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLinkStatus == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return a view, so no field of the new binding is
      // null.
      return new AvLiveroomFloatSytaToBinding(rootView, avLinkClose, avSytaToCover, avSytaToView,
          avLinkSwitchCamera, avLinkUserBackAvatar, avLinkUserFrontAvatar, avLinkUserInfoAvatar,
          avLinkUserInfoClick, avLinkUserInfoName, avLinkVideoCover, avLinkVideoView,
          avLinkViewContainer, avRoomLinkStatus);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null. The
    // resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
