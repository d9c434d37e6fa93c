/*
 * Binds each fan-club member to a row showing its medal, the anchor's avatar and name, intimacy
 * text and level progress, and tracks at most one selected club. A tap toggles selectedMember and
 * posts a SelectSyviNexChatBubbleEvent carrying it. The adapter does not redraw itself after a
 * tap: the highlight changes only when a subscriber such as the fans fragment notifies it.
 * setSelected lets the owner set or clear the selection without posting anything.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.user.R
import syvinex.event.SelectSyviNexChatBubbleEvent
import org.greenrobot.eventbus.EventBus

class SyviNexChatBubbleFansAdapter(private val data: List<CyvaLiaMemberDetail>) : RecyclerView.Adapter<SyviNexChatBubbleFansAdapter.MyHolder>() {
    /**
     * Matched against rows by clubId rather than by object identity.
     */
    private var selectedMember: CyvaLiaMemberDetail? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_item_dress_up_chat_bubble_fans, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The highlight drawable is used only when a member is selected and its clubId equals this
        // row's; every other row gets a transparent background.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_fans_bg)?.setBackgroundResource(
            if (selectedMember != null && selectedMember?.clubId == data[position].clubId) {
                R.drawable.user_drawable_club_fans_selected
            } else {
                R.color.transparent
            }
        )
        // Only isNew == 1 shows the badge; any other value hides it.
        holder.itemView.findViewById<ImageView>(R.id.img_new).visibility =
            if (data[position].isNew == 1) View.VISIBLE else View.GONE

        // Without a custom skin image the medal is drawn as text, otherwise the skin is loaded into the view
        if (MedalRenderer.isSkinExpired(data[position].skinImage)) {
            holder.itemView.findViewById<TextView>(R.id.layout_medal).text = MedalRenderer.buildFansMedal(
                data[position].level, data[position].name, ScreenUtils.getDimen(R.dimen.d_16).toFloat(), null)
        } else {
            MedalRenderer.showSkinMedal(
                holder.itemView.findViewById<TextView>(R.id.layout_medal), data[position].level, data[position].name,
                ScreenUtils.getDimen(R.dimen.d_16).toFloat(), R.dimen.d_16, null, data[position].skinImage)
        }

        // The corner mark is shown only for enabled medals.
        holder.itemView.findViewById<TextView>(R.id.tv_corner_mark)?.let {
            it.visibility = if (data[position].isEnable) View.VISIBLE else View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.tv_anchor_name).text = data[position].anchorNickname
        ImageLoadUtils.loadAvatar(data[position].anchorAvatar, holder.itemView.findViewById<ImageView>(R.id.img_avatar))
        // Two formatted resource strings are joined with two spaces and parsed as HTML, so the
        // resources may carry markup; with exp 30 and nextLevelExpGap 70 the first part gets "30"
        // and "100".
        holder.itemView.findViewById<TextView>(R.id.tv_intimacy).text = Html.fromHtml(
            StringBuilder().append(
                holder.itemView.context?.resources?.getString(R.string.fans_medal_value, data[position].exp.toString(), (data[position].nextLevelExpGap + data[position].exp).toString())
            ).append("  ").append(
                holder.itemView.context?.resources?.getString(R.string.today_fans_medal_value, data[position].todayExp.toString(), data[position].todayExpCap.toString())
            ).toString()
        )

        holder.itemView.findViewById<ProgressBar>(R.id.progress_bar)?.let {
            // The maximum is the total exp needed for the next level: exp 30 and gap 70 give max
            // 100 and progress 30.
            it.max = data[position].nextLevelExpGap + data[position].exp
            it.progress = data[position].exp
        }

        // Tapping the selected club again clears the selection
        holder.itemView.setOnClickListener {
            // With nothing selected the tapped row is selected; tapping a row with the same clubId
            // clears the selection; tapping any other row switches to it.
            selectedMember = if (selectedMember == null) {
                data[position]
            } else {
                if (selectedMember?.clubId == data[position].clubId) {
                    null
                } else {
                    data[position]
                }
            }
            // Only the member slot of the event is filled and the other three are null; redrawing
            // is left to the event's subscribers.
            EventBus.getDefault().post(SelectSyviNexChatBubbleEvent(selectedMember, null, null, null))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Changes the selection without posting an event or notifying, so the caller must refresh the
     * list itself.
     */
    fun setSelected(cyvaLiaMemberDetail: CyvaLiaMemberDetail?) {
        selectedMember = cyvaLiaMemberDetail
    }

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
