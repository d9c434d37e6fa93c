/*
 * Wraps one inflated av_item_pk_contribution layout alongside eleven required child views. Its
 * RelativeLayout root is held twice: as the private rootView and as the public
 * avRoomPkContributionItemContainer. inflate builds the tree and hands its root to bind, and bind
 * can also be called directly on an existing tree. bind looks up the children by ID in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first ID it could not find.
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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvItemPkContributionBinding implements ViewBinding {
  /**
   * Same object as avRoomPkContributionItemContainer; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avRoomPkContributionAvatar;

  @NonNull
  public final BackgroundView avRoomPkContributionAvatarBoarder;

  @NonNull
  public final ImageView avRoomPkContributionCrown;

  /**
   * Not a child view: bind sets it to the root itself, so anything done through this field acts on
   * the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout avRoomPkContributionItemContainer;

  @NonNull
  public final TextView avRoomPkContributionName;

  @NonNull
  public final ImageView avRoomPkContributionNo45;

  @NonNull
  public final ImageView avRoomPkContributionNoTop3;

  @NonNull
  public final TextView avRoomPkContributionScore;

  @NonNull
  public final TextView avRoomPkContributionUserClick;

  @NonNull
  public final ImageView imgFirstBloodTag;

  @NonNull
  public final LinearLayout layoutAvRoomPkContributionName;

  @NonNull
  public final RelativeLayout layoutFirstBloodTag;

  private AvItemPkContributionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avRoomPkContributionAvatar,
      @NonNull BackgroundView avRoomPkContributionAvatarBoarder,
      @NonNull ImageView avRoomPkContributionCrown,
      @NonNull RelativeLayout avRoomPkContributionItemContainer,
      @NonNull TextView avRoomPkContributionName, @NonNull ImageView avRoomPkContributionNo45,
      @NonNull ImageView avRoomPkContributionNoTop3, @NonNull TextView avRoomPkContributionScore,
      @NonNull TextView avRoomPkContributionUserClick, @NonNull ImageView imgFirstBloodTag,
      @NonNull LinearLayout layoutAvRoomPkContributionName,
      @NonNull RelativeLayout layoutFirstBloodTag) {
    this.rootView = rootView;
    this.avRoomPkContributionAvatar = avRoomPkContributionAvatar;
    this.avRoomPkContributionAvatarBoarder = avRoomPkContributionAvatarBoarder;
    this.avRoomPkContributionCrown = avRoomPkContributionCrown;
    this.avRoomPkContributionItemContainer = avRoomPkContributionItemContainer;
    this.avRoomPkContributionName = avRoomPkContributionName;
    this.avRoomPkContributionNo45 = avRoomPkContributionNo45;
    this.avRoomPkContributionNoTop3 = avRoomPkContributionNoTop3;
    this.avRoomPkContributionScore = avRoomPkContributionScore;
    this.avRoomPkContributionUserClick = avRoomPkContributionUserClick;
    this.imgFirstBloodTag = imgFirstBloodTag;
    this.layoutAvRoomPkContributionName = layoutAvRoomPkContributionName;
    this.layoutFirstBloodTag = layoutFirstBloodTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPkContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters
    // from. The container the caller later adds the view to decides them instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPkContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than parent; bind casts
    // that root to RelativeLayout. parent still provides layout parameters, and addView below
    // performs the attach. parent therefore must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_pk_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPkContributionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that when a lookup fails the failure path below reports the
    // ID that was actually being searched.
    int id;
    // A null result breaks out of this labelled block to the code after it, skipping every later
    // lookup and the constructor call. For example, if the crown view is absent, the name, score
    // and tag lookups never run and id still holds the crown's ID.
    missingId: {
      id = R.id.av_room_pk_contribution_avatar;
      ImageView avRoomPkContributionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_avatar_boarder;
      BackgroundView avRoomPkContributionAvatarBoarder = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionAvatarBoarder == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_crown;
      ImageView avRoomPkContributionCrown = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionCrown == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be absent, so it is taken by cast. A root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout avRoomPkContributionItemContainer = (RelativeLayout) rootView;

      id = R.id.av_room_pk_contribution_name;
      TextView avRoomPkContributionName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_no_4_5;
      ImageView avRoomPkContributionNo45 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionNo45 == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_no_top3;
      ImageView avRoomPkContributionNoTop3 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionNoTop3 == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_score;
      TextView avRoomPkContributionScore = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionScore == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_user_click;
      TextView avRoomPkContributionUserClick = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionUserClick == null) {
        break missingId;
      }

      id = R.id.img_first_blood_tag;
      ImageView imgFirstBloodTag = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstBloodTag == null) {
        break missingId;
      }

      id = R.id.layout_av_room_pk_contribution_name;
      LinearLayout layoutAvRoomPkContributionName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvRoomPkContributionName == null) {
        break missingId;
      }

      id = R.id.layout_first_blood_tag;
      RelativeLayout layoutFirstBloodTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstBloodTag == null) {
        break missingId;
      }

      // The same rootView reference fills both the root slot and the container slot.
      return new AvItemPkContributionBinding((RelativeLayout) rootView, avRoomPkContributionAvatar,
          avRoomPkContributionAvatarBoarder, avRoomPkContributionCrown,
          avRoomPkContributionItemContainer, avRoomPkContributionName, avRoomPkContributionNo45,
          avRoomPkContributionNoTop3, avRoomPkContributionScore, avRoomPkContributionUserClick,
          imgFirstBloodTag, layoutAvRoomPkContributionName, layoutFirstBloodTag);
    }
    // getResourceName turns the integer ID into its package:type/name form, and that text is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
