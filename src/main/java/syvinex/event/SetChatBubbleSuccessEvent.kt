/*
 * Event value that carries a skin request body and an optional custom key; equality compares both
 * fields.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin

@StabilityInferred(parameters = 0) data class SetChatBubbleSuccessEvent(
    val body: RequestSetSyviNexSkin,
    val customKey: String?
)
