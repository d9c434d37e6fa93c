/*
 * Lets a ChatMessage build its preview from its own msgType and msg.
 */
package app.chat.summary

import app.chat.ChatMessage

fun ChatMessage.summarize(): String? {
    return MessageSummary.summarize(msgType, msg)
}
