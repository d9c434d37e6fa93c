/*
 * Controller for one main overlay view plus optional attached views. restart clears the subclass's
 * queue and reshows every view; reset calls onStop and then reshows them; setViewVisibility
 * toggles only the main view.
 */
package com.sysavik.module_av.mlvb.base;

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础悬浮窗管理类
 *
 * @param <V> FloatViewBaseView
 */
public abstract class FloatViewController<V extends FloatViewBaseView> {

    protected List<FloatViewBaseView> views;//controller管理多个View的时候

    protected V view;//controller管理单个View的时候
    public LiveRoomBaseActivity.LiveRoomInfo activityListener;

    /**
     * init runs from the constructor, before subclass field initializers, so it must not rely on
     * them.
     */
    public FloatViewController(V view) {
        this.view = view;
        init();
    }

    /**
     * 将其他FloatViewBaseView绑定到主View
     */
    protected void attachView(FloatViewBaseView obj) {
        // The attached view is given this controller as its own; the list is created on the first
        // attach.
        obj.setController(this);
        if (views == null) {
            views = new ArrayList<>();
        }
        views.add(obj);
    }

    protected abstract void init();

    public void setViewVisibility(boolean b) {
        if (view != null) {
            view.setVisible(b);
        }
    }

    public void restart() {
        clearQueue();
        if (view != null) {
            view.show();
        }
        if (views != null) {
            for (FloatViewBaseView obj : views) {
                obj.show();
            }
        }
    }

    public V getView() {
        return view;
    }

    protected abstract void clearQueue();

    /**
     * Hook that reset runs first; it is empty by default.
     */
    protected void onStop() {

    }

    public void reset() {
        onStop();
        if (view != null) {
            view.show();
        }
        if (views != null) {
            for (FloatViewBaseView obj : views) {
                obj.show();
            }
        }
    }

    public void setActivityListener(LiveRoomBaseActivity.LiveRoomInfo activityListener) {
        this.activityListener = activityListener;
    }
}
