/*
 * Displays a string as a row of per-character TextSwitchers, so changed characters roll in and out
 * with a short vertical animation. setText grows or shrinks the row to match the text length and
 * updates only the positions whose character differs. Each new switcher takes its views from the
 * factory that is current when it is created, so useLightFactory or useGrayFactory must be called
 * before the first setText. Switchers already added keep their old style.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.sysavik.lib_showme.R

class RollingTextView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val charSwitchers = mutableListOf<RollingCharSwitcher>()

    /**
     * Reused as the output of resolveAttribute; the light factory reads its resourceId to pick the
     * text color.
     */
    var textColorValue: TypedValue = TypedValue()

    /**
     * 控制 TextView 的样式
     */
    var factory: (() -> ViewSwitcher.ViewFactory)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Both animations are forced to 200 ms, whatever duration the anim resources specify.
     */
    private fun createSwitcher(): RollingCharSwitcher = RollingCharSwitcher(context).apply {
        setFactory(factory?.invoke())
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.rolling_text_vertical_in).apply {
            duration = 200
        }
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.rolling_text_vertical_out).apply {
            duration = 200
        }
        this.inAnimation = inAnimation
        this.outAnimation = outAnimation
    }

    /**
     * 使用亮色文字样式
     */
    fun useLightFactory() {
        factory = {
            ViewSwitcher.ViewFactory {
                TextView(context).apply {
                    context.theme.resolveAttribute(R.attr.color_text_light, textColorValue, true)
                    setTextColor(ContextCompat.getColor(context, textColorValue.resourceId))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.d_14).toFloat())
                }
            }
        }
    }

    /**
     * 使用灰色文字样式
     */
    fun useGrayFactory() {
        factory = {
            ViewSwitcher.ViewFactory {
                TextView(context).apply {
                    context.theme.resolveAttribute(R.attr.color_text_light, textColorValue, true)
                    setTextColor(ContextCompat.getColor(context, R.color.cB2B2B2))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.d_12).toFloat())
                }
            }
        }
    }

    fun setText(text: String) {
        val char = text
        val charLength = char.length
        // 检测需要额外的 switcher
        if (charLength < charSwitchers.size) { // 删除多余的 switcher
            // Removes from the end downward so the indices still to be visited stay valid.
            // Example: going from "123" to "9" removes indices 2 and 1, then index 0 rolls from 1
            // to 9. An empty string removes every switcher.
            for (i in charSwitchers.lastIndex downTo charLength) {
                removeView(charSwitchers[i])
                charSwitchers.removeAt(i)
            }
        } else if (charLength > charSwitchers.size) { // 添加需要的 switcher
            for (i in charSwitchers.size until charLength) {
                charSwitchers.add(createSwitcher().also {
                    addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                })
            }
        }
        // 设置值
        for (i in 0 until char.length) {
            // 旧值与新值不一致才改变
            if (charSwitchers[i].currentChar != char[i].toString()) {
                // A freshly added switcher holds an empty currentChar, so it always differs here
                // and gets its character.
                charSwitchers[i].setChar(char[i].toString())
            }
        }
    }

    private class RollingCharSwitcher(context: Context) : TextSwitcher(context) {

        var currentChar: String? = ""
            private set

        /**
         * This is the only way to change the text. super.setText makes the switcher animate to its
         * next view, and currentChar records the string for the comparison in the outer setText.
         */
        fun setChar(text: String?) {
            super.setText(text)
            currentChar = text
        }

        // 外部禁止使用
        override fun setText(text: CharSequence?) {

        }
    }
}
