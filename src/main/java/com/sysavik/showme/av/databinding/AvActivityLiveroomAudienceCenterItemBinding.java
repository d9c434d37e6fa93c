/*
 * Builds a typed holder over one live-room layout so callers reach its views through fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass the resulting
 * root to bind, which is also the entry point when the tree already exists. bind looks up each
 * required view under the root, in a fixed order, and stops at the first id it cannot find,
 * throwing an exception that names that id. Only when every lookup succeeds does the private
 * constructor run, so each public field of a returned binding refers to a view. The binding keeps
 * no other state; it holds references to views owned by the inflated tree.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnchorHotValueView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnimateView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewChatView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonLowerFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCyvaLiaView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideActionView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideAudienceSortView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideGiftView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewJoinLottery;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSytaToView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewMemberEnterView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewNobleSpecialEffectView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKVideoLoadingView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPendantGuideView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewRecommendView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSlideView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerDeleteView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopCloseView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopDanmakuView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebViewDialog;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

/**
 * Holds one reference per required view of the layout, plus the root. Instances are immutable and
 * can only come from bind, either directly or through inflate.
 */
public final class AvActivityLiveroomAudienceCenterItemBinding implements ViewBinding {
  /**
   * Same object as avRoomViewContainer; bind passes the cast root for both parameters. getRoot
   * returns it so generic ViewBinding callers can attach or inspect the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here. Changes made through this field and
   * through getRoot therefore affect one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout avRoomViewContainer;

  @NonNull
  public final FrameLayout containerLevel2;

  @NonNull
  public final FrameLayout containerLevelEnd;

  @NonNull
  public final FrameLayout containerLiveAnswer;

  @NonNull
  public final FrameLayout dialogLevel;

  /**
   * Typed only as View, so bind accepts any view class under this id; code that needs a narrower
   * type must cast it.
   */
  @NonNull
  public final View gameGuideViewCover;

  @NonNull
  public final FrameLayout giftShowLevel;

  @NonNull
  public final FrameLayout guideLevelContainer;

  @NonNull
  public final FloatViewAnimateView liveRoomAnimateFloatView;

  @NonNull
  public final FloatViewGuideAudienceSortView liveRoomAudienceSortGuideView;

  @NonNull
  public final FloatViewChatView liveRoomChatFloatView;

  @NonNull
  public final FloatViewCommonDialogView liveRoomCommonDialogFloatView;

  @NonNull
  public final FloatViewCommonFullAnimationView liveRoomCommonFullAnimationFloatView;

  @NonNull
  public final FloatViewCommonLowerFullAnimationView liveRoomCommonLowerFullAnimationFloatView;

  @NonNull
  public final ImageView liveRoomCover;

  /**
   * Filled from the view with id live_room_fans_club_float_view, not from an id matching the field
   * name. Renaming either side without the other breaks the lookup in bind.
   */
  @NonNull
  public final FloatViewCyvaLiaView liveRoomCyvaLiaFloatView;

  @NonNull
  public final FloatViewGiftView liveRoomFloatGift;

  @NonNull
  public final FloatViewSlideView liveRoomFloatSlideFloatView;

  @NonNull
  public final FloatViewWebView liveRoomFloatWebView;

  @NonNull
  public final FloatViewWebViewDialog liveRoomFloatWebViewDialog;

  @NonNull
  public final FloatViewFunctionView liveRoomFunctionFloatView;

  /**
   * A ViewStub, not the content it stands for. Once inflate() is called on it, the stub leaves the
   * view tree and this field still points at the detached stub, so the inflated view has to be
   * taken from inflate()'s return value or found by its own id.
   */
  @NonNull
  public final ViewStub liveRoomGameEntranceView;

  /**
   * Another ViewStub; the same rule holds: after inflation this reference no longer sits in the
   * layout.
   */
  @NonNull
  public final ViewStub liveRoomGameFloatViewSummerstar21;

  @NonNull
  public final ViewStub liveRoomGameGloryLottery21View;

