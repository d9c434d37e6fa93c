/*
 * An adapter observer that logs each data-change notification and clears the adapter's
 * viewTypeCache in every one of its six callbacks, whether the change is a full reset, an insert,
 * a removal, a move or an in-place update. Because the cache is dropped wholesale rather than
 * adjusted for the affected range, cached view types are rebuilt after any change.
 */
package net.fennerel.lib

import androidx.recyclerview.widget.RecyclerView

import app.log.Logger

class MultipleAdapterDataObserver(private val adapter: MultipleViewTypeAdapter) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        Logger.debug("onChanged")
        // A full data-set change gives no range, so nothing in the cache can be kept.
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        Logger.debug("onItemRangeChanged $positionStart $itemCount")
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        Logger.debug("onItemRangeInserted $positionStart $itemCount")
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        Logger.debug("onItemRangeMoved $fromPosition $toPosition $itemCount")
        // The whole cache is cleared even for a single-item move, rather than only the entries
        // between the two positions.
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        Logger.debug("onItemRangeRemoved $positionStart $itemCount")
        adapter.viewTypeCache.clear()
    }

    /**
     * The payload overload clears the cache too, so partial rebinds with a payload also lose the
     * cached view types.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        Logger.debug("onItemRangeChanged $positionStart $itemCount $payload")
        adapter.viewTypeCache.clear()
    }
}
