/*
 * Callback reporting a changed item range by its first and last index.
 */
package listener

interface ItemRangeListener {
    fun onItemRangeChanged(index: Int, lastIndex: Int)
}
