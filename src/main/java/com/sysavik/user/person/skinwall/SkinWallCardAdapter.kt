/*
 * Shows one skin-wall card per category: a title picked from the item's location string, the item
 * count, a 4-column sub-grid of records, and a more/less icon driven by moreStatus. A full bind
 * fills every part. bindPayload redraws only the parts named in the payload, matching them by the
 * same property names that getDiffScope compares. A nested MultipleViewTypeAdapter with
 * SkinWallCardProvider renders the records inside each card. The owner sets clickListener to learn
 * which card's expand icon was tapped.
 */
package com.sysavik.user.person.skinwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseList
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.user.R
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.MultipleViewTypeAdapter
import net.fennerel.lib.PayloadList

class SkinWallCardAdapter: ItemBinder<SkinWallCardResponseList,ItemViewHolder<SkinWallCardResponseList>>() {
    override fun accepts(item: Any): Boolean = item is SkinWallCardResponseList
    /**
     * The literal keys must equal the Kotlin property names, because bindPayload matches them
     * through SkinWallCardResponseList::x.name; renaming a property without updating its key here
     * stops that field's partial updates.
     */
    override fun getDiffScope(): DiffScope<SkinWallCardResponseList> = DiffScope {
        "location".compareProperty { location }
        "count".compareProperty { count }
        "records".compareProperty { records }
        "moreStatus".compareProperty { moreStatus }
    }

    /**
     * Compares with ==, so whether two cards count as the same item rests on the response class's
     * equals rather than on a key such as location.
     */
    override fun areItemsTheSame(oldItem: SkinWallCardResponseList, newItem: SkinWallCardResponseList): Boolean = oldItem == newItem

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the layout params resolve.
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<SkinWallCardResponseList> {
        return ItemViewHolder<SkinWallCardResponseList>(
            LayoutInflater.from(parent.context).inflate(R.layout.user_item_gift_wall_card_info, parent, false)
        )
    }

    /**
     * Receives the position captured when the row was bound, not a live adapter position, so it
     * can be stale if rows move without a rebind.
     */
    var clickListener : ((position: Int,item: SkinWallCardResponseList) -> Unit)? = null

    override fun bindViewHolder(holder: ItemViewHolder<SkinWallCardResponseList>, item: SkinWallCardResponseList, position: Int) {
        // A location with no case here leaves the title untouched, so a recycled holder keeps
        // whatever title it showed before.
        when(item.location){
            "Welcome"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.user_welcome_title)
            "SpeakMedal"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_speech_medal)
            "CommentSuffix"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_postfix_of_voice)
            "Medal"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_user_medal)
            "GiftBubble"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.gift_bubble_title)
            "NameCard"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_personal_materials_card)
            "Avatar"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_avatar_frame)
            "Bubble"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_speaking_bubble)
            "Effect"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_special_effects_for_entry)
        }
        holder.getView<TextView>(R.id.tv_num).text = item.count.toString()
        // The sub-grid is filled only when the first record's location matches this card's
        // location. If that check fails, the grid's adapter is cleared so a recycled holder shows
        // no items from an earlier bind.
        if(item.records.isNotEmpty() && item.location == item.records[0].location){
            item.records.let {
                // A fresh nested adapter is built on every bind; the cast throws
                // ClassCastException if the row's context is not a FragmentActivity.
                val skinCardAdapter = MultipleViewTypeAdapter.Builder()
                    .setActivity(holder.itemView.context as FragmentActivity)
                    .addBinder(SkinWallCardProvider())
                    .build()
                // Four columns, so for example 10 records lay out as rows of 4, 4 and 2.
                holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).layoutManager = GridLayoutManager(holder.itemView.context, 4)
                holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).adapter = skinCardAdapter
                skinCardAdapter.replaceItems(it)
            }
        } else {
            holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).adapter = null
        }
        // Visibility is reset before the switch because holders are reused; moreStatus 2 hides
        // both views, and a value outside 0 to 2 leaves the icon visible with its previous
        // drawable.
        holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
        holder.getView<ImageView>(R.id.iv_more).visibility = View.VISIBLE
        when(item.moreStatus){
            0 -> ImageLoadUtils.loadRes(R.drawable.icon_gift_wall_more,holder.getView(R.id.iv_more))
            1 -> ImageLoadUtils.loadRes(R.drawable.icon_gift_wall_less,holder.getView(R.id.iv_more))
            2 ->{
                holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
                holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
            }
        }
        // The tap swaps the icon for the text label locally, then notifies the owner; the icon
        // comes back only after a later full bind or a moreStatus payload.
        holder.getView<ImageView>(R.id.iv_more).clickWithTrigger {
            holder.getView<TextView>(R.id.tv_more).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
            clickListener?.invoke(position,item)
        }
    }

    override fun bindPayload(
        holder: ItemViewHolder<SkinWallCardResponseList>,
        item: SkinWallCardResponseList,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // Inside run, each property-name string calls then, so every block updates one field and
        // the blocks run independently of one another.
        return payload.run {
            (SkinWallCardResponseList::location.name).then {
                when(item.location){
                    "Welcome"-> holder.getView<TextView>(R.id.tv_title).text = "进场欢迎"
                    "SpeakMedal"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_speech_medal)
                    "CommentSuffix"-> holder.getView<TextView>(R.id.tv_title).text = "发言后缀"
                    "Medal"-> holder.getView<TextView>(R.id.tv_title).text = holder.itemView.resources.getString(R.string.tv_user_medal)
                    "GiftBubble"-> holder.getView<TextView>(R.id.tv_title).text = "礼物气泡"
                    "NameCard"-> holder.getView<TextView>(R.id.tv_title).text = "个人资料卡片"
                    "Avatar"-> holder.getView<TextView>(R.id.tv_title).text = "头像框"
                    "Bubble"-> holder.getView<TextView>(R.id.tv_title).text = "发言气泡"
                    "Effect"-> holder.getView<TextView>(R.id.tv_title).text = "进场特效"
                }
            }
            (SkinWallCardResponseList::count.name).then {
                // Same formatting as the full bind, so a count-only change does not rebuild the
                // sub-grid.
                holder.getView<TextView>(R.id.tv_num).text = item.count.toString()
            }
            (SkinWallCardResponseList::records.name).then {
                // Replaces the sub-grid's adapter and layout manager just as the full bind does,
                // so the records shown afterwards are exactly the new list.
                item.records.let {
                    val skinCardAdapter = MultipleViewTypeAdapter.Builder()
                        .setActivity(holder.itemView.context as FragmentActivity)
                        .addBinder(SkinWallCardProvider())
                        .build()
                    holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).layoutManager = GridLayoutManager(holder.itemView.context, 4)
                    holder.getView<RecyclerView>(R.id.rv_gift_wall_sub).adapter = skinCardAdapter
                    skinCardAdapter.replaceItems(it)
                }
            }
            (SkinWallCardResponseList::moreStatus.name).then {
                // Repeats the full bind's reset and switch so that a moreStatus-only change leaves
                // the views in the same state a full bind would.
                holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
                holder.getView<ImageView>(R.id.iv_more).visibility = View.VISIBLE
                when(item.moreStatus){
                    0 -> ImageLoadUtils.loadRes(R.drawable.icon_gift_wall_more,holder.getView(R.id.iv_more))
                    1 -> ImageLoadUtils.loadRes(R.drawable.icon_gift_wall_less,holder.getView(R.id.iv_more))
                    2 ->{
                        holder.getView<TextView>(R.id.tv_more).visibility = View.GONE
                        holder.getView<ImageView>(R.id.iv_more).visibility = View.GONE
                    }
                }
            }
        }
    }

}
