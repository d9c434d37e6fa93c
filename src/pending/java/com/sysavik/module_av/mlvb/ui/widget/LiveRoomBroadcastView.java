/*
 * Draws horizontally scrolling broadcast items on a transparent layout and reports taps and
 * per-item animation ends to a registered callback. Each item's x position comes from the time
 * elapsed since its own start time, so movement is independent of frame rate. Items join the
 * shared list through updateItem. Drawing and touch lookup also run inside updateItem's
 * synchronized block, so list changes and iteration do not interleave. After each draw pass,
 * signalDrawn marks the frame done under a separate lock.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.comment.BroadcastDanmuProvider;

import log.Logger;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveRoomBroadcastView extends RelativeLayout {

    private volatile boolean showing = false;
    List<danmu.Dan> broadcasts = new ArrayList<>();
    private Paint paint;
    private RectF rect;
    private Path path;
    private int screenWidth;
    private int margin;
    private float speed;
    GiftBroadcastCallBack giftCallBack;

    private Object lock = new Object();
    private boolean drawDone = false;

    /**
     * Single-slot array holding the item found under the finger at touch down, cleared on release.
     */
    final danmu.Dan[] touchedItem = {null};
    private long touchDownTime = 0;

    public LiveRoomBroadcastView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRoomBroadcastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRoomBroadcastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Synchronized on the view, so list changes and the passed runnable never overlap. A null item
     * means "run the runnable under this lock" instead of changing the list, and isAdd is then
     * ignored.
     */
    private synchronized void updateItem(danmu.Dan item, boolean isAdd, Runnable runnable) {
        if (item != null) {
            if (isAdd) {
                // 添加新元素到已有元素队列中
                broadcasts.add(item);
            } else {
                // 移除已消费完的元素
                broadcasts.remove(item);
            }
        } else {
            runnable.run();
        }
    }

    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();
        path = new Path();
        screenWidth = ScreenUtils.getScreenWidth();
        margin = ScreenUtils.getDimensionPixelSize(R.dimen.d_32);
        // Pixels per millisecond, so one screen width is crossed in 4000 ms; a 1080 px screen
        // gives 0.27 px/ms.
        speed = (float) screenWidth / 4000;
    }

    private void drawItems(Canvas canvas) {
        if (broadcasts.size() > 0) {
            Iterator<danmu.Dan> iterator = broadcasts.iterator();
            while (iterator.hasNext()) {
                danmu.Dan item = iterator.next();

                // 自元素开始滑动以来经过的时间
                long past = SystemClock.elapsedRealtime() - item.startTime;
                // 向左匀速滑动
                float left = screenWidth - past * speed;
                // Example: 1080 px screen, 2000 ms elapsed gives left = 1080 - 2000 * 0.27 = 540.
                // Stored so findTouchedItem can hit-test without recomputing.
                item.left = left;

                // 元素完全滑出屏幕，将其移除并释放
                if (left <= -item.width) {
                    // Removing through the iterator keeps the loop valid; the item is dropped
                    // before recycle is called.
                    iterator.remove();
                    item.recycle();
                    continue;
                }

                item.draw(canvas, left, 0, rect, path, paint);

                // 回调至消息消费结束
                if (!item.endNotified && (item.left + item.width) < (screenWidth - margin)) {
                    // The flag makes onAnimationEnd fire once per item, on the first frame its
                    // right edge is more than margin pixels inside the right screen edge.
                    item.endNotified = true;
                    if (giftCallBack != null) {
                        giftCallBack.onAnimationEnd();
                    }
                }

            }
        }
    }

    private void findTouchedItem(MotionEvent event) {
        for (danmu.Dan item : broadcasts) {
            Logger.debug("MotionEvent onTouchEvent down:" + item.left + "=" + (item.left + item.width));
            // Only x is tested, with exclusive bounds; the first item in list order whose span
            // contains the touch wins.
            if (item.left < event.getX() && event.getX() < (item.left + item.width)) {
                touchedItem[0] = item;
                break;
            }
        }
    }

    private void signalDrawn() {
        // Sets drawDone and wakes any threads waiting on lock after each draw pass.
        synchronized (lock) {
            drawDone = true;
            lock.notifyAll();
        }
    }

    public void setGiftBroadcastCallBack(GiftBroadcastCallBack giftBroadcastCallBack) {
        this.giftCallBack = giftBroadcastCallBack;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawItems runs while holding the view's lock, so additions from updateItem wait until
        // the pass ends.
        updateItem(null, false, () -> drawItems(canvas));
        signalDrawn();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.debug("LiveRoomBroadcastView onTouchEvent touch" + event.getAction() + "=" + event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = SystemClock.elapsedRealtime();
                updateItem(null, false, () -> findTouchedItem(event));
                break;
            // A release counts as a click only when an item was found at touch down and under 1500
            // ms has passed; touchedItem is cleared in either case.
            case MotionEvent.ACTION_UP:
                // 点击事件判定
                if (touchedItem[0] != null && SystemClock.elapsedRealtime() - touchDownTime < 1500) {
                    if (giftCallBack != null) {
                        giftCallBack.onGiftClick(touchedItem[0].provider);
                    }
                }
                touchedItem[0] = null;
                break;
            default:
                break;
        }
        // True only while a touched item is held, so a down on empty space is not consumed, and
        // after a release this is false.
        return touchedItem[0] != null;
    }

    public interface GiftBroadcastCallBack {
        void onGiftClick(BroadcastDanmuProvider provider);

        void onAnimationEnd();
    }

}
