package app.event

/**
 *  退出视频轮播的 EventBus 事件
 */
class CloseEvent {
}
