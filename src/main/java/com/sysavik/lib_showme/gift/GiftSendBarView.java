/*
 * Drives the bottom send bar of a gift panel: a normal send button that can swap with a combo
 * button, a quantity picker, coin and bean balances, and the lucky-prize effects. Taps and combo
 * ticks reach onSendClick, which plays a 250 ms pulse on the send button, fires haptic feedback
 * and notifies the presenter, which holds the combo count and confirm mode. setComboType animates
 * between the two buttons only when the mode changes, using two shared animators that run one
 * after the other. Prize events arrive on the event bus: levels 3 and 4 play a queued SVGA with a
 * counting number, and other levels fly five coin images toward the coin icon.
 */
package com.sysavik.lib_showme.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.lib_showme.view.widget.FlyGiftView2;
import com.sysavik.lib_showme.view.widget.GiftComboButton;
import com.sysavik.lib_showme.view.widget.RollingTextView;

import app.dialog.BaseMvpView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rxbus.EventBus;
import app.rx.BaseObserver;
import activity.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * Views are bound by ButterKnife from av_liveroom_function_gift_send_bar; all work happens after
 * onViewCreated, so the bound fields must not be touched from the constructor.
 */
public class GiftSendBarView extends BaseMvpView<GiftSendBarPresenter> {
    @BindView(R.id.fly_view)
    FlyGiftView2 comboFlyView;
    @BindView(R.id.av_room_gift_send_container)
    View mGiftSendBarContainer;
    @BindView(R.id.gift_send_quantity_container)
    BackgroundView mGiftSendQuantityContainer;
    @BindView(R.id.gift_send_text)
    TextView mGiftSendText;
    @BindView(R.id.gift_send_bg_1)
    ImageView mGiftSendBg1;
    @BindView(R.id.gift_send_bg_2)
    ImageView mGiftSendBg2;
    @BindView(R.id.gift_send_quantity_tv)
    TextView mGiftSendQuantityTv;
    @BindView(R.id.gift_send_quantity_iv)
    ImageView mGiftSendQuantityIv;
    @BindView(R.id.elebean_count)
    TextView mEleBeanCount;
    @BindView(R.id.elebean_more)
    ImageView mElebeanMore;
    @BindView(R.id.elebean_icon)
    ImageView mElebeanIcon;
    @BindView(R.id.elecoin_more)
    ImageView mElecoinMore;
    @BindView(R.id.elecoin_icon)
    ImageView mElecoinIcon;
    @BindView(R.id.elecoin_icon_anim)
    ImageView mElecoinIconAnim;
    @BindView(R.id.send_combo_button)
    GiftComboButton comboButton;
    @BindView(R.id.tv_lucky)
    TextView mTvLucky;
    @BindView(R.id.rtv_lucky)
    TextView mRtvLucky;
    @BindView(R.id.layout_normal_send_button)
    LinearLayout layoutNormalSendButton;
    @BindView(R.id.coin_count)
    RollingTextView mCoinCount;
    @BindView(R.id.cl_lucky_anim_container)
    ConstraintLayout mClLuckyAnimContainer;
    @BindView(R.id.gift_send)
    RelativeLayout mGiftSendContainer;
    @BindView(R.id.svga_lucky)
    SVGAImageView mSvgaLucky;
    private Logger2 logger = LoggerFactory.getLogger("");
    /**
     * 0 routes a send to sendGift; any other value routes it to imSendGiftClick.
     */
    private int sendMode = 0;
    String luckyDownValue;
    /**
     * Last mode applied by setComboType; it starts false, so a first call with false snaps the
     * buttons into place instead of animating.
     */
    private boolean comboEnabled;
    /**
     * Shrink phase of the button swap (1 to 0); showCombo starts it first.
     */
    private final ValueAnimator comboShowAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    /**
     * Grow phase of the button swap (0 to 1); it is started from the shrink animator's end
     * listener.
     */
    private final ValueAnimator comboHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /**
     * Built lazily on the first playSendPulse and reused for every later send.
     */
    private AnimatorSet luckyAnimSet;
    private boolean isCompact;
    /**
     * When true, updateBarHeight forces the bar container to av_gift_send_bar_height once the
     * views are created.
     */
    private boolean adjustBarHeight;
    //连续送礼特效队列
    private List<PendingLucky> pendingLuckyList = new ArrayList<>();
    /**
     * Holds the event bus subscription made in onViewCreated, so the owner can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The two flags are only stored here; adjustBarHeight is read later in onViewCreated.
     */
    public GiftSendBarView(Context context, boolean isCompact, boolean adjustBarHeight) {
        super(context);
        this.isCompact = isCompact;
        this.adjustBarHeight = adjustBarHeight;
    }

