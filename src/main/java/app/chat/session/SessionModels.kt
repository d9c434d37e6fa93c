/*
 * Binds one row of the chat session list: a circular avatar, the peer name, a summary of the last
 * message, its formatted date and an unread badge. onItemViewCreated looks up the child views once
 * and caches them in fields that onBind then fills from a ChatSessionItem, so it must run before
 * onBind. ChatSessionItem pairs a ChatSession with a display name and avatar URL, with value
 * equality over all three. Row clicks go to the single listener set through
 * setOnItemClickListener.
 */
package app.chat.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.ChatSession
import app.chat.summary.MessageSummary
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import timeutil.TimeFormatter

/*
 * 会话列表 Item Holder
 */
class SessionModels() :
    BaseRecycleHolder<SessionModels.ChatSessionItem, Any>() {

    /**
     * These are nullable because they are filled only in onItemViewCreated; until then the safe
     * calls in onBind do nothing.
     */
    private var avatarView: ImageView? = null
    private var unreadCountView: TextView? = null
    private var peerNameView: TextView? = null
    private var lastMsgView: TextView? = null
    private var lastSendDateView: TextView? = null
    override val layoutId = R.layout.communicate_holder_session_item

    /**
     * Exposes layoutId through a plain function.
     */
    fun getLayoutId2(): Int {
        return layoutId
    }

    override fun onItemViewCreated(itemView: View) {
        avatarView = itemView.findViewById<ImageView?>(R.id.user_head)
        unreadCountView = itemView.findViewById<TextView?>(R.id.unred_count)
        peerNameView = itemView.findViewById<TextView?>(R.id.peer_name)
        lastSendDateView = itemView.findViewById<TextView?>(R.id.last_send_date)
        lastMsgView = itemView.findViewById<TextView?>(R.id.last_msg)
    }

    override fun onBind(position: Int, holderData: ChatSessionItem, data: Any) {
        // R.drawable.ic_avatar is passed as the placeholder for the avatar URL.
        ImageLoadUtils.loadCircleWithPlaceholder(holderData.avatarUrl , avatarView , R.drawable.ic_avatar)
        peerNameView?.text = holderData.nickName
        val text = MessageSummary.summarize(holderData.session.lastMsgType, holderData.session.lastMsg )
        // A null or empty summary hides the text with INVISIBLE, which keeps its space in the
        // layout, unlike the GONE used for the badge.
        if (text != null && text.isNotEmpty()) {
            lastMsgView?.visibility = View.VISIBLE
            lastMsgView?.text = text
        } else {
            lastMsgView?.visibility = View.INVISIBLE
        }
        lastSendDateView?.text = TimeFormatter.formatDate(holderData.session.lastDate)

        // The listener is reattached on each bind and captures this bind's position and item.
        // clickListener is read at click time, so a listener set later still applies.
        itemView.setOnClickListener {
            clickListener?.invoke(position , holderData)
        }

        val count = holderData.session.unReadCount
        // The badge caps at 99: a count of 150 shows "99+", 7 shows "7", and 0 or a negative count
        // hides the badge with GONE.
        if (count > 99) {
            unreadCountView?.visibility = View.VISIBLE
            unreadCountView?.setText("99+")
        } else if (count > 0) {
            unreadCountView?.visibility = View.VISIBLE
            unreadCountView?.text = count.toString()
        } else {
            unreadCountView?.visibility = View.GONE
        }
    }

    class ChatSessionItem(
        val session: ChatSession,
        val nickName: String,
        val avatarUrl: String ,
    ) {

        /**
         * Equality compares session, nickName and avatarUrl, and it requires the exact same class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val holderData = other as ChatSessionItem
            if (session != holderData.session) return false
            if (nickName != holderData.nickName) return false
            if (avatarUrl != holderData.avatarUrl) return false
            return true
        }

        /**
         * Combines the same three fields with the multiplier 31, so equal items give equal hashes.
         */
        override fun hashCode(): Int {
            var result = session.hashCode()
            result = 31 * result + nickName.hashCode()
            result = 31 * result + avatarUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "HolderData(session=$session, nickName=$nickName, avatarUrl=$avatarUrl)"
        }


    }

    /**
     * Only one listener is kept, and passing null clears it.
     */
    private var clickListener: ((Int , ChatSessionItem) -> Unit)? = null

    /*
     * 设置监听
     */
    fun setOnItemClickListener(listener: ((Int , ChatSessionItem) -> Unit)?) {
        clickListener = listener
    }

}
