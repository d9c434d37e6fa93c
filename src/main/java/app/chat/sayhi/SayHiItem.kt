/*
 * Mutable holder of a peer's content, send date and unread-count fields.
 */
package app.chat.sayhi

data class SayHiItem(
    var unReadCount: Long = 0L,
    var peerUid: String? = null,
    var sendDate: Long = 0L,
    var content: String = "",
    var unReadPeerUid: String? = null,
    var unReadSendDate: Long = 0
)
