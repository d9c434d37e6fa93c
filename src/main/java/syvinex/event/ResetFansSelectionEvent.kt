package syvinex.event

/** Clears the picked fans club medal in its list (dress-up chat bubble page). */
class ResetFansSelectionEvent
