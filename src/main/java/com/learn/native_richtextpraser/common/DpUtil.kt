/*
 * Converts dp values to whole pixels using display density, from a given context or the
 * application context held by RichTextHooks.
 */
package com.learn.native_richtextpraser.common

import android.content.Context
import android.graphics.Point
import com.learn.native_richtextpraser.RichTextHooks

public object DpUtil {
    private val pointCache = arrayOfNulls<Point>(2);
    fun dpToPx(dpValue: Float): Int {
        return contextDpToPx(RichTextHooks.applicationContext, dpValue)
    }

    fun contextDpToPx(context: Context, dpValue: Float): Int {
        val resources = context.resources;

        // Adding 0.5 before truncation rounds positive results: 10dp at density 2.625 gives 26.75,
        // so 26.
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt();
    }

}
