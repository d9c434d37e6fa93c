/*
 * Presenter that tracks the gift chosen in a gift panel, passes panel operations on to
 * GiftListV2View, and reports selection and coin changes to one Listener. Selections arrive
 * through postSelectGift, which runs on the root view's queue and routes each gift by its type
 * string to the grow, graffiti or normal callback. It stores currentGift and currentGiftId for the
 * graffiti and normal cases. A LuckyGiftPanel helper exists only when a non-null view is given,
 * and it is cleared on a coin change, on refresh and when the panel is hidden. hasGiftPackChanged
 * and isPrivilegeSame compare gift group lists.
 */
package com.sysavik.lib_showme.newgift.giftlist

import android.text.TextUtils
import com.sysavik.lib_common.bean.GiftGroupInfo
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import logging.LoggerFactory
import gift.lucky.LuckyGiftPanel
import app.dialog.BasePresenter
import com.sysavik.lib_common.util.ListUtils

class GiftListV2Controller(view: GiftListV2View?) : BasePresenter<GiftListV2View>(view) {
    private var currentGift: GiftSendInfoEntity? = null
    private var helper: LuckyGiftPanel? = null
    private val logger = LoggerFactory.getLogger("GiftListV2Controller")
    private var listener: Listener? = null
    /**
     * Starts at 0 rather than null. postSelectGift and updateSingleGift set it together with
     * currentGift, but setCurrentGift leaves it unchanged.
     */
    private var currentGiftId: Long? = 0L

    init {
        view?.let {
            // Without a view no helper is created, and every helper?. call later in this class
            // does nothing.
            helper = LuckyGiftPanel(it)
        }
    }

    interface Listener {
        fun onSendBarChanged(noChangeSendBarStatus: Boolean)
        fun onNormalGiftSelected(giftData: GiftSendInfoEntity?)
        fun onGrowGiftSelected(giftData: GiftSendInfoEntity?)
        fun onGraffitiGiftSelected(giftData: GiftSendInfoEntity?)
        fun onCoinChanged(coinType: Int)
    }

    fun reloadGifts() {
        view.registerEvents()
    }

    fun onCoinTypeChanged(coinType: Int) {
        helper?.clear()
        listener?.onCoinChanged(coinType)
    }

    fun postSelectGift(giftData: GiftSendInfoEntity?) {
        // The selection is handled after the messages already queued on the root view, so
        // currentGift has not changed yet when this method returns.
        view.rootView.post {
            //若上一个选中的是成长礼物需要把开关打开
            if (TextUtils.equals(currentGift?.type, "Grow")) {
                // refreshGrowGift passes the previous gift through updateSingleGift, which briefly
                // makes it current again before the new choice is handled below.
                refreshGrowGift()
            }
            // A Grow gift only notifies the listener, so currentGift and currentGiftId keep their
            // earlier values.
            if (TextUtils.equals(giftData?.type, "Grow")) {
                listener?.onGrowGiftSelected(giftData)
            } else if (TextUtils.equals(giftData?.type, "Graffiti")) {
                logger.log("[currentSelectGiftData]type=涂鸦礼物,$giftData")
                currentGift = giftData
                currentGiftId = giftData?.id
                listener?.onGraffitiGiftSelected(giftData)
            } else {
                logger.log("[currentSelectGiftData]$giftData")
                currentGift = giftData
                currentGiftId = giftData?.id
                listener?.onNormalGiftSelected(giftData)
            }
        }
    }

    fun selectGift(giftId: Int) {
        view.selectGift(giftId)
    }

    override fun refresh() {
        super.refresh()
        helper?.clear()
    }

    fun getCurrentGift(): GiftSendInfoEntity? = currentGift


    fun getCurrentGiftId(): Long? {
        return currentGiftId
    }

    fun getListener(): Listener? {
        return listener
    }

    fun getCoinBalance(): Int = view.pendingGiftId


    fun getHelper(): LuckyGiftPanel? = helper

