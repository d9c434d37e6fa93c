/*
 * Shows the grow-gift tiers of one gift in a horizontal list, and writes the selected tier into
 * the bound gift entity. bindGiftInfo clears the list and asks the VMGiftPanelMsg for tiers. The
 * observer then passes each list to showGrowGiftList, which marks the first locked tier, restores
 * or picks a selection, scrolls to it and calls updateSendInfo. That step hands the entity to the
 * presenter's listener. onGiftSendSuccess moves the next tier's progress forward. When that tier
 * unlocks, it fetches the list again with autoNotify off.
 */
package app.gift2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBindingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.GiftGrowListItems
import com.sysavik.lib_common.bean.GiftGrowListItems.GrowGiftInfo
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionGiftGrowInfoV2Binding
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.adapter.GiftGrowAdapter
import com.sysavik.lib_showme.newgift.viewmodel.VMGiftPanelMsg
import rxbus.EventBus
import logging.LoggerFactory

class GiftGrowListView(private val context: Context) : BaseBindingView<GrowGiftView, AvLiveroomFunctionGiftGrowInfoV2Binding>(context) {

    /**
     * Set in observeViewModel; until then the fetch calls in bindGiftInfo and onGiftSendSuccess do
     * nothing.
     */
    private var viewModel: VMGiftPanelMsg? = null
    private val logger = LoggerFactory.getLogger("GrowGiftListV2View")
    /**
     * Cleared by bindGiftInfo, so the next list falls back to the default pick.
     */
    private var selectedInfo: GrowGiftInfo? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * One-shot switch: onGiftSendSuccess clears it before fetching again, so that one refresh
     * skips updateSendInfo; showGrowGiftList then sets it back to true.
     */
    private var autoNotify = true
    /**
     * Changed in place by updateSendInfo and showGrowGiftList, then passed to the listener.
     */
    private var giftInfo: GiftSendInfoEntity? = null
    private var adapter: GiftGrowAdapter? = null
    override fun getLayoutId(): Int =
            R.layout.av_liveroom_function_gift_grow_info_v2


    override fun onViewCreated() {
        // The adapter is built first because an observer can get an already stored list at once,
        // and onItemsChanged reads the adapter.
        initRecyclerView()
        observeViewModel()
        bindDesClick()
    }

    private fun bindDesClick() {
        binding.ivGrowDes.setOnClickListener { view -> onDesClick(view) }
    }

    private fun onDesClick(view: View) {
        EventBus.getInstance().post(GiftDialogInteraction("GameWebDialog")
                .setData(ShowmeConstants.GameUrls.gameWebUrl))
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.avRoomGrowGiftList.layoutManager = layoutManager
        adapter = GiftGrowAdapter().also { binding.avRoomGrowGiftList.adapter = it }
        // A zero change duration makes the full notifyDataSetChanged on each selection redraw at
        // once, without a change animation.
        binding.avRoomGrowGiftList.itemAnimator?.changeDuration = 0
        adapter?.bindToRecyclerView(binding.avRoomGrowGiftList)
        adapter?.setOnItemClickListener{ adapter, view, i -> onItemClick(adapter, view, i) }
    }

