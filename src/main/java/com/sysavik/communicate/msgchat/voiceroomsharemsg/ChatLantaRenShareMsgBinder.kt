/*
 * Renders one chat row that shares a voice room. bindViewHolder lays the row out by sender side
 * and fills date, avatar, send status and room name. It then greys out and relabels the enter
 * button when the share's expiry is before server time. A tap on that button rechecks expiry and
 * only then hands the message to the listener set through setClickListener. Status views appear
 * only for outgoing messages, and a failed send adds a reason text for known fail codes.
 */
package com.sysavik.communicate.msgchat.voiceroomsharemsg

import android.view.View
import android.view.ViewGroup
import app.chat.SendStatus
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateItemChatLantarenShareBinding
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_common.util.ImageLoadUtils
import timeutil.TimeFormatter
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import router.RouterHolder
import ui.toast.ToastUtils2

class ChatLantaRenShareMsgBinder :
    ItemBinder<LantaRenShareMessage, ChatLantaRenShareMsgBinder.ViewHolder>() {

    /**
     * Held by the binder, not the holder, so one listener serves every row; while it is null, taps
     * on a live room do nothing.
     */
    private var clickListener: ((data: LantaRenShareMessage) -> Unit)? = null
    class ViewHolder(itemView: View) : ItemViewHolder<LantaRenShareMessage>(itemView) {
        val binding = CommunicateItemChatLantarenShareBinding.bind(itemView)
    }

    private fun onAvatarClick(data: LantaRenShareMessage, view: View) {
        // Own messages open the profile of the logged-in user by its cached id rather than by the
        // message's peer.
        if (data.chatMessage?.isSendByMe == true) {
            RouterHolder.getInstance().build("/person_center/activity")
                .withString("target_id", UserProfileCache.getInstance().getUserId2())
                .navigation()
        } else {
            val peerUid = data.chatMessage?.peerUid
            // Incoming messages with a null or empty peer id do nothing on tap.
            if (peerUid != null && peerUid.isNotEmpty()) {
                RouterHolder.getInstance().build("/person_center/activity")
                    .withString("target_id", peerUid)
                    .navigation()
            }
        }
    }

    private fun updateSendStatus(holder: ViewHolder, data: LantaRenShareMessage) {
        // Only outgoing messages show the status views; incoming rows hide them all.
        if (data.chatMessage?.isSendByMe == true) {
            val status = data.chatMessage?.sendStatus
            val loadingView = holder.binding.loadingView
            val alertView = holder.binding.alertView
            val errorHintView = holder.binding.tvError
            // Failed sends hide the spinner and leave the alert to showErrorText; sending shows
            // only the spinner; any other status, null included, hides all three, so a recycled
            // row keeps no stale view.
            when (status) {
                SendStatus.SEND_FAIL.v -> {
                    loadingView.setGone()
                    alertView.setGone()
                    showErrorText(holder, data)
                }
                SendStatus.SEND_ING.v -> {
                    loadingView.setVisible()
                    alertView.setGone()
                    errorHintView.setGone()
                }
                else -> {
                    alertView.setGone()
                    loadingView.setGone()
                    errorHintView.setGone()
                }
            }
        } else {
            holder.binding.alertView.setGone()
            holder.binding.loadingView.setGone()
            holder.binding.tvError.setGone()
        }
    }

    private fun bindAvatar(
        holder: ViewHolder,
        data: LantaRenShareMessage
    ) {
        holder.binding.avatar.apply {
            // A missing relationship image passes an empty string, and ic_avatar serves as both
            // placeholder and error image.
            ImageLoadUtils.loadCircleWithPlaceholderAndError(
                data.relationship?.image ?: "",
                this,
                R.drawable.ic_avatar,
                R.drawable.ic_avatar
            )
        }
        // The listener is set again on every bind, so a recycled view acts on its current message.
        holder.binding.avatar.setOnClickListener { view ->
            onAvatarClick(data, view)
        }
    }

    private fun showErrorText(
        holder: ViewHolder,
        item: LantaRenShareMessage
    ) {
        val alertView = holder.binding.alertView
        // The alert icon is shown on every failure, even when no reason text is found.
        alertView.setVisible()
        var errorText = ""
        when (item.chatMessage?.sendFailCode) {
            998 -> { //聊天被屏蔽
                errorText = AppContext.applicationContext.resources.getString(R.string.im_blocked_so_cannot_send_msg)
            }
            //其它错误码再加
            else -> {
            }
        }

        // Only code 998 yields text; any other code, or a null one, hides tvError.
        if (errorText.isNotEmpty()) {
            holder.binding.tvError.setVisible()
            holder.binding.tvError.text = errorText
        } else {
            holder.binding.tvError.setGone()
        }
    }


    //一个实体数据是否能够被当前绑定器处理
    override fun accepts(anyData: Any): Boolean = anyData is LantaRenShareMessage

    //创建数据绑定器的渲染视图holder
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out LantaRenShareMessage> {
        return ViewHolder(
            inflateView(
                parent,
                R.layout.communicate_item_chat_lantaren_share
            )
        )
    }

    override fun areItemsTheSame(
        oldItem: LantaRenShareMessage,
        newItem: LantaRenShareMessage
    ): Boolean {
        // Identity rests on the equals of the whole message object.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: LantaRenShareMessage,
        newItem: LantaRenShareMessage
    ): Boolean {
        // Only share data, sender side and send date are compared, so a change limited to send
        // status or fail code does not count as a content change.
        return oldItem.shareData == newItem.shareData && oldItem.chatMessage?.isSendByMe == newItem.chatMessage?.isSendByMe &&
                oldItem.chatMessage?.msgSendDate == newItem.chatMessage?.msgSendDate
    }

    //数据绑定逻辑
    override fun bindViewHolder(
        holder: ViewHolder, data: LantaRenShareMessage, position: Int
    ) {
        //消息单元根布局的约束，决定左侧右侧某些视图是否显示
        holder.binding.root.applyGravity(data.chatMessage?.isSendByMe == false)
        // A null chat message gives an empty date.
        holder.binding.tvDate.text = data.chatMessage?.run {
            TimeFormatter.format(msgSendDate)
        } ?: ""
        bindAvatar(holder, data)
        updateSendStatus(holder, data)

        holder.binding.roomName.text = data.shareData?.roomName ?: ""
        // A missing expiry defaults to 0, which is before any positive server time, so such a
        // share shows as expired; e.g. outOfDate 1000 against server time 2000 sets the expired
        // label and alpha 0.35.
        val outOfDate = data.shareData?.outOfDate ?: 0L
        if (outOfDate < ServerTimeUtil.getInstance().getServerTime()) {
            holder.binding.bntEnterRoom.text = AppContext.applicationContext.resources.getString(R.string.communicate_expired)
            holder.binding.contentAreaBk.alpha = 0.35f
        } else {
            holder.binding.bntEnterRoom.text = AppContext.applicationContext.resources.getString(R.string.string_enter_room)
            holder.binding.contentAreaBk.alpha = 1.0f
        }

        // Expiry is read again at tap time, because the row may have been bound while the share
        // was still valid; with a null expiry the tap does nothing.
        holder.binding.bntEnterRoom.setOnClickListener {
            data.shareData?.outOfDate?.let { expireTime ->
                if (expireTime < ServerTimeUtil.getInstance().getServerTime()) {
                    ToastUtils2.showResource(R.string.lantaren_enter_error1)
                } else {
                    clickListener?.invoke(data)
                }
            }
        }
    }

    /**
     * Replacing the listener also affects rows already bound, since each click reads the field at
     * tap time.
     */
    fun setClickListener(listener: ((data: LantaRenShareMessage) -> Unit)?) {
        clickListener = listener
    }
}
