/*
 * Shows one live-room gift bubble at a time and animates it in, pulses it for combos, and animates
 * it out after a timer. showGiftBubble runs on the caller's thread. It decides whether the
 * incoming bubble equals the current one (a combo) or is new, replaces the hide timer on the
 * injected scheduler, and posts showBubble to the UI thread. showBubble fills the views and starts
 * either the enter or the combo animation; their listeners report onBubbleFinished. When the timer
 * fires, the exit animation runs and DismissAnimationListener clears the state and reports
 * onBubbleHidden. setExecutorService and setGiftBubbleCallBack must be called before the first
 * bubble, because the scheduler and the callback are used without null checks, and the context
 * must be an Activity.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.sysavik.lib_common.util.AppContext;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.kt.ColorParseKtKt;
import com.sysavik.lib_common.view.widget.GradientTextViewInner;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.showme.av.R;

import app.gift.contribute.ComboLevel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import log.Logger;

import ui.toast.ToastUtils2;

public class LiveRoomGiftBubbleView extends FrameLayout {
    private final String TAG = "LiveRoomGiftBubbleView";
    @BindView(R.id.gift_bubble_bg)
    ImageView mGiftBubbleBG;
    @BindView(R.id.gift_bubble_user_avatar)
    ImageView mGiftBubbleUserAvatar;
    @BindView(R.id.gift_bubble_gift_name)
    TextView mGiftBubbleGiftName;
    @BindView(R.id.gift_bubble_gift_thumbnail)
    ImageView mGiftBubbleGiftThumbnail;
    @BindView(R.id.gift_bubble_gift_quantity)
    TextView mGiftBubbleGiftQuantity;
    @BindView(R.id.gift_bubble_container)
    RelativeLayout mGiftBubbleContainer;
    @BindView(R.id.gift_bubble_blind_box)
    ImageView mGiftBubbleBlindBox;
    @BindView(R.id.gift_bubble_bg_svga)
    SVGAImageView mGiftBubbleBgSVGA;
    @BindView(R.id.gift_bubble_user_name)
    TextView mGiftBubbleUserName;
    @BindView(R.id.custom_combo_count)
    GradientTextViewInner custom_combo_count;
    @BindView(R.id.gift_bubble_start)
    ImageView mGiftBubbleStart;

    /**
     * The bubble now on screen, compared with equals() to detect combos. It is volatile because it
     * is written on the caller's thread and read by animation listeners on the UI thread.
     */
    public volatile BubbleBeanDTO currentBubble;
    /**
     * True when the incoming bubble equals the current one; showBubble reads it to choose the
     * combo animation over a full enter.
     */
    boolean isCombo = false;
    /**
     * Public flag for callers: showGiftBubble and onHideTimeout set it, and markNotShowing,
     * resetBubble and the stale-combo branch clear it.
     */
    public volatile boolean isShowing = false;
    /**
     * The pending hide timer; each new bubble cancels and replaces it, so only the newest one can
     * fire.
     */
    ScheduledFuture<?> hideFuture;
    GiftBubbleCallBack callBack;

    private ScheduledExecutorService scheduler;

    private AnimatorSet enterAnimator;
    private ObjectAnimator exitAnimator;
    private AnimatorSet activeAnimator;
    private ObjectAnimator textFadeAnimator;
    private ObjectAnimator giftPulseAnimator;
    private AnimatorSet noTextAnimator;
    private AnimatorSet withTextAnimator;

    /**
     * Multiplies the animator durations only; keyframe fractions are computed from the unscaled
     * values, so curves keep their shape when this changes.
     */
    private int durationScale = 1;
    /**
     * Base of the enter keyframe fractions (150f / 600 = 0.25) and also added to the hide delay.
     */
    private long enterDuration = 600L;
    private long exitDuration = 200L;
    private long comboDuration = 400L;
    /**
     * Delay in ms before the SVGA starts during the enter animation, posted on the container.
     */
    private long svgaDelay = 1 * 200;
    private long refreshInterval = 1 * 60;


    /**
     * Called on the scheduler thread when the hide timer fires; the exit animation is posted to
     * the UI thread because views and animators must be touched there.
     */
    public void onHideTimeout() {
        this.isShowing = true;
        ((Activity) getContext()).runOnUiThread(() -> startExitAnimation());
    }

    public LiveRoomGiftBubbleView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LiveRoomGiftBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void markNotShowing() {
        this.isShowing = false;
    }

    public void setExecutorService(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    public void setGiftBubbleCallBack(GiftBubbleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clears the bubble state, cancels the timer and the animators, then hides the container on
     * the UI thread. cancel(false) does not interrupt an onHideTimeout that is already running.
     */
    public void resetBubble() {
        this.currentBubble = null;
        this.isCombo = false;
        this.isShowing = false;
        if (hideFuture != null) {
            hideFuture.cancel(false);
        }
        cancelAnimations();
        ((Activity) getContext()).runOnUiThread(() -> hideContainer());
    }

    /**
     * Returns early when the bean is null or deserialize() fails; isShowing stays true from the
     * line above in that case.
     */
    public void showGiftBubble(BubbleBeanDTO bubbleBeanDTO) {
        this.isShowing = true;
        if (bubbleBeanDTO == null || !bubbleBeanDTO.deserialize()) {
            return;
        }

        // An equal bubble is treated as a combo of the current one. The older message is dropped
        // when the current bubble's event time is greater than the incoming one; currentBubble
        // keeps the newer bean.
        if (this.currentBubble != null && this.currentBubble.equals(bubbleBeanDTO)) {
            this.isCombo = true;
            if (this.currentBubble != null && this.currentBubble.getEventTime() > bubbleBeanDTO.getEventTime()) {
                this.isShowing = false;
                this.isCombo = false;
                DebugMgr.getInstance().log("礼物包", "连击时，收到时间更晚的消息，不显示");
                ToastUtils2.showDebug("连击时，收到时间更晚的消息，不显示");
                return;
            }
        } else {
            this.isCombo = false;
        }
        this.currentBubble = bubbleBeanDTO;

        // Replacing the timer makes every combo extend the display. For getDuration() 1500 the
        // delay is 2000 + 600 = 2600 ms; for 3000 it is 3000 + 600 = 3600 ms.
        if (hideFuture != null) {
            hideFuture.cancel(false);
        }
        // The bubble stays at least 2 seconds, plus the time of the enter animation.
        hideFuture = scheduler.schedule(this::onHideTimeout, (bubbleBeanDTO.getDuration() >= 2000 ? bubbleBeanDTO.getDuration() : 2000) + this.enterDuration, TimeUnit.MILLISECONDS);
        DebugMgr.getInstance().log("礼物包", "礼物气泡展示礼物" + bubbleBeanDTO.getLogName());
        ((Activity) getContext()).runOnUiThread(() -> showBubble(bubbleBeanDTO));
    }

    /**
     * In showBubble, lottieView receives custom_combo_count (null when giveType is 7) and
     * quantityText receives mGiftBubbleStart. The container slides from -d_220 to d_20 at fraction
     * 150/600 = 0.25, settles at d_8 at 200/600 ≈ 0.33 and holds there.
     */
    private void playEnterAnimation(
            @NonNull View bubbleContainer,
            @Nullable View lottieView,
            @NonNull View quantityText,
            @Nullable String svgaSrc,
            @NonNull AnimatorListenerAdapter listener) {

        Keyframe start1 = Keyframe.ofFloat(0f, -DimenUtil.getDimension(R.dimen.d_220));
        Keyframe mid1 = Keyframe.ofFloat(150f / enterDuration, DimenUtil.getDimension(R.dimen.d_20));
        Keyframe bounce1 = Keyframe.ofFloat(200f / enterDuration, DimenUtil.getDimension(R.dimen.d_8));
        Keyframe stable1 = Keyframe.ofFloat(1f, DimenUtil.getDimension(R.dimen.d_8));

        ObjectAnimator slideIn = ObjectAnimator.ofPropertyValuesHolder(
                bubbleContainer,
                PropertyValuesHolder.ofKeyframe("translationX", start1, mid1, bounce1, stable1)
        );

        // Combo count pulse: scale stays 1.0 until 0.33, rises to 1.4 at 350/600 ≈ 0.58, dips to
        // 0.8 at 550/600 ≈ 0.92 and ends at 1.0. It is skipped when lottieView is null.
        ObjectAnimator giftScale = null;
        if (lottieView != null) {
            Keyframe k0 = Keyframe.ofFloat(0f, 1.0f);
            Keyframe k1 = Keyframe.ofFloat(200f / enterDuration, 1.0f);
            Keyframe k2 = Keyframe.ofFloat(350f / enterDuration, 1.4f);
            Keyframe k3 = Keyframe.ofFloat(550f / enterDuration, 0.8f);
            Keyframe k4 = Keyframe.ofFloat(1.0f, 1.0f);

            giftScale = ObjectAnimator.ofPropertyValuesHolder(
                    lottieView,
                    PropertyValuesHolder.ofKeyframe("scaleX", k0, k1, k2, k3, k4),
                    PropertyValuesHolder.ofKeyframe("scaleY", k0, k1, k2, k3, k4)
            );
        }
        // Without an SVGA asset the second view is hidden by alpha 0 and only the slide and the
        // pulse run.
        if (TextUtils.isEmpty(svgaSrc)) {
            quantityText.setAlpha(0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(enterDuration * durationScale);
            animatorSet.addListener(listener);
            playAnimatorsTogether(animatorSet, slideIn, giftScale);
            enterAnimator = animatorSet;
        } else {
            // The second view stays at scale 0 until 450/600 = 0.75, reaches 1 at 500/600 ≈ 0.83
            // and grows to 1.4 at the end, while its alpha rises with it and falls back to 0 at
            // fraction 1.
            Keyframe f0 = Keyframe.ofFloat(0f, 0f);
            Keyframe f1 = Keyframe.ofFloat(450f / enterDuration, 0f);
            Keyframe f2 = Keyframe.ofFloat(500f / enterDuration, 1f);
            Keyframe f3 = Keyframe.ofFloat(1f, 1.4f);
            Keyframe a0 = Keyframe.ofFloat(1f, 0f);

            ObjectAnimator textEnter = ObjectAnimator.ofPropertyValuesHolder(
                    quantityText,
                    PropertyValuesHolder.ofKeyframe("scaleX", f0, f1, f2, f3),
                    PropertyValuesHolder.ofKeyframe("scaleY", f0, f1, f2, f3),
                    PropertyValuesHolder.ofKeyframe("alpha", f0, f1, f2, a0)
            );
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(enterDuration * durationScale);
            animatorSet.addListener(listener);
            playAnimatorsTogether(animatorSet, slideIn, giftScale, textEnter);
            enterAnimator = animatorSet;
        }

        enterAnimator.start();

        if (!TextUtils.isEmpty(svgaSrc)) {
            bubbleContainer.postDelayed(() -> showSvga(svgaSrc), svgaDelay);
        }

        // Resetting translationY and alpha undoes the end values left by a previous exit animation
        // (moved up d_10, alpha 0); without it a reused bubble would stay invisible.
        bubbleContainer.setVisibility(View.VISIBLE);
        bubbleContainer.setTranslationY(0f);
        bubbleContainer.setAlpha(1f);
    }

    private void playExitAnimation(View bubbleContainer, AnimatorListenerAdapter listenerAdapter) {
        Logger.debug("bubbleAnimateOut: %s %s %s ", bubbleContainer.getVisibility(), bubbleContainer.getTranslationY(), bubbleContainer.getAlpha());
        // The exit animator is built once, together with the listener of that first call. Later
        // calls restart the same animator, and cancelAnimations and showBubble clear it so it gets
        // rebuilt.
        if (exitAnimator == null) {
            // Each single-value holder animates from the view's current value, so the exit starts
            // wherever the container is and ends d_10 higher at alpha 0, over 200 ms times the
            // scale.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(bubbleContainer, PropertyValuesHolder.ofFloat("translationY", -DimenUtil.getDimension(R.dimen.d_10)), PropertyValuesHolder.ofFloat("alpha", 0f));
            animator.setDuration(exitDuration * durationScale);
            animator.addListener(listenerAdapter);
            this.exitAnimator = animator;
        }

        exitAnimator.start();
    }

    /**
     * With this view as root, inflate returns this view, so ButterKnife binds the annotated fields
     * of this object. If the font fails to load, the error is logged and the combo count keeps its
     * default typeface.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.av_liveroom_gift_bubble_second, this);
        ButterKnife.bind(rootView);
        try {
            custom_combo_count.setTypeface(Typeface.createFromAsset(AppContext.INSTANCE.getApplication().getAssets(), "font/bebas_neue_num_eng.ttf"));
        } catch (Exception e) {
            Logger.error(TAG, "加载字体失败", e);
        }
    }

    /**
     * Used for gifts whose notice type is 1: shows the box image from the bean's thumbnail,
     * prefixes the name with the blind_box_get text and loads the real gift's icon into the
     * thumbnail.
     */
    private void showBlindBox(BubbleBeanDTO bubbleBeanDTO) {
        mGiftBubbleBlindBox.setVisibility(VISIBLE);
        ImageLoadUtils.loadWithPlaceholder(bubbleBeanDTO.getThumbnailUrl(), mGiftBubbleBlindBox, R.drawable.av_room_gift_bubble_default, "style/2x");
        this.mGiftBubbleGiftName.setText(ResourceUtils.getString(com.sysavik.lib_showme.R.string.blind_box_get) + ' ' + bubbleBeanDTO.getGiftInfo().getRealNames());
        ImageLoadUtils.loadWithPlaceholder(bubbleBeanDTO.getGiftInfo().getRealIcon(), mGiftBubbleGiftThumbnail, R.drawable.av_room_gift_bubble_default, "style/2x");
    }

    private void playComboAnimation(View bubbleContainer, View lottieView, View giftText, String svgaSrc, AnimatorListenerAdapter listenerAdapter) {
        // The combo animators are created lazily and cached. The listener passed on the first
        // build stays attached, and later calls only restart them. cancelAnimations clears
        // activeAnimator and the two combo sets, so the sets are rebuilt with a new listener.
        if (giftPulseAnimator == null) {
            // Pulse for a combo: scale grows from 0 to 1.4 at 150/400 = 0.375, holds until 0.625,
            // dips to 0.8 at 0.875 and ends at 1.0; alpha reaches 1 at 0.375. This animator and
            // textFadeAnimator are not cleared by cancelAnimations, so they keep their first
            // target views.
            Keyframe scale0 = Keyframe.ofFloat(0f, 0f);
            Keyframe scale1 = Keyframe.ofFloat(150f / comboDuration, 1.4f);
            Keyframe scale2 = Keyframe.ofFloat(250f / comboDuration, 1.4f);
            Keyframe scale3 = Keyframe.ofFloat(350f / comboDuration, 0.8f);
            Keyframe scale4 = Keyframe.ofFloat(1f, 1.0f);
            Keyframe alpha0 = Keyframe.ofFloat(0f, 0f);
            Keyframe alpha1 = Keyframe.ofFloat(150f / comboDuration, 1.0f);
            Keyframe alpha2 = Keyframe.ofFloat(1f, 1.0f);

            giftPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    lottieView,
                    PropertyValuesHolder.ofKeyframe("scaleX", scale0, scale1, scale2, scale3, scale4),
                    PropertyValuesHolder.ofKeyframe("scaleY", scale0, scale1, scale2, scale3, scale4),
                    PropertyValuesHolder.ofKeyframe("alpha", alpha0, alpha1, alpha2)
            );
        }


        // As in the enter animation, a missing SVGA asset hides the second view and only the pulse
        // runs.
        if (TextUtils.isEmpty(svgaSrc)) {
            giftText.setAlpha(0f);
            if (noTextAnimator == null) {
                noTextAnimator = new AnimatorSet();
                noTextAnimator.setDuration(comboDuration * durationScale);
                noTextAnimator.addListener(listenerAdapter);
                noTextAnimator.play(giftPulseAnimator);
            }
            activeAnimator = noTextAnimator;
        } else {

            if (textFadeAnimator == null) {
                // The second view stays hidden until 250/400 = 0.625, pops to scale 1 at 0.75 and
                // 1.4 at the end, with alpha fading back to 0 at fraction 1.
                Keyframe s0 = Keyframe.ofFloat(0f, 0f);
                Keyframe s1 = Keyframe.ofFloat(250f / comboDuration, 0f);
                Keyframe s2 = Keyframe.ofFloat(300f / comboDuration, 1f);
                Keyframe s3 = Keyframe.ofFloat(1f, 1.4f);
                Keyframe a0 = Keyframe.ofFloat(1f, 0f);

                textFadeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        giftText,
                        PropertyValuesHolder.ofKeyframe("scaleX", s0, s1, s2, s3),
                        PropertyValuesHolder.ofKeyframe("scaleY", s0, s1, s2, s3),
                        PropertyValuesHolder.ofKeyframe("alpha", s0, s1, s2, a0)
                );
            }

            if (withTextAnimator == null) {
                withTextAnimator = new AnimatorSet();
                withTextAnimator.setDuration(comboDuration * durationScale);
                withTextAnimator.addListener(listenerAdapter);
                withTextAnimator.playTogether(giftPulseAnimator, textFadeAnimator);
            }
            activeAnimator = withTextAnimator;
        }
        activeAnimator.start();

        // Unlike the enter path, the SVGA starts at once instead of after svgaDelay.
        SvgaUtil.playSvga(mGiftBubbleBgSVGA, svgaSrc, 1, null);
        bubbleContainer.setTranslationY(0f);
        bubbleContainer.setAlpha(1f);
        bubbleContainer.setVisibility(View.VISIBLE);
    }

    // Plays the non-null animators of the list together.
    private void playAnimatorsTogether(AnimatorSet animatorSet, Animator... animator) {
        if (animatorSet == null) {
            return;
        }
        if (animator == null) {
            return;
        }
        // giftScale is null when no count view was passed; filtering keeps nulls out of
        // playTogether.
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < animator.length; i++) {
            if (animator[i] != null) {
                animators.add(animator[i]);
            }
        }
        animatorSet.playTogether(animators);
    }

    private void showSvga(String svgaSrc) {
        SvgaUtil.playSvga(mGiftBubbleBgSVGA, svgaSrc, 1, null);
    }

    private void applyComboStyle(GradientTextViewInner comboView, int quantity, @Nullable SkinInfo bubbleInfo, ComboLevel comboLevel, GiftResource.SuitGiftBubble suitBubble) {
        int color1 = Color.WHITE;
        int color2 = Color.WHITE;
        boolean applied = false;

        // The room owner's user id is passed, with the server time, to isShowInLiveRoom to decide
        // whether the skin applies here; it is an empty string when the room has no show entity or
        // user.
        String userId = null;
        if (LiveRoomManager.getInstance2().liveShowEntity != null && LiveRoomManager.getInstance2().liveShowEntity.getUser() != null) {
            userId = LiveRoomManager.getInstance2().liveShowEntity.getUser().getUserId();
        } else {
            userId = "";
        }

        // Priority is the suit-gift colours first, then the skin colours if the skin is shown in
        // this room and both parse, else the combo level colours. If the suit colours do not
        // parse, the combo level colours are used.
        if (suitBubble != null && suitBubble.getColour1() != null && suitBubble.getColour2() != null) {
            Integer suitColor1 = ColorParseKtKt.parseColorOrNull(suitBubble.getColour1());
            Integer suitColor2 = ColorParseKtKt.parseColorOrNull(suitBubble.getColour2());
            if (suitColor1 != null && suitColor2 != null) {
                applied = true;
                color1 = suitColor1;
                color2 = suitColor2;
            }

        } else if (bubbleInfo != null && bubbleInfo.colour1 != null && bubbleInfo.colour2 != null) {
            if (bubbleInfo.isShowInLiveRoom(userId, ServerTimeService.getInstance().getServerTime())) {
                Integer parsedColor1 = ColorParseKtKt.parseColorOrNull(bubbleInfo.colour1);
                Integer parsedColor2 = ColorParseKtKt.parseColorOrNull(bubbleInfo.colour2);
                if (parsedColor1 != null && parsedColor2 != null) {
                    applied = true;
                    color1 = parsedColor1;
                    color2 = parsedColor2;
                }
            }
        }

        if (!applied) {
            color1 = comboLevel.color1;
            color2 = comboLevel.color2;
        }
        comboView.setGradientColors(new int[]{color1, color2});
        // Draws the count with a leading multiplication sign, for example quantity 5 shows as
        // "×5".
        comboView.setText(String.format(Locale.getDefault(), "×%d", quantity));
    }

    /**
     * Background priority: the suit gift's bubble image when its URL is non-empty, then the skin
     * image when the skin is shown in this room, else the drawable of the combo level.
     */
    private void loadBubbleBackground(@Nullable SkinInfo bubbleInfo, ComboLevel comboLevel, BubbleBeanDTO bean) {
        String userId = null;
        if (LiveRoomManager.getInstance2().liveShowEntity != null && LiveRoomManager.getInstance2().liveShowEntity.getUser() != null) {
            userId = LiveRoomManager.getInstance2().liveShowEntity.getUser().getUserId();
        } else {
            userId = "";

        }
        if (bean.getSuitGift() != null && !bean.getSuitGift().getGiftBubbleImageUrl().isEmpty()) {
            ImageLoadUtils.load(bean.getSuitGift().getGiftBubbleImageUrl(), mGiftBubbleBG);
        } else if (bubbleInfo != null && bubbleInfo.isShowInLiveRoom(userId, ServerTimeService.getInstance().getServerTime())) {
            ImageLoadUtils.load(bubbleInfo.getImage(), mGiftBubbleBG);
        } else {
            ImageLoadUtils.loadRes(comboLevel.bk, mGiftBubbleBG);
        }
    }

    /**
     * cancel() fires onAnimationCancel before onAnimationEnd, so each listener marks itself
     * cancelled and skips its callback. Nulling the sets makes the next enter, exit or combo build
     * new ones with fresh listeners.
     */
    private void cancelAnimations() {
        if (activeAnimator != null) {
            activeAnimator.cancel();
            activeAnimator = null;
        }
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator = null;
        }
        if (exitAnimator != null) {
            exitAnimator.cancel();
            exitAnimator = null;
        }
        noTextAnimator = null;
        withTextAnimator = null;
    }

    /**
     * A new listener is created on every call, but it is attached only when playExitAnimation has
     * to build the animator.
     */
    private void startExitAnimation() {
        playExitAnimation(mGiftBubbleContainer, new DismissAnimationListener(this));
    }

    private void hideContainer() {
        mGiftBubbleContainer.setVisibility(View.GONE);
    }

    private void onAvatarClicked(BubbleBeanDTO bean, View view) {
        if (this.callBack != null) {
            callBack.onUserClicked(bean.getUserId(), bean.getIsHiddenUser());
        }
    }

    /**
     * The combo level comes from the bean's quantity and picks the fallback colours, background
     * and SVGA asset.
     */
    private void showBubble(BubbleBeanDTO bean) {
        ComboLevel comboLevel = ComboLevel.parse(bean.getQuantity());
        SkinInfo bubbleInfo = bean.getSkinGiftBubble();
        View quantityTextView = null;
        // Give type 7 hides the combo count and always takes the full enter path, even for an
        // equal bubble.
        if (bean.giveType() == 7) {
            quantityTextView = null;
            this.isCombo = false;
            custom_combo_count.setVisibility(GONE);
        } else {
            applyComboStyle(custom_combo_count, bean.getComboNumNew(), bubbleInfo, comboLevel, bean.getSuitGift());
            quantityTextView = custom_combo_count;
            quantityTextView.setVisibility(VISIBLE);
        }
        // Cancelling a running exit marks its DismissAnimationListener cancelled, so it will not
        // clear the new bubble or report it hidden.
        if (this.exitAnimator != null) {
            this.exitAnimator.cancel();
            this.exitAnimator = null;
        }
        // A combo only refreshes the count style, the blind box and the pulse; the name, avatar
        // and background stay from the first show.
        if (this.isCombo) {
            if (bean.getGiftInfo() != null && bean.getGiftInfo().getNoticeType() == 1) {
                showBlindBox(bean);
            }
            playComboAnimation(mGiftBubbleContainer, quantityTextView, mGiftBubbleStart,
                    comboLevel.getSvgaAsset(), new ComboAnimationListener(this));
        } else {
            loadBubbleBackground(bubbleInfo, comboLevel, bean);
            mGiftBubbleUserName.setText(bean.getUserNickName());
            ImageLoadUtils.loadAvatar(bean.getUserAvatar(), mGiftBubbleUserAvatar, "style/2x");

            if (bean.getGiftInfo() != null && bean.getGiftInfo().getNoticeType() == 1) {
                showBlindBox(bean);
            } else {
                mGiftBubbleBlindBox.setVisibility(GONE);
                // For give type 7 the text names all mics, the single receiver's nickname when
                // there is exactly one receiver, or any mic otherwise.
                if (bean.giveType() == 7) {

                    if (bean.sendAllMic()) {
                        mGiftBubbleGiftName.setText(getContext().getString(R.string.lantaren_sendgift_allmic, bean.getGiftName(false)));
                    } else if (bean.getReceivers().size() == 1) {

                        String name = bean.getReceivers().get(0).getNickname();
                        mGiftBubbleGiftName.setText(Html.fromHtml(getContext().getString(R.string.lantaren_sendgift_someone, name, bean.getGiftName(false))));
                    } else {
                        mGiftBubbleGiftName.setText(getContext().getString(R.string.lantaren_sendgift_anymic, bean.getGiftName(false)));
                    }
                } else if (bean.getSuitGift() != null) {
                    mGiftBubbleGiftName.setText(Html.fromHtml(getContext().getString(R.string.av_room_gift_suits_bubble_send, bean.getGiftName(false))));
                } else {
                    mGiftBubbleGiftName.setText(Html.fromHtml(getContext().getString(R.string.av_room_gift_bubble_send, bean.getGiftName(false))));
                }
                ImageLoadUtils.loadWithPlaceholder(bean.getThumbnailUrl(), mGiftBubbleGiftThumbnail, R.drawable.av_room_gift_bubble_default, "style/2x");
            }
            mGiftBubbleGiftQuantity.setText(bean.getQuantityStr());
            // The click listener captures this bean, so an avatar tap reports the sender of the
            // last fully shown bubble.
            mGiftBubbleUserAvatar.setOnClickListener(view -> onAvatarClicked(bean, view));

            playEnterAnimation(mGiftBubbleContainer, quantityTextView, mGiftBubbleStart,
                    comboLevel.getSvgaAsset(), new GiftAnimationListener(this));
        }

    }

    /**
     * Ends the bubble after the exit animation: when not cancelled it clears currentBubble and
     * isCombo, hides the container and calls onBubbleHidden.
     */
    static class DismissAnimationListener extends AnimatorListenerAdapter {
        final LiveRoomGiftBubbleView owner;
        boolean cancelled;

        DismissAnimationListener(LiveRoomGiftBubbleView owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (!cancelled) {
                owner.currentBubble = null;
                owner.isCombo = false;
                owner.mGiftBubbleContainer.setVisibility(View.GONE);
                owner.callBack.onBubbleHidden();
            }
        }
    }

    /**
     * Reports the end of an uncancelled enter animation. It reads currentBubble at end time, which
     * is the latest bean set by showGiftBubble.
     */
    static class GiftAnimationListener extends AnimatorListenerAdapter {
        final LiveRoomGiftBubbleView owner;
        boolean cancelled;

        GiftAnimationListener(LiveRoomGiftBubbleView owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (!cancelled) {
                owner.callBack.onBubbleFinished(owner.currentBubble);
            }
        }
    }

    /**
     * Same reporting as GiftAnimationListener, for the combo sets; it stays attached to a cached
     * set until cancelAnimations drops that set.
     */
    static class ComboAnimationListener extends AnimatorListenerAdapter {
        final LiveRoomGiftBubbleView owner;
        boolean cancelled;

        ComboAnimationListener(LiveRoomGiftBubbleView owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (!cancelled) {
                owner.callBack.onBubbleFinished(owner.currentBubble);
            }
        }
    }

    /**
     * onBubbleFinished follows an enter or combo animation, onBubbleHidden follows the exit, and
     * onUserClicked passes the sender's id and hidden-user flag from an avatar tap.
     */
    public interface GiftBubbleCallBack {
        void onBubbleHidden();

        void onUserClicked(String userId, int isHiddenUser);

        void onBubbleFinished(BubbleBeanDTO bubbleBeanDTO);
    }
}
