package events

/** Posted on the EventBus when the short-video list loads its data (again). */
class ReloadEvent
