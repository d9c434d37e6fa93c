package app.event

/**
 *  草稿
 *  内容填充的 EventBus 实体类
 */
class DraftHolder {
    @JvmField
    var draft = ""
}
