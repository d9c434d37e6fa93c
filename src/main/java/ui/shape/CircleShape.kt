/*
 * A circle at x, y with the given radius, one case of Shape2.
 */
package ui.shape

class CircleShape(val x: Float, val y: Float, val radius: Float): Shape2() {
}
