/*
 * Extension helpers on RecyclerView for checking scroll position and item visibility, refreshing
 * one item, scrolling to either end, and reacting when the list reaches the bottom.
 */
package com.sysavik.lib_common.view.recycleview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtBottom(): Boolean {
    // 判断是否滚动到底部（不能再向下滚动）
    return !canScrollVertically(1)
}

fun RecyclerView.isItemVisible(position: Int): Boolean {
    val layoutManager = this.layoutManager as? LinearLayoutManager
    val item = layoutManager?.findViewByPosition(position) ?: return false
    // Only a view that is completely visible counts. A manager that is not a LinearLayoutManager,
    // or a position with no laid-out view, gives false.
    return layoutManager.isViewPartiallyVisible(item, true, false)
}

fun RecyclerView.isAtTop(): Boolean {
    // 判断是否滚动到顶部，不能再向上滚动
    return !canScrollVertically(-1)
}

fun RecyclerView.refreshItem(position: Int) {
    // Positions at or past itemCount are ignored, so there is no out-of-range notify.
    if (adapter != null && adapter!!.itemCount > position) {
        adapter!!.notifyItemChanged(position)
    }
}

fun RecyclerView.postScrollToEnd() {
    // Posting runs the scroll on a later message-loop pass, after pending layout has run.
    post {
        this.scrollToEnd()
    }
}

fun RecyclerView.scrollToEnd() {
    if (adapter != null && adapter!!.itemCount > 0) {
        this.scrollToPosition(adapter!!.itemCount - 1)
    }
}

fun RecyclerView.addOnBottomListener(block: () -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This fires on every scroll event while the list is at the bottom, so block may run
            // many times.
            if (this@addOnBottomListener.isAtBottom()) {
                block()
            }
        }
    })
}

//已经在顶部时返回false 否则滚动到顶部并返回true
fun RecyclerView.scrollToTop(): Boolean {
    //已经在顶部了
    return if (this.isAtTop()) {
        false
    } else {
        val layoutManager = this.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            this.scrollToPosition(0)
        } else {
            //超过20条时先跳到第20条，再平滑滚动到顶部
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            // For example, if the first fully visible item is 150, the list jumps to 20 and then
            // animates the rest. A result of -1, meaning nothing is fully visible, goes straight
            // to the smooth scroll.
            if (position > 20) {
                this.scrollToPosition(20)
            }
            this.smoothScrollToPosition(0)
        }
        true
    }
}
