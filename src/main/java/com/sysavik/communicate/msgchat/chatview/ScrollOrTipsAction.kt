package com.sysavik.communicate.msgchat.chatview

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.communicate.R
import com.sysavik.lib_common.view.recycleview.scrollToEnd

/**
 * Depending on the bottom flag fixed at construction, scrolls the chat list to its end or plays
 * the new-message tips transition to its end state. Both views are looked up at invoke time, so
 * the activity's layout must already be set.
 */
class ScrollOrTipsAction(private val isBottom: Boolean,
private val  activity: ChatActivity)  : () -> Unit {
    override fun invoke() {
        if (isBottom) {
            val recyclerView = activity.findViewById<RecyclerView>(R.id.chat_list)
            recyclerView.scrollToEnd()
        } else {
            activity.findViewById<MotionLayout>(R.id.layout_new_message_tips)
              .transitionToEnd()
        }
    }
}
