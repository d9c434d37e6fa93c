/*
 * Immutable rectangle of a double-precision position and size.
 */
package geometry

class RectD(private val x: Double, private val y: Double, val width: Double, val height: Double)
