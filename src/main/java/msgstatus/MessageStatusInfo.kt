package msgstatus

/**
 * Send status of one chat message, as posted by the chat page store.
 */
data class MessageStatusInfo(val messageId: String, val status: Int)
