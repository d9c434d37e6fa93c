/*
 * Shows suffix skins in a grid of chat-medal items and tracks at most one selected skin. A tap
 * toggles the selection and posts a SelectSyviNexChatBubbleEvent that carries only the suffix
 * skin, in its fourth slot. The adapter does not refresh itself. The hosting fragment subscribes
 * to that event and calls notifyDataSetChanged, which rebinds the items so the highlight moves.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils.getDimenPixelSize
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexChatBubbleEvent
import org.greenrobot.eventbus.EventBus

/**
 * 评论气泡后缀列表适配器
 */
class SyviNexChatBubbleSuffixAdapter(
    private val skins: List<SkinInfo>
) : RecyclerView.Adapter<SyviNexChatBubbleSuffixAdapter.MyHolder>() {

    /**
     * Matched against list items by itremId, not by identity. The fragment sets it to null on
     * reset.
     */
    var selectedSkin: SkinInfo? = null

    override fun getItemCount(): Int {
        return skins.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false)
        return MyHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)
        val cornerMark = holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)
        // The corner mark is shown only when wearStatus equals 1.
        cornerMark?.visibility = if (skins[position].wearStatus == 1) View.VISIBLE else View.GONE
        val chatMedal = holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
        // Holders are recycled, so the background is reset to transparent on every bind. Without
        // this, a previous highlight would remain on an unselected item.
        chatMedal.setBackgroundResource(R.color.transparent)
        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text = "${skins[position].name}"
        ImageLoadUtils.load(skins[position].iconUrl, holder.itemView.findViewById(R.id.img_medal))
        holder.itemView.findViewById<ImageView>(R.id.img_new).visibility =
            if (skins[position].isNew == 1) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.img_limited).visibility =
            if (skins[position].anchorId.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
            if (skins[position].endTimeStamp == null) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(skins[position].endTimeStamp)
        // The highlight is drawn only when the itremId values match.
        if (selectedSkin != null && selectedSkin!!.itremId == skins[position].itremId) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }
        // The click captures the position at bind time. The full rebind after each selection keeps
        // it current.
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    /**
     * A tap on the selected skin clears the selection, and a tap on another skin switches to it.
     * When the selection is cleared, the event carries null.
     */
    private fun onItemClick(position: Int, view: View) {
        if (selectedSkin != null) {
            if (selectedSkin!!.itremId == skins[position].itremId) {
                selectedSkin = null
            } else selectedSkin = skins[position]
        } else {
            selectedSkin = skins[position]
        }
        EventBus.getDefault().post(
            SelectSyviNexChatBubbleEvent(
                null,
                null,
                null,
                selectedSkin
            )
        )
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val layoutParams: ViewGroup.LayoutParams =
                itemView.findViewById<ImageView>(R.id.img_medal).layoutParams
            // The icon size is fixed at d_78 square once per holder, not on every bind.
            layoutParams.width = getDimenPixelSize(R.dimen.d_78)
            layoutParams.height = getDimenPixelSize(R.dimen.d_78)
        }
    }
}
