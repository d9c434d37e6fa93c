/*
 * Supplies only the empty-history row layout and binds nothing; the empty nested Holder class
 * serves as its item type.
 */
package app.sollezo.ui

import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.showme.av.R

class SolleZoNoHistoryAdapter : BaseRecycleHolder<SolleZoNoHistoryAdapter.Holder, Any>() {
    override var layoutId = R.layout.av_magic_crystal_no_history_item
    fun getLayoutId2(): Int = layoutId

    class Holder
}
