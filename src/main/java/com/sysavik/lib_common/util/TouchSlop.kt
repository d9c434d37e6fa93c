/*
 * The scaled touch slop squared, computed once from the application context when the companion
 * loads; for example, a slop of 8 px gives 64.
 */
package com.sysavik.lib_common.util

import android.view.ViewConfiguration

/**
 * 系统触摸阈值（touch slop）的平方。
 */
class TouchSlop {
    companion object {
        val TouchSlopSquared: Int =
            ViewConfiguration.get(AppContext.applicationContext).scaledTouchSlop *
            ViewConfiguration.get(AppContext.applicationContext).scaledTouchSlop
    }
}
