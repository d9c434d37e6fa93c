/*
 * Pairs a content id with an Int count for it.
 */
package post.events

class ContentCountEvent(val contentId: String, val count: Int)
