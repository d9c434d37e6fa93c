/*
 * Shows recharge options in rows of three, with one selected cell highlighted across the whole
 * list. groupIntoRows turns the flat item list into HolderData rows. Each holder caches three
 * text/background view pairs, and onBind fills them, hiding cells beyond the row's item count. The
 * selection is kept in companion-object statics (row position and cell index), so every holder
 * instance shares it. A click writes the selection and then calls that holder's listener. The
 * holder never rebinds other rows itself, so the highlight only moves once the list's owner
 * rebinds them.
 */
package com.sysavik.user.mine.account.user_account.elebean.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.http.elebean.data.EleBeanExchangeItem
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.user.R

class RechargeItemHolder :
    BaseRecycleHolder<RechargeItemHolder.HolderData, Any>() {

    companion object {
        /**
         * selectedPosition is the adapter row and selectedIndex is the cell (0..2) within it, so
         * the defaults select the first cell of row 0. Being static, both values persist across
         * screens until selectPosition or a click changes them.
         */
        private var selectedPosition = 0
        private var selectedIndex = 0

        // Splits the items into rows of three
        fun groupIntoRows(all: List<EleBeanExchangeItem>): List<HolderData> {
            val grouped = mutableListOf<HolderData>()
            var currentGroup = mutableListOf<EleBeanExchangeItem>()
            all.forEachIndexed { index, item ->
                currentGroup.add(item)
                if ((index % 3) == 2) {
                    grouped.add(HolderData(currentGroup.toList()))
                    currentGroup = mutableListOf()
                }
            }
            // Adds the trailing partial row. Empty input yields an empty list.
            if (currentGroup.isNotEmpty()) {
                grouped.add(HolderData(currentGroup))
            }
            return grouped
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        fun getSelectedIndex(): Int {
            return selectedIndex
        }

        /**
         * Resets the cell index to 0, so choosing a row always selects its first cell.
         */
        fun selectPosition(initPos: Int) {
            selectedPosition = initPos
            selectedIndex = 0
        }
    }

    override val layoutId = R.layout.user_elebean_rechange_item

    private var itemClickListener:((Int,EleBeanExchangeItem)->Unit)? = null


    /**
     * The list order of the pairs is the cell index that onBind compares against selectedIndex and
     * passes on click.
     */
    private val itemViews = mutableListOf<DataObject2<TextView,BackgroundView>>()


    override fun onItemViewCreated(itemView: View) {
        itemView.apply {

           itemViews.add(DataObject2(findViewById(R.id.elebean_count1),findViewById(R.id.bgv_product1)))
           itemViews.add(DataObject2(findViewById(R.id.elebean_count2),findViewById(R.id.bgv_product2)))
           itemViews.add(DataObject2(findViewById(R.id.elebean_count3),findViewById(R.id.bgv_product3)))
          
        }
    }

    override fun onBind(position: Int, datas: HolderData, uiData: Any) {

        itemViews.forEachIndexed { index, pair ->
            val tv = pair.field1
            val bgv = pair.field2
            // A short last row returns null for its missing cells. INVISIBLE keeps their space, so
            // the remaining cells stay in their columns.
            val item = datas.getItems().getOrNull(index)
            if (item == null){
                bgv.visibility = View.INVISIBLE
            }else{
                bgv.visibility = View.VISIBLE
                tv.text = NumberFormatUtils.format(item.eleBeanAmount)
                // Both the row and the cell must match the shared selection. Every other cell gets
                // the plain colours, which also clears a highlight left over from a recycled view.
                if (position == selectedPosition && selectedIndex == index){
                    val cFD085E = R.color.cFD085E
                    bgv.apply {
                        setColor(ContextCompat.getColor(AppContext.applicationContext,cFD085E))
                        setBorderColor(ContextCompat.getColor(AppContext.applicationContext,cFD085E))
                        setBackgroundAlpha(0.1f)
                    }
                }else{
                    val c161823 = R.color.c161823
                   bgv.apply {
                        setColor(ContextCompat.getColor(AppContext.applicationContext,c161823))
                        setBorderColor(ContextCompat.getColor(AppContext.applicationContext,c161823))
                        setBackgroundAlpha(1f)
                    }
                }
                val indexInner = index
                // The listener is replaced on every bind, so it always captures this bind's
                // position, cell index and item.
                bgv.setOnClickListener {
                    dispatchItemClick(position,indexInner,this@RechargeItemHolder,item,it)
                }
            }
        }

    }

    private fun dispatchItemClick(
        clickedPosition: Int,
        clickedIndex: Int,
        holder: RechargeItemHolder,
        item: EleBeanExchangeItem,
        view: View
    ) {
        // The statics are written before the listener runs, so the getters already report the new
        // selection inside the callback.
        selectedPosition = clickedPosition
        selectedIndex = clickedIndex
        holder.itemClickListener?.invoke(clickedPosition,item)
    }

    /**
     * Each holder has its own listener, and passing null makes clicks update only the selection.
     */
    fun setItemClickListener(listener:((Int,EleBeanExchangeItem)->Unit)?){
        itemClickListener = listener
    }

    /**
     * As a data class, two rows are equal when their item lists are equal.
     */
    data class HolderData(private val items: List<EleBeanExchangeItem>){

        fun getItems() = items
    }
}
