/*
 * Renders chat messages as RecyclerView rows, split into own and other-party layouts by
 * isOwnMessage and styled from the shared ChatPageController left or right style. Each bind hides
 * the content and status views first, then shows only what that message needs. Clicking the alert
 * icon removes the message and reports it to the listener. Clicking the avatar opens a
 * person-center page. Each holder caps its text width once, at creation, from the screen width and
 * the layout margins.
 */
package com.sysavik.communicate.msgchat.chatview

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import router.RouterHolder
import com.sysavik.lib_common.util.ImageLoadUtils
import timeutil.TimeFormatter
import com.sysavik.lib_common.util.common.kt.ViewUtils

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.MyHolder>() {

    /**
     * Every position indexes this list; it starts empty and its size is the item count.
     */
    private var messages: MutableList<ChatMessageInfo> = mutableListOf()
    /**
     * Set from the parent in onCreateViewHolder, so it is ready only once the first holder has
     * been created.
     */
    private lateinit   var context: Context
    /**
     * While this is null, removals still happen but nobody is told of them.
     */
    private var listener: MessageListener? = null
    /**
     * The listener sees the message before it leaves the list; the list shown is then told of the removal.
     */
    private fun removeMessageAt(i: Int) {
        listener?.onMessageDeleted(messages[i])
        messages.removeAt(i)
        notifyItemRemoved(i)
    }

    /**
     * Own messages open the profile of the cached current user (userId2). Other messages use the
     * sender id, and a null sender id means no navigation at all.
     */
    private fun openUserProfile(i: Int) {
        if (messages[i].isOwnMessage()) {
            RouterHolder.getInstance().build("/person_center/activity")
                .withString("target_id", UserProfileCache.getInstance().userId2)
                .navigation()
        } else {
            messages[i].getSenderId()
                ?.let {
                    RouterHolder.getInstance().build("/person_center/activity")
                        .withString("target_id", it)
                        .navigation()
                }
        }
    }
    interface MessageListener {
        fun onMessageDeleted(message: ChatMessageInfo)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Holders are recycled, so every bind resets the content and status views to hidden before
        // deciding what to show.
        ViewUtils.hideAll(*holder.contentViews)
        holder.dateText.text = TimeFormatter.format(messages[position].getTimestamp())
        ViewUtils.hideAll(*holder.statusViews)
        ImageLoadUtils.loadCircleWithPlaceholderAndError(
            messages[position].getAvatarUrl(),
            holder.avatar,
            R.drawable.ic_avatar,
            R.drawable.ic_avatar
        )
        // Own rows take the left style and may show a status: 0 (sending) shows the spinner, 1
        // (failed) shows the alert icon, and any other value, such as 2 for sent, leaves both
        // hidden.
        if (messages[position].isOwnMessage()) {
            ViewUtils.setViewSize(holder.avatar, ChatPageController.instance.leftStyle.avatarSize)
            holder.plainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatPageController.instance.leftStyle.textSize.toFloat())
            holder.plainText.setTextColor(ChatPageController.instance.leftStyle.textColor)
            holder.bubbleLayout.backgroundTintList =
                ColorStateList.valueOf(ChatPageController.instance.leftStyle.backgroundColor)
            when (messages[position].getSendStatus()) {
                0 -> ViewUtils.show(holder.loadingView)
                1 -> ViewUtils.show(holder.alertView)
            }
        } else {
            // Other-party rows take the right style and never show a send status.
            ViewUtils.setViewSize(holder.avatar, ChatPageController.instance.rightStyle.avatarSize)
            holder.bubbleLayout.backgroundTintList =
                ColorStateList.valueOf(ChatPageController.instance.rightStyle.backgroundColor)
            holder.plainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatPageController.instance.rightStyle.textSize.toFloat())
            holder.plainText.setTextColor(ChatPageController.instance.rightStyle.textColor)
        }

        // The position is read at click time, as the bind-time one goes stale once items before it
        // are removed; a row already on its way out has none.
        holder.alertView.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { removeMessageAt(it) }
        }

        holder.avatar.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { openUserProfile(it) }
        }
// 根据消息类型处理

        when (messages[position].getViewType()) {

            // Only view type 0 renders its text. Every other type, for example a gift message with
            // type 4, falls to the placeholder below.
            0 -> {
                ViewUtils.show(holder.plainText)
                holder.plainText.text = messages[position].data()
                }
            else -> {
                ViewUtils.show(holder.plainText)
                holder.plainText.text = "[Unknown message type. Please try to upgrade]"
            }
        }
    }

    /**
     * View type 0 (own message, per getItemViewType) inflates the own layout; any other value
     * inflates the guest layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        context = parent.context
        return when (viewType) {
            0 -> MyHolder(
                LayoutInflater.from(context).inflate(R.layout.communicate_item_chat_own, parent, false)
            )
            else -> MyHolder(
                LayoutInflater.from(context).inflate(R.layout.communicate_item_chat_guest, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        return if (!messages[position].isOwnMessage()) 1 else 0
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val plainText: TextView = itemView.findViewById(R.id.tv_plain_text)
        private val photo: ImageView = itemView.findViewById(R.id.img_photo)
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val loadingView: ProgressBar = itemView.findViewById(R.id.loading_view)
        val alertView: ImageView = itemView.findViewById(R.id.alert_view)
        val bubbleLayout: RelativeLayout = itemView.findViewById(R.id.layout_bubble)
        val contentViews = arrayOf<View>(plainText, photo)
        val statusViews = arrayOf<View>(loadingView, alertView)
        private val maxWidth: Int

        /**
         * maxWidth is fixed once per holder, so avatar sizes set later in onBindViewHolder don't
         * change it. Example: screen 1080, larger side padding 30 and avatar width 120 give
         * 1080-60-240=780. Bubble margins of 10 give 760, and a text left margin of 20 gives 740.
         */
        init {
            val padding = itemView.paddingLeft.coerceAtLeast(itemView.paddingRight)
            val itemViewMaxWidth = ScreenUtils.getScreenWidth() - padding * 2 - avatar.layoutParams.width * 2
            // A bubble without margin params counts as having no margin; otherwise the wider side
            // margin is counted on both sides.
            val bubbleMargin = (bubbleLayout.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { it.leftMargin.coerceAtLeast(it.rightMargin) } ?: 0
            val bubbleMaxWidth = itemViewMaxWidth - bubbleMargin * 2
            val textMargin = (plainText.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            maxWidth = bubbleMaxWidth - textMargin
            plainText.maxWidth = maxWidth
        }
    }
}
