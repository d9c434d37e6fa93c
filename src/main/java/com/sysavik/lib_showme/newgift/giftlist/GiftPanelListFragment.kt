/*
 * Fragment that shows one gift group as a four-column grid and tracks which cell is selected.
 * newInstance puts the anchor id, enableTag and the group into the arguments, and initWithBundle
 * reads them and builds the GiftSendAdapter binder and the RecyclerView. A click with singleClick
 * true moves the selected flag to the tapped gift. A click with singleClick false posts a
 * GiftSelectEvent through EventBus unless needRefresh was turned off. resetSelection runs on
 * pause. replaceGift swaps updated gift data into the group and redraws its cell from the root
 * view's queue.
 */
package com.sysavik.lib_showme.newgift.giftlist

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.GiftGroupInfo
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.newgift.adapter.GiftSendAdapter
import app.event.GiftSelectEvent
import org.greenrobot.eventbus.EventBus
import logging.LoggerFactory
import net.fennerel.lib.MultipleViewTypeAdapter

class GiftPanelListFragment : EmptyPresenterBaseFragment() {
    private var anchorId = ""
    private var groupInfo: GiftGroupInfo? = null
    private var enableTag = false
    private var adapter: MultipleViewTypeAdapter? = null
    private var giftAdapter: GiftSendAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private val logger = LoggerFactory.getLogger("GiftPanelListFragment")

    /**
     * 记录选中的礼物位置
     */
    private var selectedPosition = 0

    /**
     * 记录是否需要刷新
     */
    private var needRefresh = true
    /**
     * Set to false, it lets one resetSelection pass keep the selection. That pass then sets it
     * back to true whenever the selected item exists.
     */
    private var allowSelectReset = true

    override fun getLayoutId(): Int = R.layout.fragment_gift_panel

    public override fun initWithBundle(savedInstanceState: Bundle?) {
        arguments?.let {
            // The hard casts need both keys present with the right types, so a missing anchor id
            // or flag throws here.
            anchorId = it.get("mAnchorID") as String
            enableTag = it.get("enableTag") as Boolean
            groupInfo = it.getSerializable("data") as GiftGroupInfo?
        }
        // setupAdapter calls requireView, so this must run only after the fragment's view exists.
        setupAdapter()
    }

    /**
     * 设置adapter及其回调
     */
    private fun setupAdapter() {
        giftAdapter = GiftSendAdapter(anchorId, enableTag)
        giftAdapter!!.clickListener = { position: Int, data: GiftSendInfoEntity, singleClick: Boolean ->
            if (singleClick) {
                if (!data.selected) {
                    // The hard cast requires selectedPosition to hold a GiftSendInfoEntity. For
                    // example, with selectedPosition 2 and a tap on unselected item 5, item 2 is
                    // cleared and redrawn, item 5 is marked and redrawn, and selectedPosition
                    // becomes 5.
                    val oldData: GiftSendInfoEntity = giftAdapter?.adapter?.getItem(selectedPosition) as GiftSendInfoEntity
                    oldData.selected = false
                    giftAdapter?.adapter?.notifyItemChanged(selectedPosition)
                    data.selected = true
                    giftAdapter?.adapter?.notifyItemChanged(position)
                }
            } else {
                logger.log("isNeedRefresh: $needRefresh")
                // The event is posted only while the fragment is visible. needRefresh is then set
                // back to true, so a suppression set by replaceGift lasts for just one such call.
                if (needRefresh && isVisible) {
                    EventBus.getDefault().post(GiftSelectEvent(position, data))
                }
                needRefresh = true
            }
            selectedPosition = position
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(giftAdapter!!)
            .build()
        layoutManager = GridLayoutManager(context, 4)
        // 设置recyclerview
        requireView().findViewById<RecyclerView>(R.id.rv_gift_panel).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_gift_panel).adapter = adapter
    }

