/*
 * Holds two gift bubble slots, top and bottom, and decides which slot, if any, shows each incoming
 * bubble. Both slots share one hide scheduler. Their callbacks become top or bottom idle and show
 * notices for the owner set through setAnimateCallBack, and avatar taps open a user card. A false
 * return from addGiftBubble leaves the bubble with the caller, and showing the container resets
 * both slots.
 */
package com.sysavik.module_av.lantaren.gift.view;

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
import com.sysavik.showme.av.R;

import rxbus.EventBus;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import gift.bubble.GiftBubblePresenter;

public class LantaRenGiftBubbleViewContainer extends FloatViewBaseView<GiftBubblePresenter> {
    @BindView(R.id.av_liveroom_top_gift_bubble)
    public LantaRenGiftBubbleView mTopGiftBubble;
    @BindView(R.id.av_liveroom_bottom_gift_bubble)
    public LantaRenGiftBubbleView mBottomGiftBubble;

    private ScheduledExecutorService executorService;
    /**
     * Optional; every slot callback checks it for null, so events that arrive before it is set are
     * dropped.
     */
    private AnimateCallback animateCallBack;

    public LantaRenGiftBubbleViewContainer(@NonNull Context context) {
        super(context);
    }

    public LantaRenGiftBubbleViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LantaRenGiftBubbleViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initBubbles(@NonNull Context context) {
        // One scheduler shared by both slots for their hide timers; its idle threads end, so a
        // removed container leaves none behind.
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(3);
        pool.setKeepAliveTime(10, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        executorService = pool;
        mTopGiftBubble.setExecutorService(executorService);
        mBottomGiftBubble.setExecutorService(executorService);
        // The top slot's events map to onTopIdle and onTopShow; the bottom slot below mirrors this
        // with the bottom methods.
        mTopGiftBubble.setGiftBubbleCallBack(new LantaRenGiftBubbleView.GiftBubbleCallback() {
            @Override
            public void onHidden() {
                if (animateCallBack != null) {
                    animateCallBack.onTopIdle();
                }
            }

            @Override
            public void onUserClick(String userId, int isHiddenUser) {
                // A hidden sender (isHiddenUser equal to 1) opens no user card.
                if (1 == isHiddenUser) {
                    return;
                }
                // The card request goes out over the event bus, carrying the tapped user's id.
                EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(userId));
            }

            @Override
            public void onAnimationFinished(BubbleBeanDTO text) {
                if (animateCallBack != null) {
                    animateCallBack.onTopShow(text);
                }
            }


        });
        mBottomGiftBubble.setGiftBubbleCallBack(new LantaRenGiftBubbleView.GiftBubbleCallback() {
            @Override
            public void onHidden() {
                if (animateCallBack != null) {
                    animateCallBack.onBottomIdle();
                }
            }

            @Override
            public void onUserClick(String userId, int isHiddenUser) {
                if (1 == isHiddenUser) {
                    return;
                }
                EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(userId));
            }

            @Override
            public void onAnimationFinished(BubbleBeanDTO text) {
                if (animateCallBack != null) {
                    animateCallBack.onBottomShow(text);
                }
            }
        });
    }

    @Override
    protected void onInit(Context context) {
        initBubbles(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    protected void onShow() {
        // Each show starts both slots empty, dropping any bubble, timer and animation left over
        // from before.
        mTopGiftBubble.reset();
        mBottomGiftBubble.reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_lantaren_float_gift_bubble;
    }

    /**
     * Visibility requests are ignored here; each slot shows and hides its own container.
     */
    @Override
    public void setVisible(boolean isVisible) {
    }

    @Override
    public GiftBubblePresenter createController() {
        return new GiftBubblePresenter(this);
    }

    /**
     * Chooses a slot in a fixed order, checking top before bottom. An empty slot takes the bubble
     * unless the other slot already shows an equal one, and a filled slot replays an equal bubble
     * only while it is not animating. Example: the bottom shows gift A and A arrives while the top
     * is empty. The top branches fail because A equals the bottom bubble, so A replays on the
     * bottom if that slot is not animating; otherwise false is returned. The bubble must be
     * non-null.
     */
    public boolean addGiftBubble(BubbleBeanDTO bubble) {
        // Log names for the debug trail; an empty slot logs as the text null.
        String topBubble = mTopGiftBubble.currentBubble == null ? "null" : mTopGiftBubble.currentBubble.getLogName();
        String bottomBubble = mBottomGiftBubble.currentBubble == null ? "null" : mBottomGiftBubble.currentBubble.getLogName();
        if (mTopGiftBubble.currentBubble == null && !bubble.equals(mBottomGiftBubble.currentBubble)) {
            mTopGiftBubble.showGiftBubble(bubble);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，顶部空，礼物与底部(%s)不同，显示在顶部", bubble.getLogName(), bottomBubble));
            return true;
        } else if (mTopGiftBubble.currentBubble != null && !mTopGiftBubble.animating && bubble.equals(mTopGiftBubble.currentBubble)) {
            mTopGiftBubble.showGiftBubble(bubble);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，顶部(%s)不空且不是在连击动画，消息与顶部相同，显示在顶部", bubble.getLogName(), topBubble));
            return true;
        } else if (mBottomGiftBubble.currentBubble == null && !bubble.equals(mTopGiftBubble.currentBubble)) {
            mBottomGiftBubble.showGiftBubble(bubble);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，底部空，礼物与顶部(%s)不同，显示在底部", bubble.getLogName(), topBubble));
            return true;
        } else if (mBottomGiftBubble.currentBubble != null && !mBottomGiftBubble.animating && bubble.equals(mBottomGiftBubble.currentBubble)) {
            mBottomGiftBubble.showGiftBubble(bubble);
            DebugMgr.getInstance().log("礼物包", String.format("礼物(%s)显示，底部(%s)不空且不是在连击动画，消息与底部相同， 显示在底部", bubble.getLogName(), bottomBubble));
            return true;
        } else {
            // False tells the caller that the bubble was not placed in either slot.
            DebugMgr.getInstance().log("礼物包", "礼物(%s)显示，不满足条件，入队列", bubble.getLogName());
            return false;
        }
    }

    public void setAnimateCallBack(AnimateCallback callBack) {
        this.animateCallBack = callBack;
    }

    /**
     * Idle means a slot finished hiding and is free again; show means its slide-in finished for
     * the given bubble.
     */
    public interface AnimateCallback {
        void onBottomIdle();

        void onBottomShow(BubbleBeanDTO bubble);

        void onTopShow(BubbleBeanDTO bubble);

        void onTopIdle();
    }

    /**
     * Places the top slot at marginTop and the bottom slot d_44 below it. Both views must carry
     * RelativeLayout params, or the casts throw.
     */
    public void setTopMargin(int marginTop) {
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) mTopGiftBubble.getLayoutParams();
        topParams.topMargin = marginTop;
        mTopGiftBubble.setLayoutParams(topParams);
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) mBottomGiftBubble.getLayoutParams();
        bottomParams.topMargin = topParams.topMargin + ScreenUtils.dimenToPx(R.dimen.d_44);
        mBottomGiftBubble.setLayoutParams(bottomParams);
    }
}
