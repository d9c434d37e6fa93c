/*
 * Supplies the list's closing footer row for NoMoreFootPostData markers. accepts routes only that
 * marker type here, and createViewHolder inflates the no-more footer layout. Binding has nothing
 * to copy, so the row always shows the layout exactly as inflated.
 */
package com.sysavik.user.person.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemPersonInfoPostNomoreFootBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class PersonInfoPostNoMoreFootBinder :
    ItemBinder<PersonInfoPostNoMoreFootBinder.NoMoreFootPostData, PersonInfoPostNoMoreFootBinder.Holder>() {
    class NoMoreFootPostData

    class Holder(view: View) : ItemViewHolder<NoMoreFootPostData>(view) {
        private val binding = UserItemPersonInfoPostNomoreFootBinding.bind(view)
    }

    override fun accepts(anyData: Any): Boolean = anyData is NoMoreFootPostData

    /**
     * Any two NoMoreFootPostData are treated as one item, because the marker holds no state to
     * compare.
     */
    override fun areItemsTheSame(
        oldItem: NoMoreFootPostData,
        newItem: NoMoreFootPostData
    ) = true

    /**
     * Every item change yields the same one-entry payload list, whatever the old and new items
     * are.
     */
    override fun getChangePayload(oldItem: NoMoreFootPostData, newItem: NoMoreFootPostData): PayloadList {
        return PayloadList.of("")
    }

    /**
     * Inflating against the parent without attaching it gives the root its layout parameters while
     * leaving insertion to the caller.
     */
    override fun createViewHolder(parent: ViewGroup): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.user_item_person_info_post_nomore_foot,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(holder: Holder, data: NoMoreFootPostData, position: Int) {
    }

}
