/*
 * Shows one row of the home list with up to two anchor cards, filled from the first two entries of
 * the row's items. onItemViewCreated caches the two cards and the container. onBind hides and
 * unbinds both cards, then bindItem fills each card according to its item's action. Later, bind
 * puts animated webp covers on the cards and clear removes them again. Clicks go first to the
 * listener set through setOnItemClickListener and then to a BannerView trace event. The cached
 * views are reused across rebinds, so each bind must reset whatever the previous item set.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.view.ViewGroup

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

import ui.home.PlainItemListTab

class LiveLineHolder : BaseRecycleHolder<LiveLineHolder.LiveLineViewData, Any>(), HolderBinder {
    private val logger: Logger2 = LoggerFactory.getLogger("LiveLineHolder")

    /**
     * Null until onItemViewCreated runs; every use is null-safe, so binding before the view exists
     * does nothing.
     */
    private var leftItemView: HomeAnchorItemView? = null
    private var rightItemView: HomeAnchorItemView? = null
    private var containerLayout: ViewGroup? = null
    /**
     * Set from outside through setOnItemClickListener; receives the clicked item and the position
     * passed to onBind, not the card index.
     */
    private var onItemClickListener: ((com.sysavik.lib_common.bean.response.home.Item?, Int) -> Unit)? = null
    override val layoutId = R.layout.main_home_list_double_item


    override fun onItemViewCreated(itemView: View) {
        leftItemView = itemView.findViewById(R.id.item_view_1)
        rightItemView = itemView.findViewById(R.id.item_view_2)
        containerLayout = itemView.findViewById(R.id.layout_container)
    }

    override fun onBind(position: Int, data: LiveLineViewData, uiData: Any) {
        // Applied on every bind so the gap below the row is fixed, whatever a recycled view
        // carried before.
        itemView.setMarginBottom(AppContext.instance.resources.getDimensionPixelSize(R.dimen.d_8))

        // Both cards start hidden with no click listener, and only cards that receive an item are
        // shown again. A row with one item leaves the right card invisible but still taking space,
        // and a null items list leaves both cards hidden.
        leftItemView?.setInvisible()
        rightItemView?.setInvisible()
        leftItemView?.setOnClickListener(null)
        rightItemView?.setOnClickListener(null)
        // Only indices 0 and 1 are bound; a third item is ignored.
        data.items?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    leftItemView?.let {
                        bindItem(it, item, data, position)
                    }
                }

                1 -> {
                    rightItemView?.let {
                        bindItem(it, item, data, position)
                    }
                }
            }
        }
    }

    fun bindItem(
        itemView: HomeAnchorItemView,
        data: com.sysavik.lib_common.bean.response.home.Item,
        viewData: LiveLineViewData,
        position: Int
    ) {
        // Shown and enabled for every action, because onBind hid the card beforehand.
        itemView.setVisible()
        itemView.setEnabledFlag(true)
        // The branch is chosen by action, while the trace event below chooses its label by type.
        when (data.action) {
            "live" -> {
                // Compared before assigning. When the card switches layout type, the cover is set
                // through post, on a later pass of the view's message queue; when the type is
                // unchanged, it is set at once.
                val isLayoutTypeChanged = itemView.layoutType != 2
                itemView.layoutType = 2
                val liveShowEntity = data.liveShowEntity
                // A live item without a live entity leaves the card's content as it was; the card
                // is only shown and given a click listener.
                if (liveShowEntity != null) {
                    itemView.setFullImageType(false)
                    if (isLayoutTypeChanged) {
                        itemView.post {
                            bindLiveCover(itemView, liveShowEntity)
                        }
                    } else {
                        itemView.setCoverImage(liveShowEntity.getListShowCover(), liveShowEntity.getStaticCoverLocationCrop())
                        itemView.setCoverWebpImage(null, null)
                    }

                    itemView.setTitleHighlight(true)
                    // The live icon is the default and is replaced by the location icon when a
                    // distance is available.
                    itemView.setSubTitleIcon(R.drawable.icons_home_live)
                    itemView.setGender(null)
                    // Subtitle priority: first the distance text, with location icon and gender;
                    // otherwise the room title if coverContents contains "title"; otherwise empty.
                    if (liveShowEntity.getDistanceHuman() != null) {
                        itemView.setSubTitle(liveShowEntity.getDistanceHuman())
                        itemView.setSubTitleIcon(R.drawable.icons_home_location)
                        itemView.setGender(liveShowEntity.getUser()?.sex)
                    } else if (data.coverContents?.contains("title") == true) {
                        itemView.setSubTitle(liveShowEntity.getTitle())
                    } else {
                        itemView.setSubTitle("")
                    }

                    if (data.coverContents?.contains("nickname") == true) {
                        itemView.setTitle(liveShowEntity.getUser()?.nickname ?: "")
                    } else {
                        // Without "nickname" in coverContents, the title is this fixed text, and
                        // the highlight switched on above is turned off again.
                        itemView.setTitle("Zalvevia")?.setTitleHighlight(false)
                    }
                    // Tag image is the pendant if present, otherwise the room entrance image,
                    // falling back to the room type picture; tag visibility follows isOnPk.
                    if (data.coverContents?.contains("label") == true) {
                        itemView.setPkTagVisible(liveShowEntity.isOnPk())
                            ?.setPkTag(
                                if (data.pendant == null) {
                                    liveShowEntity.getRoomEntrance()?.image
                                        ?: liveShowEntity.getRoomTypePic()
                                } else {
                                    data.pendant
                                }, liveShowEntity.isOnPlunderPk()
                            )
                    } else {
                        itemView.setPkTagVisible(false)?.setPkTag(null)
                    }
                    // The audience count appears only with "hotRate" and no distance. For example,
                    // an item with both hotRate and a distance shows the distance subtitle and no
                    // count.
                    if (data.coverContents?.contains("hotRate") == true && liveShowEntity.getDistanceHuman() == null) {
                        itemView.setAudienceCount(NumberFormatUtils.format(liveShowEntity.getHotRate()))
                    } else {
                        itemView.setAudienceCount(null)
                    }
                    // The border appears only when requested and a frame exists; otherwise it is
                    // cleared so a recycled card does not keep an old frame.
                    if (data.coverContents?.contains("border") == true && liveShowEntity.getRoomOuterFrame() != null) {
                        liveShowEntity.getRoomOuterFrame()?.let {
                            itemView.setCoverBorderImage(it.image)
                        }
                    } else {
                        itemView.setCoverBorderImage(null)
                    }

                }
            }

            "video" -> {
                // video items are left unbound here
            }

            else -> {
                // Non-live actions use the full-image layout and clear every live-only decoration
                // (border, tag, subtitle) before showing the item's plain cover.
                val isLayoutTypeChanged = itemView.layoutType != 5
                itemView.layoutType = 5
                itemView.setFullImageType(true).setCoverBorderImage(null).setPkTagVisible(false).setPkTag(null).setSubTitle(null)
                if (isLayoutTypeChanged) {
                    itemView.post {
                        bindItemCover(itemView, data)
                    }
                } else {
                    itemView.setCoverImage(data.cover, null)
                    itemView.setCoverWebpImage(null, null)
                }
            }
        }

        // Replaced on each bind, capturing this item and the row position.
        itemView.setOnClickListener {
            onItemClick(this, data, position, viewData, it)
        }
    }

    /**
     * Sets the static cover and drops any animated webp cover; called through post when the layout
     * type changed.
     */
    private fun bindLiveCover(itemView: HomeAnchorItemView, liveShowEntity: LiveShowEntity) {
        itemView.setCoverImage(liveShowEntity.getListShowCover(), liveShowEntity.getStaticCoverLocationCrop())
        itemView.setCoverWebpImage(null, null)
    }

    /**
     * Non-live counterpart of bindLiveCover, with no crop.
     */
    private fun bindItemCover(itemView: HomeAnchorItemView, data: com.sysavik.lib_common.bean.response.home.Item) {
        itemView.setCoverImage(data.cover, null)
        itemView.setCoverWebpImage(null, null)
    }

    private fun onItemClick(
        holder: LiveLineHolder,
        data: com.sysavik.lib_common.bean.response.home.Item,
        position: Int,
        viewData: LiveLineViewData,
        view: View
    ) {
        // The listener runs first; the trace is sent even when no listener is set.
        holder.onItemClickListener?.invoke(data, position)
        //banner上报
        traceBannerView(data, viewData.showcaseName, position)
    }

    /**
     * Builds the field map for a BannerView event; values such as a missing parent component go in
     * as null.
     */
    private fun traceBannerView(
        item: com.sysavik.lib_common.bean.response.home.Item?,
        mTraceShowcaseName: String?,
        position: Int
    ) {
        // Any exception while building or sending the event is logged and swallowed, so the click
        // handling still completes.
        try {
            item?.let {
                val diMap = mutableMapOf<TraceEventField, String?>()
                diMap[TraceEventField.componentName] = it.parentComponent?.name
                diMap[TraceEventField.componentType] = it.parentComponent?.getComponentTypeText()
                // Only the types "live" and "aggregate" get an action label; other types leave
                // that field out.
                when (it.type) {
                    "live" -> {
                        diMap[TraceEventField.componentItemAction] = "直播间"
                    }

                    "aggregate" -> {
                        diMap[TraceEventField.componentItemAction] = "聚合页"
                    }
                }
                diMap[TraceEventField.componentItemPosition] =
                    ComponentTypeLabel.getInstance().nextIndex(position).toString()
                diMap[TraceEventField.showcaseName] = mTraceShowcaseName
                TraceManager.getInstance().trace(TraceEvent.BannerView, diMap)
            }
        } catch (e: Exception) {
            logger.error("上报traceBannerView失败", e)
        }
    }

    /**
     * Removes the animated covers from both cards and leaves the static covers in place.
     */
    override fun clear(
        position: Int,
        data: Any,
        uiData: Any
    ) {
        leftItemView?.setCoverWebpImage(null, null)
        rightItemView?.setCoverWebpImage(null, null)
    }

    /**
     * Adds animated webp covers from items 0 and 1 after onBind cleared them. With fewer items,
     * getOrNull yields null, which clears the webp on that card. Data of any other type is
     * ignored.
     */
    override fun bind(position: Int, data: Any, uiData: Any) {
        if (data is LiveLineViewData) {
            leftItemView?.let {
                val webpCover = data.items?.getOrNull(0)?.liveShowEntity?.webpCover
                val webpLocationCrop = data.items?.getOrNull(0)?.liveShowEntity?.webpLocationCrop
                it.setCoverWebpImage(webpCover, webpLocationCrop)
            }
            rightItemView?.let {
                val webpCover = data.items?.getOrNull(1)?.liveShowEntity?.webpCover
                val webpLocationCrop = data.items?.getOrNull(1)?.liveShowEntity?.webpLocationCrop
                it.setCoverWebpImage(webpCover, webpLocationCrop)
            }

        }
    }

    class LiveLineViewData : PlainItemListTab(8)

    /**
     * Passing null removes the listener, so clicks are then only traced.
     */
    fun setOnItemClickListener(listener: ((com.sysavik.lib_common.bean.response.home.Item?, Int) -> Unit)?) {
        this.onItemClickListener = listener
    }
}
