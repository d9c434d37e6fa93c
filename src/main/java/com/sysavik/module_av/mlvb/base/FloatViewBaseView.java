/*
 * RelativeLayout base for overlays that own their controller. initLayout, run from every
 * constructor, inflates getLayoutId into this view, binds its fields, calls onInit and then
 * createController. show makes the view visible and calls onShow. The controller can be read with
 * activity registration through getController, or without it through getControllerNoRegister.
 */
package com.sysavik.module_av.mlvb.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomControllerActivity;

/**
 * 可以参考FloatViewQueueController实现的一个悬浮窗封装类
 * 这里传进去的FloatViewController与View会互相持有，所以在跳转时请注意
 *
 * @param <C> controller
 */
public abstract class FloatViewBaseView<C extends FloatViewController> extends RelativeLayout {

    public C controller;

    public FloatViewBaseView(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public FloatViewBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public FloatViewBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }


    /**
     * This runs inside the superclass constructor, so subclass field initializers have not run yet
     * when getLayoutId, onInit and createController are called. A layout id of 0 skips inflation
     * and onInit but still creates the controller; in edit mode binding and onInit are skipped.
     */
    public void initLayout(Context context) {
        if (getLayoutId() != 0) {
            View itemView = LayoutInflater.from(context).inflate(getLayoutId(), this);
            if (!isInEditMode()) {
                ButterKnife.bind(this, itemView);
                onInit(context);
            }
        }
        controller = createController();
    }

    public void show() {
        setVisible(true);
        onShow();
    }


    /**
     * Throws if createController returned null. When the view is hosted in a
     * LiveRoomControllerActivity, each call passes the controller to addListener again.
     */
    public C getController() {
        if (controller == null) {
            throw new RuntimeException("method initController() return null");
        } else {
            if (getContext() instanceof LiveRoomControllerActivity) {
                ((LiveRoomControllerActivity) getContext()).addListener(controller);
            }
            return controller;
        }
    }

    public C getControllerNoRegister() {
        if (controller == null) {
            throw new RuntimeException("method initController() return null");
        } else {
            return controller;
        }
    }

    /**
     * FloatViewController.attachView uses this to share one controller between several views.
     */
    public void setController(C controller) {
        this.controller = controller;
    }

    protected abstract void onInit(Context context);

    protected abstract void onShow();

    @LayoutRes
    protected abstract int getLayoutId();


    public abstract C createController();


    public abstract void setVisible(boolean b);
}
