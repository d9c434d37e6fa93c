/*
 * Send states of a message, each paired with an Int code in v.
 */
package app.chat

enum class SendStatus(val v:Int) {
    SEND_SUCCESS(0), SEND_FAIL(1),SEND_ING(2)
}
