package app.event

/**
 * 退出事件
 */
class ExitEvent
