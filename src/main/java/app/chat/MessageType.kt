/*
 * Message kinds, each paired with a fixed Int code in v.
 */
package app.chat

enum class MessageType(val v:Int) {
    UNKNOW(-1),
    TEXT(0),
    IMAGE(1),
    GIFT(2),
    PACK(3),
    INVITESHARE(4),
    MOMENT(5),
    AUDIO(6),
    VOICE_ROOM_SHARE(7);

    companion object
}
