/*
 * Shows one flipper row with an icon, scrolling text, an optional arrow and a gradient background.
 * Each assignment to data rebinds every part of the row from a SwitcherRankItemData. setText
 * updates both the stored item and the TextView, and it ignores null or empty text.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R
import kotlinx.android.synthetic.main.layout_flipper_item.view.*
import logging.Logger2
import logging.LoggerFactory

class FlipperItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * colorPair holds the start and end color resource ids of the gradient. text is a var so that
     * setText can write the new value back into the item.
     */
    data class SwitcherRankItemData(
        val type: String,
        var text: CharSequence?,
        @DrawableRes val iconRes: Int,
        val colorPair: Pair<Int, Int>,
        @DimenRes val radius: Int = R.dimen.d_100,
        val alpha: Float = 0.6f,
        val onClickBlock: ((SwitcherRankItemData) -> Unit)? = null
    ) {
        companion object {
            const val TASK_FANS_RANK_TYPE = "type_fans_rank"
        }
    }

    private val logger: Logger2 = LoggerFactory.getLogger("FlipperItemView")

    init {
        inflate(context, R.layout.layout_flipper_item, this)
    }

    /**
     * Every assignment rebinds the row, even when the same item is assigned again. Assigning null
     * clears the field, but bindData then returns early and the old views stay as they were.
     */
    var data: SwitcherRankItemData? = null
        set(value) {
            field = value
            bindData()
        }

    private fun handleClick(item: SwitcherRankItemData, view: View) {
        item.onClickBlock?.invoke(item)
    }

    private fun bindData() {
        val item = data ?: return

        iv_icon_arrow.apply {
            // Only TASK_FANS_RANK_TYPE shows the arrow. Every other type string hides it.
            if (item.type == SwitcherRankItemData.TASK_FANS_RANK_TYPE) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
        // 动态设置图标
        iv_icon.setImageResource(item.iconRes)

        bv_root.run {
            // The radius is a dimension resource id read from the application context. The default
            // d_100 gives a pill shape; callers pass 0 for square corners.
            setRadius(if (item.radius == 0) 0f else AppContext.instance.getContext().resources.getDimension(item.radius))
            // 设置渐变背景
            setGradient(
                ContextCompat.getColor(this@FlipperItemView.context, (item.colorPair.first)),
                ContextCompat.getColor(this@FlipperItemView.context, (item.colorPair.second)),
                BackgroundView.GradientDirection.RIGHT // 水平渐变
            )
            // The alpha value, 0.6 by default, applies only to the background view and not to the
            // whole row.
            alpha = item.alpha
        }

        // Each bind installs a new listener that captures the item bound at that moment.
        setOnClickListener {
            handleClick(item, it)
        }

        tv_content.run {
            requestFocus()
            // Setting the view as selected lets a TextView with marquee ellipsize scroll without
            // holding focus.
            isSelected = true
        }

        // If item.text is null or empty, tv_content keeps the text of the previous item.
        setText(item.text)
    }

    fun setText(text: CharSequence?) {
        if (text.isNullOrEmpty()) return

        data?.text = text
        // The string template calls toString(), so a Spanned text shows as plain text without its
        // styling.
        tv_content.text = "$text"
    }
}
