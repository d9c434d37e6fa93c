/*
 * Event carrying integer scene and cost-type codes, compared by value.
 */
package app.event

data class SendGiftErrorNoMoneyEvent(val scene: Int, val costType: Int)
