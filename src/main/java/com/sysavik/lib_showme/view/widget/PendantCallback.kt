package com.sysavik.lib_showme.view.widget

/**
 * 挂件刷新回调
 * */
interface PendantCallback {
    /**
     * 数据修改,触发刷新
     * */
    fun notifyChanged()
}
