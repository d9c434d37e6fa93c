/*
 * Event value that carries only the chosen chat medal position as an integer.
 */
package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class SelectChatMedalPositionEvent(val position: Int)
