/*
 * Binds the views of the av_liveroom_float_function layout to typed final fields, so callers reach
 * each control without writing their own findViewById calls. A caller either passes an existing
 * view tree to bind, or calls inflate, which attaches the layout to a given parent and then binds
 * that same parent. bind looks up each required id in a fixed order inside a labelled block. It
 * either builds the binding through the private constructor or, at the first id it cannot find,
 * throws a NullPointerException that names that id. All references are final, so a binding keeps
 * pointing at the same view objects for its whole life, and getRoot returns the view the lookups
 * were made against.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is therefore non-null once a caller holds a binding. If a layout variant
 * drops any one of these views, a binding cannot be created at all.
 */
public final class AvLiveroomFloatFunctionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which getRoot hands back. When the binding was made by inflate,
   * this is the caller's parent ViewGroup and not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Filled from R.id.bg_quick_gift. Like each field below, it is the view found under rootView
   * with the matching id, cast to the declared type at the assignment in bind.
   */
  @NonNull
  public final ImageView bgQuickGift;

  @NonNull
  public final ImageView btnAudienceGameCenter;

  @NonNull
  public final ImageView btnStreamerGameCenter;

  @NonNull
  public final FrameLayout flLiveroomComment;

  @NonNull
  public final FrameLayout flLiveroomPlayComment;

  @NonNull
  public final ImageView ivCustomEmoji;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final ImageView ivPlayEmoji;

  @NonNull
  public final ImageView ivStreamerEmoji;

  @NonNull
  public final TextView lineupmicCount;

  @NonNull
  public final ImageView lineupmicIcon;

  @NonNull
  public final TextView lineupmicTitle;

  @NonNull
  public final FrameLayout liveRoomPlayGameCity;

  @NonNull
  public final ImageView liveRoomPlayGameCityRedPoint;

  @NonNull
  public final ImageView liveroomBullet;

  @NonNull
  public final ImageView liveroomComment;

  @NonNull
  public final ImageView liveroomFunMore;

  @NonNull
  public final FrameLayout liveroomFunctionsContainer;

  @NonNull
  public final ImageView liveroomFunctionsIndicator;

  @NonNull
  public final ImageView liveroomGame;

  @NonNull
  public final FrameLayout liveroomGamesContainer;

  @NonNull
  public final ImageView liveroomGamesIndicator;

  @NonNull
  public final ImageView liveroomGift;

  /**
   * Filled from R.id.liveroom_link_mic, not from an id spelled like the field. A change to that id
   * in the layout must be matched in bind, not searched for by this field's name.
   */
  @NonNull
  public final FrameLayout liveroomSytaTo;

  /**
   * Filled from R.id.liveroom_link_mic_indicator, the indicator paired with the container above.
   */
  @NonNull
  public final ImageView liveroomSytaToIndicator;

  @NonNull
  public final FrameLayout liveroomPk;

  @NonNull
  public final ImageView liveroomPkRedpoint;

  @NonNull
  public final ImageView liveroomPlayBullet;

  @NonNull
  public final ImageView liveroomPlayComment;

  @NonNull
  public final LinearLayout liveroomPlayControlBar;

  @NonNull
  public final FrameLayout liveroomPlayFunMore;

  @NonNull
  public final ImageView liveroomPlayFunMoreIndicator;

  @NonNull
  public final FrameLayout liveroomPlayFunMores;

  @NonNull
  public final ImageView liveroomPlayFunMoresIndicator;

  /**
   * Declared as the SVGA player's image view, so the view under R.id.liveroom_play_gift must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final SVGAImageView liveroomPlayGift;

  /**
   * Filled from R.id.liveroom_play_link_mic, again an id whose spelling differs from the field
   * name.
   */
  @NonNull
  public final ImageView liveroomPlaySytaTo;

  /**
   * Same SVGA view type as liveroomPlayGift, here filled from R.id.liveroom_play_new_gift.
   */
  @NonNull
  public final SVGAImageView liveroomPlayNewGift;

  @NonNull
  public final FrameLayout liveroomPlayPrivateChat;

  @NonNull
  public final ImageView liveroomPlayPrivateChatRedpoint;

  @NonNull
  public final ImageView liveroomPlayShare;

  @NonNull
  public final ImageView liveroomPlaySwitchCamera;

  @NonNull
  public final FrameLayout liveroomPlayTimeGiftBag;

  @NonNull
  public final FrameLayout liveroomPrivateChat;

  @NonNull
  public final ImageView liveroomPrivateChatRedpoint;

  @NonNull
  public final ImageView liveroomQuickGift;

  @NonNull
  public final LinearLayout liveroomStreamerControlBar;

  @NonNull
  public final LinearLayout llAudienceBar;

  @NonNull
  public final LinearLayout llChatContainer;

  @NonNull
  public final LinearLayout llStreamerBar;

  @NonNull
  public final RelativeLayout rlQuickGift;

  /**
   * A ViewPager2 from R.id.rp_time_gift_bag. The binding only holds the reference; setting an
   * adapter or pages is left to the caller.
   */
  @NonNull
  public final ViewPager2 rpTimeGiftBag;

  @NonNull
  public final ImageView sayHiImage;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvTimeGiftBagNum;

  /**
   * Typed as plain View, so any widget with id view_touch passes the lookup; callers that need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View viewTouch;

  @NonNull
  public final FrameLayout lantarenLineupmic;

  @NonNull
  public final ImageView lantarenMicSwitch;

  @NonNull
  public final FrameLayout lantarenSayhi;

  @NonNull
  public final ImageView lantarenSayhiRedpoint;

  @NonNull
  public final ImageView lantarenSmile;

  /**
   * Receives every looked-up view positionally, so the argument order here must match the order of
   * the single call in bind. Swapping two arguments of the same type would compile but wire fields
   * to the wrong views.
   */
  private AvLiveroomFloatFunctionBinding(@NonNull View rootView, @NonNull ImageView bgQuickGift,
      @NonNull ImageView btnAudienceGameCenter, @NonNull ImageView btnStreamerGameCenter,
      @NonNull FrameLayout flLiveroomComment, @NonNull FrameLayout flLiveroomPlayComment,
      @NonNull ImageView ivCustomEmoji, @NonNull ImageView ivFunction,
      @NonNull ImageView ivPlayEmoji, @NonNull ImageView ivStreamerEmoji,
      @NonNull TextView lineupmicCount, @NonNull ImageView lineupmicIcon,
      @NonNull TextView lineupmicTitle, @NonNull FrameLayout liveRoomPlayGameCity,
      @NonNull ImageView liveRoomPlayGameCityRedPoint, @NonNull ImageView liveroomBullet,
      @NonNull ImageView liveroomComment, @NonNull ImageView liveroomFunMore,
      @NonNull FrameLayout liveroomFunctionsContainer,
      @NonNull ImageView liveroomFunctionsIndicator, @NonNull ImageView liveroomGame,
      @NonNull FrameLayout liveroomGamesContainer, @NonNull ImageView liveroomGamesIndicator,
      @NonNull ImageView liveroomGift, @NonNull FrameLayout liveroomSytaTo,
      @NonNull ImageView liveroomSytaToIndicator, @NonNull FrameLayout liveroomPk,
      @NonNull ImageView liveroomPkRedpoint, @NonNull ImageView liveroomPlayBullet,
      @NonNull ImageView liveroomPlayComment, @NonNull LinearLayout liveroomPlayControlBar,
      @NonNull FrameLayout liveroomPlayFunMore, @NonNull ImageView liveroomPlayFunMoreIndicator,
      @NonNull FrameLayout liveroomPlayFunMores,
      @NonNull ImageView liveroomPlayFunMoresIndicator, @NonNull SVGAImageView liveroomPlayGift,
      @NonNull ImageView liveroomPlaySytaTo, @NonNull SVGAImageView liveroomPlayNewGift,
      @NonNull FrameLayout liveroomPlayPrivateChat,
      @NonNull ImageView liveroomPlayPrivateChatRedpoint, @NonNull ImageView liveroomPlayShare,
      @NonNull ImageView liveroomPlaySwitchCamera, @NonNull FrameLayout liveroomPlayTimeGiftBag,
      @NonNull FrameLayout liveroomPrivateChat, @NonNull ImageView liveroomPrivateChatRedpoint,
      @NonNull ImageView liveroomQuickGift, @NonNull LinearLayout liveroomStreamerControlBar,
      @NonNull LinearLayout llAudienceBar, @NonNull LinearLayout llChatContainer,
      @NonNull LinearLayout llStreamerBar, @NonNull RelativeLayout rlQuickGift,
      @NonNull ViewPager2 rpTimeGiftBag, @NonNull ImageView sayHiImage, @NonNull TextView tvChat,
      @NonNull TextView tvTimeGiftBagNum, @NonNull View viewTouch,
      @NonNull FrameLayout lantarenLineupmic, @NonNull ImageView lantarenMicSwitch,
      @NonNull FrameLayout lantarenSayhi, @NonNull ImageView lantarenSayhiRedpoint,
      @NonNull ImageView lantarenSmile) {
    // Each parameter is copied to the field of the same name and nothing else happens. No view is
    // touched or configured, so building a binding has no visible effect on the UI.
    this.rootView = rootView;
    this.bgQuickGift = bgQuickGift;
    this.btnAudienceGameCenter = btnAudienceGameCenter;
    this.btnStreamerGameCenter = btnStreamerGameCenter;
    this.flLiveroomComment = flLiveroomComment;
    this.flLiveroomPlayComment = flLiveroomPlayComment;
    this.ivCustomEmoji = ivCustomEmoji;
    this.ivFunction = ivFunction;
    this.ivPlayEmoji = ivPlayEmoji;
    this.ivStreamerEmoji = ivStreamerEmoji;
    this.lineupmicCount = lineupmicCount;
    this.lineupmicIcon = lineupmicIcon;
    this.lineupmicTitle = lineupmicTitle;
    this.liveRoomPlayGameCity = liveRoomPlayGameCity;
    this.liveRoomPlayGameCityRedPoint = liveRoomPlayGameCityRedPoint;
    this.liveroomBullet = liveroomBullet;
    this.liveroomComment = liveroomComment;
    this.liveroomFunMore = liveroomFunMore;
    this.liveroomFunctionsContainer = liveroomFunctionsContainer;
    this.liveroomFunctionsIndicator = liveroomFunctionsIndicator;
    this.liveroomGame = liveroomGame;
    this.liveroomGamesContainer = liveroomGamesContainer;
    this.liveroomGamesIndicator = liveroomGamesIndicator;
    this.liveroomGift = liveroomGift;
    this.liveroomSytaTo = liveroomSytaTo;
    this.liveroomSytaToIndicator = liveroomSytaToIndicator;
    this.liveroomPk = liveroomPk;
    this.liveroomPkRedpoint = liveroomPkRedpoint;
    this.liveroomPlayBullet = liveroomPlayBullet;
    this.liveroomPlayComment = liveroomPlayComment;
    this.liveroomPlayControlBar = liveroomPlayControlBar;
    this.liveroomPlayFunMore = liveroomPlayFunMore;
    this.liveroomPlayFunMoreIndicator = liveroomPlayFunMoreIndicator;
    this.liveroomPlayFunMores = liveroomPlayFunMores;
    this.liveroomPlayFunMoresIndicator = liveroomPlayFunMoresIndicator;
    this.liveroomPlayGift = liveroomPlayGift;
    this.liveroomPlaySytaTo = liveroomPlaySytaTo;
    this.liveroomPlayNewGift = liveroomPlayNewGift;
    this.liveroomPlayPrivateChat = liveroomPlayPrivateChat;
    this.liveroomPlayPrivateChatRedpoint = liveroomPlayPrivateChatRedpoint;
    this.liveroomPlayShare = liveroomPlayShare;
    this.liveroomPlaySwitchCamera = liveroomPlaySwitchCamera;
    this.liveroomPlayTimeGiftBag = liveroomPlayTimeGiftBag;
    this.liveroomPrivateChat = liveroomPrivateChat;
    this.liveroomPrivateChatRedpoint = liveroomPrivateChatRedpoint;
    this.liveroomQuickGift = liveroomQuickGift;
    this.liveroomStreamerControlBar = liveroomStreamerControlBar;
    this.llAudienceBar = llAudienceBar;
    this.llChatContainer = llChatContainer;
    this.llStreamerBar = llStreamerBar;
    this.rlQuickGift = rlQuickGift;
    this.rpTimeGiftBag = rpTimeGiftBag;
    this.sayHiImage = sayHiImage;
    this.tvChat = tvChat;
    this.tvTimeGiftBagNum = tvTimeGiftBagNum;
    this.viewTouch = viewTouch;
    this.lantarenLineupmic = lantarenLineupmic;
    this.lantarenMicSwitch = lantarenMicSwitch;
    this.lantarenSayhi = lantarenSayhi;
    this.lantarenSayhiRedpoint = lantarenSayhiRedpoint;
    this.lantarenSmile = lantarenSmile;
  }

  /**
   * Satisfies the ViewBinding contract. It returns whatever view bind received, so after inflate
   * it is the parent passed in, not a child created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate form, this one has no attachToParent flag: the layout is
   * always added to parent, and parent must not be null.
   */
  @NonNull
  public static AvLiveroomFloatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation is
    // attempted, so a null parent never reaches LayoutInflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent itself. The return value is ignored because the lookups below start from
    // parent anyway.
    inflater.inflate(R.layout.av_liveroom_float_function, parent);
    // Binding against parent means the ids are searched among all of parent's descendants,
    // including any views it held before this call. A pre-existing child with a clashing id could
    // be picked up instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Works on a tree that is already inflated and never inflates anything itself. It either returns
   * a complete binding or throws; it never returns null and never returns a partly filled binding.
   */
  @NonNull
  public static AvLiveroomFloatFunctionBinding bind(@NonNull View rootView) {
    // Written before every lookup, so at any break it still holds the id that just failed. The
    // code after the block relies on this to report which view was missing.
    int id;
    // The labelled block acts as a single exit for all failed lookups. Each break jumps past the
    // return at the end of the block straight to the error path, which avoids one throw statement
    // per view.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both tv_chat and
      // view_touch were absent, the exception would name tv_chat, because that lookup comes first.
      id = R.id.bg_quick_gift;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id. The result is cast to ImageView at this assignment, so a view of an
      // unrelated class under that id throws ClassCastException here, not the missing-id error.
      ImageView bgQuickGift = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent under rootView. Breaking out leaves id set to
      // R.id.bg_quick_gift for the error message.
      if (bgQuickGift == null) {
        break missingId;
      }

      id = R.id.btnAudienceGameCenter;
      ImageView btnAudienceGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAudienceGameCenter == null) {
        break missingId;
      }

      id = R.id.btnStreamerGameCenter;
      ImageView btnStreamerGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnStreamerGameCenter == null) {
        break missingId;
      }

      id = R.id.fl_liveroom_comment;
      FrameLayout flLiveroomComment = ViewBindings.findChildViewById(rootView, id);
      if (flLiveroomComment == null) {
        break missingId;
      }

      id = R.id.fl_liveroom_play_comment;
      FrameLayout flLiveroomPlayComment = ViewBindings.findChildViewById(rootView, id);
      if (flLiveroomPlayComment == null) {
        break missingId;
      }

      id = R.id.iv_custom_emoji;
      ImageView ivCustomEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomEmoji == null) {
        break missingId;
      }

      id = R.id.iv_function;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_play_emoji;
      ImageView ivPlayEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayEmoji == null) {
        break missingId;
      }

      id = R.id.iv_streamer_emoji;
      ImageView ivStreamerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamerEmoji == null) {
        break missingId;
      }

      id = R.id.lineupmic_count;
      TextView lineupmicCount = ViewBindings.findChildViewById(rootView, id);
      if (lineupmicCount == null) {
        break missingId;
      }

      id = R.id.lineupmic_icon;
      ImageView lineupmicIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineupmicIcon == null) {
        break missingId;
      }

      id = R.id.lineupmic_title;
      TextView lineupmicTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineupmicTitle == null) {
        break missingId;
      }

      id = R.id.live_room_play_game_city;
      FrameLayout liveRoomPlayGameCity = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPlayGameCity == null) {
        break missingId;
      }

      id = R.id.live_room_play_game_city_red_point;
      ImageView liveRoomPlayGameCityRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPlayGameCityRedPoint == null) {
        break missingId;
      }

      id = R.id.liveroom_bullet;
      ImageView liveroomBullet = ViewBindings.findChildViewById(rootView, id);
      if (liveroomBullet == null) {
        break missingId;
      }

      id = R.id.liveroom_comment;
      ImageView liveroomComment = ViewBindings.findChildViewById(rootView, id);
      if (liveroomComment == null) {
        break missingId;
      }

      id = R.id.liveroom_fun_more;
      ImageView liveroomFunMore = ViewBindings.findChildViewById(rootView, id);
      if (liveroomFunMore == null) {
        break missingId;
      }

      id = R.id.liveroom_functions_container;
      FrameLayout liveroomFunctionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveroomFunctionsContainer == null) {
        break missingId;
      }

      id = R.id.liveroom_functions_indicator;
      ImageView liveroomFunctionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveroomFunctionsIndicator == null) {
        break missingId;
      }

      id = R.id.liveroom_game;
      ImageView liveroomGame = ViewBindings.findChildViewById(rootView, id);
      if (liveroomGame == null) {
        break missingId;
      }

      id = R.id.liveroom_games_container;
      FrameLayout liveroomGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveroomGamesContainer == null) {
        break missingId;
      }

      id = R.id.liveroom_games_indicator;
      ImageView liveroomGamesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveroomGamesIndicator == null) {
        break missingId;
      }

      id = R.id.liveroom_gift;
      ImageView liveroomGift = ViewBindings.findChildViewById(rootView, id);
      if (liveroomGift == null) {
        break missingId;
      }

      // The lookup id is liveroom_link_mic while the local and field are named liveroomSytaTo. The
      // error path reports the id's resource name, so a failure here names liveroom_link_mic.
      id = R.id.liveroom_link_mic;
      FrameLayout liveroomSytaTo = ViewBindings.findChildViewById(rootView, id);
      if (liveroomSytaTo == null) {
        break missingId;
      }

      // Same pattern for the link-mic indicator: the id is liveroom_link_mic_indicator and it
      // lands in liveroomSytaToIndicator.
      id = R.id.liveroom_link_mic_indicator;
      ImageView liveroomSytaToIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveroomSytaToIndicator == null) {
        break missingId;
      }

      id = R.id.liveroom_pk;
      FrameLayout liveroomPk = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPk == null) {
        break missingId;
      }

      id = R.id.liveroom_pk_redpoint;
      ImageView liveroomPkRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPkRedpoint == null) {
        break missingId;
      }

      id = R.id.liveroom_play_bullet;
      ImageView liveroomPlayBullet = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayBullet == null) {
        break missingId;
      }

      id = R.id.liveroom_play_comment;
      ImageView liveroomPlayComment = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayComment == null) {
        break missingId;
      }

      id = R.id.liveroom_play_control_bar;
      LinearLayout liveroomPlayControlBar = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayControlBar == null) {
        break missingId;
      }

      id = R.id.liveroom_play_fun_more;
      FrameLayout liveroomPlayFunMore = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayFunMore == null) {
        break missingId;
      }

      id = R.id.liveroom_play_fun_more_indicator;
      ImageView liveroomPlayFunMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayFunMoreIndicator == null) {
        break missingId;
      }

      id = R.id.liveroom_play_fun_mores;
      FrameLayout liveroomPlayFunMores = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayFunMores == null) {
        break missingId;
      }

      id = R.id.liveroom_play_fun_mores_indicator;
      ImageView liveroomPlayFunMoresIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayFunMoresIndicator == null) {
        break missingId;
      }

      // The target type here is SVGAImageView, so a plain ImageView under this id would fail the
      // cast rather than break out as missing.
      id = R.id.liveroom_play_gift;
      SVGAImageView liveroomPlayGift = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayGift == null) {
        break missingId;
      }

      // liveroom_play_link_mic fills liveroomPlaySytaTo; a failure reports the id name, not the
      // field name.
      id = R.id.liveroom_play_link_mic;
      ImageView liveroomPlaySytaTo = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlaySytaTo == null) {
        break missingId;
      }

      id = R.id.liveroom_play_new_gift;
      SVGAImageView liveroomPlayNewGift = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayNewGift == null) {
        break missingId;
      }

      id = R.id.liveroom_play_private_chat;
      FrameLayout liveroomPlayPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayPrivateChat == null) {
        break missingId;
      }

      id = R.id.liveroom_play_private_chat_redpoint;
      ImageView liveroomPlayPrivateChatRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayPrivateChatRedpoint == null) {
        break missingId;
      }

      id = R.id.liveroom_play_share;
      ImageView liveroomPlayShare = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayShare == null) {
        break missingId;
      }

      id = R.id.liveroom_play_switch_camera;
      ImageView liveroomPlaySwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlaySwitchCamera == null) {
        break missingId;
      }

      id = R.id.liveroom_play_time_gift_bag;
      FrameLayout liveroomPlayTimeGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayTimeGiftBag == null) {
        break missingId;
      }

      id = R.id.liveroom_private_chat;
      FrameLayout liveroomPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPrivateChat == null) {
        break missingId;
      }

      id = R.id.liveroom_private_chat_redpoint;
      ImageView liveroomPrivateChatRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPrivateChatRedpoint == null) {
        break missingId;
      }

      id = R.id.liveroom_quick_gift;
      ImageView liveroomQuickGift = ViewBindings.findChildViewById(rootView, id);
      if (liveroomQuickGift == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_control_bar;
      LinearLayout liveroomStreamerControlBar = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerControlBar == null) {
        break missingId;
      }

      id = R.id.llAudienceBar;
      LinearLayout llAudienceBar = ViewBindings.findChildViewById(rootView, id);
      if (llAudienceBar == null) {
        break missingId;
      }

      id = R.id.ll_chat_container;
      LinearLayout llChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.llStreamerBar;
      LinearLayout llStreamerBar = ViewBindings.findChildViewById(rootView, id);
      if (llStreamerBar == null) {
        break missingId;
      }

      id = R.id.rl_quick_gift;
      RelativeLayout rlQuickGift = ViewBindings.findChildViewById(rootView, id);
      if (rlQuickGift == null) {
        break missingId;
      }

      // The generic lookup infers ViewPager2 from the local's declared type, so the view under
      // rp_time_gift_bag has to be that widget for the assignment to succeed.
      id = R.id.rp_time_gift_bag;
      ViewPager2 rpTimeGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (rpTimeGiftBag == null) {
        break missingId;
      }

      id = R.id.say_hi_image;
      ImageView sayHiImage = ViewBindings.findChildViewById(rootView, id);
      if (sayHiImage == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_time_gift_bag_num;
      TextView tvTimeGiftBagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGiftBagNum == null) {
        break missingId;
      }

      // Declared as plain View, so this check only tests whether the id exists and never fails on
      // type.
      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      id = R.id.lantaren_lineupmic;
      FrameLayout lantarenLineupmic = ViewBindings.findChildViewById(rootView, id);
      if (lantarenLineupmic == null) {
        break missingId;
      }

      id = R.id.lantaren_mic_switch;
      ImageView lantarenMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lantarenMicSwitch == null) {
        break missingId;
      }

      id = R.id.lantaren_sayhi;
      FrameLayout lantarenSayhi = ViewBindings.findChildViewById(rootView, id);
      if (lantarenSayhi == null) {
        break missingId;
      }

      id = R.id.lantaren_sayhi_redpoint;
      ImageView lantarenSayhiRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (lantarenSayhiRedpoint == null) {
        break missingId;
      }

      id = R.id.lantaren_smile;
      ImageView lantarenSmile = ViewBindings.findChildViewById(rootView, id);
      if (lantarenSmile == null) {
        break missingId;
      }

      // Reached only when none of the lookups above hit a break, so each argument is non-null. The
      // argument order mirrors the constructor's parameter list one-to-one.
      return new AvLiveroomFloatFunctionBinding(rootView, bgQuickGift, btnAudienceGameCenter,
          btnStreamerGameCenter, flLiveroomComment, flLiveroomPlayComment, ivCustomEmoji, ivFunction,
          ivPlayEmoji, ivStreamerEmoji, lineupmicCount, lineupmicIcon, lineupmicTitle,
          liveRoomPlayGameCity, liveRoomPlayGameCityRedPoint, liveroomBullet, liveroomComment,
          liveroomFunMore, liveroomFunctionsContainer, liveroomFunctionsIndicator, liveroomGame,
          liveroomGamesContainer, liveroomGamesIndicator, liveroomGift, liveroomSytaTo,
          liveroomSytaToIndicator, liveroomPk, liveroomPkRedpoint, liveroomPlayBullet,
          liveroomPlayComment, liveroomPlayControlBar, liveroomPlayFunMore,
          liveroomPlayFunMoreIndicator, liveroomPlayFunMores, liveroomPlayFunMoresIndicator,
          liveroomPlayGift, liveroomPlaySytaTo, liveroomPlayNewGift, liveroomPlayPrivateChat,
          liveroomPlayPrivateChatRedpoint, liveroomPlayShare, liveroomPlaySwitchCamera,
          liveroomPlayTimeGiftBag, liveroomPrivateChat, liveroomPrivateChatRedpoint, liveroomQuickGift,
          liveroomStreamerControlBar, llAudienceBar, llChatContainer, llStreamerBar, rlQuickGift,
          rpTimeGiftBag, sayHiImage, tvChat, tvTimeGiftBagNum, viewTouch, lantarenLineupmic,
          lantarenMicSwitch, lantarenSayhi, lantarenSayhiRedpoint, lantarenSmile);
    }
    // Only runs after a break, with id set to the lookup that failed. getResourceName returns the
    // full qualified name of that id in package:type/entry form, such as one ending in
    // ":id/tv_chat", which makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as an unchecked NullPointerException that carries the resolved
    // id name. The binding is never constructed on this path, so callers get no partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
