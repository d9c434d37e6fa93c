/*
 * Event carrying a single path string, compared by value as a data class.
 */
package app.event

data class VideoEditEvent(val path: String)
