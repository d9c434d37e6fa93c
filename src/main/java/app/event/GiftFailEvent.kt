package app.event

/**
 * Raised when a gift send is refused by the server: the error code and message, and the gift's id.
 */
data class GiftFailEvent(val code: Int, val msg: String?, val giftId: String?)