    /**
     * Scales the outgoing button during the shrink phase: entering combo mode (true) shrinks the
     * normal send button, leaving it (false) shrinks the combo button.
     */
    private void updateComboScale(boolean isComboType, ValueAnimator animator) {
        if (isComboType) {
            layoutNormalSendButton.setScaleX((Float) animator.getAnimatedValue());
            layoutNormalSendButton.setScaleY((Float) animator.getAnimatedValue());
        } else {
            comboButton.setScaleX((Float) animator.getAnimatedValue());
            comboButton.setScaleY((Float) animator.getAnimatedValue());
        }
    }

    /**
     * Callback from the quantity dialog: a positive pick becomes the new combo count, while zero
     * or a negative value ends the combo instead.
     */
    private void applyQuantity(int quantity) {
        if (quantity > 0) {
            presenter.setComboCount(quantity);
        } else {
            presenter.onComboFinished();
        }
    }

    /**
     * Runs when the quantity dialog is dismissed, undoing the selected state set in
     * showGiftQuantityDialog.
     */
    private void resetQuantityIcon() {
        mGiftSendQuantityIv.setSelected(false);
    }

    /**
     * One send: the visual pulse and the vibration come before the presenter is told, so the
     * feedback starts on the same frame as the tap.
     */
    private void sendGift() {
        playSendPulse();
        hapticFeedback();
        presenter.notifyComboChanged();
    }

    /**
     * Creates one coin image inside the lucky container and plays its first 310 ms burst from
     * beginPoint, moving it by translationX and translationY while it fades in; FloatAnimListener
     * receives the view, all points, the offsets and the delay when this set runs.
     */
    private void flyEleCoin(PointF controlPoint, PointF beginPoint, PointF endPoint, int icon, @DimenRes int size_width, @DimenRes int size_height, Float translationX, Float translationY, long delay) {
        int[] eleCoinPoint = new int[2];//动画容器在屏幕中的坐标
        // The container's screen position converts screen y coordinates into translations relative
        // to the container.
        mClLuckyAnimContainer.getLocationOnScreen(eleCoinPoint);
        Logger.d("SendGiftLotteryPlugin", "eleCoinPoint[0]:" + eleCoinPoint[0] + "---" + "eleCoinPoint[1]:" + eleCoinPoint[1]);
        ImageView startImgView = new ImageView(context);
        // The view is added before its layout params are read, because addView supplies default
        // params; before that, getLayoutParams would return null.
        mClLuckyAnimContainer.addView(startImgView);
        startImgView.setImageResource(icon);
        ViewGroup.LayoutParams layoutParams = startImgView.getLayoutParams();
        // Size comes from two dimension resources converted to pixels, so each coin kind can have
        // its own width and height.
        layoutParams.width = ScreenUtils.dimenToPx(size_width);
        layoutParams.height = ScreenUtils.dimenToPx(size_height);
        startImgView.setLayoutParams(layoutParams);

        AnimatorSet objectAnimator = new AnimatorSet();
        ObjectAnimator xAnimatorObj1 = ObjectAnimator.ofFloat(startImgView, "translationX", beginPoint.x, beginPoint.x + translationX);
        // Only y is shifted by the container's top; x is used as given. Example: beginPoint.y 900
        // with the container at screen y 700 starts the coin at translationY 200.
        ObjectAnimator yAnimatorObj1 = ObjectAnimator.ofFloat(startImgView, "translationY", beginPoint.y - eleCoinPoint[1], beginPoint.y - eleCoinPoint[1] + translationY);
        // Four evenly spaced values over 310 ms: the coin stays invisible for about the first 103
        // ms, fades in over the middle third, then holds full opacity.
        ObjectAnimator yAnimatorObj = ObjectAnimator.ofFloat(startImgView, "alpha", 0.0f, 0.0f, 1.0f, 1.0f);
        xAnimatorObj1.setDuration(310);
        yAnimatorObj1.setDuration(310);
        yAnimatorObj.setDuration(310);
        objectAnimator.addListener(new FloatAnimListener(this, startImgView, beginPoint, translationX, translationY, controlPoint, endPoint, eleCoinPoint, delay));
        objectAnimator.play(xAnimatorObj1).with(yAnimatorObj1).with(yAnimatorObj);
        objectAnimator.start();
    }


