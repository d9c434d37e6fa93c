/*
 * Single-method subscriber whose onAction takes no arguments and returns nothing.
 */
package app.ui.action

interface LiveEventSubscriber {
    fun onAction()
}
