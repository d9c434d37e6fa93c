package com.sysavik.lib_common.view.baseview;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * baseview
 */
public interface BaseView {
    /**
     * 绑定生命周期
     */
    <T> LifecycleTransformer<T> bindLifecycle();

    <T> LifecycleTransformer<T> bindToLifecycle();

    /**
     * 显示状态
     */
    void showStatus(int status);

    /**
     * 错误状态
     */
    void showErrorStatus();

    /**
     * 获取layoutid
     */
    @LayoutRes
    int getLayoutId();

    /**
     * 初始化数据
     */
    void initWithBundle(Bundle savedInstanceState);
}
