/*
 * Renders friend request rows in an ItemBinder list. accepts claims FriendRequest items,
 * createViewHolder inflates the row, and bindViewHolder fills in the avatar, time, nickname and
 * request text. It then chooses between accept/refuse buttons and a status badge. Statuses 1, 2
 * and 3 always show a badge. Any other status shows the buttons only if the request arrived within
 * the last seven days of server time; older requests show an expired badge. Avatar and button
 * clicks are passed to the listener with the bound request, and the binder itself changes nothing
 * on the row afterwards.
 */
package com.sysavik.communicate.msgchat.chatview.binder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.FriendRequest
import app.chat.summary.MessageContent
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.CircleImageView
import timeutil.TimeFormatter
import java.util.concurrent.TimeUnit
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class FriendRequestBinder(private val onActionListener: OnActionListener) :
        ItemBinder<FriendRequest, FriendRequestBinder.ViewHolder>() {

    /**
     * Every callback receives the FriendRequest bound to the clicked row; deciding what to do, and
     * refreshing the list, is left to the implementer.
     */
    interface OnActionListener {
        /**
         * 头像点击事件
         */
        fun onAvatarClick(friendRequest: FriendRequest)

        /**
         * 拒绝按钮点击事件
         */
        fun onRefuse(friendRequest: FriendRequest)

        /**
         * 通过按钮点击事件
         */
        fun onAccept(friendRequest: FriendRequest)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is FriendRequest
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out FriendRequest> {
        return ViewHolder(inflateView(parent, R.layout.communicate_item_friend_request))
    }

    override fun bindViewHolder(holder: ViewHolder, data: FriendRequest, position: Int) {
        // The avatar URL gets the "style/2x" process suffix before being loaded as a circle.
        ImageLoadUtils.loadCircle(ImageLoadUtils.appendOssProcess(data.peerAvatar, "style/2x"), holder.avatar)

        holder.time.text = TimeFormatter.format(data.receiveDate)
        holder.username.text = data.peerNickname

        // Status 3 replaces the request message with a formatted refusal line that names the peer;
        // every other status shows the content extracted from msg.
        if (data.status == 3) {
            holder.requestInfo.text =
                holder.itemView.context.resources.getString(R.string.communicate_request_befriend_refused, data.peerNickname)
        } else {
            holder.requestInfo.text = MessageContent.extractContent( data.msg)
        }

        // Rows are recycled, so both areas are hidden first and each branch reveals only what it
        // needs; otherwise a reused row could keep buttons or a badge from an earlier request.
        holder.actionLayout.visibility = View.GONE
        holder.statusBackground.visibility = View.GONE

        when (data.status) {
            1 -> {
                holder.statusBackground.visibility = View.VISIBLE
                holder.statusText.text = holder.itemView.context.resources.getString(R.string.communicate_accepted)
                ImageLoadUtils.loadRes(R.drawable.communication_icon_accept, holder.statusIcon)
            }

            2 -> {
                holder.statusBackground.visibility = View.VISIBLE
                holder.statusText.text = holder.itemView.context.resources.getString(R.string.communicate_refused)
                ImageLoadUtils.loadRes(R.drawable.communication_icon_refuse, holder.statusIcon)
            }

            3 -> {
                holder.statusBackground.visibility = View.VISIBLE
                holder.statusText.text = holder.itemView.context.resources.getString(R.string.communicate_be_refused)
                ImageLoadUtils.loadRes(R.drawable.communication_icon_refuse, holder.statusIcon)
            }

            else -> {
                // The cutoff is server time minus 604,800000 ms, so the device clock does not
                // decide expiry. With server time T, a request received six days before T is newer
                // than the cutoff and shows buttons, while one from eight days before T shows the
                // expired badge. A request received exactly at the cutoff also counts as expired.
                val expireTime = MsgChatModule.getServerTime() -
                        TimeUnit.DAYS.toMillis(7)
                // 过期了则不显示操作按钮
                if (data.receiveDate > expireTime) {
                    holder.actionLayout.visibility = View.VISIBLE
                    holder.statusBackground.visibility = View.GONE
                } else {
                    holder.actionLayout.visibility = View.GONE
                    holder.statusBackground.visibility = View.VISIBLE
                    holder.statusText.text = holder.itemView.context.resources.getString(R.string.communicate_expired)
                    ImageLoadUtils.loadRes(R.drawable.communication_icon_refuse, holder.statusIcon)
                }
            }
        }

        // Listeners are set again on every bind so each lambda captures this row's current data,
        // replacing the one left by the previous bind.
        holder.avatar.setOnClickListener {
            onActionListener.onAvatarClick(data)
        }

        holder.refuseButton.setOnClickListener {
            onActionListener.onRefuse(data)
        }

        holder.acceptButton.setOnClickListener {
            onActionListener.onAccept(data)
        }
    }

    /**
     * Looks up all child views once when the holder is created, so binding only sets values.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<FriendRequest>(itemView) {
        val avatar: CircleImageView = itemView.findViewById(R.id.userAvatar)
        val username: TextView = itemView.findViewById(R.id.tvUsername)
        val time: TextView = itemView.findViewById(R.id.tvTime)
        val requestInfo: TextView = itemView.findViewById(R.id.tvRequestInfo)
        val actionLayout: LinearLayout = itemView.findViewById(R.id.llAction)
        val refuseButton: BackgroundView = itemView.findViewById(R.id.btnRefuse)
        val acceptButton: BackgroundView = itemView.findViewById(R.id.btnAccept)
        val statusBackground: BackgroundView = itemView.findViewById(R.id.bvOtherStatus)
        val statusIcon: ImageView = itemView.findViewById(R.id.ivStatus)
        val statusText: TextView = itemView.findViewById(R.id.tvStatus)
    }

}
