/*
 * A transparent, always-on-top SurfaceView that scrolls banner items (Dan) from the right edge to
 * the left. The first addBroadcast starts a single-thread scheduler, which both builds queued
 * items and redraws every 16 ms. Each item's x is computed from its entry time, so spacing and
 * speed hold even when ticks are late. surfaceReady only gates drawing: items keep advancing and
 * expiring while hidden, and stop shuts the scheduler and clears them. Touches hit-test the items,
 * and a press released within 1500 ms reports the item's style to GiftBroadcastCallback.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.im.comment.BroadcastDanmuProvider;
import app.ui.tag.Dan;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import log.Logger;
import settings.PreferenceManager;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


/**
 * 直播间复用的横幅公告
 */

public class LiveRoomBroadcastSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final String logTag = "SurfaceView";
    private ScheduledExecutorService scheduler;

    /**
     * Written on the scheduler thread and read on the UI thread in onTouchEvent. The copy-on-write
     * list also lets drawFrame remove items while iterating its snapshot.
     */
    private List<Dan> broadcastItems = new CopyOnWriteArrayList<>();  //屏上滚动的广播
    private Paint paint; //画笔
    private Path path;//路径

    /**
     * Only clearCanvas uses this field; drawFrame locks its own local canvas.
     */
    private Canvas canvas;
    private SurfaceHolder holder;
    private int bannerHeight;
    private int bannerMargin;
    private int screenWidth;
    private float scrollSpeed;

    private RectF rect;

    private GiftBroadcastCallback giftCallback;


    /**
     * A one-slot holder for the item hit on ACTION_DOWN, kept until ACTION_UP.
     */
    final Dan[] touchedItem = {null}; //点击的消息
    private long touchDownTime = 0;

    private boolean surfaceReady;

    public interface GiftBroadcastCallback {
        void onBroadcastClick(BroadcastDanmuProvider style);
    }

    public LiveRoomBroadcastSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public LiveRoomBroadcastSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * lockCanvas returns null when the surface is not available, and then nothing is cleared.
     */
    private void clearCanvas() {
        try {
            this.canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            DebugMgr.getInstance().log("横幅公告", "reset 清空画布出错" + e);
            e.printStackTrace();
        }
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();
        path = new Path();


        holder = getHolder();
        holder.addCallback(this);

        bannerHeight = ScreenUtils.dimenToPx(R.dimen.d_35);
        bannerMargin = ScreenUtils.dimenToPx(R.dimen.d_32);
        screenWidth = ScreenUtils.getScreenWidth();

        // Putting the surface above the window with a transparent format lets the cleared areas
        // show the content beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        setFocusable(true);
        // Speed is in pixels per nanosecond, so a banner travels one screen width in 4 s. For a
        // 1080 px screen that is 1080 / 4e9 = 2.7e-7 px/ns, or 270 px/s.
        scrollSpeed = screenWidth / (float) TimeUnit.SECONDS.toNanos(4);
    }

    /**
     * shutdownNow cancels the 16 ms redraw task and any queued item builds. Resetting the field to
     * null lets the next addBroadcast create a fresh scheduler.
     */
    private void stopScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * The scheduler keeps running, so items go on moving and expiring by time. Drawing resumes
     * only when surfaceCreated sets surfaceReady again.
     */
    public void hide() {
        Logger.debug(logTag, "hide");
        surfaceReady = false;
        clearCanvas();
        setVisibility(GONE);
    }

    public void stop() {
        Logger.debug(logTag, "stop");
        stopScheduler();
        broadcastItems.clear();
        clearCanvas();
    }

    /**
     * The banner is made and laid out on the scheduler thread, which the first banner starts. It
     * enters from the right edge once the last banner's tail is bannerMargin in (ticks is that
     * entry time in nanoseconds); a provider without a banner style adds nothing.
     */
    public void addBroadcast(BroadcastDanmuProvider provider) {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(this::drawFrame, 0, 16, TimeUnit.MILLISECONDS);
        }
        // The language is read on the caller's thread before the work is handed to the scheduler.
        boolean isEn = !PreferenceManager.getInstance().isChineseLang();
        scheduler.execute(() -> {
            Dan item = provider.createDan(isEn);
            if (item == null) {
                return;
            }
            item.measure(isEn, paint);
            long now = System.nanoTime();
            Dan last = broadcastItems.isEmpty() ? null : broadcastItems.get(broadcastItems.size() - 1);
            // Take last.width 300, bannerMargin 96 and scrollSpeed 2.7e-7. The new item enters 396
            // / 2.7e-7 ≈ 1.47e9 ns (about 1.47 s) after last.ticks, or at now if that is already
            // later.
            item.ticks = last == null ? now : Math.max(now, last.ticks + (long) ((last.width + bannerMargin) / scrollSpeed));
            broadcastItems.add(item);
        });
    }

    /**
     * One scheduler tick: moves every banner left at scrollSpeed, drops and recycles those fully
     * out, and draws the rest while the surface exists.
     */
    private void drawFrame() {
        long now = System.nanoTime();
        Canvas frame = surfaceReady ? holder.lockCanvas() : null;
        if (frame != null) {
            frame.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        for (Dan item : broadcastItems) {
            // An item whose ticks is still in the future gets an offsetX beyond screenWidth, so it
            // is drawn off the right edge until its time comes.
            item.offsetX = screenWidth - (now - item.ticks) * scrollSpeed;
            // Removal waits until the tail has passed the left edge. On a 1080 px screen with
            // width 300, that happens once elapsed·speed reaches 1380 px, about 5.11 s after
            // entry.
            if (item.offsetX <= -item.width) {
                broadcastItems.remove(item);
                item.recycle();
            } else if (frame != null) {
                item.draw(frame, item.offsetX, (int) item.offsetY, rect, path, paint);
            }
        }
        if (frame != null) {
            holder.unlockCanvasAndPost(frame);
        }
    }

    public void setGiftBroadcastCallBack(GiftBroadcastCallback callback) {
        this.giftCallback = callback;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug(logTag, "surfaceCreated: ");
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(logTag, "lifecycle surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug(logTag, "lifecycle surfaceDestroyed: ");
        surfaceReady = false;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        Logger.debug("LiveRoomBroadcastView " +
                "onTouchEvent touch" + event.getAction() + "=" + event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = SystemClock.elapsedRealtime();
                touchedItem[0] = null;
                // The hit test uses the offsets last written by the scheduler thread. Edges are
                // excluded by the strict comparisons, and the first match in list order wins.
                for (int i = 0; i < broadcastItems.size(); i++) {
                    if (broadcastItems.get(i).offsetX < event.getX()
                            && event.getX() < broadcastItems.get(i).offsetX + broadcastItems.get(i).width
                            && broadcastItems.get(i).offsetY < event.getY()
                            && event.getY() < broadcastItems.get(i).offsetY + broadcastItems.get(i).containerHeight) {
                        touchedItem[0] = broadcastItems.get(i);
                        break;
                    }
                }
                break;
            // A press held 1500 ms or longer is dropped without a click, as is a release with no
            // callback set.
            case MotionEvent.ACTION_UP:
                if (touchedItem[0] != null) {
                    if (SystemClock.elapsedRealtime() - touchDownTime < 1500 && giftCallback != null)
                        giftCallback.onBroadcastClick(touchedItem[0].style);
                }
                touchedItem[0] = null;
                break;
        }
        // True only while an item is held, so a down outside every banner is not consumed and
        // Android sends no further events of that gesture. Other actions such as ACTION_CANCEL
        // leave the held item unchanged.
        return touchedItem[0] != null;
    }
}
