/*
 * Callback for a single argument-free action, with no result.
 */
package listener

interface ActionListener {
    fun onAction()
}
