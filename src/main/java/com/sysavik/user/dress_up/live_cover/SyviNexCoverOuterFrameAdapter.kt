/*
 * Shows a grid of SkinInfo cells, each with its name, image and badges, and highlights the cell
 * whose itremId matches the selection held in selectedSkin. A tap toggles that selection and posts
 * SelectSyviNexCoverEvent on EventBus. The adapter never notifies itself of changes, so the
 * highlight moves only after a listener of that event refreshes the list, as
 * SyviNexCoverOuterFrameFragment does.
 */
package com.sysavik.user.dress_up.live_cover

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexCoverEvent
import org.greenrobot.eventbus.EventBus

class SyviNexCoverOuterFrameAdapter(private val skinList: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexCoverOuterFrameAdapter.MyHolder>() {

    /**
     * Matched by itremId, not by instance, so a different SkinInfo object with the same id is
     * still highlighted.
     */
    private var selectedSkin: SkinInfo? = null

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image is sized to d_78 once, when the holder is created, so binds don't have to
         * repeat it.
         */
        init {
            itemView.findViewById<ImageView>(R.id.img_medal).layoutParams.width =
                R.dimen.d_78.getDimenPixelSize()
            itemView.findViewById<ImageView>(R.id.img_medal).layoutParams.height =
                R.dimen.d_78.getDimenPixelSize()
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setTabMarginByParity(position)
        holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)?.isVisible =
            skinList[position].wearStatus == 1
        // Holders are recycled, so the background is reset on every bind; without this a reused
        // view would keep the highlight from an earlier item.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
            .setBackgroundResource(R.color.transparent)
        holder.itemView.findViewById<TextView>(R.id.tv_medal_name).text =
            skinList[position].name.toString()
        ImageLoadUtils.load(
            skinList[position].imageUrl,
            holder.itemView.findViewById(R.id.img_medal)
        )
        if (null != selectedSkin && selectedSkin!!.itremId == skinList[position].itremId) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }
        // The clock icon shows only when endTimeStamp is set, but the remaining-hours text is
        // filled in either way.
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).isVisible =
            skinList[position].endTimeStamp != null
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(skinList[position].endTimeStamp)
        holder.itemView.findViewById<ImageView>(R.id.img_new).isVisible =
            skinList[position].isNew == 1
        // TextUtils.isEmpty treats null as empty, so the limited badge shows only for a non-empty
        // anchorId.
        holder.itemView.findViewById<ImageView>(R.id.img_limited).isVisible =
            !TextUtils.isEmpty(skinList[position].anchorId)
        holder.itemView.setOnClickListener {
            // Tapping the selected item again clears the selection
            selectedSkin = if (null != selectedSkin) {
                // For example, if A is selected, tapping A again gives null and tapping B gives B;
                // with nothing selected, a tap selects that item.
                if (selectedSkin!!.itremId == skinList[position].itremId) {
                    null
                } else {
                    skinList[position]
                }
            } else {
                skinList[position]
            }
            // The first argument is always null here; the second carries the new selection, or
            // null once it is cleared.
            EventBus.getDefault().post(SelectSyviNexCoverEvent(null, selectedSkin))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false)
        )

    override fun getItemCount(): Int {
        return skinList.size
    }

    /**
     * This only stores the value; the caller must notify the adapter for the highlight to change.
     */
    fun setSelectedSkin(selectedSkin: SkinInfo?) {
        this.selectedSkin = selectedSkin
    }
}