    /**
     * 重置选择,如果之前被选中
     */
    fun resetSelection() {
        adapter?.items?.let {
            // Checks that the stored index still fits the current list, because the list may have
            // been replaced with fewer items.
            if (it.size > selectedPosition) {
                val item = (adapter?.getItem(selectedPosition)) as? GiftSendInfoEntity
                item?.let {
                    // Clearing also resets loadGrowInfo and enables the gift again, so the cell is
                    // shown in its default state when it is next drawn.
                    if (it.selected && allowSelectReset) {
                        it.selected = false
                        it.loadGrowInfo = false
                        it.isEnable = true
                        adapter?.notifyItemChanged(selectedPosition)
                    }
                    allowSelectReset = true
                }
            }
        }
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun isNeedRefresh(): Boolean = needRefresh

    fun getAdapter(): MultipleViewTypeAdapter? = adapter

    fun getGiftAdapter(): GiftSendAdapter? = giftAdapter

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setAnchorId(anchorId: String) {
        this.anchorId = anchorId
    }

    public override fun onReloadData() {
        groupInfo?.let {
            val gifts = it.gifts
            if (gifts != null) {
                adapter?.replaceItems(gifts)
            }
        }
        // Runs after the items are replaced, so a selected gift that is off screen is scrolled
        // into view.
        scrollToSelectedIfHidden()
        super.onReloadData()
    }

    override fun onPause() {
        // 重置
        resetSelection()
        super.onPause()
    }

    fun setGroupInfo(mGiftGroupInfo: GiftGroupInfo?) {
        groupInfo = mGiftGroupInfo
        groupInfo?.let {
            val gifts = it.gifts
            if (gifts != null) {
                adapter?.replaceItems(gifts)
            }
        }
    }

    fun setAllowSelectReset(allowSelectReset: Boolean) {
        this.allowSelectReset = allowSelectReset
    }

    /**
     * 如果选中的item不在recyclerView中,将recyclerView转移到那里
     */
    fun scrollToSelectedIfHidden() {
        // When layoutManager is null, both values default to 0, and only index 0 counts as
        // visible.
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        groupInfo?.gifts?.indices?.let {
            // Every selected gift outside the visible range triggers a scroll, so if several are
            // selected, the last one scrolled to wins.
            for (index: Int in it) {
                //取出单个item对象
                if (groupInfo!!.gifts[index].selected && !(firstVisibleItemPosition <= index && index <= lastVisibleItemPosition)) {
                    logger.log("setScrollToPosition: $index,$selectedPosition")
                    view?.findViewById<RecyclerView>(R.id.rv_gift_panel)
                        ?.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * 替换礼物数据
     */
    fun replaceGift(newGiftSendInfoEntity: GiftSendInfoEntity?) {
        // indexOf matches by equals. When no stored gift equals the new one, it returns -1 and
        // nothing changes.
        groupInfo?.gifts?.indexOf(newGiftSendInfoEntity)?.let {
            if (it >= 0) {
                groupInfo?.gifts?.set(it, newGiftSendInfoEntity!!)
                if (newGiftSendInfoEntity!!.selected) {
                    // A selected replacement turns off the next GiftSelectEvent, so the redraw
                    // does not post the selection again.
                    needRefresh = false
                }
                rootView.post { refreshItem(this, it) }
            }
        }
    }

    companion object Factory {
        private fun refreshItem(fragment: GiftPanelListFragment, position: Int) {
            fragment.adapter?.notifyItemChanged(position)
        }

        fun newInstance(
            list: List<GiftGroupInfo>,
            mAnchorID: String,
            enableTag: Boolean,
            fragmentPosition: Int
        ): GiftPanelListFragment {
            val fragment = GiftPanelListFragment()
            val args = Bundle().apply {
                // fragmentPosition must be a valid index into list. The group travels as a
                // Serializable and is read back in initWithBundle.
                putSerializable("data", list[fragmentPosition])
                putString("mAnchorID", mAnchorID)
                putBoolean("enableTag", enableTag)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
