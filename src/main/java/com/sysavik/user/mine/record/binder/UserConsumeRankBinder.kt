/*
 * Binds a user consumption ranking row that shows an avatar, a nickname, the user ID with a
 * prefix, a formatted value, and a status button whose text and colours depend on isFriend. Two
 * click targets share one optional listener. The status button passes false and the avatar passes
 * true as the third argument, along with the position and the item.
 */
package com.sysavik.user.mine.record.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.response.UserConsumeRankResponseInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class UserConsumeRankBinder :
    ItemBinder<UserConsumeRankResponseInfo, ItemViewHolder<UserConsumeRankResponseInfo>>() {

    // Invoked with (position, item, clickedOnAvatar)
    private var rankClickListener: ((Int, UserConsumeRankResponseInfo,Boolean) -> Unit)? = null

    /**
     * Passing null turns off both click targets, because each one invokes the listener
     * null-safely.
     */
    fun setClickListener(listener: ((Int, UserConsumeRankResponseInfo,Boolean) -> Unit)?) {
        rankClickListener = listener
    }

    fun getClickListener(): ((Int, UserConsumeRankResponseInfo, Boolean) -> Unit)? = rankClickListener

    override fun accepts(data: Any): Boolean = data is UserConsumeRankResponseInfo

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<UserConsumeRankResponseInfo> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user_consume_rank, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<UserConsumeRankResponseInfo>,
        data: UserConsumeRankResponseInfo,
        position: Int
    ) {
        val itemView = holder.itemView
        ImageLoadUtils.load(data.avatarPicUrl,itemView.findViewById<ImageView>(R.id.user_head))
        itemView.findViewById<TextView>(R.id.tv_nickname).text = data.nickname
        // The ID is shown after a fixed prefix, for example "ID: 10234".
        itemView.findViewById<TextView>(R.id.tv_user_id).text = "ID: ${data.userId}"
        itemView.findViewById<TextView>(R.id.tv_value).text = NumberFormatUtils.formatValue(data.value)
        // Only an isFriend value of 0 selects the first style, and every other value gets the
        // second. Both branches set the text, the text colour and the background colour, so a
        // recycled row never keeps the previous row's style.
        if (data.isFriend==0){
            itemView.findViewById<TextView>(R.id.tv_status).text = itemView.context.resources.getString(R.string.av_upload_room_cover_add)
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(itemView.resources.getColor(R.color.cF4F4F4))
            itemView.findViewById<BackgroundView>(R.id.bgv_status).setColor(itemView.resources.getColor(R.color.cFD085E))
        } else {
            itemView.findViewById<TextView>(R.id.tv_status).text = itemView.context.resources.getString(R.string.party_record_chat)
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(itemView.resources.getColor(R.color.c171717))
            itemView.findViewById<BackgroundView>(R.id.bgv_status).setColor(itemView.resources.getColor(R.color.cFFE239))
        }
        // False as the third argument marks a click on the status button.
        itemView.findViewById<BackgroundView>(R.id.bgv_status).clickWithTrigger {
            rankClickListener?.invoke(position, data,false)
        }
        // True marks an avatar click, which lets the single listener tell the two actions apart.
        itemView.findViewById<ImageView>(R.id.user_head).clickWithTrigger {
            rankClickListener?.invoke(position, data,true)
        }
    }
}
