/*
 * Shows chat bubble skins as grid cells whose images load through ImageLoadUtils. It keeps two
 * independent selections, one for mode 1 and one for mode 2. selectionMode decides which selection
 * is drawn and which one a click changes. Each click toggles the current mode's selection and
 * posts a SelectSyviNexChatBubbleEvent with the skin in its second argument. The setters and
 * clicks never notify the adapter, so redraws depend on the caller.
 */
package com.sysavik.user.dress_up.chat_bubble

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
import com.sysavik.user.R
import com.sysavik.user.dress_up.setTabMarginByParity
import syvinex.event.SelectSyviNexChatBubbleEvent
import org.greenrobot.eventbus.EventBus

class SyviNexChatBubbleChatMedalAdapter(data: List<SkinInfo>) :
    RecyclerView.Adapter<SyviNexChatBubbleChatMedalAdapter.MyHolder>() {

    /**
     * This is the caller's list by reference, not a copy.
     */
    private val skins: List<SkinInfo> = data

    /**
     * The holder keeps no state of its own, so every view is looked up again on each bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 选中模式，默认选中模式1
     */
    private var selectionMode = 1

    /**
     * 模式1下当前选中的聊天气泡
     */
    private var selectedPrimarySkin: SkinInfo? = null

    /**
     * 模式2下当前选中的聊天气泡
     */
    private var selectedSecondarySkin: SkinInfo? = null

    /**
     * Holders are recycled, so badges, texts and the background are reset for every position.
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
        holder.itemView.findViewById<ImageView>(R.id.img_limited).visibility =
            if (TextUtils.isEmpty(skins[position].anchorId)) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.img_distance_time).visibility =
            if (skins[position].endTimeStamp == null) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_distance_time).text =
            DateUtils3.getRemainingHours(skins[position].endTimeStamp)

        ImageLoadUtils.load(skins[position].imageUrl,
            holder.itemView.findViewById<ImageView>(R.id.img_medal))

        // 如果被点击的聊天气泡，设置背景
        if (selectionMode == 1) {
            if (selectedPrimarySkin != null) {
                if (selectedPrimarySkin!!.itremId == skins[position].itremId) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                        .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
                }
            }
        } else {
            // 如果被点击的聊天气泡，设置背景
            if (selectedSecondarySkin != null) {
                if (selectedSecondarySkin!!.itremId == skins[position].itremId) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.layout_chat_medal_bg)
                        .setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
                }
            }
        }

        holder.itemView.setOnClickListener { view -> handleItemClick(position, view) }
    }

    /**
     * 处理点击
     */
    private fun handleItemClick(position: Int, view: View) {
        // This toggles by itremId. Tapping the selected item clears it, and tapping another item
        // or tapping with nothing selected selects that item.
        if (selectionMode == 1) {
            if (selectedPrimarySkin != null) {
                if (selectedPrimarySkin!!.itremId == skins[position].itremId) {
                    selectedPrimarySkin = null
                } else {
                    selectedPrimarySkin = skins[position]
                }
            } else {
                selectedPrimarySkin = skins[position]
            }
            // Both modes put the skin in this second argument, so the event alone does not say
            // which mode changed.
            EventBus.getDefault().post(SelectSyviNexChatBubbleEvent(null,
                selectedPrimarySkin,
                null,
                null))
        }
        // The block above never changes selectionMode, so at most one branch runs. For any mode
        // other than 1 or 2, a click changes nothing and posts nothing.
        if (selectionMode == 2) {
            if (selectedSecondarySkin != null) {
                if (selectedSecondarySkin!!.itremId == skins[position].itremId) {
                    selectedSecondarySkin = null
                } else {
                    selectedSecondarySkin = skins[position]
                }
            } else {
                selectedSecondarySkin = skins[position]
            }
            EventBus.getDefault().post(SelectSyviNexChatBubbleEvent(null, selectedSecondarySkin, null, null))
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.user_item_dress_up_chat_bubble_chat_medal, parent, false);
        return MyHolder(view)
    }

    /**
     * This only switches which selection is drawn and changed. The caller must refresh the adapter
     * for the highlight to follow.
     */
    fun setSelectionMode(selectionMode: Int) {
        this.selectionMode = selectionMode
    }

    /**
     * This does not notify the adapter; the highlight changes on the next bind.
     */
    fun setSelectedPrimarySkin(selectedPrimarySkin: SkinInfo?) {
        this.selectedPrimarySkin = selectedPrimarySkin
    }

    /**
     * This does not notify the adapter, and the value is drawn only while selectionMode is not 1.
     */
    fun setSelectedSecondarySkin(selectedSecondarySkin: SkinInfo?) {
        this.selectedSecondarySkin = selectedSecondarySkin
    }

    override fun getItemCount() = skins.size;
}
