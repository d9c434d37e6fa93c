/*
 * Gives a clickable modifier that shows no ripple or other press indication, and passes the
 * enabled state, label, role and callback on to the standard clickable.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

fun Modifier.clickableNoClickEffect(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier {
    // composed runs the factory for each element in composition, so the remembered interaction
    // source lasts across recompositions at that call site.
    return composed(
        inspectorInfo = debugInspectorInfo {
            // Tools that inspect the UI see it under the plain clickable name.
            name = "clickable"
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        },
        factory = {
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = onClick
            )
        }
    )
}
