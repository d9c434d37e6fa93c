/*
 * Mutable session summary with unread count, content, timestamp and type; Poko generates equals,
 * hashCode and toString.
 */
package app.session.model

import dev.drewhamilton.poko.Poko

@Poko
class SimpleSessionBean (
        var unReadCount: Int,
        var content: String?,
        var timeStamp: Long,
        var type: String


) {
    companion object
}
