/*
 * Callback reporting that the item at an index was shown or hidden.
 */
package listener

interface ItemVisibilityListener {
    fun onItemVisibilityChanged(index: Int, showOrHide: Boolean)
}
