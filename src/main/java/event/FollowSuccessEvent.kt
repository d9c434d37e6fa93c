package event

/** EventBus event: the current user followed someone from the official channel room; followIdMode is the new relation name. */
class FollowSuccessEvent(val followIdMode: String?)
