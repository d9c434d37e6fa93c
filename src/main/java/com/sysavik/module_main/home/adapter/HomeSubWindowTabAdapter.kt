/*
 * Shows a horizontal row of sub-window tabs, each with a title and a background image that depends
 * on whether it is the selected tab. A click does not change the selection inside the adapter; it
 * posts a ShowCaseEvent with the window id, window name and tapped position on the EventBus for
 * others to handle. selectedPosition is set only through the constructor, so the highlighted tab
 * changes only when a new adapter is built with a different value.
 */
package com.sysavik.module_main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.module_main.R
import rxbus.EventBus
import app.event.ShowCaseEvent

class HomeSubWindowTabAdapter(
    private var tabs: List<SubWindowTab>,
    private var windowId: String,
    private var windowName: String,
    private var selectedPosition: Int
) : RecyclerView.Adapter<HomeSubWindowTabAdapter.MyHolder>() {

    /**
     * The child views are looked up once when the holder is created and reused on every bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabLayout: RelativeLayout = itemView.findViewById(R.id.tab_sub_windows)
        val tabBgImage: ImageView = itemView.findViewById(R.id.img_sub_win_tab_bg)
        val tabTitle: TextView = itemView.findViewById(R.id.tv_sub_win_tab)
    }

    override fun onBindViewHolder(
        holder: MyHolder,
        position: Int
    ) {
        // The first tab gets a d_16 leading margin and every later tab gets d_8.
        holder.tabLayout.setMarginLeft(
            AppContext.instance.getContext().resources.getDimensionPixelSize(
                if (position == 0) R.dimen.d_16 else R.dimen.d_8
            )
        )
        //文案
        holder.tabTitle.text = tabs[position].title
        holder.tabLayout.setOnClickListener {
            // The event carries the position captured at bind time together with the window id and
            // name given to the constructor.
            EventBus.getInstance().post(
                ShowCaseEvent(
                    windowId,
                    windowName,
                    position
                )
            )
        }
        //背景图
        if (tabs[position].cover == null) holder.tabBgImage.setImageDrawable(null)
        tabs[position].cover?.let {
            // The selected tab loads the checked image and the others load the unchecked one. A
            // tab with no cover has its background image cleared.
            ImageLoadUtils.load(
                if (selectedPosition == position) it.checkUrl else it.noCheckUrl,
                holder.tabBgImage
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.main_item_sub_windows_tabs, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
