package com.sysavik.communicate.msgchat.sessionview.binder

import android.view.View
import android.view.ViewGroup
import app.session.model.SimpleSessionBean
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateItemSimpleSessionBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import timeutil.TimeFormatter

/**
 * The fixed rows above the sessions: say-hi, system messages and friend requests.
 */
class SessionItemBinder2 : ItemBinder<SimpleSessionBean, ItemViewHolder<SimpleSessionBean>>() {
    private var itemClickListener: ((Int, SimpleSessionBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, SimpleSessionBean) -> Unit) {
        itemClickListener = listener
    }

    override fun accepts(anyData: Any): Boolean = anyData is SimpleSessionBean

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<SimpleSessionBean> =
        ItemViewHolder(inflateView(parent, R.layout.communicate_item_simple_session))

    override fun bindViewHolder(holder: ItemViewHolder<SimpleSessionBean>, data: SimpleSessionBean, position: Int) {
        val binding = CommunicateItemSimpleSessionBinding.bind(holder.itemView)
        binding.peerName.setText(
            when (data.type) {
                "type_sayhi" -> R.string.communicate_session_say_hi
                "type_system_msg" -> R.string.communicate_session_system_msg
                else -> R.string.communicate_session_friend_request
            }
        )
        binding.lastMsg.text = data.content
        binding.lastSendDate.text = if (data.timeStamp > 0) TimeFormatter.formatDate(data.timeStamp) else ""
        binding.unredCount.visibility = if (data.unReadCount > 0) View.VISIBLE else View.GONE
        binding.unredCount.text = if (data.unReadCount > 99) "99+" else data.unReadCount.toString()
        binding.chatArea.setOnClickListener { itemClickListener?.invoke(position, data) }
    }
}
