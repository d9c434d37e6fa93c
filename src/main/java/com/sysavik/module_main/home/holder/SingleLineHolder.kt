/*
 * Binds one home feed entry into a HomeAnchorItemView, with the layout chosen by the item's
 * action. Live rooms get a cover, titles, tags and badges, each controlled by a flag in the item's
 * coverContents. Other actions, except video, get a full-size static cover. A tap on the row first
 * runs the callback set through setOnItemClick and then reports a BannerView trace event. The
 * HolderBinder methods load and remove the animated webp cover apart from onBind, which resets it,
 * so the animated cover appears only after bind runs.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.service.ComponentTypeLabel
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import ui.home.SingleItemTabChild
import logging.Logger2
import logging.LoggerFactory

class SingleLineHolder :
    BaseRecycleHolder<SingleLineHolder.SingleLineData, Any>(),
    HolderBinder {

    class SingleLineData : SingleItemTabChild(1)

    private var layoutRes: Int = R.layout.main_home_list_item
    private var anchorView: HomeAnchorItemView? = null
    private var containerLayout: ViewGroup? = null
    private var moreLayout: ViewGroup? = null
    private var onItemClick: ((Item, Int) -> Unit)? = null
    private val logger: Logger2 = LoggerFactory.getLogger("SingleLineHolder")

    override fun onItemViewCreated(itemView: View) {
        anchorView = itemView.findViewById<HomeAnchorItemView>(R.id.item_view)
        containerLayout = itemView.findViewById<ViewGroup>(R.id.layout_container)
        moreLayout = itemView.findViewById<ViewGroup>(R.id.layout_more)
    }

    override fun onBind(position: Int, data: SingleLineData, uiData: Any) {
        //在此设置左、右、下边距
        anchorView?.setMarginLeft(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
        // Margins are read as pixel sizes from dimension resources through the application context
        // on every bind.
        anchorView?.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
        anchorView?.setMarginBottom(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_11))
        val type = data.item?.action
        when (type) {
            "live" -> {
                anchorView?.layoutType = 1
                val liveShowEntity = data.item?.liveShowEntity
                // Without a live entity, the live branch leaves the view's content as the previous
                // bind set it, apart from the layout type.
                if (liveShowEntity != null) {
                    anchorView?.setFullImageType(false)
                        ?.setCoverImage(liveShowEntity.listShowCover, liveShowEntity.staticCoverLocationCrop)
                        ?.setCoverWebpImage(null, null)
                        ?.setTitleHighlight(true)
                    // The live icon and the null gender are defaults that the distance case below
                    // replaces.
                    anchorView?.setSubTitleIcon(R.drawable.icons_home_live)
                    anchorView?.setGender(null)
                    // Subtitle priority: if there is distance text, show it with the location icon
                    // and the host's gender; otherwise show the room title when coverContents
                    // includes "title"; otherwise leave it empty.
                    if (liveShowEntity.distanceHuman != null) {
                        anchorView?.setSubTitle(liveShowEntity.distanceHuman)
                        anchorView?.setSubTitleIcon(R.drawable.icons_home_location)
                        val sex = liveShowEntity.user?.sex
                        anchorView?.setGender(sex)
                    } else if (data.item?.coverContents?.contains("title") == true) {
                        anchorView?.setSubTitle(liveShowEntity.title)
                    } else {
                        anchorView?.setSubTitle("")
                    }

                    // When the nickname is not requested, a fixed title is shown instead and the
                    // highlight turned on above is switched off.
                    if (data.item?.coverContents?.contains("nickname") == true) {
                        anchorView?.setTitle(liveShowEntity.user.nickname)
                    } else {
                        anchorView?.setTitle("Streamora")
                            ?.setTitleHighlight(false)
                    }

                    if (data.item?.coverContents?.contains("label") == true) {
                        // The tag image falls back in order: the item's pendant, then the room
                        // entrance image, then the room type picture.
                        anchorView?.setPkTagVisible(liveShowEntity.isOnPk)
                            ?.setPkTag(data.item?.pendant ?: liveShowEntity.roomEntrance?.image ?: liveShowEntity.roomTypePic, liveShowEntity.isOnPlunderPk)
                    } else {
                        anchorView?.setPkTagVisible(false)
                            ?.setPkTag(null)
                    }

                    //未返回距离信息时候才设置显示观众人数
                    if (data.item?.coverContents?.contains("hotRate") == true && liveShowEntity.distanceHuman == null) {
                        anchorView?.setAudienceCount(NumberFormatUtils.formatCount(liveShowEntity.hotRate))
                    } else {
                        anchorView?.setAudienceCount(null)
                    }
                    // The border uses the frame's huge image when present and its regular image
                    // otherwise. It is cleared when the flag or the frame is missing.
                    if (data.item?.coverContents?.contains("border") == true && liveShowEntity.roomOuterFrame != null) {
                        liveShowEntity.roomOuterFrame?.let { frame ->
                            anchorView?.setCoverBorderImage(frame.hugeImage ?: frame.image)
                        }
                    } else {
                        anchorView?.setCoverBorderImage(null)
                    }
                }
            }

            "video" -> {
                // video 类型不做处理
            }

            else -> {
                // Items that are neither live nor video show the item's own cover full-size and
                // clear the live-only border, tag and subtitle.
                anchorView?.layoutType = 5
                anchorView?.setFullImageType(true)
                    ?.setCoverBorderImage(null)
                    ?.setPkTagVisible(false)
                    ?.setPkTag(null)
                    ?.setCoverImage(data.item?.cover, null)
                    ?.setCoverWebpImage(null, null)
                    ?.setSubTitle(null)
            }
        }
        // An empty listener makes the more area clickable, so its taps are consumed and never
        // reach the row's click handler below.
        moreLayout?.setOnClickListener { }

        itemView.setOnClickListener {
            // The position captured at bind time is what both the callback and the trace receive.
            this@SingleLineHolder.onClick(data, position)
        }
    }

    fun setOnItemClick(onClick: ((Item, Int) -> Unit)?) {
        onItemClick = onClick
    }

    private fun onClick(data: SingleLineData, position: Int) {
        // Rows without an Item do nothing. Otherwise the callback runs before the trace is sent.
        data.item?.let {
            onItemClick?.invoke(it, position)
            // 上报曝光
            traceBannerView(it, data.showcaseName, position)
        }
    }

    /**
     * 上报曝光
     *
     */
    private fun traceBannerView(item: Item?, showcaseName: String?, position: Int) {
        item?.let {
            // Any exception while building or sending the event is caught and logged, so a tracing
            // failure does not escape the click handler.
            try {
                // componentItemAction is set only for the "live" and "aggregate" types. It reads
                // item.type, not the action that onBind switches on, and other types leave the key
                // out of the map.
                val map = mutableMapOf<TraceEventField, String?>()
                // 所属组件名称
                map[TraceEventField.componentName] = it.parentComponent?.name
                // 所属组件类型
                map[TraceEventField.componentType] = it.parentComponent?.getComponentTypeText()
                //组件内元素行为
                when (it.type) {
                    "live" -> map[TraceEventField.componentItemAction] = "直播间"
                    "aggregate" -> map[TraceEventField.componentItemAction] = "聚合页"
                }
                // 组件内元素序号
                map[TraceEventField.componentItemPosition] = ComponentTypeLabel.getInstance().nextIndex(position).toString()
                // 橱窗名称
                map[TraceEventField.showcaseName] = showcaseName
                //上报曝光
                TraceManager.getInstance().trace(TraceEvent.BannerView, map)
            } catch (e: Exception) {
                logger.error("上报traceBannerView失败", e)
            }
        }
    }

    override val layoutId: Int get() = layoutRes

    override fun clear(position: Int, data: Any, uiData: Any) {
        // Drops the animated cover so a row that is no longer in use stops showing it.
        anchorView?.setCoverWebpImage(null, null)
    }

    override fun bind(position: Int, data: Any, uiData: Any) {
        (data as? SingleLineData)?.let {
            // Loads the animated cover and its crop from the live entity. Data that is not a
            // SingleLineData is ignored.
            anchorView?.setCoverWebpImage(it.item?.liveShowEntity?.webpCover, it.item?.liveShowEntity?.webpLocationCrop)
        }
    }
}
