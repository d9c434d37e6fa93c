/*
 * Event whose single show flag tells receivers to display or hide.
 */
package app.event

data class GiftGrowShowEvent(val show: Boolean)
