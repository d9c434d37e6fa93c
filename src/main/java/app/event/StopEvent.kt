package app.event

/**
 *  视频轮播结束的 EventBus 事件
 */
class StopEvent {
}
