package app.event

/**
 * EventBus event posted when the live room is exited; open room dialogs close on it.
 */
class ShortVideoJoinPoint
