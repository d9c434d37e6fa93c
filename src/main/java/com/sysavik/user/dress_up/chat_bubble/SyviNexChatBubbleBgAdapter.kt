/*
 * Shows chat bubble skins as grid cells. Each bubble image is loaded by Glide as a bitmap and
 * turned into a nine-patch background for img_medal. The adapter tracks one selected skin by
 * itremId. A click toggles that selection and posts a SelectSyviNexChatBubbleEvent with the skin
 * in its third argument. The adapter never notifies itself, so a subscriber such as the fragment
 * must refresh it after each event or setSelectedSkin call.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ScreenUtils.getDimenPixelSize
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexChatBubbleEvent
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SyviNexChatBubbleBgAdapter(data: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexChatBubbleBgAdapter.MyHolder>() {

    /**
     * This is the caller's list by reference, not a copy. The fragment clears and refills that
     * same list, so new data shows here once the adapter is notified.
     */
    private val skins: List<SkinInfo> = data

    /**
     * img_medal is sized once per holder, from the d_66 and d_36 dimensions, when the holder is
     * created rather than on every bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is the Glide target of this holder's latest load. It is kept so a rebind can cancel
         * it first; otherwise a slow load for an old position could paint its bubble onto a
         * recycled cell.
         */
        var bubbleTarget: CustomTarget<Bitmap>? = null
        init {
            val imgMedal = itemView.findViewById<ImageView>(R.id.img_medal)
            val layoutParams = imgMedal.layoutParams
            val w = getDimenPixelSize(R.dimen.d_66)
            val h = getDimenPixelSize(R.dimen.d_36)
            layoutParams.width = w
            layoutParams.height = h
        }
    }

    /**
     * 当前选中的聊天气泡
     */
    private var selectedSkin: SkinInfo? = null

    /**
     * Holders are recycled, so every badge, text and background is set again for the new position,
     * whether or not it was changed before.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)

        // 是否装扮中
        holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)?.visibility =
            if (skins[position].wearStatus == 1) View.VISIBLE else View.GONE
        // 还原背景
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
            .setBackgroundResource(R.color.transparent)

        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text =
            skins[position].name.toString()
        holder.itemView.findViewById<ImageView>(R.id.img_new).visibility =
            if (skins[position].isNew == 1) View.VISIBLE else View.GONE
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the limited
        // badge.
        holder.itemView.findViewById<ImageView>(R.id.img_limited).visibility =
            if (TextUtils.isEmpty(skins[position].anchorId)) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
            if (skins[position].endTimeStamp == null) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(skins[position].endTimeStamp)

        // Clearing the old target cancels its pending load and triggers its onLoadCleared, which
        // removes the stale bubble before the new one arrives.
        holder.bubbleTarget?.let { Glide.with(holder.itemView.context).clear(it) }
        holder.bubbleTarget = Glide
            .with(holder.itemView.context)
            .asBitmap()
            .load(skins[position].imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // 聊天气泡图片使用.9图
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The nine-patch drawable is sized from the bitmap's density, so changing 480
                    // changes the bubble's drawn size on every screen.
                    resource.density = 480
                    val drawable = NinePatchHelper.create9PatchDrawable(holder.itemView.context, resource, "")
                    holder.itemView.findViewById<ImageView>(R.id.img_medal).setPadding(0, 0, 0, 0)
                    holder.itemView.findViewById<ImageView>(R.id.img_medal).background = drawable
                }

                // Called when Glide clears this target, such as on rebind. Dropping the background
                // keeps a recycled cell from showing another skin's bubble.
                override fun onLoadCleared(placeholder: Drawable?) {
                    holder.itemView.findViewById<ImageView>(R.id.img_medal).background = null
                }
            })
        // 如果被点击的聊天气泡，设置背景
        if (selectedSkin != null) {
            // Matching is by itremId, not by object identity, so a reloaded list of new SkinInfo
            // objects still highlights the same item. This relies on the transparent reset above
            // to remove the highlight from cells that no longer match.
            if (selectedSkin!!.itremId == skins[position].itremId) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                    .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
            }
        }
        // The listener captures the position from this bind, so the clicked index is correct only
        // while the list is unchanged since the last bind.
        holder.itemView.setOnClickListener { view -> handleItemClick(position, view) }

    }

    /**
     * 处理点击
     */
    private fun handleItemClick(position: Int, view: View) {
        // This is a toggle. With A selected, tapping A clears the selection and tapping B selects
        // B. With nothing selected, any tap selects that item.
        selectedSkin?.run {
            if (itremId == skins[position].itremId) {
                selectedSkin = null
            } else {
                selectedSkin = skins[position]
            }
        } ?: let {
            selectedSkin = skins[position]
        }
        // The third argument holds the new selection, or null after a deselect. The highlight only
        // changes when a subscriber refreshes the adapter.
        EventBus.getDefault().post(SelectSyviNexChatBubbleEvent(null, null, selectedSkin, null))
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. The parent is still
     * passed so the layout's params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false);
        return MyHolder(view);
    }

    /**
     * 设置选中的聊天气泡
     */
    fun setSelectedSkin(selectedSkin: SkinInfo?) {
        // This does not notify the adapter, so the caller must refresh it to redraw the highlight.
        this.selectedSkin = selectedSkin
    }

    override fun getItemCount() = skins.size;
}
