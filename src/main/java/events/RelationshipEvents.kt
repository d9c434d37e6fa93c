package events

/**
 * Bus interface (BusRegistry) told when the current user followed (followed = true) or unfollowed
 * uid; relation is the new relation name.
 */
interface RelationshipEvents {
    fun onRelationChanged(uid: String, followed: Boolean, relation: String)
}
