/*
 * Hides the soft keyboard attached to an EditText's window, either directly or in response to a
 * touch. The touch variant first checks the touch point against the exempt views. It hides the
 * keyboard only when the point lies outside all of them.
 */
package com.sysavik.lib_common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHider {
    @SuppressLint("ServiceCast")
    fun hideSoftInput(
        activity: Activity,
        editText: EditText
    ) {
        // The token may be null when the EditText is not attached to a window.
        val token: IBinder? = editText.windowToken
        val imm = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun hideSoftInputOnTouchOutside(
        event: MotionEvent,
        editText: EditText,
        exceptionView: Array<out View>,
        activity: Activity
    ): Boolean {
        return try {
            // Bounds are inclusive: a view at (100, 200) sized 50x40 exempts rawX 100..150 and
            // rawY 200..240, so a touch at exactly (150, 240) still returns false.
            for (v in exceptionView) {
                // Bounds use screen coordinates, matching the event's rawX/rawY, so they agree
                // wherever the window sits.
                val leftTop = intArrayOf(0, 0)
                //获取当前view的location位置
                v.getLocationOnScreen(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + v.height
                val right = left + v.width
                if (event.rawX >= left && event.rawX <= right && event.rawY >= top && event.rawY <= bottom) {
                    // 点击的是例外区域，不隐藏键盘
                    return false
                }
            }
            val token: IBinder? = editText.windowToken
            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            // Returns true once the hide request is sent, and false for exempt touches or on an
            // exception.
            true
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }
}
