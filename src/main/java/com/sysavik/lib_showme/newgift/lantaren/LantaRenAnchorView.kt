/*
 * Shows seats as a horizontal list plus an all-seats toggle, and reports the userIds of the
 * selected seats. Every tap flips isSelected on the adapter's seat items, then recomputes
 * selectedUserIdList from those items and sends it through the presenter to its listener. The
 * presenter's updateSeats calls showGiftSeats to set the visibility and the items. onViewCreated
 * must run first because it builds the adapter.
 */
package com.sysavik.lib_showme.newgift.lantaren

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBindingView
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionLantaRenAnchorListBinding
import com.sysavik.lib_showme.newgift.adapter.GiftLantaRenSeatAdapter
import net.fennerel.lib.MultipleViewTypeAdapter

/**
 * 语音房麦位选择列表。
 *
 * 渲染为一行水平列表 + "全麦"按钮。点击一个麦主 → 切换选中态,
 * 并通知当前的 [selectedUserIdList]。点击"全麦" → 全选 / 全不选。
 */
class LantaRenAnchorView(
    private val context: Context,
) : BaseBindingView<LantaRenAnchorPresenter, AvLiveroomFunctionLantaRenAnchorListBinding>(context) {

    /**
     * Null until setupGiftList runs, so selectedUserIdList is empty before then.
     */
    private var adapter: MultipleViewTypeAdapter? = null
    private lateinit var giftSeatAdapter: GiftLantaRenSeatAdapter

    /** 当前选中的麦主 userId 列表. */
    private val selectedUserIdList: List<String>
        get() = adapter?.items
            ?.filterIsInstance<GiftLantaRenSeatInfo>()
            ?.filter { it.isSelected }
            ?.mapNotNull { it.userId }
            ?: emptyList()

    /**
     * "全麦"按钮 ── 点击切换整列选中状态:
     * 列表里有任意一项未选中 → 全部选中; 否则全部取消选中。
     */
    private fun setupSelectAll() {
        binding.tvAllAnchor.setOnClickListener { view ->
            onSelectAllClicked(view)
        }
    }

    private fun onSelectAllClicked(view: View) {
        val list = adapter?.items
        // toggle 策略 : **list 里只要有一个 false 就把所有都打 ON**, 否则全 OFF。
        val anyHasFalse = list?.firstErrUnselected() != null
        applySelectAllStyle(binding.tvAllAnchor, anyHasFalse)
        // 写入全员目标态
        list?.forEach { (it as GiftLantaRenSeatInfo).isSelected = binding.tvAllAnchor.isSelected }
        adapter?.notifyDataSetChanged()

        // 按"全麦"按钮的选中态通知选中的 userId 列表
        if (view.isSelected) {
            setSelectedUserIds(selectedUserIdList)
        } else {
            setSelectedUserIds(emptyList())
        }
    }

    private fun setupGiftList() {
        giftSeatAdapter = GiftLantaRenSeatAdapter().apply {
            setOnItemClickListener { pos, data ->
                // toggle 选中态
                data.isSelected = !data.isSelected
                // The button is refreshed before notifying, so it matches the list the listener
                // receives.
                updateSelectAllState()
                adapter.notifyItemChanged(pos)
                setSelectedUserIds(selectedUserIdList)
            }
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(giftSeatAdapter)
            .build()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.avRoomGrowGiftList.layoutManager = layoutManager
        binding.avRoomGrowGiftList.adapter = adapter
    }

    /** 刷新 "全麦" 按钮的选中态: 没有未选中的麦位时才为选中. */
    private fun updateSelectAllState(newList: List<Any?>? = null) {

        val list = newList ?: adapter?.items
        // 只要任意一个麦位未选中就为 false
        val allSelected = list == null || list.none { it is GiftLantaRenSeatInfo && !it.isSelected }
        applySelectAllStyle(binding.tvAllAnchor, allSelected)
    }

    private fun applySelectAllStyle(tv: TextView, selected: Boolean) {
        tv.isSelected = selected
        if (selected) {
            // These ARGB literals exceed Int.MAX_VALUE, so they are Long values and need toInt.
            tv.setTextColor(0xFFFD085E.toInt())
        } else {
            tv.setTextColor(0xFFF4F4F4.toInt())
        }
    }

    override fun getLayoutId(): Int = R.layout.av_liveroom_function_voice_room_anchor_list

    override fun onViewCreated() {
        setupGiftList()
        setupSelectAll()
    }

    fun setSelectedUserIds(targetList: List<String>) {
        presenter.notifyListChanged(targetList)
    }

    override fun onRefresh() {}

    override fun createPresenter(): LantaRenAnchorPresenter {
        return LantaRenAnchorPresenter(this)
    }

    fun showGiftSeats(isShow: Boolean, seatLists: List<GiftLantaRenSeatInfo>?) {
        if (isShow) {
            binding.giftLantaRenSeatsInfoContainer.visibility = View.VISIBLE
        } else {
            binding.giftLantaRenSeatsInfoContainer.visibility = View.GONE
        }
        // The button state comes from the incoming list. A null list leaves the current items in
        // place and the state is taken from them.
        updateSelectAllState(seatLists)
        if (seatLists != null) adapter?.replaceItems(seatLists)
    }
}

/** 返回首个未选中的项(GiftLantaRenSeatInfo 且 isSelected=false), 否则 null.*/
private fun List<Any?>.firstErrUnselected(): Any? {
    return firstOrNull { it is GiftLantaRenSeatInfo && !it.isSelected }
}
