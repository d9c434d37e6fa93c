/*
 * Sets visibility to VISIBLE when visible is true, otherwise to invisibleHolder, which defaults to
 * GONE.
 */
package app.view

import android.view.View

fun View.setViewVisible(visible: Boolean = true, invisibleHolder: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else invisibleHolder
}
