/*
 * A view holder that looks up child views by id and remembers each one it finds in a sparse array
 * keyed by that id, so repeated lookups on the same recycled row skip the view-tree search;
 * getView builds on findCachedView and throws when the id is absent.
 */
package net.fennerel.lib

import android.util.SparseArray
import android.view.View

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder<DATA>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Only successful lookups are stored, so an id that is not in the layout is searched for again
     * on every call.
     */
    private val viewCache: SparseArray<View?> = SparseArray()

    /**
     * A convenience method for finding the given view cached.
     */
    fun <T : View> findCachedView(@IdRes viewId: Int): T? {
        var view: T?
        view = viewCache[viewId] as T?
        if (view == null) {
            view = itemView.findViewById(viewId)
            // A miss is not cached, which keeps a later call able to find a view added under that
            // id afterwards.
            if (view != null) {
                viewCache.put(viewId, view)
            }
        }
        return view
    }

    fun <T : View> getView(@IdRes viewId: Int): T {
        // Use this when the layout must contain the id; a missing view fails fast instead of
        // returning null.
        return findCachedView(viewId) ?: throw IllegalStateException("No view found with id ${viewId}")
    }

}
