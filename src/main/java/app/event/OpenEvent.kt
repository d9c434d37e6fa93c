package app.event

/**
 *  打开视频轮播的 EventBus 事件
 */

class OpenEvent {
}