  @NonNull
  public final FloatViewPendantGuideView liveRoomGameGuideFloatView;

  @NonNull
  public final ViewStub liveRoomGamePendantView;

  @NonNull
  public final ViewStub liveRoomGameUnionBattle21View;

  @NonNull
  public final FrameLayout liveRoomGiftBubbleFloatViewContainer;

  @NonNull
  public final FloatViewAnchorHotValueView liveRoomGuideAnchorHotValue;

  @NonNull
  public final FloatViewGuideGiftView liveRoomGuideGiftView;

  @NonNull
  public final FloatViewGuideActionView liveRoomGuideView;

  /**
   * Bound from the id live_room_link_mic_container, which differs from the field name; bind is the
   * only place tying the two together.
   */
  @NonNull
  public final FrameLayout liveRoomSytaToContainer;

  /**
   * Bound from the id live_room_link_mic_float_view, again under a field name that differs from
   * the id.
   */
  @NonNull
  public final FloatViewSytaToView liveRoomSytaToFloatView;

  /**
   * Comes from the shared common widget package rather than the floatview package that supplies
   * most fields here.
   */
  @NonNull
  public final MultiStatusView liveRoomLoadingStatus;

  @NonNull
  public final FloatViewJoinLottery liveRoomLotteryJoin;

  @NonNull
  public final FloatViewMemberEnterView liveRoomMemberEnterFloatView;

  @NonNull
  public final FloatViewNobleSpecialEffectView liveRoomNobleSpecialEffectFloatView;

  @NonNull
  public final FloatViewPKView liveRoomPkFloatView;

  @NonNull
  public final FloatViewPKVideoLoadingView liveRoomPkVideoLoadingFloatView;

  @NonNull
  public final FloatViewPokeView liveRoomPokeFloatView;

  @NonNull
  public final FloatViewRecommendView liveRoomRecommendFloatView;

  @NonNull
  public final FloatViewStickerDeleteView liveRoomStickerDeleteFloatView;

  @NonNull
  public final FloatViewStickerView liveRoomStickerFloatView;

  /**
   * Plain View like gameGuideViewCover; bind checks only that some view carries the id, not its
   * class.
   */
  @NonNull
  public final View liveRoomTopAnchor;

  @NonNull
  public final FloatViewTopBroadcastView liveRoomTopBroadcastFloatView;

  @NonNull
  public final View liveRoomTopClickView;

  @NonNull
  public final FloatViewTopCloseView liveRoomTopCloseFloatView;

  @NonNull
  public final FloatViewTopDanmakuView liveRoomTopDanmakuFloatView;

  @NonNull
  public final FrameLayout liveRoomTopInfoFloatViewLevel;

  @NonNull
  public final FrameLayout liveVideoArea;

  @NonNull
  public final LiveVideoModeLayout liveVideoMode;

  @NonNull
  public final FrameLayout roomBk;

  @NonNull
  public final FrameLayout videoLevel;

  private AvActivityLiveroomAudienceCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avRoomViewContainer, @NonNull FrameLayout containerLevel2,
      @NonNull FrameLayout containerLevelEnd, @NonNull FrameLayout containerLiveAnswer,
      @NonNull FrameLayout dialogLevel, @NonNull View gameGuideViewCover,
      @NonNull FrameLayout giftShowLevel, @NonNull FrameLayout guideLevelContainer,
      @NonNull FloatViewAnimateView liveRoomAnimateFloatView,
      @NonNull FloatViewGuideAudienceSortView liveRoomAudienceSortGuideView,
      @NonNull FloatViewChatView liveRoomChatFloatView,
      @NonNull FloatViewCommonDialogView liveRoomCommonDialogFloatView,
      @NonNull FloatViewCommonFullAnimationView liveRoomCommonFullAnimationFloatView,
      @NonNull FloatViewCommonLowerFullAnimationView liveRoomCommonLowerFullAnimationFloatView,
      @NonNull ImageView liveRoomCover, @NonNull FloatViewCyvaLiaView liveRoomCyvaLiaFloatView,
      @NonNull FloatViewGiftView liveRoomFloatGift,
      @NonNull FloatViewSlideView liveRoomFloatSlideFloatView,
      @NonNull FloatViewWebView liveRoomFloatWebView,
      @NonNull FloatViewWebViewDialog liveRoomFloatWebViewDialog,
      @NonNull FloatViewFunctionView liveRoomFunctionFloatView,
      @NonNull ViewStub liveRoomGameEntranceView,
      @NonNull ViewStub liveRoomGameFloatViewSummerstar21,
      @NonNull ViewStub liveRoomGameGloryLottery21View,
      @NonNull FloatViewPendantGuideView liveRoomGameGuideFloatView,
      @NonNull ViewStub liveRoomGamePendantView,
      @NonNull ViewStub liveRoomGameUnionBattle21View,
      @NonNull FrameLayout liveRoomGiftBubbleFloatViewContainer,
      @NonNull FloatViewAnchorHotValueView liveRoomGuideAnchorHotValue,
      @NonNull FloatViewGuideGiftView liveRoomGuideGiftView,
      @NonNull FloatViewGuideActionView liveRoomGuideView,
      @NonNull FrameLayout liveRoomSytaToContainer,
      @NonNull FloatViewSytaToView liveRoomSytaToFloatView,
      @NonNull MultiStatusView liveRoomLoadingStatus,
      @NonNull FloatViewJoinLottery liveRoomLotteryJoin,
      @NonNull FloatViewMemberEnterView liveRoomMemberEnterFloatView,
      @NonNull FloatViewNobleSpecialEffectView liveRoomNobleSpecialEffectFloatView,
      @NonNull FloatViewPKView liveRoomPkFloatView,
      @NonNull FloatViewPKVideoLoadingView liveRoomPkVideoLoadingFloatView,
      @NonNull FloatViewPokeView liveRoomPokeFloatView,
      @NonNull FloatViewRecommendView liveRoomRecommendFloatView,
      @NonNull FloatViewStickerDeleteView liveRoomStickerDeleteFloatView,
      @NonNull FloatViewStickerView liveRoomStickerFloatView, @NonNull View liveRoomTopAnchor,
      @NonNull FloatViewTopBroadcastView liveRoomTopBroadcastFloatView,
      @NonNull View liveRoomTopClickView,
      @NonNull FloatViewTopCloseView liveRoomTopCloseFloatView,
      @NonNull FloatViewTopDanmakuView liveRoomTopDanmakuFloatView,
      @NonNull FrameLayout liveRoomTopInfoFloatViewLevel, @NonNull FrameLayout liveVideoArea,
      @NonNull LiveVideoModeLayout liveVideoMode, @NonNull FrameLayout roomBk,
      @NonNull FrameLayout videoLevel) {
    // Plain field assignments with no checks; the non-null guarantee comes entirely from bind
    // having checked each value first.
    this.rootView = rootView;
    this.avRoomViewContainer = avRoomViewContainer;
    this.containerLevel2 = containerLevel2;
    this.containerLevelEnd = containerLevelEnd;
    this.containerLiveAnswer = containerLiveAnswer;
    this.dialogLevel = dialogLevel;
    this.gameGuideViewCover = gameGuideViewCover;
    this.giftShowLevel = giftShowLevel;
    this.guideLevelContainer = guideLevelContainer;
    this.liveRoomAnimateFloatView = liveRoomAnimateFloatView;
    this.liveRoomAudienceSortGuideView = liveRoomAudienceSortGuideView;
    this.liveRoomChatFloatView = liveRoomChatFloatView;
    this.liveRoomCommonDialogFloatView = liveRoomCommonDialogFloatView;
    this.liveRoomCommonFullAnimationFloatView = liveRoomCommonFullAnimationFloatView;
    this.liveRoomCommonLowerFullAnimationFloatView = liveRoomCommonLowerFullAnimationFloatView;
    this.liveRoomCover = liveRoomCover;
    this.liveRoomCyvaLiaFloatView = liveRoomCyvaLiaFloatView;
    this.liveRoomFloatGift = liveRoomFloatGift;
    this.liveRoomFloatSlideFloatView = liveRoomFloatSlideFloatView;
    this.liveRoomFloatWebView = liveRoomFloatWebView;
    this.liveRoomFloatWebViewDialog = liveRoomFloatWebViewDialog;
    this.liveRoomFunctionFloatView = liveRoomFunctionFloatView;
    this.liveRoomGameEntranceView = liveRoomGameEntranceView;
    this.liveRoomGameFloatViewSummerstar21 = liveRoomGameFloatViewSummerstar21;
    this.liveRoomGameGloryLottery21View = liveRoomGameGloryLottery21View;
    this.liveRoomGameGuideFloatView = liveRoomGameGuideFloatView;
    this.liveRoomGamePendantView = liveRoomGamePendantView;
    this.liveRoomGameUnionBattle21View = liveRoomGameUnionBattle21View;
    this.liveRoomGiftBubbleFloatViewContainer = liveRoomGiftBubbleFloatViewContainer;
    this.liveRoomGuideAnchorHotValue = liveRoomGuideAnchorHotValue;
    this.liveRoomGuideGiftView = liveRoomGuideGiftView;
    this.liveRoomGuideView = liveRoomGuideView;
    this.liveRoomSytaToContainer = liveRoomSytaToContainer;
    this.liveRoomSytaToFloatView = liveRoomSytaToFloatView;
    this.liveRoomLoadingStatus = liveRoomLoadingStatus;
    this.liveRoomLotteryJoin = liveRoomLotteryJoin;
    this.liveRoomMemberEnterFloatView = liveRoomMemberEnterFloatView;
    this.liveRoomNobleSpecialEffectFloatView = liveRoomNobleSpecialEffectFloatView;
    this.liveRoomPkFloatView = liveRoomPkFloatView;
    this.liveRoomPkVideoLoadingFloatView = liveRoomPkVideoLoadingFloatView;
    this.liveRoomPokeFloatView = liveRoomPokeFloatView;
    this.liveRoomRecommendFloatView = liveRoomRecommendFloatView;
    this.liveRoomStickerDeleteFloatView = liveRoomStickerDeleteFloatView;
    this.liveRoomStickerFloatView = liveRoomStickerFloatView;
    this.liveRoomTopAnchor = liveRoomTopAnchor;
    this.liveRoomTopBroadcastFloatView = liveRoomTopBroadcastFloatView;
    this.liveRoomTopClickView = liveRoomTopClickView;
    this.liveRoomTopCloseFloatView = liveRoomTopCloseFloatView;
    this.liveRoomTopDanmakuFloatView = liveRoomTopDanmakuFloatView;
    this.liveRoomTopInfoFloatViewLevel = liveRoomTopInfoFloatViewLevel;
    this.liveVideoArea = liveVideoArea;
    this.liveVideoMode = liveVideoMode;
    this.roomBk = roomBk;
    this.videoLevel = videoLevel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that class before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no parent-derived layout params and is
   * not attached anywhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static AvActivityLiveroomAudienceCenterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent together with false keeps the three-argument overload from ever
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. If attachToParent is true, parent must be
   * non-null, because parent.addView is called on it without a check.
   */
  @NonNull
  public static AvActivityLiveroomAudienceCenterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With a non-null
    // parent, LayoutInflater still builds layout params from that parent's type, so the root is
    // sized for it; the attach then happens by hand on the next lines.
    View root = inflater.inflate(R.layout.av_activity_liveroom_audience_center_item, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout's own root view:
    // when LayoutInflater attaches itself, it returns the parent instead, which bind could not
    // use.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after the optional addView, so with attachToParent true a
    // missing id leaves the root already added to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. rootView must be a RelativeLayout and must contain a
   * view for every required id; otherwise an exception is thrown and no binding is returned.
   */
  @NonNull
  public static AvActivityLiveroomAudienceCenterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each lookup so that, when the block
    // is left early, it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks out of it, skipping the
    // return at its end and falling through to the exception below. The only normal way out is
    // that return.
    missingId: {
      // The cast comes before any id check, so a root of another class fails here with a
      // ClassCastException instead of the missing-id exception further down.
      RelativeLayout avRoomViewContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed sequence and stop at the first miss. If, for example, both
      // dialog_level and room_bk are absent, only dialog_level is reported, since the later checks
      // never run.
      id = R.id.container_level_2;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. The result is cast to the declared type without a check, so a view under
      // this id of an unrelated class fails with a ClassCastException on assignment, not with a
      // null.
      FrameLayout containerLevel2 = ViewBindings.findChildViewById(rootView, id);
      // A null result means the inflated layout has no view with this id, which happens for
      // example with a layout variant that leaves the view out; the break turns that into the
      // exception naming container_level_2.
      if (containerLevel2 == null) {
        break missingId;
      }

      id = R.id.container_level_end;
      FrameLayout containerLevelEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerLevelEnd == null) {
        break missingId;
      }

      id = R.id.container_live_answer;
      FrameLayout containerLiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveAnswer == null) {
        break missingId;
      }

      id = R.id.dialog_level;
      FrameLayout dialogLevel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLevel == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id satisfies the check; only absence
      // makes it fail.
      id = R.id.game_guide_view_cover;
      View gameGuideViewCover = ViewBindings.findChildViewById(rootView, id);
      if (gameGuideViewCover == null) {
        break missingId;
      }

      id = R.id.gift_show_level;
      FrameLayout giftShowLevel = ViewBindings.findChildViewById(rootView, id);
      if (giftShowLevel == null) {
        break missingId;
      }

      id = R.id.guide_level_container;
      FrameLayout guideLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideLevelContainer == null) {
        break missingId;
      }

      // From here the results are custom view classes. Each needs a view of that class, or a
      // subclass, under the id, or the unchecked cast in findChildViewById fails on assignment.
      id = R.id.live_room_animate_float_view;
      FloatViewAnimateView liveRoomAnimateFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomAnimateFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_audience_sort_guide_view;
      FloatViewGuideAudienceSortView liveRoomAudienceSortGuideView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomAudienceSortGuideView == null) {
        break missingId;
      }

      id = R.id.live_room_chat_float_view;
      FloatViewChatView liveRoomChatFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomChatFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_common_dialog_float_view;
      FloatViewCommonDialogView liveRoomCommonDialogFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomCommonDialogFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_common_full_animation_float_view;
      FloatViewCommonFullAnimationView liveRoomCommonFullAnimationFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomCommonFullAnimationFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_common_lower_full_animation_float_view;
      FloatViewCommonLowerFullAnimationView liveRoomCommonLowerFullAnimationFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomCommonLowerFullAnimationFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_cover;
      ImageView liveRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomCover == null) {
        break missingId;
      }

      // The id looked up here is live_room_fans_club_float_view, while the local and field take
      // the CyvaLia name; a layout rename must be mirrored on this line.
      id = R.id.live_room_fans_club_float_view;
      FloatViewCyvaLiaView liveRoomCyvaLiaFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomCyvaLiaFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_float_gift;
      FloatViewGiftView liveRoomFloatGift = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomFloatGift == null) {
        break missingId;
      }

      id = R.id.live_room_float_slide_float_view;
      FloatViewSlideView liveRoomFloatSlideFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomFloatSlideFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_float_web_view;
      FloatViewWebView liveRoomFloatWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomFloatWebView == null) {
        break missingId;
      }

      id = R.id.live_room_float_web_view_dialog;
      FloatViewWebViewDialog liveRoomFloatWebViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomFloatWebViewDialog == null) {
        break missingId;
      }

      id = R.id.live_room_function_float_view;
      FloatViewFunctionView liveRoomFunctionFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomFunctionFloatView == null) {
        break missingId;
      }

      // First of several ViewStub lookups. A stub removes itself from the tree when it is
      // inflated, so calling bind on a root whose stub has already been inflated finds nothing
      // here and throws, unless the inflated content reuses the same id and is also a ViewStub,
      // which it normally is not.
      id = R.id.live_room_game_entrance_view;
      ViewStub liveRoomGameEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameEntranceView == null) {
        break missingId;
      }

      // Same ViewStub rule: bind only succeeds while this stub is still uninflated in the tree.
      id = R.id.live_room_game_float_view_summerstar21;
      ViewStub liveRoomGameFloatViewSummerstar21 = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameFloatViewSummerstar21 == null) {
        break missingId;
      }

      // Same ViewStub rule applies to this lookup.
      id = R.id.live_room_game_glory_lottery21_view;
      ViewStub liveRoomGameGloryLottery21View = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameGloryLottery21View == null) {
        break missingId;
      }

      // Not a stub, although it sits among the stub lookups; this view is present in the tree from
      // the start.
      id = R.id.live_room_game_guide_float_view;
      FloatViewPendantGuideView liveRoomGameGuideFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameGuideFloatView == null) {
        break missingId;
      }

      // Same ViewStub rule applies to this lookup.
      id = R.id.live_room_game_pendant_view;
      ViewStub liveRoomGamePendantView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGamePendantView == null) {
        break missingId;
      }

      // Same ViewStub rule applies; this is the last stub in the sequence.
      id = R.id.live_room_game_union_battle21_view;
      ViewStub liveRoomGameUnionBattle21View = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameUnionBattle21View == null) {
        break missingId;
      }

      id = R.id.live_room_gift_bubble_float_view_container;
      FrameLayout liveRoomGiftBubbleFloatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGiftBubbleFloatViewContainer == null) {
        break missingId;
      }

      id = R.id.live_room_guide_anchor_hot_value;
      FloatViewAnchorHotValueView liveRoomGuideAnchorHotValue = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGuideAnchorHotValue == null) {
        break missingId;
      }

      id = R.id.live_room_guide_gift_view;
      FloatViewGuideGiftView liveRoomGuideGiftView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGuideGiftView == null) {
        break missingId;
      }

      id = R.id.live_room_guide_view;
      FloatViewGuideActionView liveRoomGuideView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGuideView == null) {
        break missingId;
      }

      // The id live_room_link_mic_container feeds the SytaTo container field, so the name used in
      // the layout and the name seen in Java differ.
      id = R.id.live_room_link_mic_container;
      FrameLayout liveRoomSytaToContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSytaToContainer == null) {
        break missingId;
      }

      // Likewise, live_room_link_mic_float_view feeds the SytaTo float view field.
      id = R.id.live_room_link_mic_float_view;
      FloatViewSytaToView liveRoomSytaToFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSytaToFloatView == null) {
        break missingId;
      }

      // The type comes from the common widget package, so a change to that class affects this
      // lookup as well.
      id = R.id.live_room_loading_status;
      MultiStatusView liveRoomLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomLoadingStatus == null) {
        break missingId;
      }

      id = R.id.live_room_lottery_join;
      FloatViewJoinLottery liveRoomLotteryJoin = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomLotteryJoin == null) {
        break missingId;
      }

      id = R.id.live_room_member_enter_float_view;
      FloatViewMemberEnterView liveRoomMemberEnterFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomMemberEnterFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_noble_special_effect_float_view;
      FloatViewNobleSpecialEffectView liveRoomNobleSpecialEffectFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomNobleSpecialEffectFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_pk_float_view;
      FloatViewPKView liveRoomPkFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPkFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_pk_video_loading_float_view;
      FloatViewPKVideoLoadingView liveRoomPkVideoLoadingFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPkVideoLoadingFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_poke_float_view;
      FloatViewPokeView liveRoomPokeFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPokeFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_recommend_float_view;
      FloatViewRecommendView liveRoomRecommendFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomRecommendFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_sticker_delete_float_view;
      FloatViewStickerDeleteView liveRoomStickerDeleteFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomStickerDeleteFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_sticker_float_view;
      FloatViewStickerView liveRoomStickerFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomStickerFloatView == null) {
        break missingId;
      }

      // Plain View lookup: any view class carrying this id passes.
      id = R.id.live_room_top_anchor;
      View liveRoomTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopAnchor == null) {
        break missingId;
      }

      id = R.id.live_room_top_broadcast_float_view;
      FloatViewTopBroadcastView liveRoomTopBroadcastFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopBroadcastFloatView == null) {
        break missingId;
      }

      // Plain View lookup again; only the presence of the id matters, not the view's class.
      id = R.id.live_room_top_click_view;
      View liveRoomTopClickView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopClickView == null) {
        break missingId;
      }

      id = R.id.live_room_top_close_float_view;
      FloatViewTopCloseView liveRoomTopCloseFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopCloseFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_top_danmaku_float_view;
      FloatViewTopDanmakuView liveRoomTopDanmakuFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopDanmakuFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_top_info_float_view_level;
      FrameLayout liveRoomTopInfoFloatViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopInfoFloatViewLevel == null) {
        break missingId;
      }

      id = R.id.live_video_area;
      FrameLayout liveVideoArea = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoArea == null) {
        break missingId;
      }

      id = R.id.live_video_mode;
      LiveVideoModeLayout liveVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoMode == null) {
        break missingId;
      }

      id = R.id.room_bk;
      FrameLayout roomBk = ViewBindings.findChildViewById(rootView, id);
      if (roomBk == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local handed to the constructor below is known to be
      // non-null.
      id = R.id.video_level;
      FrameLayout videoLevel = ViewBindings.findChildViewById(rootView, id);
      if (videoLevel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; avRoomViewContainer already
      // holds that cast, so both fields end up with the same object. The argument order must stay
      // in step with the constructor's parameter list.
      return new AvActivityLiveroomAudienceCenterItemBinding((RelativeLayout) rootView,
          avRoomViewContainer, containerLevel2, containerLevelEnd, containerLiveAnswer, dialogLevel,
          gameGuideViewCover, giftShowLevel, guideLevelContainer, liveRoomAnimateFloatView,
          liveRoomAudienceSortGuideView, liveRoomChatFloatView, liveRoomCommonDialogFloatView,
          liveRoomCommonFullAnimationFloatView, liveRoomCommonLowerFullAnimationFloatView,
          liveRoomCover, liveRoomCyvaLiaFloatView, liveRoomFloatGift, liveRoomFloatSlideFloatView,
          liveRoomFloatWebView, liveRoomFloatWebViewDialog, liveRoomFunctionFloatView,
          liveRoomGameEntranceView, liveRoomGameFloatViewSummerstar21,
          liveRoomGameGloryLottery21View, liveRoomGameGuideFloatView, liveRoomGamePendantView,
          liveRoomGameUnionBattle21View, liveRoomGiftBubbleFloatViewContainer,
          liveRoomGuideAnchorHotValue, liveRoomGuideGiftView, liveRoomGuideView,
          liveRoomSytaToContainer, liveRoomSytaToFloatView, liveRoomLoadingStatus,
          liveRoomLotteryJoin, liveRoomMemberEnterFloatView, liveRoomNobleSpecialEffectFloatView,
          liveRoomPkFloatView, liveRoomPkVideoLoadingFloatView, liveRoomPokeFloatView,
          liveRoomRecommendFloatView, liveRoomStickerDeleteFloatView, liveRoomStickerFloatView,
          liveRoomTopAnchor, liveRoomTopBroadcastFloatView, liveRoomTopClickView,
          liveRoomTopCloseFloatView, liveRoomTopDanmakuFloatView, liveRoomTopInfoFloatViewLevel,
          liveVideoArea, liveVideoMode, roomBk, videoLevel);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int id into its full resource name, for example a name ending in id/room_bk when the roomBk
    // lookup fails, which makes the message readable. If the id is unknown to these Resources,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the missing view; callers that catch it to handle
    // an absent view should expect the resource name after the fixed prefix of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
