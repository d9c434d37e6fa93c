package event

/** EventBus event: the streamer's relation to the official channel changed; relationType is the new relation name. */
class RelationshipChangedEvent(val relationType: String?)
