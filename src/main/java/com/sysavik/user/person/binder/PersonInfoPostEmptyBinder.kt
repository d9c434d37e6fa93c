/*
 * Supplies a fixed, data-free row to the list for EmptyPostData markers. createViewHolder inflates
 * the empty-post layout, and bindViewHolder leaves it untouched because the marker carries no
 * fields to show.
 */
package com.sysavik.user.person.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemPersonInfoPostEmptyBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class PersonInfoPostEmptyBinder :
    ItemBinder<PersonInfoPostEmptyBinder.EmptyPostData, PersonInfoPostEmptyBinder.Holder>() {
    class EmptyPostData

    class Holder(view: View) : ItemViewHolder<EmptyPostData>(view) {
        private val binding = UserItemPersonInfoPostEmptyBinding.bind(view)
    }

    /**
     * Only EmptyPostData instances are claimed by this binder.
     */
    override fun accepts(anyData: Any): Boolean = anyData is EmptyPostData

    /**
     * Every pair of EmptyPostData counts as the same item, since the class has no fields to tell
     * them apart.
     */
    override fun areItemsTheSame(
        oldItem: EmptyPostData,
        newItem: EmptyPostData
    ) = true

    /**
     * The same single-entry payload list is returned for any pair of items.
     */
    override fun getChangePayload(oldItem: EmptyPostData, newItem: EmptyPostData): PayloadList {
        return PayloadList.of("")
    }

    /**
     * The parent is passed so the layout's root parameters resolve, and false leaves attaching the
     * view to the caller.
     */
    override fun createViewHolder(parent: ViewGroup): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.user_item_person_info_post_empty,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(holder: Holder, data: EmptyPostData, position: Int) {
    }
}
