/*
 * Immutable holder of three float components, the third private.
 */
package geometry

class Vector3f(val x: Float, val y: Float, private val value: Float)
