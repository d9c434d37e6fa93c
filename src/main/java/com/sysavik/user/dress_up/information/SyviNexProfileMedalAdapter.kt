/*
 * Binds each medal skin from a list owned by the fragment into a grid cell and keeps at most one
 * selected medal, matched by itremId. Binding sets the worn mark, name, image, new and limited
 * badges and remaining time, then highlights the cell whose itremId matches the selection. A tap
 * toggles the selection and posts SelectSyviNexProfileEvent carrying it. The adapter never
 * notifies itself after a tap or setSelectedSkin, so the highlight appears only when a listener
 * such as the medal fragment calls notifyDataSetChanged.
 */
package com.sysavik.user.dress_up.information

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

class SyviNexProfileMedalAdapter(private val skins: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexProfileMedalAdapter.MyHolder>() {

    /**
     * Compared by itremId, not by identity, both when highlighting and when toggling.
     */
    private var selectedSkin: SkinInfo? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false
        )
        return MyHolder(
            inflate
        )
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets the image height once per holder to the d_60 dimension, so recycled holders keep it
         * without resetting it on each bind.
         */
        init {
            itemView.findViewById<ImageView>(R.id.img_medal).apply {
                layoutParams.height =
                    AppContext.context.resources.getDimensionPixelSize(R.dimen.d_60)
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)
        holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)?.visibility =
            if (skins[position].wearStatus == 1) View.VISIBLE else View.GONE
        // The background is reset to transparent on every bind before the highlight check; without
        // this, a recycled cell would keep an earlier cell's selected background.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
            .setBackgroundResource(R.color.transparent)
        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text =
            skins[position].name.toString()
        ImageLoadUtils.load(
            skins[position].imageUrl,
            holder.itemView.findViewById<ImageView>(R.id.img_medal)
        )
        holder.itemView.findViewById<ImageView>(R.id.img_new).visibility =
            if (skins[position].isNew == 1) View.VISIBLE else View.GONE
        // The limited badge shows only when anchorId is neither null nor empty.
        holder.itemView.findViewById<ImageView>(R.id.img_limited).visibility =
            if (!skins[position].anchorId.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A null endTimeStamp hides the timer icon, but the text below is still set from
        // getRemainingHours with that same value.
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
            if (skins[position].endTimeStamp == null) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(skins[position].endTimeStamp)
        // The `!!` cannot throw because the null check comes first on the same line.
        if (selectedSkin != null && selectedSkin!!.itremId == skins[position].itremId) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }
        // Clicking the selected medal again clears the selection
        holder.itemView.setOnClickListener {
            // Example: with medal A selected, tapping B moves the selection to B, and tapping A a
            // second time sets it to null.
            if (selectedSkin != null) {
                if (selectedSkin?.itremId == skins[position].itremId) {
                    selectedSkin = null
                } else {
                    selectedSkin = skins[position]
                }
            } else {
                selectedSkin = skins[position]
            }
            // Posts even when the selection has just become null, so listeners also learn of a
            // cleared selection.
            EventBus.getDefault().post(
                SelectSyviNexProfileEvent(
                    null,
                    null,
                    selectedSkin
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // The count follows the shared list, so the fragment must notify after every change it
        // makes to that list.
        return skins.size
    }

    /**
     * Only stores the value; callers must redraw afterwards, as resetState does.
     */
    fun setSelectedSkin(skin: SkinInfo?) {
        selectedSkin = skin
    }
}
