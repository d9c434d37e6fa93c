/*
 * Immutable event value whose single field holds a room owner's uid.
 */
package app.events

data class LeaveRoomEvent(
    val ownerUid:String
)
