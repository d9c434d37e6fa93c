/*
 * Renders a home-list row of up to three items from a TripleLineData: one big view for items[0]
 * and two small views for items[1] and items[2]. onItemViewCreated caches the three
 * HomeAnchorItemView references and sets a bottom margin. bind then pushes webp covers, onBind
 * configures each view by the item's action, and clear wipes the webp covers again. Each view's
 * click forwards the item and its index in the list to the listener from setItemClickListener,
 * then reports a BannerView trace event. The three view fields are null until onItemViewCreated
 * runs, so every call on them goes through ?. and does nothing before then.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.formatCount
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.service.ComponentTypeLabel
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import ui.home.ComponentItemListTab
import logging.Logger2
import logging.LoggerFactory

/**
 * 三图布局
 */
class TripleLineHolder :
    BaseRecycleHolder<TripleLineHolder.TripleLineData, Any>(), HolderBinder {

    private val logger: Logger2 = LoggerFactory.getLogger("TripleLineHolder")

    class TripleLineData : ComponentItemListTab(3)

    override val layoutId: Int =
        R.layout.main_home_list_triple_type_item

    private var bigItemView: HomeAnchorItemView? = null
    private var smallItemView1: HomeAnchorItemView? = null
    private var smallItemView2: HomeAnchorItemView? = null

    // ✅ 点击事件回调：参数 item + REAL position（0/1/2）
    private var itemClickListener: ((Item, Int) -> Unit)? = null

    override fun onItemViewCreated(itemView: View) {
        bigItemView =
            itemView.findViewById(R.id.item_view_big)
        smallItemView1 = itemView.findViewById(R.id.item_view_small_1)
        smallItemView2 = itemView.findViewById(R.id.item_view_small_2)

        // The bottom spacing is the d_11 dimension resolved to pixels through the application
        // context, so it scales with screen density.
        itemView.setMarginBottom(
            AppContext.instance.getContext()
                .resources
                .getDimensionPixelSize(R.dimen.d_11)
        )
    }
    override fun bind(position: Int, data: Any, uiData: Any) {
        // Only TripleLineData is handled here, and other data leaves the views untouched. With
        // fewer than three items, getOrNull yields null, so that view gets a null webp cover
        // instead of an index error.
        if (data is TripleLineData) {
            bigItemView?.setCoverWebpImage(
                data.items?.getOrNull(0)?.liveShowEntity?.webpCover,
                data.items?.getOrNull(0)?.liveShowEntity?.webpLocationCrop
            )
            smallItemView1?.setCoverWebpImage(
                data.items?.getOrNull(1)?.liveShowEntity?.webpCover,
                data.items?.getOrNull(1)?.liveShowEntity?.webpLocationCrop
            )
            smallItemView2?.setCoverWebpImage(
                data.items?.getOrNull(2)?.liveShowEntity?.webpCover,
                data.items?.getOrNull(2)?.liveShowEntity?.webpLocationCrop
            )
        }
    }
    override fun onBind(position: Int, data: TripleLineData, uiData: Any) {
        // The fourth argument is the item's index in items, passed to the click listener. position
        // plus that index is the position used for tracing; a row at position 4 reports 4, 5 and
        // 6. A missing item skips binding, so its view keeps whatever it showed before.
        data.items?.getOrNull(0)?.let { bindItem(it, bigItemView, data, 0, position + 0) }
        data.items?.getOrNull(1)?.let { bindItem(it, smallItemView1, data, 1, position + 1) }
        data.items?.getOrNull(2)?.let { bindItem(it, smallItemView2, data, 2, position + 2) }
    }

    /**
     * @param realPosition 在 TripleLineData.items 里的位置（0/1/2）
     */
    private fun bindItem(
        item: Item,
        itemView: HomeAnchorItemView?,
        data: TripleLineData,
        realPosition: Int,
        position: Int
    ) {
        // Only the actions live and aggregate change the view. Any other action keeps the previous
        // content but still gets the click handler below.
        when (item.action) {
            "live" -> {
                // A live item without liveShowEntity changes nothing. Otherwise the static cover
                // replaces the webp cover set in bind. Each block below shows a field only when
                // coverContents names it, and otherwise blanks it so a recycled view drops old
                // content.
                item.liveShowEntity?.let { show ->
                    itemView?.setFullImageType(false)
                        ?.setCoverImage(show.listShowCover, show.staticCoverLocationCrop)
                        ?.setCoverWebpImage(null, null)
                        ?.setTitleHighlight(true)

                    if (item.coverContents?.contains("title") == true) {
                        itemView?.setSubTitle(show.title)
                    } else {
                        itemView?.setSubTitle("")
                    }

                    if (item.coverContents?.contains("nickname") == true) {
                        itemView?.setTitle(show.user.nickname)
                    } else {
                        // Without a nickname, the title highlight switched on above is turned back
                        // off.
                        itemView?.setTitle("")?.setTitleHighlight(false)
                    }

                    if (item.coverContents?.contains("label") == true) {
                        itemView?.setPkTagVisible(show.isOnPk)
                            ?.setPkTag(item.pendant, show.isOnPlunderPk)
                    } else {
                        itemView?.setPkTagVisible(false)?.setPkTag(null)
                    }

                    if (item.coverContents?.contains("hotRate") == true) {
                        itemView?.setAudienceCount(show.hotRate.formatCount())
                    } else {
                        itemView?.setAudienceCount(null)
                    }

                    // The border image appears only when it is requested and roomOuterFrame is
                    // non-null; in every other case it is cleared.
                    if (item.coverContents?.contains("border") == true &&
                        show.roomOuterFrame != null
                    ) {
                        show.roomOuterFrame?.let {
                            itemView?.setCoverBorderImage(it.image)
                        }
                    } else {
                        itemView?.setCoverBorderImage(null)
                    }
                }
            }

            "aggregate" -> {
                // Aggregate entries use the full-image layout with item.cover as the image and
                // item.target as the title, and clear every live-only decoration.
                itemView?.setFullImageType(true)
                    ?.setCoverImage(item.cover, null)
                    ?.setCoverWebpImage(null, null)
                    ?.setCoverBorderImage(null)
                    ?.setTitle(item.target)
                    ?.setSubTitle(null)
                    ?.setPkTagVisible(false)?.setPkTag(null)
            }
        }

        // The handler is replaced on each bind, so it captures the current item. The external
        // callback runs before the trace.
        itemView?.setOnClickListener {
            itemClickListener?.invoke(item, realPosition)
            traceItemClick(item, data.showcaseName, position)
        }

    }

    /**
     * Only the webp covers are released; static covers, titles and click handlers stay until the
     * next bind.
     */
    override fun clear(position: Int, data: Any, uiData: Any) {
        bigItemView?.setCoverWebpImage(null, null)
        smallItemView1?.setCoverWebpImage(null, null)
        smallItemView2?.setCoverWebpImage(null, null)
    }

    /**
     * A null item sends nothing. Any exception while building or sending the event is logged and
     * swallowed, so tracing cannot break the click.
     */
    private fun traceItemClick(item: Item?, mTraceShowcaseName: String?, position: Int) {
        if (item == null) {
            return
        }
        try {
            val param = mutableMapOf<TraceEventField, String?>()
            param[TraceEventField.componentName] = item.parentComponent?.name
            param[TraceEventField.componentType] = item.parentComponent?.getComponentTypeText()
            // componentItemAction is left out of the map when type matches neither value.
            if (item.type == "live") {
                param[TraceEventField.componentItemAction] = "直播间"
            } else if (item.type == "aggregate") {
                param[TraceEventField.componentItemAction] = "聚合页"
            }
            // The reported position is the result of ComponentTypeLabel.nextIndex for the passed
            // position, not the raw position.
            param[TraceEventField.componentItemPosition] =
                ComponentTypeLabel.getInstance().nextIndex(position).toString()
            param[TraceEventField.showcaseName] = mTraceShowcaseName
            TraceManager.getInstance().trace(TraceEvent.BannerView, param)

        } catch (e: Exception) {
            logger.error("上报traceBannerView失败", e)
        }
    }

    /**
     * Passing null stops forwarding clicks, but each click is still traced.
     */
    fun setItemClickListener(listener: ((Item, Int) -> Unit)?) {
        this.itemClickListener = listener
    }
}
