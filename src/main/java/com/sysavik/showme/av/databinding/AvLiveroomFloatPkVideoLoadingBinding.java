/*
 * Binds a loading layout with two cover frames, each paired with an avatar image, plus a linear
 * container, all inflated into a caller's parent. bind fetches the five views in a fixed order and
 * builds the binding only when every one is found. The first absent view stops the remaining
 * lookups and is named in the exception. inflate attaches the layout to the parent and binds from
 * it, so getRoot returns that parent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatPkVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout avRoomPkVideoInviteeCover;

  @NonNull
  public final ImageView avRoomPkVideoInviteeCoverAvatar;

  @NonNull
  public final FrameLayout avRoomPkVideoInviterCover;

  @NonNull
  public final ImageView avRoomPkVideoInviterCoverAvatar;

  @NonNull
  public final LinearLayout avRoomPkViewVideoLoadingContainer;

  /**
   * Private, so instances come only from bind, which passes a found view for every field.
   */
  private AvLiveroomFloatPkVideoLoadingBinding(@NonNull View rootView,
      @NonNull FrameLayout avRoomPkVideoInviteeCover,
      @NonNull ImageView avRoomPkVideoInviteeCoverAvatar,
      @NonNull FrameLayout avRoomPkVideoInviterCover,
      @NonNull ImageView avRoomPkVideoInviterCoverAvatar,
      @NonNull LinearLayout avRoomPkViewVideoLoadingContainer) {
    this.rootView = rootView;
    this.avRoomPkVideoInviteeCover = avRoomPkVideoInviteeCover;
    this.avRoomPkVideoInviteeCoverAvatar = avRoomPkVideoInviteeCoverAvatar;
    this.avRoomPkVideoInviterCover = avRoomPkVideoInviterCover;
    this.avRoomPkVideoInviterCoverAvatar = avRoomPkVideoInviterCoverAvatar;
    this.avRoomPkViewVideoLoadingContainer = avRoomPkViewVideoLoadingContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatPkVideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of the block with id left on the
    // view that failed. For example, if the invitee avatar is missing, the block exits after the
    // second lookup and the message names av_room_pk_video_invitee_cover_avatar. The later three
    // lookups are never run.
    missingId: {
      id = R.id.av_room_pk_video_invitee_cover;
      FrameLayout avRoomPkVideoInviteeCover = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVideoInviteeCover == null) {
        break missingId;
      }

      id = R.id.av_room_pk_video_invitee_cover_avatar;
      ImageView avRoomPkVideoInviteeCoverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVideoInviteeCoverAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_video_inviter_cover;
      FrameLayout avRoomPkVideoInviterCover = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVideoInviterCover == null) {
        break missingId;
      }

      id = R.id.av_room_pk_video_inviter_cover_avatar;
      ImageView avRoomPkVideoInviterCoverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVideoInviterCoverAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_view_video_loading_container;
      // As with every lookup here, a view of the wrong type under this id fails with
      // ClassCastException on assignment rather than taking the null branch.
      LinearLayout avRoomPkViewVideoLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkViewVideoLoadingContainer == null) {
        break missingId;
      }

      return new AvLiveroomFloatPkVideoLoadingBinding((View) rootView, avRoomPkVideoInviteeCover,
          avRoomPkVideoInviteeCoverAvatar, avRoomPkVideoInviterCover, avRoomPkVideoInviterCoverAvatar,
          avRoomPkViewVideoLoadingContainer);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatPkVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_pk_video_loading, parent);
    return AvLiveroomFloatPkVideoLoadingBinding.bind(parent);
  }
}