    /**
     * Clicking the selected item again clears and then sets the same flag, so it stays selected
     * and the listener is still called.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {

        if (selectedInfo != null) {
            selectedInfo!!.setSelected(false)
        }
        selectedInfo = adapter.data[i] as GrowGiftInfo
        selectedInfo?.apply {
            setSelected(true)
        }
        adapter.notifyDataSetChanged()
        updateSendInfo()
    }

    private fun observeViewModel() {
        // The context must be both a ViewModelStoreOwner and a LifecycleOwner, or these casts
        // throw; the view model is then shared with others using that owner.
        val msgViewModel =
                ViewModelProvider(context as ViewModelStoreOwner).get(VMGiftPanelMsg::class.java)
        this.viewModel = msgViewModel
        msgViewModel.growGiftList?.observe(context as LifecycleOwner, Observer { items: GiftGrowListItems -> onItemsChanged(items) })
    }

    private fun onItemsChanged(items: GiftGrowListItems) {
        val data = adapter?.data
        // The list is empty only after bindGiftInfo cleared it, so only the first list for a gift
        // animates in.
        if (data == null || data.size == 0) {
            playEnterAnimation()
        }
        showGrowGiftList(items.items)
    }

    private fun playEnterAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.grow_gift_create_enter)
        val controller = LayoutAnimationController(animation)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        // Each child starts 0.3 of the animation's duration after the one before.
        controller.delay = 0.3f
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The help icon hidden in bindGiftInfo appears only once the entry animation ends.
                binding.ivGrowDes.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.avRoomGrowGiftList.layoutAnimation = controller
    }

    private fun updateSendInfo() {
        // With no selection, the id, thumbnail and names are set to null.
        giftInfo?.setSubGiftId(selectedInfo?.subGiftId)
        giftInfo?.setGrowThumbnailUrl(selectedInfo?.thumbnailUrl)
        giftInfo?.setGrowNames(selectedInfo?.names)
        // With no selection the gift is marked as not enabled.
        giftInfo?.isEnable = selectedInfo?.isEnable() == true
        // Contributions are written only when non-null, so an earlier value stays otherwise.
        selectedInfo?.contributions?.let { giftInfo?.setGrowContributions(it) }
        giftInfo?.setLoadGrowInfo(true)
        logger.log("setGrowUpgradesInfo-----names:" + selectedInfo?.names + "_subGiftId："
                + selectedInfo?.subGiftId)
        // The listener may be unset, in which case the entity is only updated.
        presenter.listener?.onGiftInfoReady(giftInfo)
    }

    private fun showGrowGiftList(growGiftList: List<GrowGiftInfo>) {
        var scrollPos = 0
        // 第一个未解锁的礼物标记为待解锁
        for (growGiftInfo in growGiftList) {
            // For enable flags [true, true, false, false], only index 2 is marked; if every tier
            // is enabled, none is.
            if (!growGiftInfo.isEnable()) {
                growGiftInfo.setDeblocking(true)
                break
            }
        }
        // A fetched list holds new objects, so the old selection is found again by subGiftId and
        // replaced by the matching new object.
        if (selectedInfo != null) {
            for (growGiftInfo in growGiftList) {
                if (TextUtils.equals(growGiftInfo.subGiftId, selectedInfo?.subGiftId)) {
                    growGiftInfo.setSelected(true)
                    selectedInfo = growGiftInfo
                    scrollPos = growGiftList.indexOf(growGiftInfo)
                }
            }
            adapter?.setNewData(growGiftList)
        } else {
            // 默认选中最后一个已解锁的礼物
            for (i in growGiftList.indices.reversed()) {
                val growGiftInfo = growGiftList[i]
                if (growGiftInfo.isEnable) {
                    growGiftInfo.setSelected(true)
                    selectedInfo = growGiftInfo
                    scrollPos = i
                    giftInfo?.setSubGiftId(growGiftInfo.subGiftId)
                    logger.log("showGrowGiftList-----subGiftId：" + selectedInfo?.subGiftId)
                    break
                }
            }
            adapter?.setNewData(growGiftList)
        }
        if (layoutManager != null) {
            // The selected tier is placed d_4 pixels from the start, and the layout stacks from
            // the end.
            layoutManager!!.scrollToPositionWithOffset(scrollPos, DimenUtil.getDimenPixelSize(R.dimen.d_4))
            layoutManager!!.stackFromEnd = true
        }
        if (autoNotify) {
            updateSendInfo()
        }
        autoNotify = true
    }

    fun hideGameContainer()
    {
        binding.giftGameInfoContainer.visibility = View.GONE
    }



    /**
     * The loop stops one short of the end because the tier after the sent one is read; sending the
     * last tier changes nothing.
     */
    fun onGiftSendSuccess(subGiftId: String?) {
        logger.log("sendGrowGiftSuccess-----subGiftId：$subGiftId")
        val data: List<GrowGiftInfo> = adapter!!.data
        for (i in 0 until data.size - 1) {
            val giftMsgInfo = data[i]
            if (TextUtils.equals(giftMsgInfo.subGiftId, subGiftId)) {
                val nextGiftMsgInfo = data[i + 1]
                // Example: progress 2 of 3 becomes 3, which unlocks the tier and fetches the list
                // again. Progress 1 becomes 2, which only redraws that item. A tier already at its
                // threshold is left alone.
                if (nextGiftMsgInfo.progress < nextGiftMsgInfo.deblockings) {
                    nextGiftMsgInfo.progress = nextGiftMsgInfo.progress + 1
                    if (nextGiftMsgInfo.progress >= nextGiftMsgInfo.deblockings) {
                        autoNotify = false
                        viewModel?.getGrowGiftList(giftInfo?.id.toString())
                    } else {
                        adapter!!.updateProgress(nextGiftMsgInfo, i + 1)
                    }
                }
                break
            }
        }
    }



    fun bindGiftInfo(giftInfo: GiftSendInfoEntity?) {

        binding.giftGameInfoContainer.visibility = View.INVISIBLE
        binding.ivGrowDes.visibility = View.INVISIBLE
        // Emptying the list here makes the next list from the view model play the entry animation.
        adapter?.setNewData(listOf())
        this.giftInfo = giftInfo
        binding.ivGrowDes.visibility = View.INVISIBLE
        selectedInfo = null
        viewModel?.getGrowGiftList(giftInfo?.id.toString())
        binding.giftGameInfoContainer.visibility = View.VISIBLE
    }

    override fun onRefresh() {

    }

    override fun createPresenter(): GrowGiftView = GrowGiftView(this)
}
