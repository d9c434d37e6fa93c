/*
 * Single-method listener whose onUpdate takes no arguments and returns nothing.
 */
package app.update.callback

interface UpdateCallback {
    fun onUpdate()
}
