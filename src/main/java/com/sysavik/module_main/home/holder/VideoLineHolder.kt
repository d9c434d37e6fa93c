/*
 * Shows a horizontal list of items from a VideoLineData by giving the inner RecyclerView a new
 * HomeListAdapter on every bind. Clicks in that adapter go to VideoItemClickListener, which first
 * reports a BannerView trace and then forwards the item and its index to the listener from
 * setItemClickListener. That listener is read at click time, so setting it after binding still
 * takes effect.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.service.ComponentTypeLabel
import com.sysavik.module_main.R
import com.sysavik.module_main.home.adapter.HomeListAdapter
import ui.home.NineItemsData
import logging.Logger2
import logging.LoggerFactory

/**
 * 横向滑动列表（Banner + 短视频等）
 */
class VideoLineHolder :
    BaseRecycleHolder<VideoLineHolder.VideoLineData, Any>() {

  private val logger: Logger2 = LoggerFactory.getLogger("VideoLineHolder")

  class VideoLineData : NineItemsData(9)

  override val layoutId: Int = R.layout.main_home_list_horizontal_list

  private var recyclerView: RecyclerView? = null
  private var itemClickListener: ((Item, Int) -> Unit)?=null

  override fun onItemViewCreated(itemView: View) {
    recyclerView = itemView.findViewById(R.id.rv_home_list)
  }

  fun getItemClickListener(): ((Item, Int) -> Unit)? {
    return itemClickListener
  }

  override fun onBind(position: Int, data: VideoLineData, uiData: Any) {
        // When items is null, the adapter is set to null and the list shows nothing. A new adapter
        // and layout manager are created on each bind, so rows never share an adapter.
        recyclerView?.adapter = data.items?.let { items ->
            HomeListAdapter(items, 9).apply {
                setItemClickListener(VideoItemClickListener(data))
            }
        }
        recyclerView?.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    // 内部点击代理：发送 trace
    private inner class VideoItemClickListener(
        private val data: VideoLineData
    ) : (Item, Int) -> Unit {

        /**
         * The trace is sent first, then the outer listener is fetched through
         * getItemClickListener, so the latest listener set is the one called.
         */
        override fun invoke(item: Item, realPositionInSubList: Int) {
        traceItemClick(
          item = item,
          mTraceShowcaseName = data.showcaseName,
          position = realPositionInSubList
        )
          getItemClickListener()?.invoke(item, realPositionInSubList)
      }
    }


    fun setItemClickListener(listener: ((Item, Int) -> Unit)?) {
    this.itemClickListener = listener
  }

  // 自定义trace
  private fun traceItemClick(item: Item?, mTraceShowcaseName: String?, position: Int) {
    if (item == null) {
      return
    }
    try {
      val param = mutableMapOf<TraceEventField, String?>()
      param[TraceEventField.componentName] = item.parentComponent?.name
      param[TraceEventField.componentType] = "轮播图组件"
      param[TraceEventField.componentItemAction] = "短视频"
      param[TraceEventField.componentItemPosition] = ComponentTypeLabel.getInstance().nextIndex(position).toString()
      param[TraceEventField.showcaseName] = mTraceShowcaseName
      TraceManager.getInstance().trace(TraceEvent.BannerView, param)

    } catch (e: Exception) {
      logger.error("上报traceBannerView失败", e)
    }
  }

}
