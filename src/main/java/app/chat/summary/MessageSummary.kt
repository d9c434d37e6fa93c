/*
 * Turns a message type code and its raw body into a one-line preview. Only text messages read the
 * body, taking its "content" field through MessageContent.extractContent. Every other known type
 * returns a localized label, mostly in square brackets. Audio, image and voice-room labels come
 * from AppContext.applicationContext; the rest come from activity.AppContext.getContext().
 */
package app.chat.summary

import app.chat.MessageType
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.AppContext

class MessageSummary {
    // Short text shown for a message, chosen by its type.
    companion object {
        fun summarize(msgType: Int, msg: String?): String? {
            try {
                return if (msgType == MessageType.TEXT.v) {
                    // This is the only branch that can return null: a null body or a JSON body
                    // without a "content" key gives null, not a label.
                    MessageContent.extractContent(msg)
                } else if (msgType == MessageType.GIFT.v) {
                    "[" + activity.AppContext.getContext().resources
                        .getString(R.string.gift) + "]"
                } else if (msgType == MessageType.PACK.v) {
                    "[" + activity.AppContext.getContext().resources
                        .getString(R.string.tv_pack) + "]"
                } else if (msgType == MessageType.INVITESHARE.v) {
                    "[" + activity.AppContext.getContext().resources
                        .getString(R.string.invite_sys_share_invitation) + "]"
                } else if (msgType == MessageType.MOMENT.v) {
                    // The moment-share label is the one known-type result returned without
                    // surrounding brackets.
                    activity.AppContext.getContext().resources
                        .getString(R.string.tv_square_moment_share_session)
                } else if (msgType == MessageType.AUDIO.v) {
                    "[" + AppContext.applicationContext.resources
                        .getString(R.string.lantaren_audio_msg) + "]"
                } else if (msgType == MessageType.IMAGE.v) {
                    "[" + AppContext.applicationContext.resources
                        .getString(R.string.lantaren_image_msg) + "]"
                } else if (msgType == MessageType.VOICE_ROOM_SHARE.v) {
                    "[" + AppContext.applicationContext.resources
                        .getString(R.string.lantaren_share_brief) + "]"
                } else {
                    "[" + activity.AppContext.getContext().resources
                        .getString(R.string.im_un_support_message_type) + "]"
                }
            } catch (e: Exception) {
                // Reached when parsing or a resource lookup throws an Exception, so the caller
                // gets the unsupported-type label instead of the exception.
                return "[" + activity.AppContext.getContext().resources
                    .getString(R.string.im_un_support_message_type) + "]"
            }
        }
    }
}
