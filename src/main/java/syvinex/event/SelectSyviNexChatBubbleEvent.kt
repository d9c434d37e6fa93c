/*
 * Event value that bundles a member detail with the chosen chat medal, bubble background and
 * suffix skins; any of the four may be null.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class SelectSyviNexChatBubbleEvent(
    val detail: com.sysavik.lib_common.bean.CyvaLiaMemberDetail?,
    val chatMedal: com.sysavik.lib_common.bean.SkinInfo?,
    val chatBubbleBg: com.sysavik.lib_common.bean.SkinInfo?,
    val chatSuffix: com.sysavik.lib_common.bean.SkinInfo?
)
