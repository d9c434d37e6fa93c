/*
 * Decides, gesture by gesture, whether ancestors may take over touch events from this
 * LinearLayout, based on the drag direction and interceptOrientation. It never intercepts anything
 * itself and only calls requestDisallowInterceptTouchEvent on its parent. Ancestors are blocked on
 * touch down, the choice is made again on each move, and they are released on up or cancel.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.sysavik.commonlib.R
import kotlin.math.abs

class TouchLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var downX = 0f
    var downY = 0f

    // 拦截方向：0 全部，1 水平，2 竖直
    var interceptOrientation = 0

    init {
        // 读取自定义属性
        readAttributes(attrs)
    }

    private fun allowParentIntercept() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    private fun disallowParentIntercept() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * The XML attribute defaults to 0, so without it ancestors are kept out of drags in both
     * directions.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TouchLinearLayout)
            val orientation = typedArray.getInt(
                R.styleable.TouchLinearLayout_intercept_orientation, 0
            )
            interceptOrientation = orientation
            typedArray.recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The framework calls this for move events only while a child is handling the gesture and no
     * child has disallowed interception here, so the move logic runs only in that case.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                disallowParentIntercept()
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves within 1 px of the down point on both axes change nothing. E.g. down at
                // (10,10) and a move to (12,30) give dy 20 > dx 2, which counts as vertical, so
                // with orientation 1 the parent is allowed to intercept.
                if (abs(event.x - downX) > 1 || abs(event.y - downY) > 1) {
                    // 滑动的角度
                    if (abs(event.y - downY) > abs(event.x - downX)) {
                        //判断竖直活动
                        if (interceptOrientation == 0 || interceptOrientation == 2) {
                            disallowParentIntercept()
                        } else {
                            allowParentIntercept()
                        }
                    } else {
                        //判断水平活动
                        if (interceptOrientation == 0 || interceptOrientation == 1) {
                            disallowParentIntercept()
                        } else {
                            allowParentIntercept()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> allowParentIntercept()
        }
        return false
    }

    companion object
}
