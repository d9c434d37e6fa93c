/*
 * Wraps the follow-guide popup layout, a user card with a RelativeLayout root, and holds typed
 * references to twelve views: eleven found by id and the root itself. Callers get an instance from
 * either inflate overload, which both delegate to bind, or by calling bind directly on an existing
 * view. bind checks each id in a fixed order and stops at the first view that is absent, then
 * throws with that id's resource name. The fields are final and are filled only by the private
 * constructor, so every instance a caller receives has all twelve references set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupPersonFollowGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot and also passed on as avUserCardContainer, since both refer to the
   * same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avRoomPersonFollowTips;

  @NonNull
  public final TextView avRoomPersonName;

  @NonNull
  public final TextView avRoomPersonTag;

  @NonNull
  public final HorizontalScrollView avRoomPersonTagContainer;

  @NonNull
  public final RelativeLayout avUserCardContainer;

  @NonNull
  public final RelativeLayout avUserCardInfoContainer;

  @NonNull
  public final ImageView avUserCardInfoCover;

  /**
   * Declared with a custom widget type; findChildViewById returns a generic type, so if the view
   * with this id is of another class, a ClassCastException is raised when bind assigns it.
   */
  @NonNull
  public final BackgroundView btFollow;

  @NonNull
  public final TextView eleNum;

  @NonNull
  public final TextView liveRoomPersonDismiss;

  @NonNull
  public final UserPendantAvatar liveRoomPersonPendantAvatar;

  @NonNull
  public final ImageView liveRoomPersonSkin;

  private AvLiveroomPopupPersonFollowGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avRoomPersonFollowTips, @NonNull TextView avRoomPersonName,
      @NonNull TextView avRoomPersonTag, @NonNull HorizontalScrollView avRoomPersonTagContainer,
      @NonNull RelativeLayout avUserCardContainer,
      @NonNull RelativeLayout avUserCardInfoContainer, @NonNull ImageView avUserCardInfoCover,
      @NonNull BackgroundView btFollow, @NonNull TextView eleNum,
      @NonNull TextView liveRoomPersonDismiss,
      @NonNull UserPendantAvatar liveRoomPersonPendantAvatar,
      @NonNull ImageView liveRoomPersonSkin) {
    this.rootView = rootView;
    this.avRoomPersonFollowTips = avRoomPersonFollowTips;
    this.avRoomPersonName = avRoomPersonName;
    this.avRoomPersonTag = avRoomPersonTag;
    this.avRoomPersonTagContainer = avRoomPersonTagContainer;
    this.avUserCardContainer = avUserCardContainer;
    this.avUserCardInfoContainer = avUserCardInfoContainer;
    this.avUserCardInfoCover = avUserCardInfoCover;
    this.btFollow = btFollow;
    this.eleNum = eleNum;
    this.liveRoomPersonDismiss = liveRoomPersonDismiss;
    this.liveRoomPersonPendantAvatar = liveRoomPersonPendantAvatar;
    this.liveRoomPersonSkin = liveRoomPersonSkin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupPersonFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupPersonFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies the layout params.
    // Attaching, if requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.av_liveroom_popup_person_follow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupPersonFollowGuideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a lookup fails and breaks out, it holds exactly
    // that failed id for the message below.
    int id;
    missingId: {
      id = R.id.av_room_person_follow_tips;
      TextView avRoomPersonFollowTips = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonFollowTips == null) {
        break missingId;
      }

      id = R.id.av_room_person_name;
      TextView avRoomPersonName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonName == null) {
        break missingId;
      }

      id = R.id.av_room_person_tag;
      TextView avRoomPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonTag == null) {
        break missingId;
      }

      id = R.id.av_room_person_tag_container;
      HorizontalScrollView avRoomPersonTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonTagContainer == null) {
        break missingId;
      }

      // The card container is the root view itself, so it is cast instead of looked up; this step
      // cannot break out of the block, though a root that is not a RelativeLayout throws a
      // ClassCastException.
      RelativeLayout avUserCardContainer = (RelativeLayout) rootView;

      id = R.id.av_user_card_info_container;
      RelativeLayout avUserCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (avUserCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.av_user_card_info_cover;
      ImageView avUserCardInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (avUserCardInfoCover == null) {
        break missingId;
      }

      id = R.id.bt_follow;
      BackgroundView btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.id.ele_num;
      TextView eleNum = ViewBindings.findChildViewById(rootView, id);
      if (eleNum == null) {
        break missingId;
      }

      id = R.id.live_room_person_dismiss;
      TextView liveRoomPersonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonDismiss == null) {
        break missingId;
      }

      id = R.id.live_room_person_pendant_avatar;
      // The avatar widget type has the same exact-type requirement as btFollow: a view of another
      // class under this id causes a ClassCastException on assignment.
      UserPendantAvatar liveRoomPersonPendantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonPendantAvatar == null) {
        break missingId;
      }

      id = R.id.live_room_person_skin;
      ImageView liveRoomPersonSkin = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonSkin == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast a second time here for the
      // private rootView field.
      return new AvLiveroomPopupPersonFollowGuideBinding((RelativeLayout) rootView,
          avRoomPersonFollowTips, avRoomPersonName, avRoomPersonTag, avRoomPersonTagContainer,
          avUserCardContainer, avUserCardInfoContainer, avUserCardInfoCover, btFollow, eleNum,
          liveRoomPersonDismiss, liveRoomPersonPendantAvatar, liveRoomPersonSkin);
    }
    // Example: if the name, tag and tag container are found but av_user_card_info_container is
    // not, id was last set to R.id.av_user_card_info_container, and that id's resource name ends
    // the message. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
