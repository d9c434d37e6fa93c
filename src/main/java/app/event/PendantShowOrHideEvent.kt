/*
 * Event telling a target to show or hide the named pendant.
 */
package app.event

data class PendantShowOrHideEvent(val target: String, val pendantName: String, val show: Boolean)
