/*
 * Binds room-user records into list rows showing an avatar, a nickname, a role badge, a seat
 * label, a formatted coin value and a level medal. A tap on a row goes to the listener set through
 * setOnItemClickListener, with the bound position and record. For list diffing, rows with the same
 * userId count as the same item, and their contents count as unchanged only when the records are
 * equal.
 */
package com.sysavik.module_av.lantaren.hugupmic.binder

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.span.TextViewSpanHelper
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.module_av.lantaren.http.data.QueryRoomUsersRespData
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvItemLantarenHugupmicUserBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class HugUpMicUserItemBinder : ItemBinder<QueryRoomUsersRespData, HugUpMicUserItemBinder.Holder>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then taps do nothing.
     */
    private var onItemClick: ((Int, QueryRoomUsersRespData) -> Unit)? = null

    class Holder(itemView: View) : ItemViewHolder<QueryRoomUsersRespData>(itemView) {
        /**
         * Set in createViewHolder; bindViewHolder returns without binding anything while it is
         * null.
         */
        var binding: AvItemLantarenHugupmicUserBinding? = null
    }

    fun setOnItemClickListener(listener: ((position: Int, opPosition: QueryRoomUsersRespData) -> Unit)?) {
        onItemClick = listener
    }

    private fun dispatchClick(position: Int, op: QueryRoomUsersRespData) {
        onItemClick?.invoke(position, op)
    }

    override fun bindViewHolder(
        holder: Holder,
        data: QueryRoomUsersRespData,
        position: Int
    ) {
        val binding = holder.binding ?: return
        // The lambda captures the position passed at this bind, not a position looked up at tap
        // time.
        binding.root.setOnClickListener {
            dispatchClick(position, data)
        }
        ImageLoadUtils.loadAvatar(data.headImage, binding.avatar)
        binding.nickname.text = "${data.userName}"
        // A userType of 8 shows the normal-manager badge and 9 shows the senior badge; any other
        // value, or null, hides the badge with GONE.
        when(data?.userType) {
            8 -> {
                //管理员，普通管理员
                binding.role.visibility = View.VISIBLE
                binding.role.setImageResource(R.drawable.lantaren_normal_manager)
            }

            9 -> {
                //管理员 元老
                binding.role.visibility = View.VISIBLE
                binding.role.setImageResource(R.drawable.lantaren_senior_manager)
            }

            else -> {
                binding.role.visibility = View.GONE
            }
        }
        // A null seq counts as 0, so only a positive seq marks the user as seated: seq 3 dims the
        // row to half opacity and fills the seat label from R.string.lantaren_seat_number with 3.
        if ((data?.seq ?: 0) > 0) {
            //在麦上，显示麦位号
            binding.root.alpha = 0.5f
            binding.seatNumber.visibility = View.VISIBLE
            binding.seatNumber.text = AppContext.applicationContext.resources.getString(R.string.lantaren_seat_number, data.seq ?: 0)
        } else {
            binding.root.alpha = 1.0f
            binding.seatNumber.visibility = View.GONE
        }
        // A null dailyPartyEleCoin is formatted as 0.0.
        binding.consume.text = NumberFormatUtils.formatCoin(data?.dailyPartyEleCoin?.toDouble() ?: 0.0)
        // With a level, the area shows one medal span built from its Int value; without one, the
        // text is cleared.
        data.userLevel?.let { level ->
            val list = mutableListOf<SpannableString>()
            list.add(MedalRenderer.buildUserLevel(level.toInt()))
            TextViewSpanHelper.enableLinkMovement(binding.levelArea)
            TextViewSpanHelper.setSpannableList(binding.levelArea, list)
        } ?: kotlin.run {
            binding.levelArea.text = ""
        }
    }

    override fun areContentsTheSame(oldItem: QueryRoomUsersRespData, newItem: QueryRoomUsersRespData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: QueryRoomUsersRespData, newItem: QueryRoomUsersRespData): Boolean {
        // Matches on userId alone, so a changed record for the same user is still treated as the
        // same row.
        return oldItem.userId == newItem.userId
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is QueryRoomUsersRespData
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        // attachToParent is false, so parent only supplies layout params and the row is not added
        // to it here.
        val binding = AvItemLantarenHugupmicUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding.root).apply {
            this.binding = binding
        }
    }
}
