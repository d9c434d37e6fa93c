package com.sysavik.lib_common.view.dialog

/**
 * 用于 loading 显示或者隐藏的代理接口
 */
interface OnLoadingChangeListener {


    /**
     * 展示
     */
    fun onShow()
    /**
     * 隐藏
     */
    fun onHide()

}
