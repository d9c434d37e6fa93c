/*
 * Event value that carries only a club id, which may be null.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class SetFansMedalSuccessEvent(
    val clubId: String?
)
