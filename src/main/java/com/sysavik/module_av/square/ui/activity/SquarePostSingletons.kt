/*
 * Supplies the composable content drawn inside the post entry's AnimatedVisibility. That content
 * is a 56dp square image with a ripple-free click handler. The click routes to the topic creation
 * page, using the context of the composition where the content runs.
 */
package com.sysavik.module_av.square.ui.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router

internal object SquarePostSingletons {
    // Post icon; a click opens the topic creation page
    val topicIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val context = LocalContext.current
        val iconModifier = Modifier
            .width(56.dp)
            .height(56.dp)
            .clickableWithoutRipple(onClick = {
                Router("showme://square_create_topic", context).navigate()
            })
        Image(
            painter = painterResource(id = R.drawable.square_post_icon),
            contentDescription = null,
            modifier = iconModifier
        )
    }
    /**
     * Each read of this getter returns topicIconContent, which SquarePostEnterView passes as its
     * AnimatedVisibility content.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit
        get() = topicIconContent
}
