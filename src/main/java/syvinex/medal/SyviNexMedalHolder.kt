/*
 * Binds one SkinInfo medal into a list row. The row shows the medal's name, a wearing mark, new
 * and limited badges, the remaining time and an icon loaded from iconUrl. The selection is held in
 * the adapter's skinInfo, which every holder of that adapter shares. A row draws the selected
 * background when its itremId matches that selection. A click toggles the selection and reports
 * the result to the listener given to setOnSelectListener.
 */
package syvinex.medal

import android.text.TextUtils
import android.view.View
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemSyviNexChatBubbleChatMedalBinding
import com.sysavik.user.dress_up.setTabMarginByParity
import com.sysavik.user.dress_up.user_welcomme.adapter.SyviNexUserWelcomeRecycleViewAdapter

class SyviNexMedalHolder : BaseRecycleHolder<SkinInfo, Any>() {

    private var binding: UserItemSyviNexChatBubbleChatMedalBinding? = null
    private var adapter: SyviNexUserWelcomeRecycleViewAdapter? = null
    private var clickListener: ((SkinInfo?) -> Unit)? = null

    override val layoutId = R.layout.user_item_dress_up_chat_bubble_chat_medal

    override fun onItemViewCreated(itemView: View) {
        binding = UserItemSyviNexChatBubbleChatMedalBinding.bind(itemView)
        // The cast is safe: if the adapter is another type, adapter stays null, so rows never draw
        // as selected and no selection is stored.
        adapter = adpater as? SyviNexUserWelcomeRecycleViewAdapter
    }

    override fun onBind(position: Int, data: SkinInfo, uiData: Any) {
        binding?.root?.setTabMarginByParity(position)
        binding?.tvCornerMark?.visibility = if (data.wearStatus == 1) View.VISIBLE else View.GONE
        // Reset to transparent first, because a recycled row may still carry the selected
        // background from an earlier item.
        binding?.layoutChatMedalBg?.setBackgroundResource(R.color.transparent)
        binding?.tvMedalName?.text = data.name

        binding?.imgNew?.visibility = if (data.isNew == 1) View.VISIBLE else View.GONE
        binding?.imgLimited?.visibility = if (!TextUtils.isEmpty(data.anchorId))
            View.VISIBLE
        else View.GONE
        binding?.imgDistanceTime?.visibility = if (data.endTimeStamp == null) View.GONE
        else View.VISIBLE
        // The text is set even when endTimeStamp is null; only the clock icon above is hidden
        // then.
        binding?.tvDistanceTime?.text = DateUtils3.getRemainingHours(data.endTimeStamp)
        binding?.imgMedal?.let { ImageLoadUtils.load(data.iconUrl ?: "", it) }
        val selectedInfo = adapter?.skinInfo
        if (selectedInfo != null && data.itremId == selectedInfo.itremId) {
            binding?.layoutChatMedalBg?.setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }
        itemView.setOnClickListener { onItemClick(data, it) }
    }

    private fun onItemClick(data: SkinInfo, view: View) {
        // Tapping the selected item clears the selection to null, and tapping any other item
        // selects it. For example, with id 5 selected, tapping 5 gives null and tapping 7 gives
        // item 7.
        val selectedItem = if (adapter?.skinInfo?.itremId == data.itremId)
            null
        else data
        adapter?.skinInfo = selectedItem
        clickListener?.invoke(selectedItem)
    }

    fun setOnSelectListener(listener: ((SkinInfo?) -> Unit)?) {
        clickListener = listener
    }
}
