/*
 * Event value that carries a chat medal request body; as a class apart from
 * SetChatMedalSuccessEvent, its instances never equal that event's.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class SetProfileMedalSuccessEvent(
    val body: com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
)
