/*
 * Shows a list of SkinInfo cards and lets the user select at most one of them. Each bind fills in
 * the name, the worn, new, limited and expiry marks, and the image, then highlights the card whose
 * itremId matches selectedSkin. A tap toggles selectedSkin and posts it in a
 * SelectSyviNexProfileEvent. The adapter does not redraw itself after a tap, so the highlight
 * changes only when the listener of that event, or a caller of setSelectedSkin, notifies it.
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
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexProfileEvent
import org.greenrobot.eventbus.EventBus

class SyviNexCardSkinAdapter(private val data: MutableList<SkinInfo>) :
    RecyclerView.Adapter<SyviNexCardSkinAdapter.MyHolder>() {

    /**
     * Null means nothing is selected. Items are matched by itremId, not by reference, so an item
     * with the same id in a reloaded list still shows as selected.
     */
    private var selectedSkin: SkinInfo? = null


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The height is set once, when the holder is created, so every recycled view keeps it.
            itemView.findViewById<ImageView>(R.id.img_medal).layoutParams.height =
                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_110)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false
        )
        return MyHolder(view)

    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)
        holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)?.visibility =
            if (data[position].wearStatus == 1) View.VISIBLE else View.GONE
        // The background is reset on every bind before the selected drawable may be applied,
        // because a recycled view can still carry the highlight from another position.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
            .setBackgroundResource(R.color.transparent)

        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text =
            data[position].name.toString()
        holder.itemView.findViewById<ImageView>(R.id.img_new).visibility =
            if (data[position].isNew == 1) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.img_limited).visibility =
            if (!TextUtils.isEmpty(data[position].anchorId)) View.VISIBLE else View.GONE
        // The expiry icon depends only on a null check, but the remaining-hours text is set in
        // every case, including when endTimeStamp is null.
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
            if (data[position].endTimeStamp == null) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(data[position].endTimeStamp)

        // imageUrl is used only when iconUrl is null. An empty iconUrl is still passed to the
        // loader.
        ImageLoadUtils.load(
            if (data[position].iconUrl == null) data[position].imageUrl else data[position].iconUrl,
            holder.itemView.findViewById(R.id.img_medal)
        )
        if (selectedSkin != null && selectedSkin!!.itremId == data[position].itremId) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }

        // The listener captures the position from this bind. It changes only selectedSkin, so the
        // new highlight appears after a later notify.
        holder.itemView.setOnClickListener {
            // Tapping the already selected skin clears the selection
            if (selectedSkin != null && selectedSkin!!.itremId == data[position].itremId) {
                selectedSkin = null
            } else {
                selectedSkin = data[position]
            }
            // After a deselect, selectedSkin is null, so listeners receive null as the cleared
            // selection.
            EventBus.getDefault().post(SelectSyviNexProfileEvent(null, selectedSkin, null))
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the selection without posting an event or redrawing, so the caller must notify the
     * adapter.
     */
    fun setSelectedSkin(medalInfo: SkinInfo?) {
        selectedSkin = medalInfo
    }


}
