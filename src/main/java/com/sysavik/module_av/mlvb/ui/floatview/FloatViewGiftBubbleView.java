/*
 * Shows incoming gift notices in two stacked bubble slots and decides which slot takes each one.
 * onInit gives each LiveRoomGiftBubbleView a shared scheduled pool and a callback, then places
 * both slots a fixed share of the way down the screen; onShow resets them. showGiftBubble picks a
 * slot from each slot's current bubble and showing flag, and returns false when neither fits.
 * Hidden and finished events from the slots go out through the single GiftAnimateCallback, and
 * taps post a user-card event.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomGiftBubbleView;
import com.sysavik.showme.av.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import floatcontrol.GiftBubblePresenter;

import rxbus.EventBus;

/**
 * 说明：礼物气泡悬浮窗
 */

public class FloatViewGiftBubbleView extends FloatViewBaseView<GiftBubblePresenter> {

    /**
     * The upper slot is preferred over the lower one whenever the checks in showGiftBubble allow
     * either.
     */
    @BindView(R.id.av_liveroom_top_gift_bubble)
    public LiveRoomGiftBubbleView mTopGiftBubble;

    @BindView(R.id.av_liveroom_bottom_gift_bubble)
    public LiveRoomGiftBubbleView mBottomGiftBubble;

    /**
     * Receives slot events; each forwarding site checks it for null, so events that arrive before
     * setAnimateCallBack are dropped.
     */
    private GiftAnimateCallback animateCallBack;

    /**
     * Handed to both slots in initBubbles so the two share one pool.
     */
    private ScheduledExecutorService executorService;

    public FloatViewGiftBubbleView(@NonNull Context context) {
        super(context);
    }

