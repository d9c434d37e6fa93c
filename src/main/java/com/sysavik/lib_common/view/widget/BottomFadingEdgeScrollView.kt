/*
 * ScrollView that reports zero top fading-edge strength, so any enabled vertical fade is drawn
 * only along the bottom edge.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class BottomFadingEdgeScrollView : ScrollView {
    val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    }

    /**
     * The framework scales the fade by this value, so 0 removes the top fade; the bottom edge
     * keeps ScrollView's own strength.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0.0f
    }
}
