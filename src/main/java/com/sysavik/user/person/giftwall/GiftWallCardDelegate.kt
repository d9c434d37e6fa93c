/*
 * Binds one gift-wall card row in a multi-type list: a title, a count, a nested four-column grid
 * of records, and a toggle icon for showing more or less. A full bind goes through bindViewHolder,
 * while the diff scope names four properties by string key, and bindPayload redraws only the parts
 * whose keys it receives. Taps on the toggle are reported through the onMoreClick callback if one
 * is set.
 */
package com.sysavik.user.person.giftwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseInfo
import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseList
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.user.R
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.MultipleViewTypeAdapter
import net.fennerel.lib.PayloadList

class GiftWallCardDelegate : ItemBinder<GiftWallCardResponseList, ItemViewHolder<GiftWallCardResponseList>>() {

    /**
     * Receives the bind-time position and card when the toggle icon is tapped; if left null, the
     * tap still swaps the icon for the text but reports nothing.
     */
    var onMoreClick: ((position: Int, data: GiftWallCardResponseList) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is GiftWallCardResponseList

    override fun createViewHolder(parent: ViewGroup) =
        ItemViewHolder<GiftWallCardResponseList>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.user_item_gift_wall_card_info, parent, false
            )
        )

    override fun areContentsTheSame(
        oldItem: GiftWallCardResponseList,
        newItem: GiftWallCardResponseList
    ) = oldItem == newItem

    /**
     * Each key names a property compared between old and new items; these strings must match the
     * ones checked in bindPayload, or a change under that key redraws nothing.
     */
    override fun getDiffScope() = DiffScope<GiftWallCardResponseList> {
        "title".compareProperty { title }
        "num".compareProperty { num }
        "records".compareProperty { records }
        "moreStatus".compareProperty { moreStatus }
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftWallCardResponseList>,
        data: GiftWallCardResponseList,
        position: Int
    ) {
        holder.getView<TextView>(R.id.tv_title).text = data.title
        holder.getView<TextView>(R.id.tv_num).text = data.num.toString()
        // The grid is filled only when records is non-empty and the first record's type equals the
        // card's type; records[0] must be a GiftWallCardResponseInfo, since the cast throws
        // otherwise.
        if (data.records.isNotEmpty()) {
            if (data.type == (data.records[0] as GiftWallCardResponseInfo).type) {
                // A fresh adapter and a four-span GridLayoutManager are built on each bind; the
                // item context must be a FragmentActivity for the cast to succeed. For example,
                // nine records lay out as rows of 4, 4 and 1.
                val adapter = MultipleViewTypeAdapter.Builder()
                    .setActivity(holder.itemView.context as FragmentActivity)
                    .addBinder(GiftWallCardItemDelegate())
                    .build()
                holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).layoutManager =
                    GridLayoutManager(holder.itemView.context, 4)
                holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).adapter = adapter
                adapter.replaceItems(data.records)
            }
        }
        // Visibility is reset first because a recycled holder can carry state left by a tap or by
        // status 2. Status 0 shows the more icon, 1 the less icon and 2 hides both; any other
        // value leaves the icon visible with its last image.
        holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
        holder.getView<ImageView>(R.id.iv_more).visibility = View.VISIBLE
        when (data.moreStatus) {
            0 -> {
                ImageLoadUtils.loadRes(
                    R.drawable.icon_gift_wall_more,
                    holder.getView<ImageView>(R.id.iv_more)
                )
            }
            1 -> {
                ImageLoadUtils.loadRes(
                    R.drawable.icon_gift_wall_less,
                    holder.getView<ImageView>(R.id.iv_more)
                )
            }
            2 -> {
                holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
                holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
            }
        }
        // A tap hides the icon and shows tv_more in its place before the callback runs; a later
        // bind restores the icon.
        holder.getView<ImageView>(R.id.iv_more).clickWithTrigger {
            holder.getView<TextView>(R.id.tv_more).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
            onMoreClick?.invoke(position, data)
        }
    }

    /**
     * Runs only the blocks whose keys are present in the payload; the records block rebuilds the
     * grid without the type check made in a full bind.
     */
    override fun bindPayload(
        holder: ItemViewHolder<GiftWallCardResponseList>,
        data: GiftWallCardResponseList,
        position: Int,
        payload: PayloadList
    ) = payload.run {
        "title".then {
            holder.getView<TextView>(R.id.tv_title).text = data.title
        }
        "num".then {
            holder.getView<TextView>(R.id.tv_num).text = data.num.toString()

        }
        "records".then {
            val adapter = MultipleViewTypeAdapter.Builder()
                .setActivity(holder.itemView.context as FragmentActivity)
                .addBinder(GiftWallCardItemDelegate())
                .build()
            holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).layoutManager =
                GridLayoutManager(holder.itemView.context, 4)
            holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).adapter = adapter
            adapter.replaceItems(data.records)
        }
        "moreStatus".then {
            // Applies the same visibility reset and status-to-icon mapping as the full bind.
            holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_more).visibility = View.VISIBLE
            when (data.moreStatus) {
                0 -> {
                    ImageLoadUtils.loadRes(
                        R.drawable.icon_gift_wall_more,
                        holder.getView<ImageView>(R.id.iv_more)
                    )
                }
                1 -> {
                    ImageLoadUtils.loadRes(
                        R.drawable.icon_gift_wall_less,
                        holder.getView<ImageView>(R.id.iv_more)
                    )
                }
                2 -> {
                    holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
                }
            }
        }
    }
}
