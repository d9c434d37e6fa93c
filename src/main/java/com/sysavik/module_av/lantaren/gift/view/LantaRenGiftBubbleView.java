/*
 * Shows one gift bubble slot in a live room. A bubble that deserializes becomes the current one, a
 * hide timer is scheduled on the shared executor, and the UI thread binds avatar, name, gift text,
 * quantity and background before sliding the container in from the left. When the timer fires,
 * startHide fades the container up and out, and the hide listener then frees the slot. The
 * animating flag and currentBubble are read from other threads to decide whether this slot may
 * take a new or repeated bubble, and reset drops all of this state at once.
 */
package com.sysavik.module_av.lantaren.gift.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ImageLoadUtils;
import log.Logger;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.kt.StringUtilsKtKt;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.showme.av.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.gift.contribute.ComboLevel;

public class LantaRenGiftBubbleView extends FrameLayout {
    @BindView(R.id.av_lantaren_gift_bubble_user_avatar)
    ImageView mGiftBubbleUserAvatar;
    @BindView(R.id.av_lantaren_gift_bubble_user_name)
    TextView mGiftBubbleUserName;
    @BindView(R.id.av_lantaren_gift_bubble_gift_thumbnail)
    ImageView mGiftBubbleGiftThumbnail;
    @BindView(R.id.av_lantaren_gift_bubble_gift_quantity)
    TextView mGiftBubbleGiftQuantity;
    @BindView(R.id.av_lantaren_gift_bubble_container)
    RelativeLayout mGiftBubbleContainer;
    @BindView(R.id.av_lantaren_gift_bubble_bg_svga)
    SVGAImageView mGiftBubbleBgSVGA;
    @BindView(R.id.av_lantaren_gift_bubble_bg)
    ImageView mGiftBubbleBG;
    @BindView(R.id.av_lantaren_gift_bubble_gift_name)
    TextView mGiftBubbleGiftName;
    @BindView(R.id.av_lantaren_gift_bubble_blind_box_text)
    ImageView mGiftBubbleBlindBox;
    private final String logTag = "LiveRoomGiftBubbleView";
    /**
     * Set by showGiftBubble and startHide, and cleared only by clearAnimating and reset; while
     * true, the container will not replay an equal bubble in this slot.
     */
    public volatile boolean animating = false;
    //动画时长倍数
    private int speedFactor = 1;
    //显示气泡的基础时间 ，停留时间另算
    private long baseDuration = 600;
    /**
     * Fade-out length in ms before the speed factor is applied, so 200 × 1 = 200 ms.
     */
    private long hideDuration = 200;
    private long midDuration = 400;
    /**
     * Delay in ms between starting the slide-in and playing the background SVGA.
     */
    private long delayDuration = 1 * 200;
    private long refreshInterval = 1 * 60;
    private AnimatorSet showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Supplied by the container; showGiftBubble schedules the hide on it, so it must be set before
     * the first bubble arrives.
     */
    private ScheduledExecutorService executorService;
    /**
     * Non-null from the moment a bubble is accepted until the hide listener or reset clears it;
     * the container treats null as a free slot.
     */
    public volatile BubbleBeanDTO currentBubble;
    /**
     * The pending startHide call; each new bubble and each reset cancels it without interrupting
     * one already running.
     */
    ScheduledFuture<?> hideFuture;
    /**
     * Package-visible so both listeners can reach it; they call it without a null check, so it
     * must be set before any bubble is shown.
     */
    GiftBubbleCallback callBack;
    private AnimatorSet comboAnimator;

    /**
     * onAnimationFinished fires when a slide-in completes, onHidden when a fade-out completes and
     * the slot is cleared, and onUserClick when the avatar is tapped.
     */
    public interface GiftBubbleCallback {
        void onHidden();

        void onUserClick(String userId, int isHiddenUser);

        void onAnimationFinished(BubbleBeanDTO bubbleBeanDTO);
    }

