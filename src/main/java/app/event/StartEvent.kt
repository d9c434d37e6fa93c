package app.event

/**
 *  视频轮播开始的 EventBus 事件
 */
class StartEvent {
}
