/*
 * Shows an inflated layout as a system overlay window that the user can drag and tap. The
 * constructor inflates the layout and builds the window parameters and the touch listener
 * together; show adds the view to the WindowManager and dismiss removes it, so show must come
 * first. The touch listener and the window share one LayoutParams object: a drag changes its x and
 * y and pushes it back with updateViewLayout. A release where the window ends within 20 pixels of
 * where it began counts as a tap and calls the registered ClickCallback.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

/**
 * 描述：悬浮窗
 */
public class FloatWindow {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    public Context context;
    public View contentView;
    private View.OnTouchListener touchListener;
    private int posX = -1;
    private int posY = -1;
    private int layoutId;
    private ClickCallback clickListener;


    /**
     * 点击回调
     */
    public interface ClickCallback {
        void onClick();
    }

    public FloatWindow(Context context, @LayoutRes int layout) {
        this.context = context;
        this.layoutId=layout;
        init();
    }

    /**
     * 初始化悬浮窗参数, flags:
     * FLAG_NOT_FOCUSABLE
     * FLAG_NOT_TOUCH_MODAL
     * FLAG_ALT_FOCUSABLE_IM
     */
    private void init() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Picks the overlay window type by API level: 19 to 23 use TYPE_TOAST and 26 and above use
        // TYPE_APPLICATION_OVERLAY. Every other level, including 24 and 25, uses TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            layoutParams.type =
                    WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type =
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type =
                    WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_FOCUSABLE leaves key input with the window behind, and NOT_TOUCH_MODAL lets touches
        // outside this small window reach the windows below it.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window starts with x set to the display width in pixels, while y keeps its default.
        layoutParams.x = context.getResources().getDisplayMetrics().widthPixels;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        //触摸监听
        touchListener = new View.OnTouchListener() {
            // startX and startY hold the window position at the start of the gesture, and downX
            // and downY hold the touch point inside the view at ACTION_DOWN.
            int startX, startY;
            float downX, downY;
            int moved = 0; //移动标识
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While moved is 0, the start point follows the window. It is last captured on the
                // first ACTION_MOVE, before that event shifts the window, and then stays fixed for
                // the rest of the drag.
                if (moved == 0) {
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        moved = 1;
                        // The finger's offset from the down point is cast to int and then divided
                        // by three, which damps the drag. For example, an offset of 31.6 pixels
                        // becomes 31 and moves the window 10 pixels. Because getX is measured
                        // inside the view, which moves with the window, the offset shrinks as the
                        // window catches up.
                        layoutParams.x+= (int)(motionEvent.getX()-downX)/3;
                        layoutParams.y+= (int)((motionEvent.getY()-downY))/3 ;
                        if (contentView != null) {
                            windowManager.updateViewLayout(contentView, layoutParams);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        int end_x = layoutParams.x;
                        int end_y = layoutParams.y;
                        // 小范围内移动，我们都认为是点击事件
                        boolean move_flag = Math.abs(startX - end_x) <= 20 &&
                                        Math.abs(startY - end_y) <= 20;
                        if (move_flag) {
                            if (clickListener != null) {
                                clickListener.onClick();
                            }
                            moved = 0;
                        }else{
                            // moved is cleared after a drag as well as after a tap, so the next
                            // gesture captures a fresh start point.
                            moved = 0;
                        }
                        break;
                    }
                }
                // Returning true consumes every event, so the view keeps receiving ACTION_MOVE and
                // ACTION_UP for the gesture that began with ACTION_DOWN.
                return true;
            }
        };
        contentView.setOnTouchListener(touchListener);
    }
    /**
     * 隐藏悬浮窗
     */
    public void dismiss() {
        if (contentView != null) {
            windowManager.removeView(contentView);
        }
    }

    public void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        // Must run before any drag, since the touch listener's updateViewLayout acts on this added
        // view.
        windowManager.addView(contentView, layoutParams);
    }

    public void setOnClickListener(ClickCallback listener) {
        clickListener = listener;
    }
}
