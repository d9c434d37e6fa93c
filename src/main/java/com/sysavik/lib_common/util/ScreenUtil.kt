/*
 * Converts dp and sp to whole pixels with the system display metrics and forwards the dimension,
 * screen and status bar lookups to ScreenUtils. Several members are aliases of one another. The
 * two properties at the end wrap the getter functions of matching names.
 */
package com.sysavik.lib_common.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Kotlin-side screen helpers: dp/sp to pixels with the system metrics, screen and status bar
 * sizes. Resource based lookups go through [ScreenUtils].
 */
object ScreenUtil {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPx(dp)

    /**
     * toInt truncates toward zero. For example, 1.5 dp at density 2.75 gives 4.125, which becomes
     * 4. ScreenUtils.dp2px rounds instead.
     */
    @JvmStatic
    fun dpToPx(dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

    @JvmStatic
    fun spToPx(sp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()

    @JvmStatic
    fun dimenToPx(dimenRes: Int): Int = ScreenUtils.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeight()

    /**
     * The JvmName gives this getter its own JVM name, because getScreenHeight is already taken by
     * the function above.
     */
    val screenHeight: Int
        @JvmName("screenHeightValue") get() = getScreenHeight()

    val statusBarHeight: Int
        @JvmName("statusBarHeightValue") get() = getStatusBarHeight()
}
