/*
 * Event value that pairs a chosen entrance skin with an outer frame skin; either may be null.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class SelectSyviNexCoverEvent(
    val entrance: com.sysavik.lib_common.bean.SkinInfo?,
    val outerFrame: com.sysavik.lib_common.bean.SkinInfo?
)
