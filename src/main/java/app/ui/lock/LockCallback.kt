/*
 * A single callback that turns a lock state on or off.
 */
package app.ui.lock

interface LockCallback {
    fun setLocked(lock: Boolean)
}
