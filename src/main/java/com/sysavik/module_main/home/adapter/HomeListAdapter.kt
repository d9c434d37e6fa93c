/*
 * Binds each Item to a HomeAnchorItemView inside a shared list item layout. layoutType sets the
 * geometry: 1 gives a single full-width column, 2 gives alternating left and right margins, and 9
 * gives a fixed-width strip capped at nine cards, where the last card carries a "more" view. The
 * Item's action then picks which fields fill the card, and any other action falls back to a
 * full-image cover. Because holders are recycled, every bind first resets the "more" view and the
 * enabled flag before the branches change them.
 */
package com.sysavik.module_main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.bean.response.home.VideoListJumpBean
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import kotlin.math.min
import log.Logger
import router.RouterHolder

class HomeListAdapter(
    private val items: List<Item>,
    private val layoutType: Int
) :
    RecyclerView.Adapter<HomeListAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Receives the item and the position captured when the holder was bound.
     */
    var itemClickListener: ((Item, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val itemView = holder.itemView.findViewById<HomeAnchorItemView>(R.id.item_view)
        val layoutContainer = holder.itemView.findViewById<ViewGroup>(R.id.layout_container)
        val layoutMore = holder.itemView.findViewById<ViewGroup>(R.id.layout_more)
        // These resets run before every branch because a recycled holder may still show state from
        // a previous binding, such as a visible "more" view or a disabled card.
        holder.itemView.setMarginBottom(
            AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_11)
        )
        layoutMore.setGone()
        itemView.setEnabledFlag(true)
        when (layoutType) {
            1 -> {
                itemView.setMarginLeft(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
                itemView.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
            }
            2 -> {
                // Even positions get d_16 on the left and d_5 on the right, and odd positions get
                // the reverse. For example, position 3 gets d_5 left and d_16 right.
                if (position % 2 == 0) {
                    itemView.setMarginLeft(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
                    itemView.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_5))
                } else {
                    itemView.setMarginLeft(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_5))
                    itemView.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
                }
            }
            // Both the card and its container are fixed at d_148 wide. Only the first card gets
            // the d_16 leading margin, and every card gets d_8 on its right.
            9 -> {
                itemView.setWidth(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_148))
                layoutContainer.setWidth(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_148))
                if (position == 0) {
                    //主播播放控件 第一个
                    layoutContainer.setMarginLeft(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16))
                    layoutContainer.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_8))
                } else {
                    // With more than nine items, getItemCount caps the list at nine, so position 8
                    // is the last card shown. Its container grows by d_80, which makes room for
                    // the "more" view revealed next to it.
                    if (items.size > 9 && position == 8) {
                        //显示最后一个GONE的控件
                        layoutContainer.setWidth(
                            AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_148) +
                                    AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_80)
                        )
                        if (items.size > 9) {
                            layoutMore.setVisible()
                        }
                    }
                    //普通直播控件 默认第X个
                    layoutContainer.setMarginLeft(0)
                    layoutContainer.setMarginRight(AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_8))
                }
            }
        }
        // Dispatches on the item's action. "route" and "video" use a plain cover with a like
        // count, "live" uses the room data, and anything else falls back to a full-image cover.
        when (items[position].action) {
            "route" -> {
                // A missing like count is shown as zero.
                itemView.layoutType = layoutType
                itemView
                    .setEnabledFlag(false)
                    .setFullImageType(false)
                    .setCoverBorderImage(null)
                    .setCoverUrl(items[position].cover)
                    .setPkTagVisible(false)
                    .setPkTag(null)
                    .setLikeIcon(true)
                    .setAudienceCount(NumberFormatUtils.formatNumber(items[position].likes?.toDouble() ?: 0.toDouble()))
                    .setTitle(items[position].nickname)
                    .setSubTitle(null)
            }
            "live" -> {
                itemView.layoutType = layoutType
                //直播间
                val liveShowEntity = items[position].liveShowEntity
                // coverContents works as a set of flags ("title", "nickname", "label", "hotRate",
                // "border") that decide which parts of the live card are filled.
                liveShowEntity?.let {
                    itemView
                        .setFullImageType(false)
                        .setCoverImage(
                            it.listShowCover,
                            it.webpLocationCrop
                        )
                        .setLikeIcon(false)
                        .setTitleHighlight(true)
                    itemView.setSubTitleIcon(R.drawable.icons_home_live)
                    itemView.setGender(null)
                    // A known distance takes the subtitle slot, switches the icon to the location
                    // icon and shows the streamer's gender. Without a distance, the subtitle is
                    // the room title when "title" is listed and empty otherwise.
                    if (it.distanceHuman != null) {
                        itemView.setSubTitle(it.distanceHuman)
                        itemView.setSubTitleIcon(R.drawable.icons_home_location)
                        itemView.setGender(it.user?.sex)
                    } else {
                        if (items[position].coverContents?.contains("title") == true) {
                            itemView.setSubTitle(it.title)
                        } else {
                            itemView.setSubTitle("")
                        }
                    }


                    if (items[position].coverContents?.contains("nickname") == true) {
                        itemView.setTitle(it.user.nickname)
                    } else {
                        // Without the "nickname" flag, the title is the fixed text "Streamora" and
                        // is not highlighted.
                        itemView.setTitle("Streamora").setTitleHighlight(false)
                    }

                    if (items[position].coverContents?.contains("label") == true) {
                        // The tag image comes from the first non-null of: the item pendant, the
                        // room entrance image, and the room type picture. The PK tag is shown only
                        // while the room is in a PK.
                        val tag = items[position].pendant ?: it.roomEntrance?.image ?: it.roomTypePic
                        itemView.setPkTagVisible(it.isOnPk)
                            .setPkTag(tag, it.isOnPlunderPk)
                    } else {
                        itemView.setPkTagVisible(false)
                            .setPkTag(null)
                    }

                    // The heat count appears only when no distance is shown, so distance and
                    // audience count never appear together.
                    if (items[position].coverContents?.contains("hotRate") == true && it.distanceHuman == null) {
                        itemView.setAudienceCount(NumberFormatUtils.formatNumber(it.hotRate))
                    } else {
                        itemView.setAudienceCount(null)
                    }

                    // In layoutType 1 the border prefers hugeImage and falls back to image; every
                    // other layout uses image.
                    if (items[position].coverContents?.contains("border") == true && it.roomOuterFrame != null) {
                        val frame = it.roomOuterFrame
                        frame?.let { r ->
                            itemView.setCoverBorderImage(if (layoutType == 1) r.hugeImage ?: r.image else r.image)
                        }
                    } else {
                        itemView.setCoverBorderImage(null)
                    }
                }
            }
            "video" -> {
                itemView.layoutType = layoutType
                itemView.setEnabledFlag(false)
                items[position].videoInfo?.let { videoInfo ->
                    itemView
                        .setFullImageType(false)
                        .setCoverBorderImage(null)
                        .setCoverUrl(videoInfo.cover)
                        .setPkTagVisible(false)
                        .setPkTag(null)
                        .setAudienceCount(NumberFormatUtils.formatNumber(videoInfo.likes))
                        .setLikeIcon(true)
                    itemView
                        .setTitle(videoInfo.user?.nickname ?: "")
                        .setSubTitle(null)
                }
            }
            else -> {
                // The fallback forces layoutType 5 on the view whatever the adapter's layoutType
                // is, and it shows the cover without a crop location.
                itemView.layoutType = 5
                itemView
                    .setFullImageType(true)
                    .setCoverBorderImage(null)
                    .setPkTagVisible(false)
                    .setPkTag(null)
                    .setCoverImage(items[position].cover, null)
                    .setSubTitle(null)
            }
        }
        // The "more" view sends every item, including those beyond the nine shown, to the video
        // list. They are copied into a new ArrayList and wrapped in a VideoListJumpBean, then
        // passed as a Serializable extra.
        layoutMore.setOnClickListener {
            RouterHolder.getInstance().build("/home/video_list")
                .withSerializable("videoList", VideoListJumpBean(
                    arrayListOf<Item>().apply {
                        addAll(items)
                    }
                ))
                .navigation()
        }
        holder.itemView.setOnClickListener {
            // The position is fixed when the listener is set, so it reflects the binding-time
            // position rather than any later move.
            itemClickListener?.invoke(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        Logger.d("HomeListAdapter", "onCreateViewHolder")
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.main_home_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // In layoutType 9 the count never exceeds nine. For example, 14 items show 9 and 4 items
        // show 4.
        if (layoutType == 9) {
            return if (items.size > 9) {
                min(items.size, 9)
            } else {
                items.size
            }
        }
        return items.size
    }
}
