package com.sysavik.lib_common.util

import android.graphics.Paint
import android.graphics.Rect

/**
 * Measures the bounds of a single-line text drawn at a given size in px (e.g. to pick tab text
 * sizes that fit).
 */
class TextMeasurer {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun measure(text: String, textSizePx: Int): Rect {
        val bounds = Rect()
        synchronized(paint) {
            paint.textSize = textSizePx.toFloat()
            paint.getTextBounds(text, 0, text.length, bounds)
        }
        return bounds
    }

    companion object {
        val instance by lazy { TextMeasurer() }
    }
}
