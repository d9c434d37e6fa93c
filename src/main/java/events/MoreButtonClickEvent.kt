package events

/** Posted on the EventBus when the "more" button at the end of a home list is tapped. */
class MoreButtonClickEvent
