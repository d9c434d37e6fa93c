/*
 * Binds the views of the streamer live-room layout to typed fields, so callers can reach them
 * without repeated lookups. A caller gets an instance only through inflate or bind. inflate builds
 * the view tree from the layout resource, may add it to a parent, and then hands the root to bind.
 * bind takes the root as a RelativeLayout and looks up each remaining child by resource id in a
 * fixed order. It returns a binding only when every view is found; the first absent id aborts with
 * a NullPointerException that names that resource.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnimateView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewChatView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonLowerFullAnimationView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCyvaLiaView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftBubbleView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideAudienceSortView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewJoinLottery;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSytaToView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewMemberEnterView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewNobleSpecialEffectView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKVideoLoadingView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPKView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPendantGuideView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerDeleteView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopCloseView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopDanmakuView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebView;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebViewDialog;
import com.sysavik.showme.av.R;

public final class AvActivityLiveroomStreamerBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind. It is kept private and exposed only through getRoot,
   * which returns it with its declared type of RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind fills it by casting the root rather
   * than by a child lookup. A change made through one field is seen through the other.
   */
  @NonNull
  public final RelativeLayout avRoomViewContainer;

  @NonNull
  public final FrameLayout containerLiveAnswer;

  /**
   * Typed only as View, like liveRoomTopAnchor, so callers get no subclass methods without a cast.
   * bind requires only that some view with this id exists.
   */
  @NonNull
  public final View gameGuideViewCover;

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

  /**
   * Filled from the view with id live_room_fans_club_float_view. Renaming this field does not
   * change which layout element it binds to.
   */
  @NonNull
  public final FloatViewCyvaLiaView liveRoomCyvaLiaFloatView;

  @NonNull
  public final FloatViewGiftView liveRoomFloatGift;

  @NonNull
  public final FloatViewWebView liveRoomFloatWebView;

  @NonNull
  public final FloatViewWebViewDialog liveRoomFloatWebViewDialog;

  @NonNull
  public final FloatViewFunctionView liveRoomFunctionFloatView;

  /**
   * This and the other ViewStub fields hold the stubs themselves, not the views they later
   * inflate. Once a stub is inflated, Android replaces it in the hierarchy. The reference then
   * points at a detached stub, and calling inflate on it a second time throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub liveRoomGameEntranceView;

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
  public final FloatViewGiftBubbleView liveRoomGiftBubbleFloatView;

  /**
   * Filled from the id live_room_link_mic_container, just as the next field is filled from
   * live_room_link_mic_float_view. The field names and the ids differ, so search by id when
   * tracing these views in the layout.
   */
  @NonNull
  public final FrameLayout liveRoomSytaToContainer;

  @NonNull
  public final FloatViewSytaToView liveRoomSytaToFloatView;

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
  public final FloatViewStickerDeleteView liveRoomStickerDeleteFloatView;

  @NonNull
  public final FloatViewStickerView liveRoomStickerFloatView;

  @NonNull
  public final View liveRoomTopAnchor;

  @NonNull
  public final FloatViewTopBroadcastView liveRoomTopBroadcastFloatView;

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
  public final ViewStub stubLiveRoomPreviewFloatView;

  @NonNull
  public final ViewStub stubObsLivePreview;

  /**
   * Takes each view in the same order as the fields are declared and stores it unchanged. It does
   * no checks of its own, so every argument must already be non-null, which bind guarantees before
   * calling it.
   */
  private AvActivityLiveroomStreamerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avRoomViewContainer, @NonNull FrameLayout containerLiveAnswer,
      @NonNull View gameGuideViewCover, @NonNull FloatViewAnimateView liveRoomAnimateFloatView,
      @NonNull FloatViewGuideAudienceSortView liveRoomAudienceSortGuideView,
      @NonNull FloatViewChatView liveRoomChatFloatView,
      @NonNull FloatViewCommonDialogView liveRoomCommonDialogFloatView,
      @NonNull FloatViewCommonFullAnimationView liveRoomCommonFullAnimationFloatView,
      @NonNull FloatViewCommonLowerFullAnimationView liveRoomCommonLowerFullAnimationFloatView,
      @NonNull FloatViewCyvaLiaView liveRoomCyvaLiaFloatView,
      @NonNull FloatViewGiftView liveRoomFloatGift, @NonNull FloatViewWebView liveRoomFloatWebView,
      @NonNull FloatViewWebViewDialog liveRoomFloatWebViewDialog,
      @NonNull FloatViewFunctionView liveRoomFunctionFloatView,
      @NonNull ViewStub liveRoomGameEntranceView,
      @NonNull ViewStub liveRoomGameFloatViewSummerstar21,
      @NonNull ViewStub liveRoomGameGloryLottery21View,
      @NonNull FloatViewPendantGuideView liveRoomGameGuideFloatView,
      @NonNull ViewStub liveRoomGamePendantView,
      @NonNull ViewStub liveRoomGameUnionBattle21View,
      @NonNull FloatViewGiftBubbleView liveRoomGiftBubbleFloatView,
      @NonNull FrameLayout liveRoomSytaToContainer,
      @NonNull FloatViewSytaToView liveRoomSytaToFloatView,
      @NonNull FloatViewJoinLottery liveRoomLotteryJoin,
      @NonNull FloatViewMemberEnterView liveRoomMemberEnterFloatView,
      @NonNull FloatViewNobleSpecialEffectView liveRoomNobleSpecialEffectFloatView,
      @NonNull FloatViewPKView liveRoomPkFloatView,
      @NonNull FloatViewPKVideoLoadingView liveRoomPkVideoLoadingFloatView,
      @NonNull FloatViewPokeView liveRoomPokeFloatView,
      @NonNull FloatViewStickerDeleteView liveRoomStickerDeleteFloatView,
      @NonNull FloatViewStickerView liveRoomStickerFloatView, @NonNull View liveRoomTopAnchor,
      @NonNull FloatViewTopBroadcastView liveRoomTopBroadcastFloatView,
      @NonNull FloatViewTopCloseView liveRoomTopCloseFloatView,
      @NonNull FloatViewTopDanmakuView liveRoomTopDanmakuFloatView,
      @NonNull FrameLayout liveRoomTopInfoFloatViewLevel, @NonNull FrameLayout liveVideoArea,
      @NonNull LiveVideoModeLayout liveVideoMode,
      @NonNull ViewStub stubLiveRoomPreviewFloatView, @NonNull ViewStub stubObsLivePreview) {
    // Plain assignments only; their order has no effect because no field is derived from another.
    this.rootView = rootView;
    this.avRoomViewContainer = avRoomViewContainer;
    this.containerLiveAnswer = containerLiveAnswer;
    this.gameGuideViewCover = gameGuideViewCover;
    this.liveRoomAnimateFloatView = liveRoomAnimateFloatView;
    this.liveRoomAudienceSortGuideView = liveRoomAudienceSortGuideView;
    this.liveRoomChatFloatView = liveRoomChatFloatView;
    this.liveRoomCommonDialogFloatView = liveRoomCommonDialogFloatView;
    this.liveRoomCommonFullAnimationFloatView = liveRoomCommonFullAnimationFloatView;
    this.liveRoomCommonLowerFullAnimationFloatView = liveRoomCommonLowerFullAnimationFloatView;
    this.liveRoomCyvaLiaFloatView = liveRoomCyvaLiaFloatView;
    this.liveRoomFloatGift = liveRoomFloatGift;
    this.liveRoomFloatWebView = liveRoomFloatWebView;
    this.liveRoomFloatWebViewDialog = liveRoomFloatWebViewDialog;
    this.liveRoomFunctionFloatView = liveRoomFunctionFloatView;
    this.liveRoomGameEntranceView = liveRoomGameEntranceView;
    this.liveRoomGameFloatViewSummerstar21 = liveRoomGameFloatViewSummerstar21;
    this.liveRoomGameGloryLottery21View = liveRoomGameGloryLottery21View;
    this.liveRoomGameGuideFloatView = liveRoomGameGuideFloatView;
    this.liveRoomGamePendantView = liveRoomGamePendantView;
    this.liveRoomGameUnionBattle21View = liveRoomGameUnionBattle21View;
    this.liveRoomGiftBubbleFloatView = liveRoomGiftBubbleFloatView;
    this.liveRoomSytaToContainer = liveRoomSytaToContainer;
    this.liveRoomSytaToFloatView = liveRoomSytaToFloatView;
    this.liveRoomLotteryJoin = liveRoomLotteryJoin;
    this.liveRoomMemberEnterFloatView = liveRoomMemberEnterFloatView;
    this.liveRoomNobleSpecialEffectFloatView = liveRoomNobleSpecialEffectFloatView;
    this.liveRoomPkFloatView = liveRoomPkFloatView;
    this.liveRoomPkVideoLoadingFloatView = liveRoomPkVideoLoadingFloatView;
    this.liveRoomPokeFloatView = liveRoomPokeFloatView;
    this.liveRoomStickerDeleteFloatView = liveRoomStickerDeleteFloatView;
    this.liveRoomStickerFloatView = liveRoomStickerFloatView;
    this.liveRoomTopAnchor = liveRoomTopAnchor;
    this.liveRoomTopBroadcastFloatView = liveRoomTopBroadcastFloatView;
    this.liveRoomTopCloseFloatView = liveRoomTopCloseFloatView;
    this.liveRoomTopDanmakuFloatView = liveRoomTopDanmakuFloatView;
    this.liveRoomTopInfoFloatViewLevel = liveRoomTopInfoFloatViewLevel;
    this.liveVideoArea = liveVideoArea;
    this.liveVideoMode = liveVideoMode;
    this.stubLiveRoomPreviewFloatView = stubLiveRoomPreviewFloatView;
    this.stubObsLivePreview = stubObsLivePreview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the root
   * as that layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With no parent, the
   * inflater creates no LayoutParams from the root's layout attributes in the XML, so whoever adds
   * this root somewhere must supply them.
   */
  @NonNull
  public static AvActivityLiveroomStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from av_activity_liveroom_streamer and binds it. When a parent is given, the
   * inflater uses it to create fitting LayoutParams for the root even though it does not attach.
   */
  @NonNull
  public static AvActivityLiveroomStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps attaching as a separate step. root is
    // therefore always the layout's own root; if the inflater were asked to attach, it would
    // return parent instead.
    View root = inflater.inflate(R.layout.av_activity_liveroom_streamer, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException. With attachToParent false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, but bind only searches below root, so the result is the same
    // whether or not the root was added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. It must be a RelativeLayout, or the
   * cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static AvActivityLiveroomStreamerBinding bind(@NonNull View rootView) {

    // The root itself serves as avRoomViewContainer. No id lookup is made for it, so this view can
    // never be the missing one reported at the end.
    RelativeLayout avRoomViewContainer = (RelativeLayout) rootView;

    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step sets id, looks the view up, and breaks out on null. The block ends in a return, so
    // control reaches the code after it only through a break. Example: if container_live_answer is
    // found but game_guide_view_cover is not, id keeps game_guide_view_cover's value and no later
    // lookups run.
    missingId: {
      id = R.id.container_live_answer;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result is assigned to the declared type unchecked, so a view of another class under
      // the same id fails with ClassCastException rather than as a missing id.
      FrameLayout containerLiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveAnswer == null) {
        break missingId;
      }

      id = R.id.game_guide_view_cover;
      View gameGuideViewCover = ViewBindings.findChildViewById(rootView, id);
      if (gameGuideViewCover == null) {
        break missingId;
      }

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

      // The lookup uses live_room_fans_club_float_view for the field named
      // liveRoomCyvaLiaFloatView. If this view is absent, the error message names this id, not the
      // field.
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

      // Only the stub has to be present here. The view it would inflate is neither created nor
      // checked by bind.
      id = R.id.live_room_game_entrance_view;
      ViewStub liveRoomGameEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameEntranceView == null) {
        break missingId;
      }

      id = R.id.live_room_game_float_view_summerstar21;
      ViewStub liveRoomGameFloatViewSummerstar21 = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameFloatViewSummerstar21 == null) {
        break missingId;
      }

      id = R.id.live_room_game_glory_lottery21_view;
      ViewStub liveRoomGameGloryLottery21View = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameGloryLottery21View == null) {
        break missingId;
      }

      id = R.id.live_room_game_guide_float_view;
      FloatViewPendantGuideView liveRoomGameGuideFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameGuideFloatView == null) {
        break missingId;
      }

      id = R.id.live_room_game_pendant_view;
      ViewStub liveRoomGamePendantView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGamePendantView == null) {
        break missingId;
      }

      id = R.id.live_room_game_union_battle21_view;
      ViewStub liveRoomGameUnionBattle21View = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGameUnionBattle21View == null) {
        break missingId;
      }

      id = R.id.live_room_gift_bubble_float_view;
      FloatViewGiftBubbleView liveRoomGiftBubbleFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomGiftBubbleFloatView == null) {
        break missingId;
      }

      // The lookups do not depend on one another, so their order only decides which id is reported
      // when several are absent: the first one in this sequence wins.
      id = R.id.live_room_link_mic_container;
      FrameLayout liveRoomSytaToContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSytaToContainer == null) {
        break missingId;
      }

      id = R.id.live_room_link_mic_float_view;
      FloatViewSytaToView liveRoomSytaToFloatView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSytaToFloatView == null) {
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

      // An anchor typed as plain View passes as long as anything with this id exists under the
      // root, whatever its class.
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

      // Both preview entries are stubs, so they add nothing to the visible tree until some caller
      // inflates them.
      id = R.id.stub_live_room_preview_float_view;
      ViewStub stubLiveRoomPreviewFloatView = ViewBindings.findChildViewById(rootView, id);
      if (stubLiveRoomPreviewFloatView == null) {
        break missingId;
      }

      id = R.id.stub_obs_live_preview;
      ViewStub stubObsLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (stubObsLivePreview == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order, which matches the field order. Adding a view therefore
      // means changing the field list, the constructor and this call together, and keeping the
      // same position in each.
      return new AvActivityLiveroomStreamerBinding((RelativeLayout) rootView, avRoomViewContainer,
          containerLiveAnswer, gameGuideViewCover, liveRoomAnimateFloatView,
          liveRoomAudienceSortGuideView, liveRoomChatFloatView, liveRoomCommonDialogFloatView,
          liveRoomCommonFullAnimationFloatView, liveRoomCommonLowerFullAnimationFloatView,
          liveRoomCyvaLiaFloatView, liveRoomFloatGift, liveRoomFloatWebView,
          liveRoomFloatWebViewDialog, liveRoomFunctionFloatView, liveRoomGameEntranceView,
          liveRoomGameFloatViewSummerstar21, liveRoomGameGloryLottery21View,
          liveRoomGameGuideFloatView, liveRoomGamePendantView, liveRoomGameUnionBattle21View,
          liveRoomGiftBubbleFloatView, liveRoomSytaToContainer, liveRoomSytaToFloatView,
          liveRoomLotteryJoin, liveRoomMemberEnterFloatView, liveRoomNobleSpecialEffectFloatView,
          liveRoomPkFloatView, liveRoomPkVideoLoadingFloatView, liveRoomPokeFloatView,
          liveRoomStickerDeleteFloatView, liveRoomStickerFloatView, liveRoomTopAnchor,
          liveRoomTopBroadcastFloatView, liveRoomTopCloseFloatView, liveRoomTopDanmakuFloatView,
          liveRoomTopInfoFloatViewLevel, liveVideoArea, liveVideoMode, stubLiveRoomPreviewFloatView,
          stubObsLivePreview);
    }
    // getResourceName turns the int id into its full package:type/entry resource name, so the
    // message shows a name rather than a number. If the id is unknown to these resources, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means that inflate and bind never hand out a partly
    // filled binding. A caller either gets every view or gets an exception naming the first one
    // that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