    fun hasGiftPackChanged(
        mCurrentGiftPackInfo: MutableList<GiftGroupInfo>,
        giftPackInfo: List<GiftGroupInfo>
    ): Boolean {
        // An empty new list counts as unchanged, even when the current list still has groups.
        if (ListUtils.isEmpty(giftPackInfo)) {
            return false
        }

        if (giftPackInfo.size != mCurrentGiftPackInfo.size) {
            return true
        }

        // Groups are compared by index, so the same groups in another order count as changed. If
        // isSameList passes, both gifts lists must be non-null, or the !! below throws.
        repeat(mCurrentGiftPackInfo.size) {
            if (!ListUtils.isSameList(
                    mCurrentGiftPackInfo[it].gifts,
                    giftPackInfo[it].gifts
                )
            ) {
                return true
            }
            val currentGift = mCurrentGiftPackInfo[it].gifts!!
            val target = giftPackInfo[it].gifts!!
            if (!isPrivilegeSame(currentGift, target)) {
                return true
            }
        }
        return false
    }


    /**
     * 比较两组礼物的特权礼物配置是否一致
     * @param actual 当前的礼物
     * @param expected 目标的礼物
     * @return 特权礼物配置是否一致
     */
    fun isPrivilegeSame(
        actual: List<GiftSendInfoEntity>,
        expected: List<GiftSendInfoEntity>
    ): Boolean {
        // Loops over the indices of actual, so expected must be at least as long, and extra
        // entries in expected are never checked. For example, two null privilegeGift values match,
        // a null against a non-null one differs, and two non-null values must agree on both
        // enableValue and enableType.
        repeat(actual.size) {
            if (actual[it].privilegeGift == null && expected[it].privilegeGift != null) {
                return false
            }
            if (actual[it].privilegeGift != null && expected[it].privilegeGift == null) {
                return false
            }
            if (actual[it].privilegeGift != null && expected[it].privilegeGift != null) {
                if (actual[it].privilegeGift?.enableValue != expected[it].privilegeGift?.enableValue ||
                    actual[it].privilegeGift?.enableType != expected[it].privilegeGift?.enableType
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun openGiftPanel() {
        view.clearFragmentSelection()
    }

    fun closeGiftPanel() {
        view.notifyFragmentsChanged()
    }


    fun trackGiftEvent(tabID: Int, giftSendInfoEntity: GiftSendInfoEntity?, eventTime: Long) {
        view.updateGiftInTab(tabID, giftSendInfoEntity, eventTime)
    }


    fun refreshGrowGift() {
        // Clears loadGrowInfo and enables the stored gift again. updateSingleGift then stores it
        // once more and asks the view to redraw it.
        currentGift?.loadGrowInfo = false
        currentGift?.setEnable(true)
        updateSingleGift(currentGift)
    }

    fun showGiftById(giftId: Int) {
        view.pendingGiftId = giftId
    }

    fun reset() {
        view.resetFragment()
    }

    fun bindAnchor(mAnchorId: String) {
        view.setAnchorId(mAnchorId)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setCurrentGift(giftData: GiftSendInfoEntity?) {
        this.currentGift = giftData
    }

    fun setPanelVisible(show: Boolean) {
        logger.log("[show]$show")
        if (!show) {
            // Hiding the panel drops the selected gift and clears the helper, but currentGiftId
            // keeps its last value.
            currentGift = null
            helper?.clear()
        }
        view.setPanelVisible(show)
    }

    fun dismiss() {
        view.showLoading()
    }

    fun updateGiftPacks(giftPackInfo: List<GiftGroupInfo>, isUpdateCurrent: Boolean) {
        view.setGiftPackInfo(giftPackInfo, isUpdateCurrent)
    }

    fun updateSingleGift(giftSendInfoEntity: GiftSendInfoEntity?) {
        logger.log("[updateSingleGift]$giftSendInfoEntity")
        // The given gift becomes the current one even when it is null.
        currentGift = giftSendInfoEntity
        currentGiftId = giftSendInfoEntity?.id
        view.refreshGift(giftSendInfoEntity)
    }
}
