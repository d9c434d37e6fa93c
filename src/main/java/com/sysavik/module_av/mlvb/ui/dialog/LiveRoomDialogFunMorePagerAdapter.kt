/*
 * Binds each page, a list of room menu entries, to a 4-column grid backed by a new FunMoreAdapter,
 * and posts the clicked entry's position to the default EventBus as a ListPositionBean.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.module_av.mlvb.bean.ListPositionBean
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.ui.adapter.FunMoreAdapter
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus

class LiveRoomDialogFunMorePagerAdapter :
    BaseQuickAdapter<List<RoomMenuEntry>, BaseViewHolder>(R.layout.av_item_room_fun_more) {
    /**
     * Holds only the adapter of the most recently bound page.
     */
    private var mAdapter: FunMoreAdapter?=null

    override fun convert(helper: BaseViewHolder?, item: List<RoomMenuEntry>?) {
        mAdapter= FunMoreAdapter(item)
        helper?.getView<RecyclerView>(R.id.av_room_fun_rv)?.adapter = mAdapter
        helper?.getView<RecyclerView>(R.id.av_room_fun_rv)?.layoutManager = GridLayoutManager(mContext,4)
        mAdapter?.setOnItemChildClickListener{ _, _, position ->
            onItemChildClick(position)
        }
    }

    /**
     * The posted position is the index within its page, so position 5 is the second column of the
     * second grid row.
     */
    @Debounce(1000)
    private fun onItemChildClick(position:Int){
        EventBus.getDefault().post(ListPositionBean(position))
    }
}
