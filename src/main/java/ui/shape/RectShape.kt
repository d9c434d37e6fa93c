/*
 * A rectangle given by its left, top, right and bottom edges, as a Shape2.
 */
package ui.shape

class RectShape(val left: Float, val top: Float, val right: Float, val bottom: Float): Shape2()
