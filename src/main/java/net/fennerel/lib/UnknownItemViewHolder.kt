/*
 * Holder with no added state, used by UnknownItemBinder for unclaimed items.
 */
package net.fennerel.lib

import android.view.View

class UnknownItemViewHolder(itemView: View) : ItemViewHolder<Any>(itemView)
