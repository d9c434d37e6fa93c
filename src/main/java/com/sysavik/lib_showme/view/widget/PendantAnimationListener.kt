/*
 * Single callback a caller implements to learn an animation has finished.
 */
package com.sysavik.lib_showme.view.widget

interface PendantAnimationListener {

    // 动画执行完毕
    fun onAnimationFinished()

}
