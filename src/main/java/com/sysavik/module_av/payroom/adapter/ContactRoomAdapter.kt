/*
 * Binds a list of ContactRoomBean items to rows with avatar, name, ID and a contact toggle button.
 * The ID line is shown only for items whose isAlwaysContact is true. Clicks on the toggle go to
 * one listener held by the adapter.
 */
package com.sysavik.module_av.payroom.adapter

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.recycleview.BaseBindingAdapter
import com.sysavik.lib_common.view.recycleview.VBViewHolder
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvRecyclerviewRoomContactBinding
import room.model.ContactRoomBean

/**
 * 联系的直播间适配器
 */
class ContactRoomAdapter(contactBeans: List<ContactRoomBean>?) :
    BaseBindingAdapter<AvRecyclerviewRoomContactBinding, ContactRoomBean>(contactBeans?.toMutableList()) {


    /**
     * Read when the click happens, so setting it after rows are bound still takes effect.
     */
    private var contactListener: ((String?, Int) -> Unit)? = null

    fun setContactClickListener(listener: (String?, Int) -> Unit) {
        this.contactListener = listener
    }

    override fun convert(
        helper: VBViewHolder<AvRecyclerviewRoomContactBinding>?,
        item: ContactRoomBean?
    ) {
        ImageLoadUtils.loadAvatar(item?.anchorHeadUrl,helper?.vb?.ivHeadContactRoomAv)
        helper?.vb?.tvNameContactRoomAv?.text = item?.anchorName
        helper?.vb?.tvIdContactRoomAv?.apply {
            text = StringUtils.getString(R.string.string_contact_id) + item?.anchorId
            visibility = if (item?.isAlwaysContact == true) View.VISIBLE else View.GONE
        }


        // The selected state is the reverse of isAlwaysContact: already contacted rows show the
        // cancel text and are unselected.
        helper?.vb?.tvSelectContactRoomAv?.apply {
            if (item?.isAlwaysContact == true) {
                text = StringUtils.getString(R.string.string_contact_cancel)
                isSelected = false
            } else {
                text = StringUtils.getString(R.string.string_contact)
                isSelected = true
            }

        }

        helper?.vb?.tvSelectContactRoomAv?.clickWithTrigger{
            // A null anchorId is passed as an empty string, and the position is taken at click
            // time, so it matches the row even after the list has shifted.
            contactListener?.invoke(item?.anchorId.orEmpty(), helper.layoutPosition)
        }
    }

}
