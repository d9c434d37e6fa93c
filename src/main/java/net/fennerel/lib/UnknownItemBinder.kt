/*
 * Fallback binder for items no registered binder accepts: it accepts anything, reports every pair
 * as different, binds nothing and shows an empty plain View. Because bindPayload returns false,
 * any payload falls back to the empty full bind.
 */
package net.fennerel.lib

import android.view.View
import android.view.ViewGroup

class UnknownItemBinder : ItemBinder<Any, UnknownItemViewHolder>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun accepts(anyData: Any): Boolean {
        return true
    }

    override fun bindViewHolder(holder: UnknownItemViewHolder, data: Any, position: Int) {

    }

    override fun bindPayload(holder: UnknownItemViewHolder, data: Any, position: Int, payload: PayloadList): Boolean {
        return false
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<Any> {
        val notificationView = View(parent.context)
        return UnknownItemViewHolder(notificationView)
    }
}
