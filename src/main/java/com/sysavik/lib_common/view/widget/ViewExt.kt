/*
 * Small touch and overscroll helpers for RecyclerView and ViewPager2.
 */
package com.sysavik.lib_common.view.widget

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import log.Logger

/**
 * 移除多余的滑动事件
 */
fun RecyclerView.applyTouchInterceptor() {
    // One-shot listener. While the list can still scroll right, each move asks the parent not to
    // intercept. As soon as it cannot, it lets the parent intercept, removes itself on that event
    // and returns true, so from then on the parent handles touches normally.
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val action = e.action
            if (rv.canScrollHorizontally(2)) {
                if (action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            } else {
                if (action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
                rv.removeOnItemTouchListener(this)
                return true
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}

/**
 * 禁用ViewPager滚动边界阴影
 */
fun ViewPager2.disableOverScroll() {
    try {
        // Relies on ViewPager2's first child being its internal RecyclerView; a failed cast is
        // logged and ignored.
        val recyclerView = getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    } catch (e: Exception) {
        Logger.error("lib_common.ViewExt", "移除失败", e)
    }
}

/**
 * 禁用RecyclerView滚动边界阴影
 */
fun RecyclerView.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