    public LantaRenGiftBubbleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LantaRenGiftBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the bubble layout into this view and binds the annotated fields, so every bound
     * field is filled once construction returns.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_lantaren_gift_bubble_second, this, true);
        ButterKnife.bind(this);
    }

    private void playSvga(String url) {
        SvgaUtil.playSvga(mGiftBubbleBgSVGA, url, 1, null);
    }

    /**
     * Slides the view along X with keyframes placed as fractions of baseDuration: it starts at
     * -d_220, overshoots to d_20 at 150/600 = 0.25, settles at d_8 at 200/600 ≈ 0.33 and holds
     * there to the end.
     */
    private void animateIn(View view, @Nullable View followView, String bgSVGA, AnimatorListenerAdapter animatorListenerAdapter) {
        ObjectAnimator inAnim = null;
        Keyframe f0 = Keyframe.ofFloat(0f, -ScreenUtils.dimenToPx(R.dimen.d_220));
        Keyframe f1 = Keyframe.ofFloat(150f / baseDuration, ScreenUtils.dimenToPx(R.dimen.d_20));
        Keyframe f2 = Keyframe.ofFloat(200f / baseDuration, ScreenUtils.dimenToPx(R.dimen.d_8));
        Keyframe f3 = Keyframe.ofFloat(1f, ScreenUtils.dimenToPx(R.dimen.d_8));
        inAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe("translationX", f0, f1, f2, f3));

        ObjectAnimator followAnim = null;
        // The optional follower pulses in scale: it stays at 1 until 0.33, grows to 1.4 at about
        // 0.58, shrinks to 0.8 at about 0.92 and returns to 1. When the follower is null,
        // playAnimators leaves it out.
        if (followView != null) {
            Keyframe f0s = Keyframe.ofFloat(0f, 1f);
            Keyframe f1s = Keyframe.ofFloat(200f / baseDuration, 1.f);
            Keyframe f2s = Keyframe.ofFloat(350f / baseDuration, 1.4f);
            Keyframe f3s = Keyframe.ofFloat(550f / baseDuration, 0.8f);
            Keyframe f5s = Keyframe.ofFloat(1f, 1f);
            followAnim = ObjectAnimator.ofPropertyValuesHolder(followView,
                    PropertyValuesHolder.ofKeyframe("scaleX", f0s, f1s, f2s, f3s, f5s),
                    PropertyValuesHolder.ofKeyframe("scaleY", f0s, f1s, f2s, f3s, f5s));
        }

        // Each call builds a new set and replaces showAnimator, so cancelAnimations only reaches
        // the most recent slide-in.
        showAnimator = new AnimatorSet();
        showAnimator.setDuration(baseDuration * speedFactor);
        showAnimator.addListener(animatorListenerAdapter);
        playAnimators(showAnimator, inAnim, followAnim);
        showAnimator.start();
        // The background SVGA starts delayDuration (200 ms) after the slide-in begins, and only
        // when the combo level supplies a non-empty asset.
        if (!TextUtils.isEmpty(bgSVGA)) {
            view.postDelayed(() -> playSvga(bgSVGA), delayDuration);
        }
        // Undoes what an earlier fade-out left behind (view shifted up, alpha 0), so a bubble
        // shown again after hiding appears in place at full opacity.
        view.setVisibility(VISIBLE);
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    /**
     * Fades the view to alpha 0 while lifting it by d_10 over hideDuration × speedFactor ms. The
     * animator and its listener are built on the first call and reused afterwards, so later
     * listener arguments have no effect until cancelAnimations nulls hideAnimator.
     */
    private void animateOut(View view, AnimatorListenerAdapter animatorListenerAdapter) {
        Logger.debug("bubbleAnimateOut: %s %s %s ", view.getVisibility(), view.getTranslationY(), view.getAlpha());
        if (hideAnimator == null) {
            hideAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("translationY", -ScreenUtils.dimenToPx(R.dimen.d_10)),
                    PropertyValuesHolder.ofFloat("alpha", 0f))
                    .setDuration(hideDuration * speedFactor);
            hideAnimator.addListener(animatorListenerAdapter);
        }
        hideAnimator.start();
    }

    /**
     * On the blind-box path, the bubble's thumbnail goes into the blind-box image and the name row
     * shows the localized blind-box label plus the real gift names. The real gift icon then fills
     * the gift thumbnail.
     */
    private void bindBlindBox(BubbleBeanDTO bean) {
        mGiftBubbleBlindBox.setVisibility(VISIBLE);
        String url = bean.getThumbnailUrl();
        ImageLoadUtils.loadWithPlaceholder(url, mGiftBubbleBlindBox, R.drawable.av_room_gift_bubble_default, "style/2x");
        String blindBox = ResourceUtils.getString(com.sysavik.lib_showme.R.string.blind_box_get);
        mGiftBubbleGiftName.setText(blindBox + " " + bean.getGiftInfo().getRealNames());
        String icon = bean.getGiftInfo().getRealIcon();
        ImageLoadUtils.loadWithPlaceholder(icon, mGiftBubbleGiftThumbnail, R.drawable.av_room_gift_bubble_default, "style/2x");

    }

    private void animateOutContainer() {
        animateOut(mGiftBubbleContainer, new AnimationHideListener(this));
    }

    private void hideContainer() {
        mGiftBubbleContainer.setVisibility(GONE);
    }

    private void onUserAvatarClick(BubbleBeanDTO bubble, View v) {
        if (callBack != null)
            callBack.onUserClick(bubble.getUserId(), bubble.getIsHiddenUser());
    }


    /**
     * Binds one bubble to the views and starts its slide-in, and must run on the UI thread. The
     * quantity picks a ComboLevel, which supplies both the fallback background and the SVGA asset.
     */
    private void showBubbleContent(BubbleBeanDTO bubble) {
        ComboLevel rechangeStyle = ComboLevel.parse(bubble.getQuantity());
        SkinInfo skin = bubble.getSkinGiftBubble();
        // Stops a fade-out still running from the previous bubble; the cancel flag keeps that
        // listener from clearing the slot that is being filled now.
        if (hideAnimator != null)
            hideAnimator.cancel();
        applyBackground(skin, rechangeStyle);
        mGiftBubbleUserName.setText(bubble.getUserNickName());
        ImageLoadUtils.loadAvatar(bubble.getUserAvatar(), mGiftBubbleUserAvatar, "style/2x");
        // A noticeType of 1 takes the blind-box path; any other type, or missing gift info, takes
        // the plain-gift path.
        if (bubble.getGiftInfo() != null && bubble.getGiftInfo().getNoticeType() == 1) {
            bindBlindBox(bubble);
        } else {
            mGiftBubbleBlindBox.setVisibility(GONE);
            String giftName = bubble.getGiftName(false);
            // A non-null result from truncateByWidth replaces the name and gets an ellipsis
            // appended; a null result keeps the full name.
            String truncatedGiftName = StringUtilsKtKt.truncateByWidth(giftName, 4);
            if (truncatedGiftName != null) {
                giftName = truncatedGiftName + "...";
            }
            // The text template depends on the recipients: sent to all mics, to exactly one
            // receiver (named and cut the same way), or to any other count. Each template is
            // parsed as HTML.
            if (bubble.sendAllMic()) {
                String allmic = getContext().getString(R.string.lantaren_sendgift_allmic, giftName);
                mGiftBubbleGiftName.setText(Html.fromHtml(allmic));
            } else if (bubble.getReceivers().size() == 1) {
                String nickName = bubble.getReceivers().get(0).getNickname();
                String truncatedNickName = StringUtilsKtKt.truncateByWidth(nickName, 4);
                if (truncatedNickName != null) {
                    nickName = truncatedNickName + "...";
                }
                String someone = getContext().getString(R.string.lantaren_sendgift_someone, nickName, giftName);
                mGiftBubbleGiftName.setText(Html.fromHtml(someone));
            } else {
                String anymic = getContext().getString(R.string.lantaren_sendgift_anymic, giftName);
                mGiftBubbleGiftName.setText(Html.fromHtml(anymic));
            }
            ImageLoadUtils.loadWithPlaceholder(bubble.getThumbnailUrl(), mGiftBubbleGiftThumbnail, R.drawable.av_room_gift_bubble_default, "style/2x");
        }
        mGiftBubbleGiftQuantity.setText(bubble.getQuantityStr());
        // The listener is set again on every show, so a tap reports the bubble bound at that
        // moment.
        mGiftBubbleUserAvatar.setOnClickListener(view -> onUserAvatarClick(bubble, view));
        // No follow view is passed, so only the slide-in runs; its finish listener reports the
        // bubble once the 600 ms slide completes.
        animateIn(mGiftBubbleContainer, null, rechangeStyle.getSvgaAsset(), new AnimationFinishListener(this));

    }

    /**
     * Adds only the non-null animators to the set to play together, so callers can pass optional
     * ones; a null set or a null array leaves everything untouched.
     */
    private void playAnimators(AnimatorSet animatorSet, Animator... animators) {
        if (animatorSet == null) return;
        if (animators == null) return;
        List<Animator> list = new ArrayList<>();
        for (int i = 0; i < animators.length; i++) {
            if (animators[i] != null) {
                list.add(animators[i]);
            }
        }
        animatorSet.playTogether(list);
    }


    /**
     * Uses the skin image when the skin says it should show for this room's host at the current
     * server time, and otherwise the combo level's bk resource. When the live room has no show
     * entity or user, the host id passed to the skin is empty.
     */
    private void applyBackground(@Nullable SkinInfo skin, ComboLevel rechangeStyle) {
        String hostId = "";
        if (LiveRoomManager.getInstance2().liveShowEntity != null && LiveRoomManager.getInstance2().liveShowEntity.getUser()!=null) {
            hostId = LiveRoomManager.getInstance2().liveShowEntity.getUser().getUserId();
        }
        if (skin != null && skin.isShowInLiveRoom(hostId, ServerTimeService.getInstance().getServerTime())) {
            ImageLoadUtils.load(skin.getImage(), mGiftBubbleBG);
        } else {
            ImageLoadUtils.loadRes(rechangeStyle.bk, mGiftBubbleBG);
        }
    }

    /**
     * Cancels and drops the animators. Because hideAnimator is nulled, the next animateOut builds
     * a fresh one with a new listener, and the cancels set the listeners' flags so neither the
     * finish report nor the hide cleanup runs.
     */
    private void cancelAnimations() {
        if (comboAnimator != null) {
            comboAnimator.cancel();
            comboAnimator = null;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }


    /**
     * Runs on an executor thread when the hide timer fires and hands the fade-out to the UI
     * thread, which requires the view's context to be an Activity. Marking the slot busy keeps the
     * container from replaying into it while it fades.
     */
    public void startHide() {
        animating = true;
        ((Activity) getContext()).runOnUiThread(() -> animateOutContainer());
    }

    /**
     * Once this is cleared, the container may again replay a bubble equal to the current one in
     * this slot.
     */
    public void clearAnimating() {
        animating = false;
    }


    /**
     * Clears state immediately on the calling thread and cancels the animations and hides the view
     * on the UI thread; the
     * pending hide is cancelled without interrupting a running one.
     */
    public void reset() {
        // Clearing the bubble first makes the slot look free to the container at once, before the
        // UI-thread cleanup has run.
        currentBubble = null;
        animating = false;
        if (hideFuture != null) hideFuture.cancel(false);
        ((Activity) getContext()).runOnUiThread(() -> {
            cancelAnimations();
            hideContainer();
        });
    }


    public void setExecutorService(ScheduledExecutorService executorService) {
        this.executorService = executorService;
    }


    public void setGiftBubbleCallBack(GiftBubbleCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Accepts a bubble from any thread. The animating flag is set even when the bubble is null or
     * fails to deserialize, and in that case nothing else changes.
     */
    public void showGiftBubble(BubbleBeanDTO bubble) {
        animating = true;
        if (bubble != null) {
            if (bubble.deserialize()) {
                currentBubble = bubble;
                // Cancels any earlier hide timer, so a repeated bubble restarts its visible time
                // instead of being cut short.
                if (hideFuture != null) hideFuture.cancel(false);
                // Visible time is at least 2000 ms, longer if the bubble asks for more, plus the
                // 600 ms slide-in. A duration of 1500 gives 2000 + 600 = 2600 ms, and one of 5000
                // gives 5600 ms.
                long duration = 2 * 1000;
                if (bubble.getDuration() >= duration) {
                    duration = bubble.getDuration();
                }
                hideFuture = executorService.schedule(this::startHide, duration + baseDuration, TimeUnit.MILLISECONDS);
                DebugMgr.getInstance().log("礼物包", "礼物气泡展示礼物" + bubble.getLogName());
                ((Activity) getContext()).runOnUiThread(() -> {
                    // Binding and animation run on the UI thread, after the slot state above is
                    // already visible to other threads.
                    showBubbleContent(bubble);
                });
            }
        }
    }

}
