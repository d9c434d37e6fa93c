/*
 * Holds the attached view and context; attachView stores the view then runs onViewAttached, and
 * getView casts the stored view to the caller's type.
 */
package com.sysavik.lib_common.view.baseview;

import android.content.Context;

/**
 * presenter基类
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    protected Context context;

    public <V extends BaseView> V getView() {
        return (V) view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public BasePresenter attachView(V view) {
        this.view = view;
        onViewAttached();
        return this;
    }

    public void onViewAttached() {
    }
}
