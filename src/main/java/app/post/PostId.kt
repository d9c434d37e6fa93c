/*
 * Typed wrapper that keeps a post id String in a private property.
 */
package app.post

class PostId (private val postId: String) {

}
