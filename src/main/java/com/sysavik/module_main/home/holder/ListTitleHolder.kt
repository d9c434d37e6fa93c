/*
 * Binds a list section header row: the subtitle becomes the title text, the more icon shows only
 * when the data reports more entries, and tapping that icon passes the section's items to the
 * callback registered through setOnMoreClick.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_main.R
import ui.home.PagedTabChildItem

class ListTitleHolder : BaseRecycleHolder<ListTitleHolder.ListTitleData, Any>() {

    class ListTitleData : PagedTabChildItem(0)

    private var titleView: TextView? = null
    private var moreIcon: ImageView? = null
    private var layoutRes: Int = R.layout.main_home_list_title
    private var onMoreClick: ((List<Item>) -> Unit)? = null

    override val layoutId: Int get() = layoutRes

    override fun onItemViewCreated(itemView: View) {
        titleView = itemView.findViewById<TextView>(R.id.tv_home_list_title)
        moreIcon = itemView.findViewById<ImageView>(R.id.icon_home_list_more)
    }

    override fun onBind(position: Int, data: ListTitleData, uiData: Any) {
        // A null subtitle becomes empty text, so a recycled row never keeps the previous section's
        // title.
        titleView?.text = data.subtitle ?: ""

        moreIcon?.setVisibleOrGone(data.hasMore)
        moreIcon?.setOnClickListener {
            onMoreClicked(data)
        }
    }

    fun setOnMoreClick(onClick: ((List<Item>) -> Unit)?) {
        onMoreClick = onClick
    }

    private fun onMoreClicked(data: ListTitleData) {
        // Null items are passed as an empty list, so the callback never receives null.
        onMoreClick?.invoke(data.items.orEmpty())
    }
}