    /**
     * 展示财神到的动画，正在播放时加入队列等待。
     */
    private void showLuckyResult(int prizeLevel, int amount) {
        // Only prize levels 3 and 4 have an animation; any other level returns without queuing
        // anything.
        String assetPath;
        if (prizeLevel == 3) {
            assetPath = "svga/lucky/lucky_silver.svga";
        } else if (prizeLevel == 4) {
            assetPath = "svga/lucky/lucky_gold.svga";
        } else {
            return;
        }

        // While one prize animation is playing, new results wait in pendingLuckyList and are
        // replayed in arrival order by onFinished.
        if (mSvgaLucky != null && mSvgaLucky.isAnimating()) {
            pendingLuckyList.add(new PendingLucky(prizeLevel, amount));
        } else {
            mSvgaLucky.setVisibility(View.VISIBLE);
            // Plays the asset once; the entity callback then sets up the drawable and schedules
            // the counting number.
            SvgaUtil.playSvga(mSvgaLucky, assetPath, 1, new SvgaUtil.SvgaCallback() {
                @Override
                public boolean onEntityReady(SVGAVideoEntity entity) {
                    Drawable drawable = new SVGADrawable(entity);
                    mSvgaLucky.setImageDrawable(drawable);
                    mSvgaLucky.setLoops(1);
                    mSvgaLucky.startAnimation();

                    // This Handler uses the calling thread's looper, so the delayed count runs on
                    // the same thread that started the SVGA.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The counter starts only if the SVGA is still playing after 1500 ms;
                            // if it has already ended, no number is shown for this prize.
                            if (mSvgaLucky != null && mSvgaLucky.isAnimating()) {
                                mRtvLucky.setVisibility(View.VISIBLE);
                                // Counts from 0 up to amount in 1000 ms with an accelerating
                                // curve. Example: amount 800 shows small numbers for most of the
                                // second, then jumps quickly toward 800.
                                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, amount);
                                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                        mRtvLucky.setText(animation.getAnimatedValue().toString());
                                    }
                                });
                                valueAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(@NonNull Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(@NonNull Animator animation) {
                                        // The static label is set to the final amount before it
                                        // pulses, so the pulse shows the full prize value.
                                        mTvLucky.setText(amount + "");
                                        playLuckyTextAnimation(false);
                                    }

                                    @Override
                                    public void onAnimationCancel(@NonNull Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(@NonNull Animator animation) {
                                    }
                                });

                                valueAnimator.setDuration(1000);
                                valueAnimator.setInterpolator(new AccelerateInterpolator());
                                valueAnimator.start();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 1500);


                    return true;
                }

