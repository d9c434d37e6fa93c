package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Carries the request body; equality follows RequestSetSyviNexChatMedal's own equals.
 */
@StabilityInferred(parameters = 0) data class SetChatMedalSuccessEvent(
    val body: com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
)
