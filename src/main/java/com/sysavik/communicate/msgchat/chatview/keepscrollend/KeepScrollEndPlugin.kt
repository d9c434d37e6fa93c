/*
 * Keeps the chat list pinned to its newest item until the user scrolls away. A scroll listener
 * clears keepScrollEnd during drags and flings, and sets it again only if scrolling stops at the
 * bottom. While the flag is true, a global layout listener posts a scroll to the end whenever the
 * last visible child changes identity or size. setEnabled lets outside code turn pinning on or off
 * directly.
 */
package com.sysavik.communicate.msgchat.chatview.keepscrollend

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.communicate.msgchat.chatview.plugin.BaseChatActivityPlugin
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.kt.identityHash
import com.sysavik.lib_common.view.recycleview.isAtBottom
import com.sysavik.lib_common.view.recycleview.postScrollToEnd
import control.GiftToggleListener

class KeepScrollEndPlugin(activity: ChatActivity) :
    BaseChatActivityPlugin(activity),GiftToggleListener {


    private var chatList: RecyclerView? = null
    /**
     * Starts true, so the list opens at its end.
     */
    private var keepScrollEnd: Boolean = true


    override fun onPluginCreate() {
        chatList = activity.findViewById(R.id.chat_list)
        chatList?.let { list ->
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // For example, a fling that stops two items above the end leaves this
                            // false, so new messages no longer pull the view down.
                            keepScrollEnd = list.isAtBottom() //滚动停止时，停在底部才继续粘底
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            keepScrollEnd = false //手势滚动中，停止粘底
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            keepScrollEnd = false //自动滚动中，停止粘底
                        }
                    }

                }
            })

            list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // These three fields remember the last child seen at the previous layout;
                // lastChildTop holds its identityHash value, not a coordinate.
                private var lastChildTop = 0
                private var lastChildWidth = 0
                private var lastChildHeight = 0
                override fun onGlobalLayout() {
                    if (!keepScrollEnd) return
                    // On an empty list the index is -1, getChildAt returns null and the let block
                    // is skipped.
                    val lastChild = list.getChildAt(list.childCount-1)
                    lastChild?.let {
                        // Scrolling only on a change stops every layout pass from posting another
                        // scroll, including the pass the scroll itself causes.
                        if (it.identityHash() != lastChildTop || lastChildWidth != it.width || lastChildHeight != it.height) {
                            lastChildTop = it.identityHash()
                            lastChildWidth = it.width
                            lastChildHeight = it.height
                            list.postScrollToEnd()
                        }
                    }
                }
            })

        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setEnabled(enable: Boolean) {
        // Enabling also jumps straight to the end instead of waiting for the next layout change.
        keepScrollEnd = enable
        if (enable) {
            chatList?.postScrollToEnd()
        }
    }


}
