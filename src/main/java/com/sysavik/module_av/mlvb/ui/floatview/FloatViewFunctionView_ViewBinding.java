/*
 * Binds the views of an inflated layout to the fields of a FloatViewFunctionView target and sends
 * clicks on many of them to the target's single onViewClicked method. The constructor finds each
 * view by resource id inside source and casts it when the target field has a narrower type. For
 * each clickable view it also installs a DebouncingOnClickListener and keeps the view in a private
 * field of this class. unbind reverses this: it clears the target's fields, then detaches each
 * stored listener and drops the stored view. Build one instance per target; unbind may then be
 * called once.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Every lookup uses ButterKnife's required variants. If the layout lacks one of these ids, or has
 * a view of the wrong class for a typed field, construction throws rather than leaving a null
 * field. The quoted description strings are only used in that exception message.
 */
public class FloatViewFunctionView_ViewBinding implements Unbinder {
  /**
   * The bound target. The constructor sets it and unbind sets it to null, so null means the
   * bindings are already cleared.
   */
  private FloatViewFunctionView target;

  /**
   * Each private View field below holds one clickable view so that unbind can remove its listener.
   * Several of them, such as commentView or playShareView, have no matching field on the target,
   * so these fields are the only way unbind reaches those views.
   */
  private View linkerSwitchCameraView;

  private View pkBulletView;

  private View anchorPkBulletView;

  private View privateChatView;

  private View playPrivateChatView;

  private View playNewGiftView;

  private View sytaToView;

  private View playSytaToView;

  private View pkView;

  private View gameView;

  private View viewTouchView;

  private View gameCityView;

  private View quickGiftView;

  private View customEmojiView;

  private View funMoresView;

  private View functionsContainerView;

  private View gamesContainerView;

  private View commentView;

  private View funMoreView;

  private View giftView;

  private View playCommentView;

  private View playShareView;

  private View playGiftView;

  private View playFunMoreView;

  private View audienceGameCenterView;

  private View streamerGameCenterView;

  private View chatContainerView;

