/*
 * Adapts a list of avatar skins to RecyclerView rows built from the chat-medal item layout, with a
 * single selection that toggles when a row is tapped. Each bind fills in the name, image, worn
 * mark, new and limited flags and remaining time, and highlights the row whose itremId matches
 * selectedSkin. A tap updates selectedSkin and posts SelectSyviNexProfileEvent with the skin as
 * the first argument and null for the other two. setSelectedSkin lets outside code set or clear
 * the selection.
 */
package com.sysavik.user.dress_up.information

import android.text.TextUtils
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
import syvinex.event.SelectSyviNexProfileEvent
import org.greenrobot.eventbus.EventBus

class SyviNexProfileAvatarAdapter(private val items: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexProfileAvatarAdapter.MyHolder>() {

    /**
     * Rows are matched to this by itremId rather than by reference, and null means no row is
     * highlighted.
     */
    private var selectedSkin: SkinInfo? = null

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)
        // The corner-mark view may be absent from the layout, so it is null-checked before its
        // visibility is set.
        if (holder.itemView.findViewById<TextView>(R.id.tv_corner_mark) != null) {
            holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)
                .setVisibility(if (items[position].wearStatus == 1) View.VISIBLE else View.GONE)
        }
        // The background is reset on every bind because holders are reused, and only the matching
        // row is then given the selected drawable further down.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
            .setBackgroundResource(R.color.transparent)
        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text =
            items[position].name.toString()
        holder.itemView.findViewById<ImageView>(R.id.img_new)
            .setVisibility(if (items[position].isNew == 1) View.VISIBLE else View.GONE)
        holder.itemView.findViewById<ImageView>(R.id.img_limited)
            .setVisibility(if (TextUtils.isEmpty(items[position].anchorId)) View.GONE else View.VISIBLE)
        ImageLoadUtils.load(
            items[position].imageUrl,
            holder.itemView.findViewById(R.id.img_medal)
        )
        // The clock icon is hidden when endTimeStamp is null, but the remaining-time text is set
        // in every case.
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time)
            .setVisibility(if (items[position].endTimeStamp == null) View.GONE else View.VISIBLE)
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(items[position].endTimeStamp)
        selectedSkin?.let {
            if (it.itremId == items[position].itremId) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                    .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
            }
        }
        // Tapping the selected row clears the selection, and tapping any other row selects that
        // row instead.
        holder.itemView.setOnClickListener {
            selectedSkin?.let {
                if (it.itremId == items[position].itremId) {
                    selectedSkin = null
                } else {
                    selectedSkin = items[position]
                }
            } ?: run {
                selectedSkin = items[position]
            }
            // The event is posted even when the selection was just cleared, so the receiver gets
            // null and removes the preview.
            EventBus.getDefault().post(SelectSyviNexProfileEvent(selectedSkin, null, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_dress_up_chat_bubble_chat_medal,
            parent,
            false
        )
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only stores the value, so rows show it the next time they are bound.
     */
    fun setSelectedSkin(skin: SkinInfo?) {
        selectedSkin = skin
    }

    /**
     * Each holder sets its image to a fixed d_78 square once, when it is created.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<ImageView>(R.id.img_medal).layoutParams.apply {
                width = getDimenPixelSize(R.dimen.d_78)
                height = getDimenPixelSize(R.dimen.d_78)
            }
        }
    }
}
