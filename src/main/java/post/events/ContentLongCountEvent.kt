/*
 * Pairs a nullable content id with a Long count.
 */
package post.events

class ContentLongCountEvent(val contentId: String?, val count: Long)