    public FloatViewGiftBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewGiftBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires the slots before adjusting their margins; both casts assume the bubbles sit in a
     * RelativeLayout.
     */
    @Override
    protected void onInit(Context context) {
        // 初始化线程池
        initBubbles(context);
        RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) mTopGiftBubble.getLayoutParams();
        // Multiplying before dividing keeps the integer result close to the exact value. On a
        // 1334-pixel-high screen, the top margin is 1334 * 274 / 667 = 548 pixels.
        topLayoutParams.topMargin = ScreenUtils.getScreenHeight() * 274 / 667;
        mTopGiftBubble.setLayoutParams(topLayoutParams);

        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) mBottomGiftBubble.getLayoutParams();
        // The lower slot sits the d_51 dimension further down, so on that 1334-pixel screen it
        // starts at 548 plus that pixel size.
        bottomLayoutParams.topMargin = ScreenUtils.getScreenHeight() * 274 / 667 + ScreenUtils.getDimensionPixelSize(R.dimen.d_51);
        mBottomGiftBubble.setLayoutParams(bottomLayoutParams);

        // Lets bubble animations draw past this view's bounds and padding instead of being cut
        // off.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    protected void onShow() {
        mTopGiftBubble.resetBubble();
        mBottomGiftBubble.resetBubble();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_gift_bubble;
    }

    @Override
    public GiftBubblePresenter createController() {
        return new GiftBubblePresenter(this);
    }

    private void initBubbles(@NonNull Context context) {
        // Three threads shared between both bubbles; idle threads end, so a removed view leaves
        // none behind.
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(3);
        pool.setKeepAliveTime(10, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        executorService = pool;
        mTopGiftBubble.setExecutorService(executorService);
        mBottomGiftBubble.setExecutorService(executorService);
        // Upper-slot events go to the top-side callback methods; the lower slot's handler below
        // mirrors this with the bottom-side ones.
        mTopGiftBubble.setGiftBubbleCallBack(new LiveRoomGiftBubbleView.GiftBubbleCallBack() {
            @Override
            public void onBubbleHidden() {
                if (animateCallBack != null) {
                    animateCallBack.onTopAnimateEnd();
                }
            }

            @Override
            public void onUserClicked(String uid, int showClickLabel) {
                // A label value of 1 suppresses the user card; any other value posts a
                // UserCardClick event carrying the uid.
                if (showClickLabel == 1) {
                    return;
                }
                EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(uid));
            }

            // The finished bubble goes back out through showTopGift; nothing happens if no
            // callback is set.
            @Override
            public void onBubbleFinished(BubbleBeanDTO bubbleBean) {
                if (animateCallBack != null) {
                    animateCallBack.showTopGift(bubbleBean);
                }
            }
        });
        mBottomGiftBubble.setGiftBubbleCallBack(new LiveRoomGiftBubbleView.GiftBubbleCallBack() {
            @Override
            public void onBubbleHidden() {
                if (animateCallBack != null) {
                    animateCallBack.onBottomAnimateEnd();
                }
            }

            @Override
            public void onUserClicked(String uid, int showClickLabel) {
                if (showClickLabel == 1) {
                    return;
                }
                EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(uid));
            }

            @Override
            public void onBubbleFinished(BubbleBeanDTO bubbleBean) {
                if (animateCallBack != null) {
                    animateCallBack.showBottomGift(bubbleBean);
                }
            }
        });
    }

    /**
     * Does nothing with the flag, so calls here leave both slots as they are.
     */
    @Override
    public void setVisible(boolean aBoolean) {

    }

    // 有礼物要显示
    public boolean showGiftBubble(BubbleBeanDTO bubbleBean) {
        // These names only feed the log lines below; a slot with no current bubble logs as the
        // text null.
        String top = "null";
        String bottom = "null";
        if (mTopGiftBubble.currentBubble == null) {
            top = "null";
        } else {
            top = mTopGiftBubble.currentBubble.getLogName();
        }

        if (mBottomGiftBubble.currentBubble == null) {
            bottom = "null";
        } else {
            bottom = mBottomGiftBubble.currentBubble.getLogName();
        }

        // Branch order sets priority: an empty upper slot first, then an upper slot that is not
        // showing but holds an equal bubble, then the same two checks for the lower slot. An empty
        // slot is skipped when the other slot already holds an equal bubble. For example, with the
        // upper slot empty and the lower slot holding A while not showing, an incoming A fails
        // branches one to three and is shown below. bubbleBean must be non-null because equals is
        // called on it.
        if (mTopGiftBubble.currentBubble == null && !bubbleBean.equals(mBottomGiftBubble.currentBubble)) {
            mTopGiftBubble.showGiftBubble(bubbleBean);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，顶部空，礼物与底部(%s)不同，显示在顶部", bubbleBean.getLogName(), bottom));
            return true;
        } else if (mTopGiftBubble.currentBubble != null && !mTopGiftBubble.isShowing && bubbleBean.equals(mTopGiftBubble.currentBubble)) {
            mTopGiftBubble.showGiftBubble(bubbleBean);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，顶部(%s)不空且不是在连击动画，消息与顶部相同，显示在顶部", bubbleBean.getLogName(), top));
            return true;
        } else if (mBottomGiftBubble.currentBubble == null && !bubbleBean.equals(mTopGiftBubble.currentBubble)) {
            mBottomGiftBubble.showGiftBubble(bubbleBean);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，底部空，礼物与顶部(%s)不同，显示在底部", bubbleBean.getLogName(), top));
            return true;
        } else if (mBottomGiftBubble.currentBubble != null && !mBottomGiftBubble.isShowing && bubbleBean.equals(mBottomGiftBubble.currentBubble)) {
            mBottomGiftBubble.showGiftBubble(bubbleBean);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，底部(%s)不空且不是在连击动画，消息与底部相同， 显示在底部", bubbleBean.getLogName(), bottom));
            return true;
        } else {
            // A false result tells the caller that the bubble went into neither slot.
            DebugMgr.getInstance().log("礼物包", "礼物(%s)显示，不满足条件，入队列", bubbleBean.getLogName());
            return false;
        }
    }

    /**
     * Replaces any earlier callback; passing null silences every forwarded event.
     */
    public void setAnimateCallBack(GiftAnimateCallback animateCallBack) {
        this.animateCallBack = animateCallBack;
    }


    /**
     * The AnimateEnd methods fire when a slot hides; the show methods receive the bubble a slot
     * has finished.
     */
    public interface GiftAnimateCallback {
        void onTopAnimateEnd();

        void onBottomAnimateEnd();

        void showTopGift(BubbleBeanDTO holder);

        void showBottomGift(BubbleBeanDTO holder);
    }
}
