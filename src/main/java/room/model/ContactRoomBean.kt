/*
 * Serializable holder for an anchor's name, id, avatar URL and always-contact flag.
 */
package room.model

import java.io.Serializable

data class ContactRoomBean(
    var isAlwaysContact: Boolean = false,
    var anchorName: String = "",
    var anchorId: String = "",
    var anchorHeadUrl: String = ""
) : Serializable
