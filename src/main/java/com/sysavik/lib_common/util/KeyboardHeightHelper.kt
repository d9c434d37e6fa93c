package com.sysavik.lib_common.util

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reports the soft keyboard height of an activity's window (0 while hidden) on each layout pass
 * that changes it, from start() until close().
 */
class KeyboardHeightHelper(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    fun interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private var listener: HeightListener? = null
    private var lastHeight = -1

    fun setHeightListener(listener: HeightListener) {
        this.listener = listener
    }

    fun start() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun close() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener = null
    }

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return
        // The ime inset covers the navigation bar too, so that part is taken off.
        val height = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onHeightChanged(height)
        }
    }
}
