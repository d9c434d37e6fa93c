/*
 * Holds an old item, a new item and a change listener, and runs a caller-supplied block in which
 * string keys compare properties of the two items. ItemBinder.getChangePayload sets both items and
 * the listener before it invokes block.
 */
package net.fennerel.lib

class DiffScope<DATA>(val block: DiffScope<DATA>.() -> Unit) {
    private var oldItem: DATA? = null
    private var newItem: DATA? = null
    private var changeListener: ((String) -> Unit)? = null

    fun setChangeListener(listener: ((String) -> Unit)?) {
        changeListener = listener
    }

    fun setNewItem(item: DATA) {
        newItem = item
    }

    fun setOldItem(item: DATA) {
        oldItem = item
    }

    // Reports the receiver key when the selected property differs between old and new item
    fun String.compareProperty(propertyBlock: DATA.() -> Any?) {
        val oldValue = oldItem
        val newValue = newItem
        // If either item is unset, nothing is reported, so both setters must be called before
        // block runs.
        if (oldValue != null && newValue != null) {
            val oldProperty = oldValue.propertyBlock()
            val newProperty = newValue.propertyBlock()
            if (oldProperty != newProperty) {
                changeListener?.invoke(this)
            }
        }
    }
}
