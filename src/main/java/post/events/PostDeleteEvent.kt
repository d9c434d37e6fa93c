package post.events

/**
 * 删除动态通知
 */
data class PostDeleteEvent(val id: String)
