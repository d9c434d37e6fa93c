package app.event

/**
 * 文本的持有者
 * 使用动态刷新监听事件
 */
class TextHolder {
    @JvmField
    var text = ""
}