  /**
   * Must run on the main thread after source has been inflated with a layout that contains every
   * id used below. source is only searched, not stored, while target is captured by every listener
   * created here.
   */
  @UiThread
  public FloatViewFunctionView_ViewBinding(final FloatViewFunctionView target, View source) {
    this.target = target;

    // Views that are not clicked are looked up and cast in one step and written straight to the
    // target, with nothing kept in this class.
    target.mSytaToIndicator = Utils.findRequiredViewAsType(source, R.id.liveroom_link_mic_indicator, "field 'mSytaToIndicator'", ImageView.class);
    target.mPlayFunMoreIndicator = Utils.findRequiredViewAsType(source, R.id.liveroom_play_fun_more_indicator, "field 'mPlayFunMoreIndicator'", ImageView.class);
    target.mStreamerControlBar = Utils.findRequiredViewAsType(source, R.id.liveroom_streamer_control_bar, "field 'mStreamerControlBar'", LinearLayout.class);
    target.mAudienceControlBar = Utils.findRequiredViewAsType(source, R.id.liveroom_play_control_bar, "field 'mAudienceControlBar'", LinearLayout.class);
    // view is reused for each clickable lookup. It is found as a plain View, cast for the target
    // field when that field has a narrower type, stored in a private field and then given a
    // listener.
    View view;
    // The description names both the field and the method so that a missing id reports both places
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.liveroom_play_switch_camera, "field 'mLinkerSwitchCamera' and method 'onViewClicked'");
    target.mLinkerSwitchCamera = Utils.castView(view, R.id.liveroom_play_switch_camera, "field 'mLinkerSwitchCamera'", ImageView.class);
    linkerSwitchCameraView = view;
    // Every listener forwards to the same target.onViewClicked with the clicked view, so that
    // method must tell the sources apart, for example by id. ButterKnife's
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous click has run. That flag is shared by all its instances, so two bound views tapped
    // within one main-thread cycle give one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mPKBullet here and mAnchorPKBullet below come from different ids, liveroom_bullet and
    // liveroom_play_bullet, but go to the same handler.
    view = Utils.findRequiredView(source, R.id.liveroom_bullet, "field 'mPKBullet' and method 'onViewClicked'");
    target.mPKBullet = Utils.castView(view, R.id.liveroom_bullet, "field 'mPKBullet'", ImageView.class);
    pkBulletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_bullet, "field 'mAnchorPKBullet' and method 'onViewClicked'");
    target.mAnchorPKBullet = Utils.castView(view, R.id.liveroom_play_bullet, "field 'mAnchorPKBullet'", ImageView.class);
    anchorPkBulletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The target field is typed View, so the found view is assigned as is, with no cast.
    view = Utils.findRequiredView(source, R.id.liveroom_private_chat, "field 'liveroom_private_chat' and method 'onViewClicked'");
    target.liveroom_private_chat = view;
    privateChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_private_chat, "field 'liveroom_play_private_chat' and method 'onViewClicked'");
    target.liveroom_play_private_chat = view;
    playPrivateChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The red-point views get no listener, so this class does not send clicks on them to
    // onViewClicked.
    target.liveroom_private_chat_redpoint = Utils.findRequiredView(source, R.id.liveroom_private_chat_redpoint, "field 'liveroom_private_chat_redpoint'");
    target.liveroom_play_private_chat_redpoint = Utils.findRequiredView(source, R.id.liveroom_play_private_chat_redpoint, "field 'liveroom_play_private_chat_redpoint'");
    view = Utils.findRequiredView(source, R.id.liveroom_play_new_gift, "field 'liveroom_play_new_gift' and method 'onViewClicked'");
    // Cast to SVGAImageView, so the layout must declare this id with that class or a subclass, or
    // construction throws.
    target.liveroom_play_new_gift = Utils.castView(view, R.id.liveroom_play_new_gift, "field 'liveroom_play_new_gift'", SVGAImageView.class);
    playNewGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.liveroom_play_time_gift_bag = Utils.findRequiredViewAsType(source, R.id.liveroom_play_time_gift_bag, "field 'liveroom_play_time_gift_bag'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.liveroom_link_mic, "field 'liveroom_link_mic' and method 'onViewClicked'");
    target.liveroom_link_mic = view;
    // The field names of this class do not follow the ids: sytaToView holds liveroom_link_mic, and
    // playSytaToView below holds liveroom_play_link_mic.
    sytaToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_link_mic, "field 'liveroom_play_link_mic' and method 'onViewClicked'");
    target.liveroom_play_link_mic = view;
    playSytaToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_pk, "field 'liveroom_pk' and method 'onViewClicked'");
    target.liveroom_pk = view;
    pkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.liveroom_pk_redpoint = Utils.findRequiredView(source, R.id.liveroom_pk_redpoint, "field 'liveroom_pk_redpoint'");
    // mIvFunction is only bound; the clickable views near it are the function and game containers
    // further down.
    target.mIvFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'mIvFunction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liveroom_game, "field 'mLiveroomGame' and method 'onViewClicked'");
    target.mLiveroomGame = Utils.castView(view, R.id.liveroom_game, "field 'mLiveroomGame'", ImageView.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rp_time_gift_bag = Utils.findRequiredViewAsType(source, R.id.rp_time_gift_bag, "field 'rp_time_gift_bag'", ViewPager2.class);
    // view_touch is both exposed to the target and clickable, so its clicks reach onViewClicked
    // the same way the buttons' clicks do.
    view = Utils.findRequiredView(source, R.id.view_touch, "field 'view_touch' and method 'onViewClicked'");
    target.view_touch = view;
    viewTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_time_gift_bag_num = Utils.findRequiredViewAsType(source, R.id.tv_time_gift_bag_num, "field 'tv_time_gift_bag_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_play_game_city, "field 'live_room_play_game_city' and method 'onViewClicked'");
    target.live_room_play_game_city = Utils.castView(view, R.id.live_room_play_game_city, "field 'live_room_play_game_city'", FrameLayout.class);
    gameCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.live_room_play_game_city_red_point = Utils.findRequiredViewAsType(source, R.id.live_room_play_game_city_red_point, "field 'live_room_play_game_city_red_point'", ImageView.class);
    // llAudienceBar and llStreamerBar come from their own ids, separate from
    // liveroom_play_control_bar and liveroom_streamer_control_bar bound above, so the layout needs
    // all four.
    target.llAudienceBar = Utils.findRequiredViewAsType(source, R.id.llAudienceBar, "field 'llAudienceBar'", LinearLayout.class);
    target.llStreamerBar = Utils.findRequiredViewAsType(source, R.id.llStreamerBar, "field 'llStreamerBar'", LinearLayout.class);
    target.mIvStreamerEmoji = Utils.findRequiredViewAsType(source, R.id.iv_streamer_emoji, "field 'mIvStreamerEmoji'", ImageView.class);
    target.mIvPlayEmoji = Utils.findRequiredViewAsType(source, R.id.iv_play_emoji, "field 'mIvPlayEmoji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liveroom_quick_gift, "field 'mLiveroomQuickGift' and method 'onViewClicked'");
    target.mLiveroomQuickGift = Utils.castView(view, R.id.liveroom_quick_gift, "field 'mLiveroomQuickGift'", ImageView.class);
    quickGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBgQuickGift = Utils.findRequiredViewAsType(source, R.id.bg_quick_gift, "field 'mBgQuickGift'", ImageView.class);
    target.mRlQuickGift = Utils.findRequiredViewAsType(source, R.id.rl_quick_gift, "field 'mRlQuickGift'", RelativeLayout.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_custom_emoji, "field 'mIvCustomEmoji' and method 'onViewClicked'");
    target.mIvCustomEmoji = Utils.castView(view, R.id.iv_custom_emoji, "field 'mIvCustomEmoji'", ImageView.class);
    customEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // liveroom_play_fun_mores here and liveroom_play_fun_more further down are two distinct ids.
    // Both are clickable and both call the same handler.
    view = Utils.findRequiredView(source, R.id.liveroom_play_fun_mores, "field 'mLiveroomPlayFunMores' and method 'onViewClicked'");
    target.mLiveroomPlayFunMores = Utils.castView(view, R.id.liveroom_play_fun_mores, "field 'mLiveroomPlayFunMores'", FrameLayout.class);
    funMoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLiveroomPlayFunMoresIndicator = Utils.findRequiredViewAsType(source, R.id.liveroom_play_fun_mores_indicator, "field 'mLiveroomPlayFunMoresIndicator'", ImageView.class);
    // The functions container is itself clickable, while its indicator, bound next, only receives
    // a field.
    view = Utils.findRequiredView(source, R.id.liveroom_functions_container, "field 'mLiveroomFunctionsContainer' and method 'onViewClicked'");
    target.mLiveroomFunctionsContainer = Utils.castView(view, R.id.liveroom_functions_container, "field 'mLiveroomFunctionsContainer'", FrameLayout.class);
    functionsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLiveroomFunctionsIndicator = Utils.findRequiredViewAsType(source, R.id.liveroom_functions_indicator, "field 'mLiveroomFunctionsIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liveroom_games_container, "field 'mLiveroomGamesContainer' and method 'onViewClicked'");
    target.mLiveroomGamesContainer = Utils.castView(view, R.id.liveroom_games_container, "field 'mLiveroomGamesContainer'", FrameLayout.class);
    gamesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLiveroomGamesIndicator = Utils.findRequiredViewAsType(source, R.id.liveroom_games_indicator, "field 'mLiveroomGamesIndicator'", ImageView.class);
    // The lantaren image views are bound as fields only; none of them gets a listener from this
    // class.
    target.lantaren_mic_switch = Utils.findRequiredViewAsType(source, R.id.lantaren_mic_switch, "field 'lantaren_mic_switch'", ImageView.class);
    target.lantaren_smile = Utils.findRequiredViewAsType(source, R.id.lantaren_smile, "field 'lantaren_smile'", ImageView.class);
    // lantaren_sayhi is only bound, with no listener, so clicks on it are handled, if at all, by
    // the target itself.
    target.lantaren_sayhi = Utils.findRequiredView(source, R.id.lantaren_sayhi, "field 'lantaren_sayhi'");
    target.lantaren_sayhi_redpoint = Utils.findRequiredView(source, R.id.lantaren_sayhi_redpoint, "field 'lantaren_sayhi_redpoint'");
    target.say_hi_image = Utils.findRequiredViewAsType(source, R.id.say_hi_image, "field 'say_hi_image'", ImageView.class);
    // From here on, views are bound for clicks only. The description names no field, the target
    // gets no reference, and the private field is the only place this class keeps each view.
    view = Utils.findRequiredView(source, R.id.liveroom_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_fun_more, "method 'onViewClicked'");
    funMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_comment, "method 'onViewClicked'");
    playCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_share, "method 'onViewClicked'");
    playShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_gift, "method 'onViewClicked'");
    playGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveroom_play_fun_more, "method 'onViewClicked'");
    playFunMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The audience and streamer game-center ids must both exist in source, like the other paired
    // play and streamer ids above.
    view = Utils.findRequiredView(source, R.id.btnAudienceGameCenter, "method 'onViewClicked'");
    audienceGameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStreamerGameCenter, "method 'onViewClicked'");
    streamerGameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A click on the chat container reaches onViewClicked with the container itself as
    // clickedView.
    view = Utils.findRequiredView(source, R.id.ll_chat_container, "method 'onViewClicked'");
    chatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewFunctionView target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Keeping the target in a local lets this.target be marked cleared first while the target's
    // fields are still reset below.
    this.target = null;

    // Nulling the target's fields stops it holding these views after unbind. Views bound only for
    // clicks have no target field and are handled in the next block.
    target.mSytaToIndicator = null;
    target.mPlayFunMoreIndicator = null;
    target.mStreamerControlBar = null;
    target.mAudienceControlBar = null;
    target.mLinkerSwitchCamera = null;
    target.mPKBullet = null;
    target.mAnchorPKBullet = null;
    target.liveroom_private_chat = null;
    target.liveroom_play_private_chat = null;
    target.liveroom_private_chat_redpoint = null;
    target.liveroom_play_private_chat_redpoint = null;
    target.liveroom_play_new_gift = null;
    target.liveroom_play_time_gift_bag = null;
    target.liveroom_link_mic = null;
    target.liveroom_play_link_mic = null;
    target.liveroom_pk = null;
    target.liveroom_pk_redpoint = null;
    target.mIvFunction = null;
    target.mLiveroomGame = null;
    target.rp_time_gift_bag = null;
    target.view_touch = null;
    target.tv_time_gift_bag_num = null;
    target.live_room_play_game_city = null;
    target.live_room_play_game_city_red_point = null;
    target.llAudienceBar = null;
    target.llStreamerBar = null;
    target.mIvStreamerEmoji = null;
    target.mIvPlayEmoji = null;
    target.mLiveroomQuickGift = null;
    target.mBgQuickGift = null;
    target.mRlQuickGift = null;
    target.mTvChat = null;
    target.mIvCustomEmoji = null;
    target.mLiveroomPlayFunMores = null;
    target.mLiveroomPlayFunMoresIndicator = null;
    target.mLiveroomFunctionsContainer = null;
    target.mLiveroomFunctionsIndicator = null;
    target.mLiveroomGamesContainer = null;
    target.mLiveroomGamesIndicator = null;
    target.lantaren_mic_switch = null;
    target.lantaren_smile = null;
    target.lantaren_sayhi = null;
    target.lantaren_sayhi_redpoint = null;
    target.say_hi_image = null;

    // Each stored view has its listener removed before the reference is dropped, so the view no
    // longer holds a listener that captures target. The constructor set all of these fields, so
    // none is null on the first unbind.
    linkerSwitchCameraView.setOnClickListener(null);
    linkerSwitchCameraView = null;
    pkBulletView.setOnClickListener(null);
    pkBulletView = null;
    anchorPkBulletView.setOnClickListener(null);
    anchorPkBulletView = null;
    privateChatView.setOnClickListener(null);
    privateChatView = null;
    playPrivateChatView.setOnClickListener(null);
    playPrivateChatView = null;
    playNewGiftView.setOnClickListener(null);
    playNewGiftView = null;
    sytaToView.setOnClickListener(null);
    sytaToView = null;
    playSytaToView.setOnClickListener(null);
    playSytaToView = null;
    pkView.setOnClickListener(null);
    pkView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    viewTouchView.setOnClickListener(null);
    viewTouchView = null;
    gameCityView.setOnClickListener(null);
    gameCityView = null;
    quickGiftView.setOnClickListener(null);
    quickGiftView = null;
    customEmojiView.setOnClickListener(null);
    customEmojiView = null;
    funMoresView.setOnClickListener(null);
    funMoresView = null;
    functionsContainerView.setOnClickListener(null);
    functionsContainerView = null;
    gamesContainerView.setOnClickListener(null);
    gamesContainerView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    funMoreView.setOnClickListener(null);
    funMoreView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    playCommentView.setOnClickListener(null);
    playCommentView = null;
    playShareView.setOnClickListener(null);
    playShareView = null;
    playGiftView.setOnClickListener(null);
    playGiftView = null;
    playFunMoreView.setOnClickListener(null);
    playFunMoreView = null;
    audienceGameCenterView.setOnClickListener(null);
    audienceGameCenterView = null;
    streamerGameCenterView.setOnClickListener(null);
    streamerGameCenterView = null;
    chatContainerView.setOnClickListener(null);
    chatContainerView = null;
  }
}
