/*
 * Shows one history record as a nested five-column grid of awards. The grid's adapter and layout
 * manager are created once in onItemViewCreated and kept in awardAdapter. Each onBind then only
 * swaps that adapter's items. Each award cell is drawn by AwardItemHolder. Cell spacing is set
 * later, once the list's width has been measured.
 */
package com.sysavik.module_av.mirora.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.GridLayoutManagerWrapper
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R
import android.graphics.Color
import ui.recycler.addHorizontalDivider

class AwardHistoryListHolder : BaseRecycleHolder<AwardHistoryListHolder.Data, Any>(){
    private var recyclerView: RecyclerView? = null

    /**
     * Stays null until onItemViewCreated runs, so onBind has no effect before the item view
     * exists.
     */
    private var awardAdapter: BaseRecycleViewAdapter? = null
    override val layoutId = R.layout.magic_divine_award_history_record_item


    override fun onItemViewCreated(itemView: View) {
        recyclerView = itemView.findViewById(com.sysavik.showme.av.R.id.award_record_list)
        recyclerView?.apply {
            // Lets child views draw past their own bounds instead of being clipped by the list.
            clipChildren = false
            // The nested adapter is tied to this list and registers AwardItemHolder for
            // AwardViewData items, so each award in Data.datas becomes one grid cell.
            awardAdapter = BaseRecycleViewAdapter(this)
            (awardAdapter as BaseRecycleViewAdapter).registerItemType(AwardItemHolder::class.java, MiroRaAwardView.AwardViewData::class.java, Any::class.java)
            adapter = awardAdapter

            // spanCount sets both the grid's columns and the spacing math below, so changing it
            // keeps the two in step.
            val spanCount = 5
            layoutManager =
                GridLayoutManagerWrapper(activity, spanCount, RecyclerView.VERTICAL, false)

            // Spacing depends on the measured width, so it is computed once the list has a size.
            // Example: width 1000, itemWidth 100 gives allPadding 500, spacing 83, side padding 41.
            ViewUtils.onNextLayoutSize(this) { width, height ->
                val itemWidth = AppContext.instance.context.resources
                    .getDimensionPixelSize(com.sysavik.showme.av.R.dimen.d_50)

                //总padding
                val allPadding = Math.max(0, width - spanCount * itemWidth)
                //item之间的间距
                val itemDecorationSpace = allPadding / (spanCount + 1)
                // 左右各取间距的一半，顶部为0，底部为完整间距
                val paddingLeftAndRight = (0.5f * itemDecorationSpace).toInt()
                setPadding(
                    paddingLeftAndRight,
                    0,
                    paddingLeftAndRight,
                    itemDecorationSpace
                )
                // The divider uses the same itemDecorationSpace as the padding and is transparent,
                // so only the gap's size matters.
                addHorizontalDivider(
                    itemDecorationSpace,
                    Color.TRANSPARENT,
                    includeFirst = false,
                    includeLast = true
                )
                true
            }
        }
    }

    /**
     * Replaces all nested items with this record's awards on every bind, so a recycled holder
     * shows no leftover awards.
     */
    override fun onBind(position: Int, data: Data, uiData: Any) {
        awardAdapter?.setItems(data.datas)
    }

    data class Data(val datas: List<MiroRaAwardView.AwardViewData>)
}
