package logger

import log.Logger

/**
 * Logger of the chat page: writes debug lines through the app log.
 */
class ChatLogger {
    fun log(tag: String, msg: String) {
        Logger.d(tag, msg)
    }
}
