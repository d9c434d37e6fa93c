/*
 * Creates a single-line, centred TextView for a DslTabLayout tab, with margins chosen from its
 * position so the outer tabs get edge spacing. Default sizes are read from the application context
 * rather than the context passed in, which is only used to construct the view.
 */
package com.sysavik.lib_showme.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_showme.R

object TabViewFactory {
    @JvmStatic
    fun createTabView(
        context: Context,
        index: Int,
        item: String,
        isEnd: Boolean,
        minWidth: Int = AppContext.getContext().resources
            .getDimensionPixelSize(R.dimen.d_76),
        @DrawableRes backgroundRes: Int = R.drawable.bg_ranking_tab_unchecked,
        typeface: Typeface? = Typeface.DEFAULT,
        edgeOffset: Int = AppContext.getContext().resources
            .getDimensionPixelSize(R.dimen.d_16),
        middleOffset: Int = AppContext.getContext().resources
            .getDimensionPixelSize(R.dimen.d_12),
        edgePadding: Int = AppContext.getContext().resources
            .getDimensionPixelSize(R.dimen.d_12)
    ): View {
        return TextView(context).apply {
            text = item
            // A null typeface keeps the TextView's default instead of clearing it.
            typeface?.let { this.typeface = it }
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            layoutParams = DslTabLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // For three tabs with defaults, tab 0 gets start d_16 and end d_12, tab 1 gets
                // start 0 and end d_12, and tab 2 gets start 0 and end d_16. A lone tab with isEnd
                // true gets d_16 on both sides.
                marginEnd = if (isEnd) edgeOffset else middleOffset
                marginStart = if (index == 0) edgeOffset else 0
            }
            this.minWidth = minWidth
            setPadding(edgePadding, 0, edgePadding, 0)
            setBackgroundResource(backgroundRes)
            // A generated id keeps each tab view distinct from other views given generated ids.
            id = ViewCompat.generateViewId()
        }
    }
}
