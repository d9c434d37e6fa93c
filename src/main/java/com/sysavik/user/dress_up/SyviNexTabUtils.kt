/*
 * Extension helpers for dress-up tabs: side margins for two-column items, styling of the
 * save/unload button for three states, and a NEW badge toggle for one index of a tab strip.
 */
package com.sysavik.user.dress_up

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sysavik.lib_common.util.ScreenUtils.getColor
import com.sysavik.lib_common.util.ScreenUtils.getDimenPixelSize
import com.sysavik.lib_common.util.common.kt.setLeftMargin
import com.sysavik.lib_common.util.common.kt.setRightMargin
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.user.R

fun View.setTabMarginByParity(position: Int) {
    // Position 0 gives (0+1)%2 == 1, so the item gets a left margin; position 1 gives 0, so it
    // gets a right margin. Items alternate columns this way.
    val isLeft = (position + 1) % 2 == 1

    val marginSize = getDimenPixelSize(R.dimen.d_8)
    setLeftMargin(if (isLeft) marginSize else 0)
    setRightMargin(if (!isLeft) marginSize else 0)
}

/**
 * 设置保存按钮状态
 * @state 0:保存不可点击,1:卸载可点击,2:保存可点击
 **/
fun TextView.applyTabButtonState(state: Int) {
    // Any state other than 0, 1 or 2 changes nothing and leaves the view as it was.
    when (state) {
        0 -> {
            text = context.getString(R.string.dress_up_save)
            setTextColor(getColor(R.color.white))
            setBackgroundResource(R.drawable.rectangle_radius_dress_up_config_save_disable)
            // State 0 shows the save text but blocks clicks and dims the button to 30%.
            isClickable = false
            alpha = 0.3f
        }

        1 -> {
            isClickable = true
            alpha = 1f
            setBackgroundResource(R.drawable.user_drawable_dress_up_wear_out)
            setTextColor(getColor(R.color.cFD085E))
            text = context.getString(R.string.dress_up_unload)
        }

        2 -> {
            isClickable = true
            alpha = 1f
            setBackgroundResource(R.drawable.rectangle_radius_16_red)
            setTextColor(getColor(R.color.white))
            text = context.getString(R.string.dress_up_save)
        }
    }

}

fun DslTabLayout.updateTabBadge(position: Int, enable: Boolean) {
    updateBadge(position) {
        // When disabled, the badge gets empty text and a transparent background instead of the
        // yellow NEW look, and the size, margins and padding are still set.
        setBadgeText(if (enable) "NEW" else "")
        setBadgeTextColor(getColor(R.color.c000000))
        setBadgeBackgroundColor(if (enable) Color.parseColor("#FAE25D") else getColor(R.color.transparent))

        // Gravity.RIGHT keeps the badge on the tab's right side, also in right-to-left layouts.
        setGravity(Gravity.RIGHT)
        setMarginStart(getDimenPixelSize(R.dimen.d_1))

        setBadgeSize(getDimenPixelSize(R.dimen.d_5))
        setMarginEnd(getDimenPixelSize(R.dimen.d_1))
        setPaddingStart(getDimenPixelSize(R.dimen.d_2))
        setPaddingEnd(getDimenPixelSize(R.dimen.d_2))
        setMarginTop(getDimenPixelSize(R.dimen.d_1))
    }
}
