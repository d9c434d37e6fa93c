/*
 * Binds a history section header: the title text, the date formatted by DateUtils3, and a
 * divination value line that appears only when the value is positive. The views are looked up once
 * in onItemViewCreated and filled in onBind.
 */
package com.sysavik.module_av.mirora.holder

import android.view.View
import android.widget.TextView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.showme.av.R

class HistoryTitleHolder : BaseRecycleHolder<HistoryTitleHolder.HistoryTitleData, Any>(){
    private var titleView: TextView? = null
    private var dateView: TextView? = null
    private var divinationView: TextView? = null
    /**
     * layoutId is a var, so it can be reassigned after construction; getLayoutId2 returns whatever
     * value it holds.
     */
    override var layoutId = R.layout.magic_divine_award_history_title_item

    fun getLayoutId2(): Int {
        return layoutId
    }

    override fun onItemViewCreated(itemView: View) {
        titleView = itemView.findViewById(com.sysavik.showme.av.R.id.title)
        dateView = itemView.findViewById(com.sysavik.showme.av.R.id.date)
        divinationView = itemView.findViewById(R.id.title_divination)
    }

    override fun onBind(position: Int, data: HistoryTitleData, uiData: Any) {
        titleView?.apply {
            text = data.title
        }
        dateView?.apply {
            text = DateUtils3.formatDate(data.date)
        }

        // Each bind sets the visibility either way, so a recycled header never keeps a stale
        // state; zero or negative values use GONE, so the line takes no space.
        if(data.divination>0){
            divinationView?.apply {
                visibility = View.VISIBLE

                // The number and the string resource are joined with no space between them, e.g.
                // divination 30 gives "30" followed directly by that resource's text.
                text = "${data.divination}${AppContext.instance.context.resources.getString(
                    com.sysavik.showme.av.R.string.magic_divination_value)}"
            }
        }else{
            divinationView?.visibility = View.GONE
        }
    }

    /**
     * date is passed unchanged to DateUtils3.formatDate, and divination decides whether the value
     * line is shown.
     */
    data class HistoryTitleData(val title: String,val date: Long,val divination: Long)
}
