/*
 * A home-list row that shows up to two items side by side, each in its own HomeAnchorItemView.
 * onBind first hides both cells and drops their click listeners, then fills the left cell from
 * item 0 and the right cell from item 1. bindItem picks the cell layout from the item's action:
 * "live" uses layout type 2 with the live entry's details, and any other action except "video"
 * uses layout type 5 with a full cover. The HolderBinder methods bind and clear set or remove the
 * animated webp covers apart from onBind, which always nulls them.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setInvisible
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.service.ComponentTypeLabel
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import logging.Logger2
import logging.LoggerFactory
import ui.home.LiveItemListTab

@StabilityInferred(parameters = 0)
class DoubleLineHolder : BaseRecycleHolder<DoubleLineHolder.DoubleLineData, Any>(), HolderBinder {
    /**
     * The cells and container are looked up once in onItemViewCreated and stay null until then, so
     * every use goes through a safe call.
     */
    private var leftItemView: HomeAnchorItemView? = null
    private var rightItemView: HomeAnchorItemView? = null
    private var container: ViewGroup? = null

    /**
     * The listener receives the row position, which both cells share, so it cannot tell the left
     * cell from the right by position alone.
     */
    private var onItemClickListener: ((Item, Int) -> Unit)? = null

    private val logger: Logger2 = LoggerFactory.getLogger("DoubleLineHolder")

    @StabilityInferred(parameters = 0)
    class DoubleLineData : LiveItemListTab(2)

    override val layoutId: Int get() {
        return R.layout.main_home_list_double_item
    }

    override fun onItemViewCreated(itemView: View) {
        leftItemView = itemView.findViewById(R.id.item_view_1)
        rightItemView = itemView.findViewById(R.id.item_view_2)
        container = itemView.findViewById(R.id.layout_container)
    }

    fun setOnItemClickListener(listener: ((Item, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun onBind(position: Int, data: DoubleLineData, uiData: Any) {
        // The bottom margin is set again on every bind rather than once at creation.
        itemView.setMarginBottom(
            AppContext.getContext()
                .getResources().getDimensionPixelSize(R.dimen.d_8)
        )
        //先全部隐藏
        leftItemView?.setInvisible()
        // Hiding both cells first means a cell with no matching item stays hidden, for example
        // when items is null or holds a single entry.
        rightItemView?.setInvisible()

        //消除之前的点击事件
        leftItemView?.setOnClickListener(null)
        // Without this, a recycled cell would keep the click target of the item it showed before.
        rightItemView?.setOnClickListener(null)

        // Only indices 0 and 1 are used, so a third or later item is ignored.
        data.items?.forEachIndexed { index, it ->
            when (index) {
                0 -> {
                    leftItemView?.bindItem(it, data, position)
                }

                1 -> {
                    rightItemView?.bindItem(it, data, position)
                }
            }
        }
    }

    /**
     * Clearing passes nulls so that neither cell keeps its animated cover after release.
     */
    override fun clear(position: Int, data: Any, uiData: Any) {
        leftItemView?.setCoverWebpImage(null, null)
        rightItemView?.setCoverWebpImage(null, null)
    }

    /**
     * getOrNull gives a null cover pair for a missing item, which clears that cell, and data of
     * any other type leaves both cells untouched.
     */
    override fun bind(position: Int, data: Any, uiData: Any) {
        if (data is DoubleLineData) {
            leftItemView?.setCoverWebpImage(
                data.items?.getOrNull(0)?.liveShowEntity?.webpCover,
                data.items?.getOrNull(0)?.liveShowEntity?.webpLocationCrop
            )
            rightItemView?.setCoverWebpImage(
                data.items?.getOrNull(1)?.liveShowEntity?.webpCover,
                data.items?.getOrNull(1)?.liveShowEntity?.webpLocationCrop
            )
        }
    }

    /**
     * Marks the cell visible and enabled, applies the layout for the item's action, and then
     * installs a click listener for the item in every case.
     */
    fun HomeAnchorItemView.bindItem(data: Item, viewData: DoubleLineData, position: Int) {
        val layoutChanged: Boolean
        val action = data.action
        val coverContents = data.coverContents
        // Which parts the cell shows (title, nickname, label, hotRate, border) depends on the tags
        // listed in coverContents, and a null list shows none of them.
        val hasTitle = coverContents?.contains("title") == true
        val hasNickname = coverContents?.contains("nickname") == true
        this.setVisible()
        this.setEnabledFlag(true)
        when (action) {
            "live" -> {
                // layout type 2: live cover
                layoutChanged = layoutType != 2
                // layoutChanged is true only when the cell last held a different layout type, for
                // example a big-cover item at type 5 followed by a live item.
                layoutType = 2
                val liveShowEntity = data.liveShowEntity
                liveShowEntity?.let {
                    setFullImageType(false)
                    if (layoutChanged) {
                        // When the layout type has changed, the cover is set in a post, which runs
                        // later from the view's message queue instead of during this bind.
                        this.post {
                            this.bindLiveCover(it)
                        }
                    } else {
                        this.setCoverImage(it.listShowCover, it.staticCoverLocationCrop)
                        this.setCoverWebpImage(null, null)
                    }
                    this.setTitleHighlight(true)
                    this.setSubTitleIcon(R.drawable.icons_home_live)
                    this.setGender(null)
                    // A non-null distanceHuman takes over the subtitle and shows the location icon
                    // and gender. For example, with the distance "1.2km" the title tag is not
                    // used, and the audience count is cleared further down.
                    val money = it.distanceHuman
                    if (money != null) {
                        this.setSubTitle(money)
                        this.setSubTitleIcon(R.drawable.icons_home_location)
                        this.setGender(it.user?.sex)
                    } else {
                        if (hasTitle) {
                            this.setSubTitle(it.title)
                        } else {
                            this.setSubTitle("")
                        }
                    }
                    if (hasNickname) {
                        this.setTitle(it.user.nickname)
                    } else {
                        // Without the nickname tag, the title is a fixed text and the highlight
                        // set above is turned off.
                        this.setTitle("Streamly")?.setTitleHighlight(false)
                    }
                    if (coverContents?.contains("label") == true) {
                        // The tag image falls back from the item pendant to the room entrance
                        // image and then to roomTypePic.
                        this.setPkTagVisible(it.isOnPk)?.setPkTag(
                            data.pendant ?: it.roomEntrance?.image ?: it.roomTypePic,
                            it.isOnPlunderPk
                        )
                    } else {
                        this.setPkTagVisible(false)?.setPkTag(null)
                    }
                    // The audience count needs the hotRate tag and no distance, because a distance
                    // has already taken the subtitle.
                    if (coverContents?.contains("hotRate") == true && money == null) {
                        this.setAudienceCount(NumberFormatUtils.format(it.getHotRate()))
                    } else {
                        this.setAudienceCount(null)
                    }
                    val border = it.roomOuterFrame
                    // A border is drawn only when the tag is listed and the entry has an outer
                    // frame, and it is cleared otherwise.
                    if (coverContents?.contains("border") == true &&
                        border != null
                    ) {
                        this.setCoverBorderImage(border.image)
                    } else {
                        this.setCoverBorderImage(null)
                    }
                }
            }

            "video" -> {

            }

            else -> {
                // layout type 5: big cover
                layoutChanged = layoutType != 5
                // The big-cover layout clears the border, the tag and the subtitle that a live
                // layout may have left on a reused cell.
                layoutType = 5
                this.setFullImageType(true)
                    .setCoverBorderImage(null)
                    .setPkTagVisible(false)
                    .setPkTag(null)
                    .setSubTitle(null)
                // The cover is set in a post when the layout type has changed, the same way as in
                // the live branch.
                if (layoutChanged) {
                    this.post {
                        this.bindCover(data)
                    }
                } else {
                    this.setCoverImage(data.cover, null)
                    this.setCoverWebpImage(null, null)
                }
            }
        }

        this.setOnClickListener { view ->
            onItemClick(data, position, viewData, view)
        }
    }

    private fun HomeAnchorItemView.bindCover(data: Item) {
        this.setCoverImage(data.cover, null)
        this.setCoverWebpImage(null, null)
    }

    private fun HomeAnchorItemView.bindLiveCover(info: LiveShowEntity) {
        this.setCoverImage(info.listShowCover, info.staticCoverLocationCrop)
        this.setCoverWebpImage(null, null)
    }

    private fun onItemClick(
        data: Item,
        position: Int,
        viewData: DoubleLineData,
        view: View
    ) {
        // The listener runs before the trace is reported.
        onItemClickListener?.invoke(data, position)
        reportTrace(data, viewData.showcaseName, position)
    }

    /**
     * Sends nothing for a null item. componentItemAction is set only when the item's type is
     * "live" or "aggregate", and is left out otherwise.
     */
    private fun reportTrace(data: Item?, mTraceShowcaseName: String?, position: Int) {
        if (data != null) {
            try {
                val fields: MutableMap<TraceEventField, String?> = mutableMapOf()
                fields[TraceEventField.componentName] = data.parentComponent?.name
                fields[TraceEventField.componentType] =
                    data.parentComponent?.getComponentTypeText()
                if ("live" == data.type) {
                    fields[TraceEventField.componentItemAction] = "直播间"
                } else if ("aggregate" == data.type) {
                    fields[TraceEventField.componentItemAction] = "聚合页"
                }
                fields[TraceEventField.componentItemPosition] =
                    ComponentTypeLabel.getInstance().nextIndex(position).toString()
                fields[TraceEventField.showcaseName] = mTraceShowcaseName
                TraceManager.getInstance().trace(TraceEvent.BannerView, fields)
            } catch (e: Exception) {
                logger.info("上报traceBannerView失败", e)
            }
        }
    }
}
