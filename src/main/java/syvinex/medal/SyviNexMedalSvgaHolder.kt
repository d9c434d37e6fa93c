/*
 * Binds one SkinInfo medal into a list row that plays an SVGA animation from imageUrl instead of
 * showing a static icon. The badges, remaining time and name are set the same way as in the static
 * medal holder. Selection lives in the adapter's skinInfo, which all rows of that adapter share,
 * and a row is marked when its itremId matches it. Clicks toggle that shared selection and forward
 * it to the listener.
 */
package syvinex.medal

import android.text.TextUtils
import android.view.View
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemSyviNexChatBubbleChatMedalSvgaBinding
import com.sysavik.user.dress_up.setTabMarginByParity
import com.sysavik.user.dress_up.user_welcomme.adapter.SyviNexUserWelcomeRecycleViewAdapter

class SyviNexMedalSvgaHolder : BaseRecycleHolder<SkinInfo, Any>() {

    private var binding: UserItemSyviNexChatBubbleChatMedalSvgaBinding? = null
    private var adapter: SyviNexUserWelcomeRecycleViewAdapter? = null
    private var clickListener: ((SkinInfo?) -> Unit)? = null

    override val layoutId = R.layout.user_item_dress_up_chat_bubble_chat_medal_svga

    override fun onItemViewCreated(itemView: View) {
        binding = UserItemSyviNexChatBubbleChatMedalSvgaBinding.bind(itemView)
        // If the adapter is another type, adapter stays null, so nothing ever shows as selected
        // and no selection is kept.
        adapter = adpater as? SyviNexUserWelcomeRecycleViewAdapter
    }

    override fun onBind(position: Int, data: SkinInfo, uiData: Any) {
        binding?.root?.setTabMarginByParity(position)
        binding?.tvCornerMark?.visibility = if (data.wearStatus == 1) View.VISIBLE else View.GONE
        // Cleared before the selection check so that a reused row does not keep the highlight of a
        // previous item.
        binding?.layoutChatMedalBg?.setBackgroundResource(R.color.transparent)
        binding?.tvMedalName?.text = data.name

        binding?.imgNew?.visibility = if (data.isNew == 1) View.VISIBLE else View.GONE
        binding?.imgLimited?.visibility = if (!TextUtils.isEmpty(data.anchorId))
            View.VISIBLE
        else View.GONE
        binding?.imgDistanceTime?.visibility = if (data.endTimeStamp != null)
            View.VISIBLE
        else View.GONE
        binding?.tvDistanceTime?.text = DateUtils3.getRemainingHours(data.endTimeStamp)
        binding?.imgMedal?.let { SvgaUtil.playSvga(it, data.imageUrl, 0, null) }
        val selectedInfo = adapter?.skinInfo
        if (selectedInfo != null && data.itremId == selectedInfo.itremId) {
            binding?.layoutChatMedalBg?.setBackgroundResource(R.drawable.user_drawable_club_fans_selected)
        }
        // The listener is set again on each bind so that the click captures this bind's data, not
        // the item a recycled row held before.
        itemView.setOnClickListener { onItemClick(data, it) }
    }

    private fun onItemClick(data: SkinInfo, view: View) {
        // Tapping the current selection deselects it, and any other item replaces it. For example,
        // with 3 selected, tapping 3 yields null and tapping 8 yields item 8.
        val selectedItem = if (adapter?.skinInfo?.itremId == data.itremId)
            null
        else data
        // The selection is stored before the callback, so the listener already sees it in place.
        // Other rows only redraw their background when they are bound again.
        adapter?.skinInfo = selectedItem
        clickListener?.invoke(selectedItem)
    }

    fun setOnSelectListener(listener: ((SkinInfo?) -> Unit)?) {
        clickListener = listener
    }
}
