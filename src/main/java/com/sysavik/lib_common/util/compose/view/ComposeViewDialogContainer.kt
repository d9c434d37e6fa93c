/*
 * Wraps a ComposeView in a FrameLayout used as a dismissable overlay: a tap on the container
 * outside the content runs onClick and then hides it. setVisible keeps the view's visibility and a
 * Compose state in step, so hidden content leaves composition. The inner Box consumes its own
 * taps, so only taps outside the content reach the container.
 */
package com.sysavik.lib_common.util.compose.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.sysavik.lib_common.util.compose.clickableNoClickEffect

class ComposeViewDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val visibleState = mutableStateOf<Boolean>(true)
    val composeView = ComposeView(context)
    private var allowClickListener: Boolean = false
    var onClick: (() -> Unit)? = null

    init {
        addView(composeView)
        // The flag is opened only for this registration, so the container's own listener is
        // installed and any later external setOnClickListener call is ignored.
        allowClickListener = true
        setOnClickListener {
            onViewClicked(it)
        }
        allowClickListener = false
    }

    override fun setOnClickListener(l: OnClickListener?) {
        if (allowClickListener) {
            super.setOnClickListener(l)
        }
    }

    private fun onViewClicked(view: View) {
        onClick?.invoke()
        setVisible(false)
    }

    public fun setVisible(visible: Boolean, onVisible: (() -> Unit)? = null) {
        visibility = if (visible) VISIBLE else GONE
        visibleState.value = visible
        onVisible?.let { onVisible() }
    }

    public fun setComposeLayoutParam(onLayoutParam: (ViewGroup.LayoutParams) -> Unit) {
        onLayoutParam(composeView.layoutParams)
        // Reassigning the same params object makes the view apply the in-place changes, which
        // mutating the object alone does not.
        composeView.layoutParams = composeView.layoutParams
    }

    public fun setContent(content: @Composable () -> Unit) {
        composeView.setContent {
            if (visibleState.value) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickableNoClickEffect(true) {
                            // consumes clicks on the content so they don't reach the container
                        }
                ) {
                    content()
                }
            }
        }
    }
}
