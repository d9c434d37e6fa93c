package app.event

/**
 *  点击返回键的 EventBus 事件
 */

class BackEvent {
}
