/*
 * Draws the elecoin image as a 14 by 14 dp inline text item, but only for the "[icon]" alternate
 * text that ElecoinSpanAction appends.
 */
package com.sysavik.lib_showme.utils.preview.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysavik.lib_showme.R

/**
 * 内联文本中的电币图标
 */
internal object ElecoinIconComposable : (String, Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        it: String,
        composer: Composer,
        changed: Int
    ) {
        // Any other string draws nothing, leaving the inline slot empty.
        if (it == "[icon]") {
            val painter = painterResource(R.drawable.payvideo_elecoin_icon)
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
            )
        }
    }
}
