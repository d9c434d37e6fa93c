package events

/** Clears the picked avatar frame in its list (dress-up information page). */
class ClearAvatarSelectionEvent

/** Clears the picked name card skin in its list (dress-up information page). */
class ClearCardSelectionEvent

/** Clears the picked profile medal in its list (dress-up information page). */
class ClearMedalSelectionEvent
