/*
 * Event telling a target to show or hide the group at a position.
 */
package app.event

data class PendantGroupShowOrHideEvent(val target: String, val position: Int, val show: Boolean)
