package event

/** Clears the picked chat bubble background in its list (dress-up chat bubble page). */
class ResetStateEvent

/** Clears the picked comment suffix in its list (dress-up chat bubble page). */
class ResetSyviNexStateEvent

/** Clears the picked live room entrance in its list (dress-up cover page). */
class ResetEntranceSelectionEvent

/** Clears the picked live cover outer frame in its list (dress-up cover page). */
class ResetOuterFrameSelectionEvent
