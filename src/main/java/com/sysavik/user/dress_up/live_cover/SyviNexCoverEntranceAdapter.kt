/*
 * Shows a list of SkinInfo items as grid cells and toggles a single selected skin when a cell is
 * tapped. Each bind first resets the cell, then sets the worn, new, limited and time-left markers
 * from the item's fields, and highlights the cell whose itremId matches selectedSkin. A tap only
 * changes selectedSkin and posts a SelectSyviNexCoverEvent; it does not notify the adapter.
 * Whoever listens to that event, or calls setSelectedSkin, must trigger the redraw.
 */
package com.sysavik.user.dress_up.live_cover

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
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexCoverEvent
import org.greenrobot.eventbus.EventBus

/**
 * The list is held by reference, so the owner can clear and refill it and then notify without
 * building a new adapter.
 */
class SyviNexCoverEntranceAdapter(private val skins: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexCoverEntranceAdapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Null means nothing is selected. Matching is done on itremId, not on identity, so after the
     * list is reloaded an item with the same id still shows as selected.
     */
    private var selectedSkin: SkinInfo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false)
        )

    override fun getItemCount(): Int = skins.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        with(holder) {
            itemView.setTabMarginByParity(position)

            itemView.findViewById<TextView>(R.id.tv_corner_mark)?.let {
                it.visibility = if (skins[position].wearStatus == 1) View.VISIBLE else View.GONE
            }
            // A recycled view may still have the highlight from an earlier bind, so the background
            // is reset here before the selection check below.
            itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                .setBackgroundResource(R.color.transparent)
            itemView.findViewById<TextView>(R.id.tv_medal_name).text =
                skins[position].name.toString()
            skins[position].imageUrl.let {
                ImageLoadUtils.load(it, itemView.findViewById<ImageView>(R.id.img_medal))
            }
            itemView.findViewById<ImageView>(R.id.img_new).visibility =
                if (skins[position].isNew == 1) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.img_limited).visibility =
                if (skins[position].anchorId.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
                if (skins[position].endTimeStamp == null) View.GONE else View.VISIBLE
            // The text is set even when endTimeStamp is null; only the icon above is hidden in
            // that case.
            itemView.findViewById<TextView>(R.id.tv_distance_time).text =
                DateUtils3.getRemainingHours(skins[position].endTimeStamp)
            selectedSkin?.let {
                if (it.itremId == skins[position].itremId) {
                    itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                        .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
                }
            }
            // A tap toggles the selection. If A is selected, tapping A clears it and tapping B
            // replaces it with B. If nothing is selected, tapping A selects A.
            itemView.setOnClickListener {
                selectedSkin?.let {
                    if (it.itremId == skins[position].itremId) {
                        selectedSkin = null
                    } else {
                        selectedSkin = skins[position]
                    }
                } ?: run {
                    selectedSkin = skins[position]
                }
                // The event is posted even when the selection was just cleared, with entrance
                // null. outerFrame is always null here, so a receiver that copies both fields
                // drops any outer-frame pick.
                EventBus.getDefault().post(
                    SelectSyviNexCoverEvent(
                        entrance = selectedSkin,
                        outerFrame = null,
                    )
                )
            }
        }
    }

    /**
     * This sets the selection without notifying; the caller must refresh the list afterwards.
     */
    fun setSelectedSkin(skin: SkinInfo?) {
        selectedSkin = skin
    }
}
