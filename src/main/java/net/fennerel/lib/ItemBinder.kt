/*
 * Base for per-type binders, which the adapter uses for diffing on a worker thread and for
 * creating and binding view holders on the UI thread. accepts decides which items a binder
 * handles. The diff methods compare by equality and identity by default. getChangePayload turns
 * the keys a DiffScope reports into a PayloadList, which bindPayload may apply as a partial
 * update.
 */
package net.fennerel.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import app.log.Logger

abstract class ItemBinder<DATA, H : ItemViewHolder<out DATA>> : BinderBase<DATA>() {

    /**
     * Returns the keys whose properties differ, or null when there is no DiffScope, no key differs
     * or the comparison throws; a null payload makes the adapter do a full bind.
     */
    @WorkerThread
    open fun getChangePayload(oldItem: DATA, newItem: DATA): PayloadList? {
        return try {
            val diffScope = getDiffScope()
            if (diffScope != null) {
                var propertyChanged = false
                val payloadList = PayloadList()
                diffScope.setOldItem(oldItem)
                diffScope.setNewItem(newItem)
                diffScope.setChangeListener {
                    propertyChanged = true
                    payloadList += it
                }
                diffScope.block.invoke(diffScope)
                if (propertyChanged) {
                    payloadList
                } else {
                    null
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            Logger.errorWithCause("getChangePayload error", ex)
            null
        }
    }

    open fun getDiffScope(): DiffScope<DATA>? {
        return null
    }

    /**
     * Assigned by MultipleViewTypeAdapter.addBinder; reading it before the binder is added throws.
     */
    lateinit var adapter: MultipleViewTypeAdapter

    abstract fun bindViewHolder(holder: H, data: DATA, position: Int)

    /**
     * Return true only if the payload was fully applied; false makes the adapter rebind the whole
     * item.
     */
    open fun bindPayload(holder: H, data: DATA, position: Int, payload: PayloadList): Boolean {
        return false
    }

    @WorkerThread
    fun bothAccepted(oldItem: Any, newItem: Any): Boolean {
        return accepts(oldItem) && accepts(newItem)
    }

    abstract fun accepts(anyData: Any): Boolean

    @WorkerThread
    open fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        return oldItem == newItem
    }

    @WorkerThread
    open fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        return oldItem === newItem
    }

    abstract fun createViewHolder(parent: ViewGroup): ItemViewHolder<out DATA>

    open fun onViewFailedToRecycle(holder: H): Boolean {
        return false
    }

    open fun onViewAttached(holder: H) {
    }

    open fun onViewDetached(holder: H) {
    }

    open fun onViewRecycled(holder: H) {
    }

    @UiThread
    protected fun inflateView(parent: ViewGroup, @LayoutRes resource: Int): View {
        return LayoutInflater.from(parent.context).inflate(resource, parent, false)
    }
}
