/*
 * Holds typed references to the eleven child views of the av_lantaren_seat layout: four
 * ImageViews, three TextViews, a LinearLayout, an SVGAImageView, a Space and a UserPendantAvatar.
 * inflate puts the layout's views directly into the given parent and binds against that parent;
 * bind can also be called on any view that already contains these ids. The constructor is private
 * and only bind calls it, after each of the eleven lookups has succeeded, so every public field is
 * non-null for the life of the binding. A single missing id aborts binding with an exception
 * naming that id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLantarenSeatBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the caller's parent, so getRoot
   * hands back that same ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptySeat;

  @NonNull
  public final LinearLayout nicknameArea;

  @NonNull
  public final ImageView seatLock;

  @NonNull
  public final ImageView seatMute;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final ImageView seatSmile;

  /**
   * An SVGAImageView from the svgaplayer library, which plays SVGA animation files rather than
   * showing a static drawable.
   */
  @NonNull
  public final SVGAImageView speaking;

  /**
   * Typed as Space, which takes up layout room but draws nothing, so it cannot display an image;
   * the UserPendantAvatar view is the separate field userAvatar2.
   */
  @NonNull
  public final Space userAvatar;

  @NonNull
  public final UserPendantAvatar userAvatar2;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userScore;

  private AvLantarenSeatBinding(@NonNull View rootView, @NonNull ImageView emptySeat,
      @NonNull LinearLayout nicknameArea, @NonNull ImageView seatLock, @NonNull ImageView seatMute,
      @NonNull TextView seatNumber, @NonNull ImageView seatSmile, @NonNull SVGAImageView speaking,
      @NonNull Space userAvatar, @NonNull UserPendantAvatar userAvatar2,
      @NonNull TextView userNickname, @NonNull TextView userScore) {
    this.rootView = rootView;
    this.emptySeat = emptySeat;
    this.nicknameArea = nicknameArea;
    this.seatLock = seatLock;
    this.seatMute = seatMute;
    this.seatNumber = seatNumber;
    this.seatSmile = seatSmile;
    this.speaking = speaking;
    this.userAvatar = userAvatar;
    this.userAvatar2 = userAvatar2;
    this.userNickname = userNickname;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because the layout's views are added straight into it;
   * requireNonNull throws with the message "parent" before anything is inflated.
   */
  @NonNull
  public static AvLantarenSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_lantaren_seat, parent);
    // bind runs on parent, so lookups cover all of parent's children, including any views that
    // were already there.
    return bind(parent);
  }

  @NonNull
  public static AvLantarenSeatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id lives outside the labeled block so the code after it can tell which lookup broke out.
    // Example: if empty_seat and nickname_area resolve but seat_lock does not, id is left at
    // R.id.seat_lock and only that name appears in the exception.
    missingId: {
      id = R.id.empty_seat;
      ImageView emptySeat = ViewBindings.findChildViewById(rootView, id);
      if (emptySeat == null) {
        break missingId;
      }

      id = R.id.nickname_area;
      LinearLayout nicknameArea = ViewBindings.findChildViewById(rootView, id);
      if (nicknameArea == null) {
        break missingId;
      }

      id = R.id.seat_lock;
      ImageView seatLock = ViewBindings.findChildViewById(rootView, id);
      if (seatLock == null) {
        break missingId;
      }

      id = R.id.seat_mute;
      ImageView seatMute = ViewBindings.findChildViewById(rootView, id);
      if (seatMute == null) {
        break missingId;
      }

      id = R.id.seat_number;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seat_smile;
      ImageView seatSmile = ViewBindings.findChildViewById(rootView, id);
      if (seatSmile == null) {
        break missingId;
      }

      id = R.id.speaking;
      SVGAImageView speaking = ViewBindings.findChildViewById(rootView, id);
      if (speaking == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The generic lookup casts to the declared type, so a view with id user_avatar that is not a
      // Space fails with ClassCastException, not with the missing-view message.
      Space userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar2;
      UserPendantAvatar userAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar2 == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      // Only reached once all eleven lookups have returned non-null views.
      return new AvLantarenSeatBinding(rootView, emptySeat, nicknameArea, seatLock, seatMute,
          seatNumber, seatSmile, speaking, userAvatar, userAvatar2, userNickname, userScore);
    }
    // getResourceName yields the package:type/entry name for the failed id, making the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
