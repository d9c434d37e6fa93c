/*
 * Manages the gift-sending dialogs of a live room for the context it is given, and links them to a
 * shared SendGiftViewModel. Each dialog is built on first use and kept for reuse, except the
 * grow-gift dialog, which is rebuilt on every call. Before each show, the caller-set room fields
 * (ids, room type, balances, seats and similar) are copied into the dialog. The pending tab and
 * gift code are used once by whichever panel shows next, and that panel resets them. Doddle sends
 * go through the view model, and its results close the doddle dialog or unlock its send bar.
 */
package com.sysavik.lib_showme.gift

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.ContributionBalanceDetail
import com.sysavik.lib_common.bean.DoddleGiftContributeBody
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog
import rxbus.EventBus
import app.gift.contribute.ComboLevel
import ui.toast.ToastUtils2

/**
 * The context is cast to both ViewModelStoreOwner and LifecycleOwner during construction, so any
 * other context throws ClassCastException here; giftArea picks the panel dialog type and is handed
 * to the doddle dialog.
 */
class SendGiftService(private val context: Context, val isDark: Boolean, private val giftArea: Int) {
    private var giftSendDialog: LiveRoomDialogGiftSendNew? = null
    private var growGiftDialog: LiveRoomDialogGiftGrowSend? = null

    private var inputDialog: CommentsInputDialog? = null

    private var doddleGiftDialog: DoddleGiftDialog? = null

    /**
     * ViewModelProvider returns one instance per owner, so every SendGiftService built on the same
     * context shares this view model and its live data.
     */
    val viewModel: SendGiftViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(SendGiftViewModel::class.java)

    /**
     * These room fields are read only when a dialog is shown, so changing them after that does not
     * affect an open dialog until the next show call.
     */
    var roomId = ""
    var roomCode = ""
    var roomType: LiveShowEntity.RoomType = LiveShowEntity.RoomType.NormalRoom
    var balance: Double = 0.0
    var lastBalance: Double = 0.0
    var associationInfo: LiveShowEntity.AssociationInfo? = null
    var nobilityMode: Boolean = false
    var seatList: List<GiftLantaRenSeatInfo>? = null

    /**
     * A value above 0 makes the next panel shown select that tab, and the panel then resets it to
     * 0; the legacy panel ignores pendingGiftCode but still clears it.
     */
    var pendingTab: Int = 0

    var pendingGiftCode: String = ""
    /**
     * Only the V2 panel receives this value, on each showGiftSendV2.
     */
    var defaultPartyTargetId: String? = ""

    // Set by the live room on each open (FloatViewCommonDialogView); nothing in the tree reads them yet.
    var autoClose: Boolean = false
    var sendMessage: Boolean = false

    init {

        // Gift lists that arrive while the doddle dialog is hidden or not yet built are dropped;
        // showDoddleGift queries again on each open.
        viewModel.giftListLiveData.observe(context as LifecycleOwner) { giftListEntities ->
            doddleGiftDialog?.takeIf { it.isShowing }?.updateGiftList(giftListEntities)
        }

        viewModel.sendResultLiveData.observe(context as LifecycleOwner) { sendResult ->
            if (sendResult == null) return@observe
            if (sendResult.success) {
                doddleGiftDialog?.closeAndReset()
            } else {
                doddleGiftDialog?.unlockSendBar()
            }
            // Clearing the value stops a finished result from being handled a second time, for
            // example when the observer becomes active again.
            viewModel.sendResultLiveData.postOnMainThread(null)
        }
    }

