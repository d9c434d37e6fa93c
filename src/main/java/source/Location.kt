/*
 * Identifies a place in source by file path and line-column position.
 */
package source

interface Location {
    val filePath: String
    val position: Position
}
