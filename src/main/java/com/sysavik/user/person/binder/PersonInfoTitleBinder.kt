/*
 * Renders a section title row from HolderData. Items are matched by full data-class equality, and
 * bindViewHolder copies the title into the binding's text view, showing an empty string when the
 * title is absent.
 */
package com.sysavik.user.person.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemPersonInfoTitleBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class PersonInfoTitleBinder : ItemBinder<PersonInfoTitleBinder.HolderData, PersonInfoTitleBinder.Holder>() {

    /**
     * The title may be null, and it defaults to null when omitted.
     */
    data class HolderData(val title: String? = null)

    class Holder(view: View) : ItemViewHolder<HolderData>(view) {
        val binding = UserItemPersonInfoTitleBinding.bind(view)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is HolderData
    }

    /**
     * Data-class equality compares only title, so HolderData("Posts") matches HolderData("Posts"),
     * and HolderData() matches HolderData(null).
     */
    override fun areItemsTheSame(oldItem: HolderData, newItem: HolderData): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: HolderData, newItem: HolderData): PayloadList {
        return PayloadList.of("")
    }

    override fun bindViewHolder(
        holder: Holder,
        data: HolderData,
        position: Int
    ) {
        // Writing "" for a null title also replaces any text left in a reused holder.
        holder.binding.title.text = data.title ?: ""
    }

    /**
     * The title layout is inflated with the parent's parameters but is not attached to it here.
     */
    override fun createViewHolder(parent: ViewGroup): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.user_item_person_info_title,
                parent,
                false
            )
        )
    }
}