    private fun showInputDialog() {
        // The dialog and its listeners are set up only on first use; later calls just show it
        // again.
        if (inputDialog == null) {
            inputDialog = CommentsInputDialog(context, R.style.InputDialog)
            inputDialog!!.setInputHint(
                ResourceUtils.getString(R.string.av_room_gift_send_quantity_hint)
            )
            inputDialog!!.setConfirmText(
                ResourceUtils.getString(R.string.confirm)
            )
            // The 4-character limit keeps a count within 9999, so the ComboLevel maximum check
            // below covers any larger limit.
            inputDialog!!.setMaxLength(4)
            inputDialog!!.setOnDismissListener {
                // Closing the input restores immersive mode on the V2 panel if it is still open,
                // then reports that the input lost focus.
                giftSendV2Dialog?.takeIf { it.isShowing }?.enterImmersiveMode()
                EventBus.getInstance().post(GiftDialogInteraction("InputFocus").setData(false))
            }
            inputDialog!!.setOnShowListener {
                EventBus.getInstance().post(GiftDialogInteraction("InputFocus").setData(true))
            }

            // Example: "0" is ignored without a message, a count above ComboLevel.getQuantityMax()
            // shows the limit toast, and "12" is applied to whichever panels are showing, possibly
            // both; text that is not a number throws NumberFormatException, which is only logged.
            inputDialog!!.setOnConfirmListener { content, view ->
                try {
                    val giftCount = Integer.parseInt(content)
                    if (giftCount > ComboLevel.getQuantityMax()) {
                        ToastUtils2.show(
                            ResourceUtils.getString(
                                R.string.av_room_gift_send_quantity_limit,
                                ComboLevel.getQuantityMax()
                            )
                        )
                        return@setOnConfirmListener
                    }
                    if (giftCount <= 0) {
                        return@setOnConfirmListener
                    }
                    giftSendV2Dialog?.apply {
                        takeIf { it.isShowing }?.setSendQuantity(giftCount)
                    }
                    giftSendDialog?.apply {
                        takeIf { it.isShowing }?.setBatchCount(giftCount)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        inputDialog?.show()
    }

    @Debounce(1000)
    private fun showGrowGiftListDialog(infoEntity: GiftSendInfoEntity, isDark: Boolean) {
        // A new dialog replaces the reference on every call, so dismissDialogs reaches only the
        // most recent one.
        growGiftDialog = LiveRoomDialogGiftGrowSend(context, isDark)
        growGiftDialog?.bindGiftSendInfo(infoEntity)
        growGiftDialog?.showImmersive()
    }


    fun showDoddleGift() {
        showDoddleGift(null)
    }

    /**
     * The dialog is reused, so room info, the gift query and the selected entity are applied again
     * on every open; a null entity clears or leaves the selection as DoddleGiftDialog decides.
     */
    fun showDoddleGift(doddleItem: GiftSendInfoEntity?) {
        if (doddleGiftDialog == null) {
            doddleGiftDialog = DoddleGiftDialog(context, isDark, giftArea).apply {
                setOnActionListener(object : DoddleGiftDialog.GiftActionListener {
                    override fun onGiftSent(body: DoddleGiftContributeBody) {
                        viewModel.sendDoddleGift(body)
                    }

                    // Cancelling goes back to the V2 panel and shows it without a package-list
                    // refresh.
                    override fun onCancel() {
                        doddleGiftDialog?.dismiss()
                        showGiftV2(false)
                    }
                })
            }
        }
        doddleGiftDialog?.setLiveInfo(roomId, roomCode)
        viewModel.queryDoddleGift(roomId)
        doddleGiftDialog?.setSelectedEntity(doddleItem)
        doddleGiftDialog?.showImmersive()
    }

    fun showGiftV2(packageClick: Boolean) {
        showGiftSendV2(true, packageClick)
    }

    /** The private-chat peer who receives the gifts: the panel's room (anchor) id. */
    fun setTargetUid(uid: String?) {
        roomId = uid.orEmpty()
    }

    /**
     * The first call builds and binds the legacy panel; later calls refresh its gift lists
     * instead, and both paths then apply the current room state.
     */
    fun showGiftSendDialog(packageClick: Boolean) {
        if (giftSendDialog == null) {
            // gift area 1 maps to dialog type 0, every other area to type 1
            val dialogType = if (giftArea == 1) 0 else 1
            giftSendDialog = LiveRoomDialogGiftSendNew(context, isDark, dialogType).apply {
                bindRoom(roomId, roomCode, associationInfo)
                setGiftSendListener(object : LiveRoomDialogGiftSendNew.GiftSendListener {
                    override fun onGiftClick(infoEntity: GiftSendInfoEntity) {
                        this@SendGiftService.showGrowGiftListDialog(infoEntity, this@SendGiftService.isDark)
                    }

                    override fun onGiftSend(infoEntity: GiftSendInfoEntity?) {
                        this@SendGiftService.showDoddleGift(infoEntity)
                    }

                    // Closing this panel opens the quantity input dialog.
                    override fun onPanelClose() {
                        showInputDialog()
                    }
                })
            }
        } else {
            giftSendDialog?.refreshGiftLists()
        }
        giftSendDialog?.setRoomType(roomType)
        giftSendDialog?.bindRoom(roomId, roomCode, associationInfo)
        giftSendDialog?.setBalance(balance)
        giftSendDialog?.setLastBalance(lastBalance)
        giftSendDialog?.setNobilityMode(nobilityMode)
        if (pendingTab > 0) {
            giftSendDialog?.showGiftTab(pendingTab)
            pendingTab = 0
            pendingGiftCode = ""
        }
        giftSendDialog?.showImmersive()
        // The package list is refreshed only after the panel is shown, and only when the call came
        // from a package click.
        if (packageClick) {
            giftSendDialog?.refreshPackageList()
        }
    }

    /**
     * Seats reach the V2 panel only while it is showing; the seatList field is not updated here,
     * so the next showGiftSendV2 applies the stored list again.
     */
    fun updateSeatList(seats: List<GiftLantaRenSeatInfo>) {
        giftSendV2Dialog?.takeIf { it.isShowing }?.updateSeats(seats)
    }

    fun refreshLantaRenData() {
        giftSendV2Dialog?.takeIf { it.isShowing }?.reloadData(true)
    }

    /**
     * With isClose false the V2 panel stays open while every other dialog is dismissed.
     */
    fun dismissDialogs(isClose: Boolean) {
        inputDialog?.dismiss()
        giftSendDialog?.dismiss()
        if (isClose) {
            giftSendV2Dialog?.dismiss()
        }
        growGiftDialog?.dismiss()
        doddleGiftDialog?.dismiss()
    }

    /**
     * Callers can read the V2 panel, but only showGiftSendV2 creates it.
     */
    var giftSendV2Dialog: LiveRoomDialogGiftSendNewV2? = null
        private set

    /**
     * With isShow false the V2 panel is created if needed and loaded with the current state but
     * not displayed; packageClick affects both the pending selection and the package refresh.
     */
    fun showGiftSendV2(isShow: Boolean, packageClick: Boolean) {
        if (giftSendV2Dialog == null) {
            // gift area 1 maps to dialog type 0, every other area to type 1
            val dialogType = if (giftArea == 1) 0 else 1
            giftSendV2Dialog = LiveRoomDialogGiftSendNewV2(context, isDark, dialogType).apply {
                setGiftSendListener(object : LiveRoomDialogGiftSendNewV2.GiftSendClickListener {
                    override fun onGiftJump(infoEntity: GiftSendInfoEntity?) {
                        this@SendGiftService.showDoddleGift(infoEntity)
                    }

                    // The recharge action opens the same quantity input dialog used by the legacy
                    // panel.
                    override fun onRecharge() {
                        showInputDialog()
                    }
                })
            }
        }
        giftSendV2Dialog?.setRoomType(roomType)
        giftSendV2Dialog?.setAnchorInfo(roomId, roomCode, associationInfo)
        giftSendV2Dialog?.setWishList(nobilityMode)
        if (pendingTab > 0) {
            giftSendV2Dialog?.selectGift(pendingTab, packageClick, pendingGiftCode)
            pendingTab = 0
            pendingGiftCode = ""
        }
        giftSendV2Dialog?.setSeatList(seatList)
        giftSendV2Dialog?.setDefPartyTargetId(defaultPartyTargetId)
        if (isShow) {
            giftSendV2Dialog?.showImmersive()
        }
        if (packageClick) {
            giftSendV2Dialog?.refreshPackageList()
        }
    }

    fun refreshGiftList() {
        giftSendV2Dialog?.refreshGiftList()
    }

    /**
     * Tab selections are passed on only while the V2 panel is showing.
     */
    fun notifyTabSelected(tabID: Int, giftSendInfoEntity: GiftSendInfoEntity?, eventTime: Long) {
        giftSendV2Dialog?.takeIf { it.isShowing }?.onTabSelected(tabID, giftSendInfoEntity, eventTime)
    }

    /**
     * Unlike the calls beside it, this refresh reaches the V2 panel even when it is hidden.
     */
    fun refreshAll() {
        giftSendV2Dialog?.refreshAll()
    }

    fun refreshSendStatus() {
        giftSendV2Dialog?.takeIf { it.isShowing }?.refreshSendStatus(false)
    }

    fun onGiftBalanceUpdated(
        balance: ContributionBalanceDetail?,
        body: GiftContributeBody
    ) {
        // TextUtils.isEmpty treats null and "" alike. Example: an empty subGiftId applies cash
        // back for giftId with the given balance, while a non-empty one starts a combo for giftId
        // and subGiftId and does not use balance.
        if (TextUtils.isEmpty(body.subGiftId)) {
            giftSendV2Dialog?.applyCashBack(
                body.giftId,
                balance
            )
        } else {
            giftSendV2Dialog?.startGiftCombo(
                body.giftId,
                body.subGiftId
            )
        }

    }

}
