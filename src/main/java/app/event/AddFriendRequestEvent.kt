/*
 * Immutable event carrying a friend request's content and the peer uid.
 */
package app.event

data class AddFriendRequestEvent(
    val content: String,
    val peerUid: String
)
