/*
 * RelativeLayout base for overlays driven by a LiveRoomPresenter such as LazyFloatViewHolder,
 * which injects itself through setController. The constructors inflate getLayoutId into this view,
 * bind its fields and call onInit; hide and dismissDialogs close any tracked dialogs and empty the
 * list. Unlike FloatViewBaseView, it never creates its own controller.
 */
package com.sysavik.module_av.mlvb.base;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 可以参考FloatViewQueueController实现的一个悬浮窗封装类
 * 这里传进去的FloatViewController与View会互相持有，所以在跳转时请注意
 *
 * @param <C> controller
 */
public abstract class SFloatViewBaseView<C extends LiveRoomPresenter> extends RelativeLayout {

    protected C controller;
    private List<Dialog> dialogs;//会在暂停和切换时被隐藏

    /**
     * Dismisses only the dialogs that are still showing, then clears the list so that each dialog
     * is dismissed at most once.
     */
    public void dismissDialogs(boolean b) {
        if (dialogs != null) {
            for (Dialog dialog : dialogs) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            dialogs.clear();
        }
    }

    public void resume() {
        onResume();
    }

    public SFloatViewBaseView(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public SFloatViewBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SFloatViewBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }


    /**
     * Runs inside the superclass constructor, before subclass field initializers. A layout id of 0
     * skips inflation, and edit mode skips binding and onInit.
     */
    public void initLayout(Context context) {
        if (getLayoutId() != 0) {
            View itemView = LayoutInflater.from(context).inflate(getLayoutId(), this);
            if (!isInEditMode()) {
                ButterKnife.bind(this, itemView);
                onInit(context);
            }
        }
    }

    /**
     * The dialogs are closed before the onHide hook runs.
     */
    public void hide() {
        dismissDialogs(true);
        onHide();
    }

    public C getController() {
        return controller;
    }


    public void setController(C controller) {
        this.controller = controller;
    }

    protected abstract void onInit(Context context);

    protected void onResume() {

    }

    protected abstract void onHide();

    @LayoutRes
    protected abstract int getLayoutId();

}
