/*
 * Binds the views of the av_liveroom_card_view layout to typed final fields, so callers can reach
 * each child without doing their own id lookups. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required id under the root in a fixed order and stops
 * at the first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor, which stores the root and each found view; otherwise it throws a
 * NullPointerException naming the missing resource. An instance holds nothing but these
 * references, and none of them change after construction.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AchievementMedalsLayout;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;

public final class AvLiveroomCardViewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts whatever view it receives to
   * RelativeLayout, so a root of any other class fails with ClassCastException before any binding
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set once, by the constructor, from a lookup in bind that
   * succeeded, so callers can use any of them without a null check. The class the layout places
   * under each id must match the declared type here, or the assignment inside bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView avRoomDownmic;

  @NonNull
  public final FrameLayout avRoomFriendStatus;

  @NonNull
  public final ImageView avRoomFriendStatusIcon;

  @NonNull
  public final TextView avRoomMuteSeat;

  /**
   * AchievementMedalsLayout, like UserPendantAvatar and BackgroundView further down, is a project
   * widget, so the lookup for this id only succeeds cleanly when the layout declares that exact
   * class or a subclass of it.
   */
  @NonNull
  public final AchievementMedalsLayout avRoomPersonAchievement;

  @NonNull
  public final ImageView avRoomPersonAchievementMore;

  @NonNull
  public final FrameLayout avRoomPersonControl;

  @NonNull
  public final TextView avRoomPersonControlEnd;

  @NonNull
  public final TextView avRoomPersonControlStart;

  @NonNull
  public final FrameLayout avRoomPersonDetailAt;

  @NonNull
  public final TextView avRoomPersonDetailFans;

  @NonNull
  public final FrameLayout avRoomPersonDetailFocus;

  @NonNull
  public final ImageView avRoomPersonDetailFocusIcon;

  @NonNull
  public final TextView avRoomPersonDetailFollower;

  @NonNull
  public final TextView avRoomPersonDetailGetElediamond;

  @NonNull
  public final TextView avRoomPersonDetailGetStartcoin;

  @NonNull
  public final FrameLayout avRoomPersonDetailMain;

  @NonNull
  public final TextView avRoomPersonDetailSend;

  @NonNull
  public final ImageView avRoomPersonManager;

  @NonNull
  public final TextView avRoomPersonName;

  @NonNull
  public final LinearLayout avRoomPersonPoke;

  @NonNull
  public final ImageView avRoomPersonReport;

  @NonNull
  public final TextView avRoomPersonSign;

  @NonNull
  public final TextView avRoomPersonTag;

  @NonNull
  public final HorizontalScrollView avRoomPersonTagContainer;

  @NonNull
  public final TextView avRoomPersonUid;

  @NonNull
  public final FrameLayout avRoomSendgift;

  @NonNull
  public final ImageView avRoomSendgiftIcon;

  /**
   * Same object as rootView. bind assigns the cast root here rather than looking it up by id, so
   * anything done through this field also affects the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout avUserCardContainer;

  @NonNull
  public final RelativeLayout avUserCardInfoContainer;

  @NonNull
  public final ImageView avUserCardInfoCover;

  @NonNull
  public final LinearLayout avUserCardValue;

  @NonNull
  public final BackgroundView bgGiftGuide;

  @NonNull
  public final MotionLayout constraintLayout3;

  @NonNull
  public final ImageView giftGuideTopEle;

  @NonNull
  public final SVGAImageView iconLiveState;

  @NonNull
  public final ImageView ivFancy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final TextView liveRoomPersonDismiss;

  @NonNull
  public final UserPendantAvatar liveRoomPersonPendantAvatar;

  @NonNull
  public final ImageView liveRoomPersonSkin;

  @NonNull
  public final LinearLayout llRoomPersonUid;

  @NonNull
  public final RelativeLayout rlGuideContainer;

  @NonNull
  public final RelativeLayout rlHotRankingContainer;

  /**
   * Declared only as View, so the lookup for this id accepts any view class the layout places
   * there; the same holds for viewGuideAnimStaff below.
   */
  @NonNull
  public final View sepLine;

  @NonNull
  public final View viewGuideAnimStaff;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * these parameters. Many neighbouring parameters share a type, so swapping two of them in the
   * call would still compile and would quietly bind the wrong views.
   */
  private AvLiveroomCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avRoomDownmic, @NonNull FrameLayout avRoomFriendStatus,
      @NonNull ImageView avRoomFriendStatusIcon, @NonNull TextView avRoomMuteSeat,
      @NonNull AchievementMedalsLayout avRoomPersonAchievement,
      @NonNull ImageView avRoomPersonAchievementMore, @NonNull FrameLayout avRoomPersonControl,
      @NonNull TextView avRoomPersonControlEnd, @NonNull TextView avRoomPersonControlStart,
      @NonNull FrameLayout avRoomPersonDetailAt, @NonNull TextView avRoomPersonDetailFans,
      @NonNull FrameLayout avRoomPersonDetailFocus,
      @NonNull ImageView avRoomPersonDetailFocusIcon, @NonNull TextView avRoomPersonDetailFollower,
      @NonNull TextView avRoomPersonDetailGetElediamond,
      @NonNull TextView avRoomPersonDetailGetStartcoin,
      @NonNull FrameLayout avRoomPersonDetailMain, @NonNull TextView avRoomPersonDetailSend,
      @NonNull ImageView avRoomPersonManager, @NonNull TextView avRoomPersonName,
      @NonNull LinearLayout avRoomPersonPoke, @NonNull ImageView avRoomPersonReport,
      @NonNull TextView avRoomPersonSign, @NonNull TextView avRoomPersonTag,
      @NonNull HorizontalScrollView avRoomPersonTagContainer, @NonNull TextView avRoomPersonUid,
      @NonNull FrameLayout avRoomSendgift, @NonNull ImageView avRoomSendgiftIcon,
      @NonNull RelativeLayout avUserCardContainer,
      @NonNull RelativeLayout avUserCardInfoContainer, @NonNull ImageView avUserCardInfoCover,
      @NonNull LinearLayout avUserCardValue, @NonNull BackgroundView bgGiftGuide,
      @NonNull MotionLayout constraintLayout3, @NonNull ImageView giftGuideTopEle,
      @NonNull SVGAImageView iconLiveState, @NonNull ImageView ivFancy, @NonNull ImageView ivIcon,
      @NonNull ImageView layoutBg, @NonNull TextView liveRoomPersonDismiss,
      @NonNull UserPendantAvatar liveRoomPersonPendantAvatar,
      @NonNull ImageView liveRoomPersonSkin, @NonNull LinearLayout llRoomPersonUid,
      @NonNull RelativeLayout rlGuideContainer, @NonNull RelativeLayout rlHotRankingContainer,
      @NonNull View sepLine, @NonNull View viewGuideAnimStaff) {
    // Plain assignments with no checks of their own; the non-null promise on every field depends
    // entirely on bind having tested each argument before calling here.
    this.rootView = rootView;
    this.avRoomDownmic = avRoomDownmic;
    this.avRoomFriendStatus = avRoomFriendStatus;
    this.avRoomFriendStatusIcon = avRoomFriendStatusIcon;
    this.avRoomMuteSeat = avRoomMuteSeat;
    this.avRoomPersonAchievement = avRoomPersonAchievement;
    this.avRoomPersonAchievementMore = avRoomPersonAchievementMore;
    this.avRoomPersonControl = avRoomPersonControl;
    this.avRoomPersonControlEnd = avRoomPersonControlEnd;
    this.avRoomPersonControlStart = avRoomPersonControlStart;
    this.avRoomPersonDetailAt = avRoomPersonDetailAt;
    this.avRoomPersonDetailFans = avRoomPersonDetailFans;
    this.avRoomPersonDetailFocus = avRoomPersonDetailFocus;
    this.avRoomPersonDetailFocusIcon = avRoomPersonDetailFocusIcon;
    this.avRoomPersonDetailFollower = avRoomPersonDetailFollower;
    this.avRoomPersonDetailGetElediamond = avRoomPersonDetailGetElediamond;
    this.avRoomPersonDetailGetStartcoin = avRoomPersonDetailGetStartcoin;
    this.avRoomPersonDetailMain = avRoomPersonDetailMain;
    this.avRoomPersonDetailSend = avRoomPersonDetailSend;
    this.avRoomPersonManager = avRoomPersonManager;
    this.avRoomPersonName = avRoomPersonName;
    this.avRoomPersonPoke = avRoomPersonPoke;
    this.avRoomPersonReport = avRoomPersonReport;
    this.avRoomPersonSign = avRoomPersonSign;
    this.avRoomPersonTag = avRoomPersonTag;
    this.avRoomPersonTagContainer = avRoomPersonTagContainer;
    this.avRoomPersonUid = avRoomPersonUid;
    this.avRoomSendgift = avRoomSendgift;
    this.avRoomSendgiftIcon = avRoomSendgiftIcon;
    this.avUserCardContainer = avUserCardContainer;
    this.avUserCardInfoContainer = avUserCardInfoContainer;
    this.avUserCardInfoCover = avUserCardInfoCover;
    this.avUserCardValue = avUserCardValue;
    this.bgGiftGuide = bgGiftGuide;
    this.constraintLayout3 = constraintLayout3;
    this.giftGuideTopEle = giftGuideTopEle;
    this.iconLiveState = iconLiveState;
    this.ivFancy = ivFancy;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.liveRoomPersonDismiss = liveRoomPersonDismiss;
    this.liveRoomPersonPendantAvatar = liveRoomPersonPendantAvatar;
    this.liveRoomPersonSkin = liveRoomPersonSkin;
    this.llRoomPersonUid = llRoomPersonUid;
    this.rlGuideContainer = rlGuideContainer;
    this.rlHotRankingContainer = rlHotRankingContainer;
    this.sepLine = sepLine;
    this.viewGuideAnimStaff = viewGuideAnimStaff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout for the whole life of the binding. When the three-argument
    // inflate ran with attachToParent true, this view is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static AvLiveroomCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The layout_ attributes on the layout's root
    // element therefore produce no LayoutParams, and the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value leads straight to
   * parent.addView and would throw on a null parent.
   */
  @NonNull
  public static AvLiveroomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so LayoutInflater returns the
    // layout's own root rather than parent. parent is still used to build the root's LayoutParams,
    // and the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.av_liveroom_card_view, parent, false);
    // Attaching happens before bind. If a required view is then missing, the root stays added to
    // parent while the NullPointerException propagates out of this method.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id in a fixed order and builds the binding only
   * if all of them are present. The first absent id aborts the whole bind, so a partly filled
   * binding never exists. Example: if both av_room_mute_seat and sep_line were missing, the
   * exception would name only av_room_mute_seat, because it comes earlier in this sequence.
   */
  @NonNull
  public static AvLiveroomCardViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Labeled block. A break lands just after its closing brace with id still holding the last id
    // tried, which is the one that was not found. The normal way out is the return at the end of
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.av_room_downmic;
      // findChildViewById returns null when no view with this id lies under rootView. Its generic
      // result is cast to the variable's type on assignment, so a view of another class throws
      // ClassCastException here instead of breaking out.
      TextView avRoomDownmic = ViewBindings.findChildViewById(rootView, id);
      if (avRoomDownmic == null) {
        break missingId;
      }

      id = R.id.av_room_friend_status;
      FrameLayout avRoomFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFriendStatus == null) {
        break missingId;
      }

      id = R.id.av_room_friend_status_icon;
      ImageView avRoomFriendStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFriendStatusIcon == null) {
        break missingId;
      }

      id = R.id.av_room_mute_seat;
      TextView avRoomMuteSeat = ViewBindings.findChildViewById(rootView, id);
      if (avRoomMuteSeat == null) {
        break missingId;
      }

      id = R.id.av_room_person_achievement;
      AchievementMedalsLayout avRoomPersonAchievement = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonAchievement == null) {
        break missingId;
      }

      id = R.id.av_room_person_achievement_more;
      ImageView avRoomPersonAchievementMore = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonAchievementMore == null) {
        break missingId;
      }

      id = R.id.av_room_person_control;
      FrameLayout avRoomPersonControl = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonControl == null) {
        break missingId;
      }

      id = R.id.av_room_person_control_end;
      TextView avRoomPersonControlEnd = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonControlEnd == null) {
        break missingId;
      }

      id = R.id.av_room_person_control_start;
      TextView avRoomPersonControlStart = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonControlStart == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_at;
      FrameLayout avRoomPersonDetailAt = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailAt == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_fans;
      TextView avRoomPersonDetailFans = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailFans == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_focus;
      FrameLayout avRoomPersonDetailFocus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailFocus == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_focus_icon;
      ImageView avRoomPersonDetailFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailFocusIcon == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_follower;
      TextView avRoomPersonDetailFollower = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailFollower == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_get_elediamond;
      TextView avRoomPersonDetailGetElediamond = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailGetElediamond == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_get_startcoin;
      TextView avRoomPersonDetailGetStartcoin = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailGetStartcoin == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_main;
      FrameLayout avRoomPersonDetailMain = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailMain == null) {
        break missingId;
      }

      id = R.id.av_room_person_detail_send;
      TextView avRoomPersonDetailSend = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonDetailSend == null) {
        break missingId;
      }

      id = R.id.av_room_person_manager;
      ImageView avRoomPersonManager = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonManager == null) {
        break missingId;
      }

      id = R.id.av_room_person_name;
      TextView avRoomPersonName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonName == null) {
        break missingId;
      }

      id = R.id.av_room_person_poke;
      LinearLayout avRoomPersonPoke = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonPoke == null) {
        break missingId;
      }

      id = R.id.av_room_person_report;
      ImageView avRoomPersonReport = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonReport == null) {
        break missingId;
      }

      id = R.id.av_room_person_sign;
      TextView avRoomPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonSign == null) {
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

      id = R.id.av_room_person_uid;
      TextView avRoomPersonUid = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonUid == null) {
        break missingId;
      }

      id = R.id.av_room_sendgift;
      FrameLayout avRoomSendgift = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSendgift == null) {
        break missingId;
      }

      id = R.id.av_room_sendgift_icon;
      ImageView avRoomSendgiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSendgiftIcon == null) {
        break missingId;
      }

      // The root is taken for this field without an id lookup, so there is no null check and no id
      // assignment. If rootView is not a RelativeLayout, this cast throws ClassCastException, and
      // only after all twenty-eight earlier lookups have already passed.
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

      id = R.id.av_user_card_value;
      LinearLayout avUserCardValue = ViewBindings.findChildViewById(rootView, id);
      if (avUserCardValue == null) {
        break missingId;
      }

      id = R.id.bg_gift_guide;
      BackgroundView bgGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftGuide == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // Declared as MotionLayout, so the view found under this id must be a MotionLayout or one of
      // its subclasses for the assignment to succeed.
      MotionLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.gift_guide_top_ele;
      ImageView giftGuideTopEle = ViewBindings.findChildViewById(rootView, id);
      if (giftGuideTopEle == null) {
        break missingId;
      }

      id = R.id.icon_live_state;
      // SVGAImageView comes from the SVGA player library imported above; as with every typed
      // lookup here, a plain ImageView under this id would fail the assignment cast.
      SVGAImageView iconLiveState = ViewBindings.findChildViewById(rootView, id);
      if (iconLiveState == null) {
        break missingId;
      }

      id = R.id.iv_fancy;
      ImageView ivFancy = ViewBindings.findChildViewById(rootView, id);
      if (ivFancy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ImageView layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.live_room_person_dismiss;
      TextView liveRoomPersonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonDismiss == null) {
        break missingId;
      }

      id = R.id.live_room_person_pendant_avatar;
      // UserPendantAvatar is a project widget, so the layout must declare it, or a subclass, under
      // live_room_person_pendant_avatar.
      UserPendantAvatar liveRoomPersonPendantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonPendantAvatar == null) {
        break missingId;
      }

      id = R.id.live_room_person_skin;
      ImageView liveRoomPersonSkin = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPersonSkin == null) {
        break missingId;
      }

      id = R.id.ll_room_person_uid;
      LinearLayout llRoomPersonUid = ViewBindings.findChildViewById(rootView, id);
      if (llRoomPersonUid == null) {
        break missingId;
      }

      id = R.id.rl_guide_container;
      RelativeLayout rlGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideContainer == null) {
        break missingId;
      }

      id = R.id.rl_hot_ranking_container;
      RelativeLayout rlHotRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHotRankingContainer == null) {
        break missingId;
      }

      id = R.id.sep_line;
      View sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      id = R.id.view_guide_anim_staff;
      // Last lookup in the sequence. Only when this one succeeds does control reach the
      // constructor call below.
      View viewGuideAnimStaff = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideAnimStaff == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order exactly, with the root passed twice: once as rootView and
      // once as avUserCardContainer.
      return new AvLiveroomCardViewBinding((RelativeLayout) rootView, avRoomDownmic,
          avRoomFriendStatus, avRoomFriendStatusIcon, avRoomMuteSeat, avRoomPersonAchievement,
          avRoomPersonAchievementMore, avRoomPersonControl, avRoomPersonControlEnd,
          avRoomPersonControlStart, avRoomPersonDetailAt, avRoomPersonDetailFans,
          avRoomPersonDetailFocus, avRoomPersonDetailFocusIcon, avRoomPersonDetailFollower,
          avRoomPersonDetailGetElediamond, avRoomPersonDetailGetStartcoin, avRoomPersonDetailMain,
          avRoomPersonDetailSend, avRoomPersonManager, avRoomPersonName, avRoomPersonPoke,
          avRoomPersonReport, avRoomPersonSign, avRoomPersonTag, avRoomPersonTagContainer,
          avRoomPersonUid, avRoomSendgift, avRoomSendgiftIcon, avUserCardContainer,
          avUserCardInfoContainer, avUserCardInfoCover, avUserCardValue, bgGiftGuide,
          constraintLayout3, giftGuideTopEle, iconLiveState, ivFancy, ivIcon, layoutBg,
          liveRoomPersonDismiss, liveRoomPersonPendantAvatar, liveRoomPersonSkin, llRoomPersonUid,
          rlGuideContainer, rlHotRankingContainer, sepLine, viewGuideAnimStaff);
    }
    // Reached only through a break, so id is the resource id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null. Neither inflate nor bind ever
    // hands back a binding, so callers see the failure at bind time instead of at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