                @Override
                public void onFailure() {
                }
            });
            // This callback is registered on every play, and onFinished is what advances the
            // queue, so each queued prize starts only after the previous one ends.
            mSvgaLucky.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onFinished() {
                    // On finish, the counter is hidden, and the head of the queue (if any) is
                    // taken off the queue and played.
                    mRtvLucky.setVisibility(View.GONE);
                    if (pendingLuckyList.size() > 0) {
                        PendingLucky next = pendingLuckyList.remove(0);
                        showLuckyResult(next.prizeLevel, next.amount);
                    }
                }
            });
        }
    }

    /**
     * One queued prize result, stored until the current SVGA finishes.
     */
    class PendingLucky {
        int prizeLevel;
        int amount;

        public PendingLucky(int prizeLevel, int amount) {
            this.prizeLevel = prizeLevel;
            this.amount = amount;
        }
    }

    /**
     * Quadratic Bezier evaluator for PointF animations, bending the path toward a single control
     * point.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF controlPointF;

        public BezierEvaluator(PointF controlPointF) {
            this.controlPointF = controlPointF;
        }

        /**
         * One point object is reused for every evaluate call, so a caller that keeps a result must
         * copy it before the next frame.
         */
        private PointF returnPointF = new PointF();

        @NonNull
        @Override
        public PointF evaluate(float t, @NonNull PointF startValue, @NonNull PointF endValue) {

            //使用贝塞尔曲线计算出当前点的位置。 这里使用的是二阶贝塞尔曲线，这里只需要一个控制点。
            returnPointF.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPointF.x + t * t * endValue.x;
            // Example: start (0,0), control (100,0), end (100,100) at t = 0.5 gives x = 0.25·0 +
            // 0.5·100 + 0.25·100 = 75 and y = 0 + 0 + 0.25·100 = 25.
            returnPointF.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controlPointF.y + t * t * endValue.y;

            return returnPointF;
        }
    }

    /**
     * Called once from onViewCreated; without the flag, the layout's own height is kept.
     */
    private void updateBarHeight() {
        if (adjustBarHeight) {
            ViewExtensionKt.setHeight(mGiftSendBarContainer, ContextResourceUtils.getDimensionPixelSize2(R.dimen.av_gift_send_bar_height));
        }
    }

    /**
     * Shared path for taps on the send button and for combo ticks; sendMode chooses which of the
     * two send methods runs.
     */
    private void onSendClick() {
        if (sendMode == 0) {
            sendGift();
        } else {
            imSendGiftClick();
        }
    }

    /**
     * Opens the quantity popup anchored to the quantity box, preselecting the presenter's current
     * combo count; its pick goes to applyQuantity and its dismissal to resetQuantityIcon.
     */
    @Debounce
    private void showGiftQuantityDialog() {
        GiftQuantityDialog dialog = new GiftQuantityDialog(context);
        int offsetX;
        int offsetY;
        dialog.setListener(this::applyQuantity);
        dialog.setOnDismissListener(this::resetQuantityIcon);
        dialog.highlightQuantity(presenter.comboCount);
        final int[] loc = new int[2];
        mGiftSendQuantityContainer.getLocationInWindow(loc);
        offsetX = (int) context.getResources().getDimension(R.dimen.d_47);
        offsetY = (int) context.getResources().getDimension(R.dimen.d_43);
        // Placed at the end and bottom of the anchor, shifted by the d_47 and d_43 dimensions.
        dialog.showAtLocation(mGiftSendQuantityContainer, Gravity.END | Gravity.BOTTOM, offsetX, offsetY);
        // The arrow icon stays selected only while the popup is open.
        mGiftSendQuantityIv.setSelected(true);
    }

    /**
     * Gives both send backgrounds the same drawable: red when sending is enabled, disabled-style
     * otherwise, and the half-rounded shape when the quantity box sits beside the button.
     */
    private void updateBackgrounds() {
        if (mGiftSendContainer.isEnabled()) {
            mGiftSendBg1.setBackgroundResource(ViewExtensionKt.isVisible(mGiftSendQuantityContainer) ?
                    R.drawable.av_rectangle_radius_19_half_red : R.drawable.av_rectangle_radius_19_red);
            mGiftSendBg2.setBackgroundResource(ViewExtensionKt.isVisible(mGiftSendQuantityContainer) ?
                    R.drawable.av_rectangle_radius_19_half_red : R.drawable.av_rectangle_radius_19_red);
        } else {
            mGiftSendBg1.setBackgroundResource(ViewExtensionKt.isVisible(mGiftSendQuantityContainer) ?
                    R.drawable.av_rectangle_radius_19_half_disable : R.drawable.av_rectangle_radius_19_disable);
            mGiftSendBg2.setBackgroundResource(ViewExtensionKt.isVisible(mGiftSendQuantityContainer) ?
                    R.drawable.av_rectangle_radius_19_half_disable : R.drawable.av_rectangle_radius_19_disable);
        }
    }

    public void setGiftBarVisible(boolean isVisible) {
        if (mGiftSendBarContainer != null) {
            mGiftSendBarContainer.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Grows the lucky text to 1.3 times its size while fading it out over 300 ms; with isVanish
     * false, it runs again 300 ms later with true, and only the second run hides the view, so each
     * prize shows two pulses.
     */
    public void playLuckyTextAnimation(boolean isVanish) {
        mTvLucky.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvLucky, "scaleX", 1f, 1.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvLucky, "scaleY", 1f, 1.3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvLucky, "alpha", 1f, 0f);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (!isVanish) {
                    // Posted on the root view so the second pulse waits 300 ms after the first one
                    // ends.
                    getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playLuckyTextAnimation(true);
                        }
                    }, 300);
                } else {
                    mTvLucky.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        // The set's duration overrides the durations of all three child animators.
        animatorSet.setDuration(300);
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.start();
    }

    public void setParentHasFocus(boolean parentHasFocus) {
        comboButton.setParentHasFocus(parentHasFocus);
    }

    /**
     * A null url leaves both images as they were; otherwise the combo fly view and the combo
     * button get the same image with the style/2x processing suffix.
     */
    public void setComboGiftIcon(String url) {
        if (url != null) {
            comboFlyView.setCurrentImgUrl(ImageLoadUtils.appendOssProcess(url, "style/2x"));
            comboButton.setGiftIcon(ImageLoadUtils.appendOssProcess(url, "style/2x"));
        }
    }

    public void setComboDuration(long duration) {
        comboButton.setComboDuration(duration);
    }

    public void setQuantityText(String quantity) {
        mGiftSendQuantityTv.setText(quantity);
    }

    public void setSendTextRes(@StringRes int resId) {
        mGiftSendText.setText(resId);
    }

    public void setSendText(String text) {
        mGiftSendText.setText(text);
    }

    /**
     * Returns this so the mode can be set while the view is being built.
     */
    public GiftSendBarView setSendMode(int sendMode) {
        this.sendMode = sendMode;
        return this;
    }

    /**
     * Backgrounds depend on the enabled state, so they are refreshed after every change.
     */
    public void setSendEnabled(boolean isSendEnabled) {
        mGiftSendContainer.setEnabled(isSendEnabled);
        updateBackgrounds();
    }

    public void setCoinCount(String countStr) {
        mCoinCount.setText(countStr);
    }

    /**
     * Showing the quantity box resets its text to 1; either way the backgrounds are redrawn
     * because their shape depends on this visibility.
     */
    public void setQuantityVisible(boolean isVisible) {
        if (isVisible) {
            mGiftSendQuantityContainer.setVisibility(View.VISIBLE);
            setQuantityText("1");
        } else {
            mGiftSendQuantityContainer.setVisibility(View.GONE);
        }
        updateBackgrounds();
    }

    /**
     * Makes the coin and bean icons, arrows and counts visible; hideEleIcons is the reverse and
     * uses INVISIBLE, so the row keeps its space.
     */
    public void showEleIcons() {
        mElecoinIcon.setVisibility(View.VISIBLE);
        mElecoinMore.setVisibility(View.VISIBLE);
        mElebeanIcon.setVisibility(View.VISIBLE);
        mElebeanMore.setVisibility(View.VISIBLE);
        mEleBeanCount.setVisibility(View.VISIBLE);
        mCoinCount.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the normal and combo buttons in two 100 ms phases: the current button shrinks from 1
     * to 0, then visibilities swap and the incoming button grows from 0 to 1; entering combo mode
     * also starts the combo button's countdown while it grows.
     */
    public void showCombo(boolean showCombo) {
        logger.log("showCombo:" + showCombo);

        // Listeners are removed before cancel because cancel also fires onAnimationEnd; a listener
        // left from an earlier call would otherwise start its own grow phase.
        comboShowAnimator.removeAllUpdateListeners();
        comboShowAnimator.removeAllListeners();
        comboShowAnimator.cancel();

        comboHideAnimator.removeAllUpdateListeners();
        comboHideAnimator.removeAllListeners();
        comboHideAnimator.cancel();

        comboShowAnimator.setDuration(100);
        comboHideAnimator.setDuration(100);

        // The starting state is forced so a cancelled swap cannot leave a half-scaled button: the
        // outgoing button is visible at full size and the incoming one is hidden at scale 0.
        comboButton.setScaleX(showCombo ? 0f : 1f);
        comboButton.setScaleY(showCombo ? 0f : 1f);
        comboButton.setVisibility(showCombo ? View.GONE : View.VISIBLE);

        layoutNormalSendButton.setScaleX(showCombo ? 1f : 0f);
        layoutNormalSendButton.setScaleY(showCombo ? 1f : 0f);
        layoutNormalSendButton.setVisibility(showCombo ? View.VISIBLE : View.INVISIBLE);

        comboShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end of the shrink phase the incoming button becomes visible at scale 0
                // and the outgoing one is hidden.
                comboButton.setVisibility(showCombo ? View.VISIBLE : View.GONE);
                layoutNormalSendButton.setVisibility(showCombo ? View.INVISIBLE : View.VISIBLE);
                // The grow listener is attached anew on each swap because showCombo cleared the
                // previous one.
                comboHideAnimator.addUpdateListener(valueAnimator -> updateScale(showCombo, (ValueAnimator) valueAnimator));
                comboHideAnimator.start();
            }

            // Scales the incoming button during the grow phase: the combo button when entering
            // combo mode, otherwise the normal send button.
            private void updateScale(boolean isComboType, ValueAnimator animator) {
                if (isComboType) {
                    comboButton.setScaleX((Float) animator.getAnimatedValue());
                    comboButton.setScaleY((Float) animator.getAnimatedValue());
                    comboButton.startCountdown(true);
                } else {
                    layoutNormalSendButton.setScaleX((Float) animator.getAnimatedValue());
                    layoutNormalSendButton.setScaleY((Float) animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Attached after the end listener, but both are ready before start, so the shrink phase
        // begins on the next frame.
        comboShowAnimator.addUpdateListener(valueAnimator -> updateComboScale(showCombo, valueAnimator));
        comboShowAnimator.start();
    }


    public void setEleBeanCount(String countStr) {
        mEleBeanCount.setText(countStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_function_gift_send_bar;
    }

    /**
     * Wires the combo button, sizes the bar and subscribes to the gift dialog events; the
     * mCoinCount setup comes last.
     */
    @Override
    protected void onViewCreated() {
        // Each combo tick adds one flying gift and then sends, through the same path as a button
        // tap; the null return satisfies the callback's return type.
        comboButton.setOnAddCount(() -> {
            comboFlyView.addGift();
            onSendClick();
            return null;
        });
        updateBarHeight();
        // The subscription ends with the top activity's lifecycle, so that activity must be a
        // BaseActivity when the view is created.
        EventBus.getInstance().observe(GiftDialogInteraction.class)
                .compose(((BaseActivity) ActivityStack.getInstance().getTopActivity()).bindToLifecycle())
                .subscribe(new BaseObserver<GiftDialogInteraction>() {
                    @Override
                    protected void onSuccess(GiftDialogInteraction t) {
                        // LuckyGiftPos carries a prize level, an amount and five screen positions;
                        // LuckyGiftDown carries a value that is only stored.
                        switch (t.getTag()) {
                            //财神到的位置信息
                            case "LuckyGiftPos":
                                GiftDialogInteraction.LuckyGiftPosInfo info = (GiftDialogInteraction.LuckyGiftPosInfo) t.getData();
                                showLuckyResult(info.getPrizeLevel(), info.getAmount());
                                //飞东币的动画
                                if (info.getPrizeLevel() != 3 && info.getPrizeLevel() != 4) {
                                    // Coins fly toward the coin icon's screen position, used as
                                    // the end point of all five coins.
                                    int[] eleCoinPoint = new int[2];
                                    PointF pointF = new PointF();
                                    mElecoinIcon.getLocationOnScreen(eleCoinPoint);
                                    pointF.x = Integer.valueOf(eleCoinPoint[0]).floatValue();
                                    pointF.y = Integer.valueOf(eleCoinPoint[1]).floatValue();
                                    Logger.d("SendGiftLotteryPlugin", "eleCoinPoint[0]:" + eleCoinPoint[0] + "---" + "eleCoinPoint[1]:" + eleCoinPoint[1]);
                                    // Each control point is the midpoint of a start position and
                                    // the icon, moved up and left by 1 px. Example: start
                                    // (100,1200) and icon (300,1600) give (199,1399). The five
                                    // coins burst apart by ±d_18 px (up-left, left, down-left,
                                    // up-right, down-right) with delays of 100, 50, 0, 100 and
                                    // 150.
                                    flyEleCoin(new PointF((info.getOnePos().x + pointF.x) / 2 - 1, (info.getOnePos().y + pointF.y) / 2 - 1), new PointF(info.getOnePos().x, info.getOnePos().y), new PointF(pointF.x, pointF.y), R.drawable.icon_elecoin_one, R.dimen.d_12, R.dimen.d_11, -Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), -Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), 100);
                                    flyEleCoin(new PointF((info.getTwoPos().x + pointF.x) / 2 - 1, (info.getTwoPos().y + pointF.y) / 2 - 1), new PointF(info.getTwoPos().x, info.getTwoPos().y), new PointF(pointF.x, pointF.y), R.drawable.icon_elecoin_two, R.dimen.d_10, R.dimen.d_11, -Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), 0f, 50);
                                    flyEleCoin(new PointF((info.getThreePos().x + pointF.x) / 2 - 1, (info.getThreePos().y + pointF.y) / 2 - 1), new PointF(info.getThreePos().x, info.getThreePos().y), new PointF(pointF.x, pointF.y), R.drawable.icon_elecoin_three, R.dimen.d_19, R.dimen.d_16, -Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), 0);
                                    flyEleCoin(new PointF((info.getFourPos().x + pointF.x) / 2 - 1, (info.getFourPos().y + pointF.y) / 2 - 1), new PointF(info.getFourPos().x, info.getFourPos().y), new PointF(pointF.x, pointF.y), R.drawable.icon_elecoin_four, R.dimen.d_16, R.dimen.d_12, Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), -Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), 100);
                                    flyEleCoin(new PointF((info.getFivePos().x + pointF.x) / 2 - 1, (info.getFivePos().y + pointF.y) / 2 - 1), new PointF(info.getFivePos().x, info.getFivePos().y), new PointF(pointF.x, pointF.y), R.drawable.icon_elecoin_five, R.dimen.d_11, R.dimen.d_10, Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), Integer.valueOf(ScreenUtils.dimenToPx(R.dimen.d_18)).floatValue(), 150);
                                }
                                break;
                            //财神到降落的数据
                            case "LuckyGiftDown":
                                // String.valueOf turns a null payload into the text "null".
                                luckyDownValue = String.valueOf(t.getData());
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
        mCoinCount.useLightFactory();
    }

    /**
     * In confirm mode a tap on the send button only reports a count change to the presenter and
     * does not send; the quantity box opens the picker.
     */
    @OnClick
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.gift_send) {
            if (presenter.isConfirmMode()) {
                presenter.notifyCountChanged();
            } else {
                onSendClick();
            }
        } else if (i == R.id.gift_send_quantity_container) {
            showGiftQuantityDialog();
        }
    }

    /**
     * Same pulse, vibration and presenter call as sendGift, used when sendMode is not 0.
     */
    @SingleClick
    private void imSendGiftClick() {
        playSendPulse();
        hapticFeedback();
        presenter.notifyComboChanged();
    }

    /**
     * A 250 ms pulse with keyframes at 0, 100, 150 and 250 ms: the text and front background dip
     * to 0.8 scale, hold, then return to 1, with the front background's alpha dipping to 0.4; the
     * back background grows to 1.1 at 0.3 alpha, holds, then shrinks to 0 and fades out.
     */
    private void playSendPulse() {
        if (luckyAnimSet == null) {
            luckyAnimSet = new AnimatorSet();
            final Keyframe startKeyframeX = Keyframe.ofFloat(0f, 1f);
            final Keyframe startKeyframeAlpha = Keyframe.ofFloat(0.0f, 1f);
            final Keyframe startKeyframeScale = Keyframe.ofFloat(0f, 1f);
            final Keyframe goneKeyframeX = Keyframe.ofFloat(0.4f, 0.8f);
            final Keyframe goneKeyframeScale = Keyframe.ofFloat(0.4f, 1.1f);
            final Keyframe goneKeyframeAlpha = Keyframe.ofFloat(0.4f, 0.4f);
            final Keyframe spreadInterpolatedKeyframeX = Keyframe.ofFloat(0.6f, 0.8f);
            final Keyframe spreadInterpolatedKeyframeScale = Keyframe.ofFloat(0.6f, 1.1f);
            final Keyframe spreadInterpolatedKeyframeAlpha = Keyframe.ofFloat(0.6f, 0.4f);
            final Keyframe endKeyframeX = Keyframe.ofFloat(1.0f, 1.0f);
            final Keyframe endKeyframeScale = Keyframe.ofFloat(1.0f, 0.0f);
            final Keyframe endKeyframeAlpha = Keyframe.ofFloat(1.0f, 1.0f);
            final Keyframe startKeyframeCircleAlpha = Keyframe.ofFloat(0f, 0f);
            final Keyframe goneKeyframeCircleAlpha = Keyframe.ofFloat(0.4f, 0.3f);
            final Keyframe spreadInterpolatedKeyframeCircleAlpha = Keyframe.ofFloat(0.6f, 0.3f);
            final Keyframe endKeyframeCircleAlpha = Keyframe.ofFloat(1.0f, 0.0f);
            // The same holders serve both the text and the front background, so those two views
            // always scale together.
            final PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofKeyframe("scaleX", startKeyframeX, goneKeyframeX, spreadInterpolatedKeyframeX, endKeyframeX);
            final PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofKeyframe("scaleY", startKeyframeX, goneKeyframeX, spreadInterpolatedKeyframeX, endKeyframeX);
            final PropertyValuesHolder scaleXHolder2 = PropertyValuesHolder.ofKeyframe("scaleX", startKeyframeScale, goneKeyframeScale, spreadInterpolatedKeyframeScale, endKeyframeScale);
            final PropertyValuesHolder scaleYHolder3 = PropertyValuesHolder.ofKeyframe("scaleY", startKeyframeScale, goneKeyframeScale, spreadInterpolatedKeyframeScale, endKeyframeScale);
            final PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha", startKeyframeAlpha, goneKeyframeAlpha, spreadInterpolatedKeyframeAlpha, endKeyframeAlpha);
            final PropertyValuesHolder alphaHolder2 = PropertyValuesHolder.ofKeyframe("alpha", startKeyframeCircleAlpha, goneKeyframeCircleAlpha, spreadInterpolatedKeyframeCircleAlpha, endKeyframeCircleAlpha);
            final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(mGiftSendText, new PropertyValuesHolder[]{scaleXHolder, scaleYHolder});
            final ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(mGiftSendBg1, new PropertyValuesHolder[]{scaleXHolder, scaleYHolder, alphaHolder});
            final ObjectAnimator ofPropertyValuesHolder3 = ObjectAnimator.ofPropertyValuesHolder(mGiftSendBg2, new PropertyValuesHolder[]{scaleXHolder2, scaleYHolder3, alphaHolder2});
            luckyAnimSet.playTogether(ofPropertyValuesHolder, ofPropertyValuesHolder2, ofPropertyValuesHolder3);
            luckyAnimSet.setDuration(250);
        }
        luckyAnimSet.start();
    }

    /**
     * The flag asks the system to vibrate even when the user's global haptic setting is off.
     */
    private void hapticFeedback() {
        mGiftSendText.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    /**
     * Opening the account page is only requested through the event bus; another subscriber handles
     * it.
     */
    private void openAccountPage() {
        EventBus.getInstance().post(new GiftDialogInteraction("GoToAccount"));
    }

    /**
     * Animates only when the mode actually changes; a repeated call with the same mode cancels any
     * running swap and snaps both buttons to their final scale and visibility.
     */
    public void setComboType(boolean isComboType) {
        logger.log("enableComboType:" + isComboType);
        if (isComboType != comboEnabled) {
            logger.log("combo change:" + isComboType);
            comboEnabled = isComboType;
            showCombo(isComboType);
        } else {
            logger.log("combo not change:" + isComboType);
            if (comboShowAnimator != null) {
                comboShowAnimator.removeAllUpdateListeners();
                comboShowAnimator.removeAllListeners();
                comboShowAnimator.cancel();
                comboHideAnimator.removeAllUpdateListeners();
                comboHideAnimator.removeAllListeners();
            }
            if (comboHideAnimator != null) {
                comboHideAnimator.removeAllUpdateListeners();
                comboHideAnimator.removeAllListeners();
                comboHideAnimator.cancel();
            }
            // Final state: the combo button at full size and visible in combo mode and gone
            // otherwise, and the normal button the other way round.
            comboButton.setScaleX(isComboType ? 1f : 0f);
            comboButton.setScaleY(isComboType ? 1f : 0f);
            comboButton.setVisibility(isComboType ? View.VISIBLE : View.GONE);
            layoutNormalSendButton.setScaleX(isComboType ? 0 : 1f);
            layoutNormalSendButton.setScaleY(isComboType ? 0 : 1f);
            layoutNormalSendButton.setVisibility(isComboType ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @OnClick
    public void onClickEleBeanArea() {
        // Like the coin area, the bean area only posts a request for another subscriber to open
        // its page.
        EventBus.getInstance().post(new GiftDialogInteraction("EleBeanReChangePage"));
    }

    @OnClick
    public void onClickEleCoinArea() {
        openAccountPage();
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected GiftSendBarPresenter createPresenter() {
        return new GiftSendBarPresenter(this);
    }

    /**
     * Clears the gift images shown by the combo fly view.
     */
    public void clearGifts() {
        comboFlyView.clearGifts();
    }

    public void hideEleIcons() {
        mElecoinIcon.setVisibility(View.INVISIBLE);
        mElecoinMore.setVisibility(View.INVISIBLE);
        mElebeanIcon.setVisibility(View.INVISIBLE);
        mElebeanMore.setVisibility(View.INVISIBLE);
        mEleBeanCount.setVisibility(View.INVISIBLE);
        mCoinCount.setVisibility(View.INVISIBLE);
    }
}
