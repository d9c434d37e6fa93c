/*
 * Binds PlainItemListTab rows into a two-slot layout, filling each HomeAnchorItemView from the
 * first two entries of the row's items list. bind hides and resets both slots, fills each present
 * entry through bindAnchorView according to its action, then calls refreshCovers. The holder keeps
 * the bound row and a visible flag, and the adapter's attach and detach callbacks flip that flag.
 * refreshCovers shows the animated WebP cover only while the flag is true. Clicks go through
 * handleAction, which opens a live room through the view model or navigates through the router.
 */
package com.sysavik.module_main.follow.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setInvisible
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.viewmodel.FollowsPageViewModel
import ui.home.PlainItemListTab
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import region.RegionManager
import router.RouterHolder

class RecommendItemBinder(
    private val viewMode: FollowsPageViewModel,
    private val context: Context
) : ItemBinder<PlainItemListTab, RecommendItemBinder.ViewHolder>() {

    /**
     * Keeps the row being shown and whether it is attached, so covers can be refreshed on attach
     * or detach without rebinding.
     */
    class ViewHolder(
        itemView: View,
        private val viewMode: FollowsPageViewModel,
        private val context: Context
    ) : ItemViewHolder<PlainItemListTab>(itemView) {

        private var item: PlainItemListTab? = null
        /**
         * Starts false, so a newly created holder shows no WebP cover until onAttach runs.
         */
        private var visible: Boolean = false

        /**
         * Order matters here. Both slots are hidden and lose their listeners first, so a slot with
         * no entry stays blank and unclickable on a recycled view. For example, an items list of
         * size 1 leaves item_view_2 invisible. refreshCovers runs last because the live and
         * default paths both clear the WebP cover.
         */
        fun bind(data: PlainItemListTab, position: Int) {
            item = data

            // 确保容器的间距正确
            getView<View>(R.id.layout_container).setMarginBottom(
                AppContext.context.resources.getDimensionPixelSize(R.dimen.d_8)
            )

            val item1 = getView(R.id.item_view_1) as HomeAnchorItemView
            val item2 = getView(R.id.item_view_2) as HomeAnchorItemView

            // 先将两个视图设为不可见，并清除点击监听器
            item1.setInvisible()
            item2.setInvisible()
            item1.setOnClickListener(null)
            item2.setOnClickListener(null)

            // 处理第一个 item
            data.items?.getOrNull(0)?.let { item ->
                bindAnchorView(item1, item)
            }

            // 处理第二个 item
            data.items?.getOrNull(1)?.let { item ->
                bindAnchorView(item2, item)
            }

            // 刷新 WebP 封面（根据数据和可见性状态）
            refreshCovers()
        }

        /**
         * Makes the slot visible and enabled, configures it by item.action, and always installs a
         * click listener for the item; the video branch changes nothing else.
         */
        private fun bindAnchorView(anchorItemView: HomeAnchorItemView, item: Item) {
            setVisible(anchorItemView)
            anchorItemView.setEnabledFlag(true)

            when (item.action) {
                "live" -> {
                    // 判断布局类型是否发生变化（2 为直播布局）
                    val needPostLayout = (anchorItemView.layoutType != 2)

                    // 设置直播布局相关属性
                    anchorItemView.layoutType = 2

                    // If liveShowEntity is null, only the layout type, visibility and click
                    // listener change; text and covers keep their earlier values.
                    item.liveShowEntity?.let { liveShowEntity ->
                        anchorItemView.setFullImageType(false)

                        if (needPostLayout) {
                            // 布局刚切换时用 post 延迟更新封面
                            anchorItemView.post {
                                applyLiveCover(anchorItemView, liveShowEntity)
                                // Puts back the animated cover cleared above while the row is attached.
                                refreshCovers()
                            }
                        } else {
                            // 布局已稳定，直接设置封面
                            anchorItemView.setCoverImage(
                                liveShowEntity.listShowCover,
                                liveShowEntity.staticCoverLocationCrop
                            )
                            anchorItemView.setCoverWebpImage(null, null)
                        }

                        // These are the defaults for a live entry without a distance; the branch
                        // below replaces the icon and gender when distanceHuman is set.
                        anchorItemView.setTitleHighlight(true)
                        anchorItemView.setSubTitleIcon(R.drawable.icons_home_live)
                        anchorItemView.setGender(null)

                        // With distanceHuman present, the subtitle is the distance, the icon is
                        // the location icon and gender comes from the user's sex. Without it, the
                        // subtitle is the room title, the icon is the live icon and no gender is
                        // shown.
                        if (liveShowEntity.distanceHuman != null) {
                            anchorItemView.setSubTitle(liveShowEntity.distanceHuman)
                            anchorItemView.setSubTitleIcon(R.drawable.icons_home_location)
                            anchorItemView.setGender(liveShowEntity.user?.sex)
                        } else {
                            anchorItemView.setSubTitle(liveShowEntity.title)
                        }

                        anchorItemView.setTitle(liveShowEntity.user.nickname)
                        // The PK tag image is the first non-null of the item's pendant, the room
                        // entrance image and roomTypePic.
                        anchorItemView
                            .setPkTagVisible(liveShowEntity.isOnPk)
                            .setPkTag(
                                item.pendant ?: liveShowEntity.roomEntrance?.image ?: liveShowEntity.roomTypePic,
                                liveShowEntity.isOnPlunderPk
                            )

                        // The formatted hotRate is shown only when there is no distance, so one
                        // slot never shows both.
                        if (liveShowEntity.distanceHuman == null)
                            anchorItemView.setAudienceCount(NumberFormatUtils.format(liveShowEntity.hotRate))
                        else
                            anchorItemView.setAudienceCount(null)

                        // The border is cleared explicitly when there is no frame, so a recycled
                        // slot does not keep the previous row's border.
                        if (liveShowEntity.roomOuterFrame != null) {
                            liveShowEntity.roomOuterFrame?.let { roomOuterFrame ->
                                anchorItemView.setCoverBorderImage(roomOuterFrame.image)
                            }
                        } else {
                            anchorItemView.setCoverBorderImage(null)
                        }
                    }
                }
                "video" -> {
                    // 视频类型不做额外处理
                }
                else -> {
                    // 判断布局类型是否发生变化（5 为图片布局）
                    val needPostLayout = (anchorItemView.layoutType != 5)

                    // 设置图片布局相关属性
                    anchorItemView.layoutType = 5
                    // Image entries reset every live-only decoration, so a slot that last showed a
                    // live entry loses its border, PK tag and subtitle.
                    anchorItemView
                        .setFullImageType(true)
                        .setCoverBorderImage(null)
                        .setPkTagVisible(false)
                        .setPkTag(null)
                        .setSubTitle(null)

                    if (needPostLayout) {
                        // 布局刚切换时用 post 延迟更新封面
                        anchorItemView.post {
                            applyCover(anchorItemView, item)
                        }
                    } else {
                        // 布局已稳定，直接设置封面
                        anchorItemView.setCoverImage(item.cover, null)
                        anchorItemView.setCoverWebpImage(null, null)
                    }
                }
            }

            // 设置点击监听
            anchorItemView.setOnClickListener { view ->
                onItemClick(item, view)
            }
        }

        private fun applyLiveCover(
            anchorItemView: HomeAnchorItemView,
            liveShowEntity: LiveShowEntity
        ) {
            // 直播类型：设置静态封面并清除 WebP 封面
            anchorItemView.setCoverImage(
                liveShowEntity.listShowCover,
                liveShowEntity.staticCoverLocationCrop
            )
            anchorItemView.setCoverWebpImage(null, null)
        }

        private fun applyCover(
            anchorItemView: HomeAnchorItemView,
            item: Item
        ) {
            // 图片类型：设置封面并清除 WebP 封面
            anchorItemView.setCoverImage(item.cover, null)
            anchorItemView.setCoverWebpImage(null, null)
        }

        private fun onItemClick(item: Item, view: View) {
            handleAction(item)
        }

        /**
         * Dispatches on action. live opens the room through the view model, passing the parent
         * component name or an empty string. route opens item.target, or an empty path when the
         * target is null. aggregate navigates with the current region code and the item id. Any
         * other action, including video, does nothing.
         */
        private fun handleAction(item: Item) {
            when (item.action) {
                "live" -> viewMode.openLiveRoom(
                    item,
                    item.parentComponent?.name ?: ""
                )
                "route" -> {
                    var path = item.target ?: ""
                    if (path.contains("showme://post_detail_page") && path.contains("?")) {
                        path += "&entryPoint=首页橱窗"
                    }
                    val intent = Router(path, context)
                    intent.open()
                }
                "aggregate" -> {
                    RouterHolder.getInstance()
                        .build("/home/aggregate")
                        .withString("regionCode", RegionManager.getManager().region)
                        .withString("showcase_id", item.id)
                        .navigation()
                }
            }
        }

        fun onAttach() {
            setVisibleState(true)
        }

        fun onDetach() {
            setVisibleState(false)
        }

        private fun setVisibleState(value: Boolean) {
            if (value != this.visible) {
                this.visible = value
                refreshCovers() // 只有 visible 状态改变时才刷新 WebP
            }
        }

        /**
         * Returns early before the first bind. For each of the first two entries, it sets the WebP
         * cover from liveShowEntity while the row is visible, passing nulls when the entry has no
         * liveShowEntity, and clears the cover otherwise. Slots without an entry are not touched.
         */
        private fun refreshCovers() {
            val item = item ?: return

            val item1 = getView(R.id.item_view_1) as HomeAnchorItemView
            val item2 = getView(R.id.item_view_2) as HomeAnchorItemView

            item.items?.getOrNull(0)?.let {
                if (visible) {
                    item1.setCoverWebpImage(it.liveShowEntity?.webpCover,
                        it.liveShowEntity?.webpLocationCrop)
                } else {
                    item1.setCoverWebpImage(null, null)
                }
            }

            item.items?.getOrNull(1)?.let {
                if (visible) {
                    item2.setCoverWebpImage(it.liveShowEntity?.webpCover,
                        it.liveShowEntity?.webpLocationCrop)
                } else {
                    item2.setCoverWebpImage(null, null)
                }
            }
        }
    }

    /**
     * These adapter callbacks are the only callers of onAttach and onDetach, so they alone drive
     * the holder's visible flag.
     */
    override fun onViewAttached(holder: ViewHolder) {
        // 执行 ViewHolder 的附加逻辑
        holder.onAttach()
    }

    override fun onViewDetached(holder: ViewHolder) {
        // 执行 ViewHolder 的分离逻辑
        holder.onDetach()
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is PlainItemListTab
    }

    /**
     * Every holder receives the binder's own view model and context, which handleAction later uses
     * for live rooms and routing.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.main_home_list_double_item,
            parent,
            false
        )

        return ViewHolder(
            view,
            viewMode,
            context
        )
    }

    override fun bindViewHolder(holder: ViewHolder, data: PlainItemListTab, position: Int) {
        holder.bind(data, position)
    }

    /**
     * Because this always returns true, whether a row is rebound is decided entirely by
     * areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: PlainItemListTab,
        newItem: PlainItemListTab
    ): Boolean {
        // 总是认为是相同的 item
        return true
    }

    /**
     * Entries past index 1 are ignored, matching what bind displays. Entries are compared with
     * their equals, and two null lists compare equal because both sides yield null.
     */
    override fun areContentsTheSame(
        oldItem: PlainItemListTab,
        newItem: PlainItemListTab
    ): Boolean {
        // 比较前两个 item 是否相同
        return oldItem.items?.getOrNull(0) == newItem.items?.getOrNull(0) &&
               oldItem.items?.getOrNull(1) == newItem.items?.getOrNull(1)
    }
}
