package com.sysavik.communicate.msgchat.sessionview.binder

import android.view.View
import android.view.ViewGroup
import app.chat.session.SessionModels.ChatSessionItem
import app.chat.summary.MessageSummary
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateHolderSessionItemBinding
import com.sysavik.lib_common.util.ImageLoadUtils
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import timeutil.TimeFormatter

/**
 * One private-message session row; swiping shows delete, which asks once more before deleting.
 */
class SessionItemBinder(val isLiveMode: Boolean) : ItemBinder<ChatSessionItem, ItemViewHolder<ChatSessionItem>>() {
    private var itemClickCallback: ((Int, ChatSessionItem) -> Unit)? = null
    private var deleteCallback: ((Int, ChatSessionItem) -> Unit)? = null

    fun setItemClickCallback(callback: (Int, ChatSessionItem) -> Unit) {
        itemClickCallback = callback
    }

    fun setDeleteCallback(callback: (Int, ChatSessionItem) -> Unit) {
        deleteCallback = callback
    }

    override fun accepts(anyData: Any): Boolean = anyData is ChatSessionItem

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ChatSessionItem> =
        ItemViewHolder(inflateView(parent, R.layout.communicate_holder_session_item))

    override fun bindViewHolder(holder: ItemViewHolder<ChatSessionItem>, data: ChatSessionItem, position: Int) {
        val binding = CommunicateHolderSessionItemBinding.bind(holder.itemView)
        ImageLoadUtils.loadCircleWithPlaceholder(data.avatarUrl, binding.userHead, R.drawable.ic_avatar)
        binding.peerName.text = data.nickName
        val text = MessageSummary.summarize(data.session.lastMsgType, data.session.lastMsg)
        binding.lastMsg.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.lastMsg.text = text
        binding.lastSendDate.text = TimeFormatter.formatDate(data.session.lastDate)
        val count = data.session.unReadCount
        binding.unredCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.unredCount.text = if (count > 99) "99+" else count.toString()
        binding.tvDeleteConfirm.visibility = View.GONE
        binding.chatArea.setOnClickListener { itemClickCallback?.invoke(position, data) }
        binding.tvDelete.setOnClickListener { binding.tvDeleteConfirm.visibility = View.VISIBLE }
        binding.tvDeleteConfirm.setOnClickListener { deleteCallback?.invoke(position, data) }
    }
}
