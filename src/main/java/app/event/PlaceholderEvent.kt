package app.event

/**
 * 占位的eventbus事件
 */
class PlaceholderEvent {
}
