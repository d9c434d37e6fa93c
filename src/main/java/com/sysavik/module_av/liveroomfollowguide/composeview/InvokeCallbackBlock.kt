/*
 * Holds a view and, when invoked with no arguments, calls its onClickClose.
 */
package com.sysavik.module_av.liveroomfollowguide.composeview

/**
 * 调用回调方法代码块
 *
 * @param view [LiveRoomAddFansGuideView] 实例对象
 */
internal class InvokeCallbackBlock(private val view: LiveRoomAddFansGuideView) : () -> Unit {

    override fun invoke() {
        view.onClickClose()
    }

}
