/*
 * Adds a click handler that shows no ripple or other press indication.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier =
    composed {
        // Remembered across recompositions so the same source stays attached to the clickable.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on onClick, so a new handler instance rebuilds the wrapper.
        val onclick = remember(onClick) { { onClick() } }
        this.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onclick
            )
        )
    }
