package com.sysavik.lib_showme.newgift

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import activity.ActivityStack
import rxbus.EventBus
import growgift.GrowGiftPanel
import app.gift2.GrowGiftView
import giftpackage.PackageListPresenter
import json.JsonUtils
import app.aspect.LoginChecker
import specgift.SpecGiftPanel
import liveroom.giftspec.SpecGiftView
import ui.toast.ToastUtils2

import com.hyphenate.helpdesk.easeui.permission.rom.RomUtils
import com.sysavik.lib_common.bean.ContributionBalanceDetail
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.PackageConsumeBody
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.bean.response.ResponseGiftListInfo
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info
import com.sysavik.lib_common.bean.response.pack.PackageVersionRespInfo
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.lib_common.view.dialog.CommonDataDialog
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomDialogGiftSendV2Binding
import com.sysavik.lib_showme.gift.PackageListView
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.lib_showme.gift.nobilitysystem.viewmodule.VMGiftNobilitySystem
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.giftlist.GiftListV2View
import com.sysavik.lib_showme.newgift.giftlist.GiftListV2Controller
import com.sysavik.lib_showme.newgift.packagelist.PackageListV2View
import com.sysavik.lib_showme.newgift.sendbar.GiftSendBarV2View
import com.sysavik.lib_showme.newgift.sendbar.GiftSendBarPresenter
import com.sysavik.lib_showme.newgift.viewmodel.VMGiftPanelMsg
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService
import com.sysavik.lib_showme.service.ServerTimeService as ServerTimeHelper
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache
import com.sysavik.lib_showme.suitgift.SuitGiftBarView
import com.sysavik.lib_showme.newgift.lantaren.LantaRenAnchorPresenter
import com.sysavik.lib_showme.newgift.lantaren.LantaRenAnchorView
import com.sysavik.lib_showme.newgift.nobility.GiftNobilitySystemV2Presenter
import com.sysavik.lib_showme.newgift.nobility.GiftNobilitySystemV2View
import com.sysavik.lib_showme.newgift.nobility.GiftNobilitySystemV2Presenter.OnNobilityTypeListener

import net.weltevo.runtime.Router

import com.alibaba.android.arouter.launcher.ARouter

import logging.Logger2 as d
import logging.LoggerFactory

/**
 * Gift dialog for a live room. giveType 0 sends in the room through GiftDialogInteraction
 * "SendGift", and in a voice room it also consumes packages with giveType 7. giveType 1 posts the
 * IM events and hides the nobility bar.
 */
class LiveRoomDialogGiftSendNewV2(context: Context, isDark: Boolean, giveType: Int) :
    CommonDataDialog<LiveRoomGiftSendDialogBase>(context, isDark) {
    private val logger: d = LoggerFactory.getLogger("LiveRoomDialogGiftSendNewV2")
    private var anchorId: String = ""
    private var liveCode: String = ""
    private var giveType: Int = 0
    private var roomType: LiveShowEntity.RoomType = LiveShowEntity.RoomType.NormalRoom
    private var targetIdList: MutableList<String> = ArrayList()
    private var isWishList: Boolean = false
    /**
     * Set only when a non-empty anchor id is replaced by a different one. Setting the first anchor
     * leaves it false.
     */
    private var anchorChanged: Boolean = false

    private var giftSendBinding: AvLiveroomDialogGiftSendV2Binding? = null
    private var seatList: List<GiftLantaRenSeatInfo>? = null

    var suitGiftBar: SuitGiftBarView? = null
        private set
    private var specGiftView: SpecGiftView? = null
    private var growGiftView: GrowGiftView? = null
    private var nobilityView: GiftNobilitySystemV2Presenter? = null
    var giftListView: GiftListV2Controller? = null
        private set

    private var coinType: Int = 0
    private var packageListView: PackageListPresenter? = null
    var sendBarView: GiftSendBarPresenter? = null
        private set
    private var lantaRenView: LantaRenAnchorPresenter? = null
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * These observers are attached with observeForever, so they outlive any lifecycle. They are
     * detached only in removeProfileObservers, which show() reaches through observeProfileCoins
     * and which releasePresenter calls.
     */
    private var diamondObserver: Observer<Long?>? = null
    private var giftCoinObserver: Observer<Long?>? = null
    private var suitCoinObserver: Observer<Long?>? = null

    /**
     * True when every seat in seatList is a target. It is recomputed whenever the targets or the
     * seats change.
     */
    private var allMicSelected: Boolean = false

    private var giftSendClickListener: GiftSendClickListener? = null

    private var nobilityViewModel: VMGiftNobilitySystem? = null
    private var panelMsgViewModel: VMGiftPanelMsg? = null
    private var avModuleService: IAVModuleService? = null

    /**
     * initViews must run before bindViewModels. The LiveData observers registered there call the
     * presenters that initViews creates.
     */
    init {
        this.giveType = giveType
        initViews(context)
        bindViewModels(context)
    }

    fun setGiftSendListener(giftSendClickListener: GiftSendClickListener?) {
        this.giftSendClickListener = giftSendClickListener
    }

    override fun initData(context: Context) {
    }

    /**
     * Clears the selection in every sub panel. With noChangeSendBarStatus true the send bar keeps
     * its state, so a reset from the gift list does not wipe the current combo.
     */
    private fun resetSelectUi(noChangeSendBarStatus: Boolean = false) {
        logger.log("[resetSelectUI]${noChangeSendBarStatus}")
        giftListView?.setCurrentGift(null)
        giftListView?.reset()
        if (!noChangeSendBarStatus) sendBarView?.reset()
        specGiftView?.clearSpecGift()

        growGiftView?.clearSelection()
        if (giveType == 1) {
            specGiftView?.showTips()
        }
        nobilityView?.setSystemVisible(false)

        suitGiftBar?.hideSuitBar()
    }

    /**
     * Only the room flow (giveType 0) shows the spec-gift strip. Wish list mode never shows it.
     */
    fun refreshSendStatus(isCanRepeatRefresh: Boolean) {
        if (giveType == 0) {
            if (giftListView?.getCurrentGift() != null && !isWishList) {
                specGiftView!!.showSpecGift(
                    giftListView?.getCurrentGift()?.taggedFor,
                    giftListView?.getCurrentGift()?.authorName,
                    giftListView?.getCurrentGift()?.image,
                    giftListView?.getCurrentGift()?.weekStarId,
                    giftListView?.getCurrentGift()?.forwardUrl,
                    giftListView?.getCurrentGift()?.privilegeGift,
                    giftListView?.getCurrentGift()?.id.toString() + "",
                    isCanRepeatRefresh,
                    giftListView?.getCurrentGift()?.isLock()!!,
                    "1"
                )
            }
        }
    }

    /**
     * Voice rooms load the gift list with type 7 instead of giveType. The same type decides
     * whether the seat picker gets seatList or an empty list.
     */
    fun reloadData(isUpdateCurrent: Boolean) {
        // A positive coin balance switches back to the gift tab and hides the package list before
        // reloading.
        if (giftListView?.getCoinBalance()!! > 0) {
            resetSelectUi()
            giftListView?.setPanelVisible(true)
            packageListView?.setPackageVisible(false)
        }

        giftListView?.reloadGifts()

        if (packageListView != null && packageListView?.isPackageVisible() == false) {
            resetSelectUi()
            giftListView?.dismiss()
        }
        // 7 is the voice room give type. The same value is used for red points and package
        // consumption.
        val type = if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType
        panelMsgViewModel?.loadGiftList(anchorId, type, latitude, longitude,
            isUpdateCurrent)

        refreshPanelMessages()

        refreshPackageList()

        if (!isOfficialChannelRoom()) {
            nobilityViewModel?.loadMyNobilityCoin()
        }

        // A logged-out user always starts on coin type 0.
        if (!LoginChecker.isLoggedIn()) {
            sendBarView?.setCoinType(0)
        }

        if (type == 7) {
            lantaRenView?.updateSeats(true, seatList)
        } else {
            lantaRenView?.updateSeats(false, listOf())
        }
    }

    override fun loadData() {
        reloadData(false)
    }

    fun refreshAll() {
        if (!isOfficialChannelRoom()) {
            nobilityViewModel?.loadMyNobilityCoin()
        }
        CurrencyService.queryMyCurrency()
        giftListView?.refreshGifts()
    }

    fun refreshGiftList() {
        giftListView?.refreshGifts()
    }

    private fun isOfficialChannelRoom(): Boolean {
        return roomType == LiveShowEntity.RoomType.OfficialChannelRoom
    }

    /**
     * This routes by the visible tab. With the package list hidden and a gift selected, the gift
     * is posted on the EventBus. With the package list visible and a package selected, the package
     * is consumed or posted instead. With no selection, nothing is sent.
     */
    private fun sendGift(quantity: Int) {
        // When logged out, the panel closes and the login page opens instead of sending.
        if (!LoginChecker.isLoggedIn()) {
            giftListView?.closeGiftPanel()
            ARouter.getInstance().build("/login/activity").navigation()
            this@LiveRoomDialogGiftSendNewV2.dismiss()
            return
        }

        // A voice room gift needs at least one receiver on the mic
        if (roomType == LiveShowEntity.RoomType.LantaRen && targetIdList.isEmpty()) {
            ToastUtils2.showWithGravityFlagged(
                AppContext.applicationContext.resources.getString(
                    R.string.lantaren_select_gift_receiver
                ), Gravity.CENTER, true
            )
            return
        }

        val giftItem = giftListView?.getCurrentGift()

        // The gift name is stored as a JSON map of languages; keep the raw name if it can't be parsed
        if (giftItem != null) {
            // This rewrites giftItem.name in place, so the shared entity carries the localised
            // name from here on.
            var name = giftItem.name
            if (name != null) {
                try {
                    name = LanguageCacheUtil.getLanguageValue(
                        JsonUtils.fromJson(name, StringMapTypeToken().type) as HashMap<String, String>?
                    )
                } catch (ignored: Exception) {
                }
            }
            giftItem.name = name
        }

        logger.log("sendGift-----subGiftId：${giftItem?.subGiftId}, giftID:${giftItem?.id}")

        if (packageListView != null && (packageListView?.isPackageVisible() == false) && giftItem != null) {
            if (giveType == 0) {
                logger.log("sendGift-----targetList：$targetIdList, allMic:${allMicSelected}")
                // This source label is stored globally in GiftPanelState for whoever handles the
                // send.
                GiftPanelState.sendSource = "礼物面板"
                EventBus.getInstance().post(GiftDialogInteraction("SendGift").withParams(
                    GiftDialogInteraction.GiftSendParams(giftItem,
                        quantity,
                        specGiftView?.canSendBatch()!!,
                        targetIdList,
                        allMicSelected)
                ))
            } else {
                EventBus.getInstance().post(GiftDialogInteraction("IMSendGift").withParams(
                    GiftDialogInteraction.GiftSendParams(
                        giftItem,
                        quantity,
                        specGiftView?.canSendBatch()!!
                    )
                ))
            }
        } else {

            val packageInfo = packageListView?.getSelectedPackage()

            if (packageListView != null && packageListView?.isPackageVisible() == true && packageInfo != null) {
                if (giveType == 0) {
                    // Voice room packages have no single anchor. The room id goes into
                    // body.roomId, and the receivers go into targetList.
                    val anchorId = if (roomType == LiveShowEntity.RoomType.LantaRen) "" else this.anchorId
                    val body = PackageConsumeBody(
                        packageInfo.itemType, packageInfo.id, packageInfo.holderId, liveCode,
                        anchorId, UserProfileCache.getInstance().getUserId2(), quantity,
                        packageInfo.propType)

                    // performanceId is the av module's latest timestamp. It is null when the
                    // service or the timestamp is missing.
                    avModuleService?.let {
                        if (it.getLatestTimestamp() != null) {
                            body.performanceId = it.getLatestTimestamp()
                        } else {
                            body.performanceId = null
                        }
                    } ?: run {
                        body.performanceId = null
                    }

                    if (roomType == LiveShowEntity.RoomType.LantaRen) {
                        // all is 1 only when every seat is selected.
                        body.all = if (allMicSelected) 1 else 0
                        body.roomId = this.anchorId
                        body.targetList = targetIdList
                        body.giveType = 7
                    }

                    panelMsgViewModel?.consumePackage(body)

                } else {
                    // IM package sends reuse GiftSendInfoEntity. propertyHolderId carries the
                    // package holder.
                    val giftInfo = GiftSendInfoEntity()
                    giftInfo.id = packageInfo.id.toLong()
                    giftInfo.thumbnailUrl = packageInfo.thumbnailUrl
                    giftInfo.coinType = packageInfo.coinType
                    giftInfo.fullscreenAnimationUrl = packageInfo.fullscreenAnimationUrl
                    giftInfo.propertyHolderId = packageInfo.holderId
                    EventBus.getInstance().post(GiftDialogInteraction("IMSendPackageGift").withParams(
                        GiftDialogInteraction.GiftSendParams(
                            giftInfo,
                            quantity,
                            specGiftView!!.canSendBatch()
                        )
                    ))
                }
            }
        }
    }

    /**
     * Voice rooms never start the send bar countdown. The countdown takes whole seconds.
     */
    private fun startCountDown(countDownSecond: Int, giftId: String) {
        if (roomType == LiveShowEntity.RoomType.LantaRen) {
            return
        }
        sendBarView?.startCountdown(countDownSecond, giftId)
    }

    override fun isBlockingDialog(): Boolean {
        return true
    }

    fun refreshPackageList() {
        packageListView?.refreshPackages()
    }

    /**
     * Detaches the forever observers first. The "GiftFocus" false post mirrors the true post in
     * show().
     */
    override fun releasePresenter() {
        removeProfileObservers()
        EventBus.getInstance()
            .post(GiftDialogInteraction("GiftFocus").withParams(false))
        specGiftView?.release()
        giftListView?.onDestroy()
        packageListView?.release()
        sendBarView?.release()
        nobilityView?.release()
        lantaRenView?.release()
    }

    private fun removeProfileObservers() {
        diamondObserver?.let { CurrencyService.getCoinBalance().removeObserver(it) }
        giftCoinObserver?.let { CurrencyService.getBeanBalance().removeObserver(it) }
        suitCoinObserver?.let { CurrencyService.getTicketBalance().removeObserver(it) }
        diamondObserver = null
        giftCoinObserver = null
        suitCoinObserver = null
    }

    /**
     * This drops any existing observers first, so repeated show() calls do not stack them. Null
     * balances are ignored.
     */
    private fun observeProfileCoins() {
        if (diamondObserver != null) {
            removeProfileObservers()
        }
        diamondObserver = Observer<Long?> { diamond ->
            if (diamond == null) return@Observer
            setBalance(NumberFormatUtils.formatNumWithComma(diamond))
        }
        giftCoinObserver = Observer<Long?> { giftCoin ->
            if (giftCoin == null) return@Observer
            setBeanCount(giftCoin)
        }
        suitCoinObserver = Observer<Long?> { suitCoin ->
            if (suitCoin == null) return@Observer
            setNobilityCoinCount(suitCoin)
        }
        CurrencyService.getCoinBalance().observeForever(diamondObserver!!)
        CurrencyService.getBeanBalance().observeForever(giftCoinObserver!!)
        CurrencyService.getTicketBalance().observeForever(suitCoinObserver!!)
    }

    private fun bindViewModels(context: Context) {
        panelMsgViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            VMGiftPanelMsg::class.java)
        nobilityViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            VMGiftNobilitySystem::class.java)

        // A null response still reaches the suit bar, and it hides the balance bar and nobility
        // coin count, because getShowMoney() == 1 is false.
        panelMsgViewModel?.giftList?.observe(context as LifecycleOwner,
            Observer<ResponseGiftListInfo?> { response ->
            if (response != null && response.getList() != null) {
                giftListView?.updateGiftPacks(response.getList(),
                    response.isUpdateCurrent())
            }

            suitGiftBar?.setSuitList(response)


            sendBarView?.setBarVisible(response?.getShowMoney() == 1)


            nobilityView?.setCoinNumVisible(response?.getShowMoney() == 1)
        })

        panelMsgViewModel?.packageItems?.observe(context as LifecycleOwner,
            Observer<PackageItemsResV2Info> { info ->
            packageListView?.setPackageData(info)
        })

        // The countdown starts only for a consumed item on the gift tab that checkConsume accepts.
        panelMsgViewModel?.consumeResult?.observe(context as LifecycleOwner,
            Observer<PackConsumeRespV2Info> { info ->
            if (packageListView?.checkConsume(info, info.sendQuantity) == true &&
                    PackageListView.TAB_GIFT == info.getItem()?.getItemType()) {
                // A combo time of 0 falls back to five seconds
                val countDownTime = packageListView?.getSelectedPackage()?.comboTime.run {
                    if (this == 0L) 5000L else this
                }
                countDownTime?.apply {
                    // comboTime is in milliseconds. For example, 8000 gives an 8 second countdown,
                    // and 0 becomes 5000, which gives 5 seconds.
                    startCountDown((this / 1000).toInt(), info.getItem().id)
                }
            }
        })

        // The message text is not used here. Any toast clears the package selection and reloads
        // the red points.
        panelMsgViewModel?.toastMessage?.observe(context as LifecycleOwner,
            Observer<String> { message ->
            packageListView?.clearSelection()
            panelMsgViewModel?.loadRedPointInfoOfType(anchorId,
                if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType,
                roomType.getType())
        })

        nobilityViewModel?.coinLiveData?.observe(context as LifecycleOwner,
            Observer<NobilityCoinResponseInfo> { response ->
            nobilityView?.updateCoinNobility(response)
        })


        panelMsgViewModel?.packageVersion?.observe(context as LifecycleOwner,
            Observer<PackageVersionRespInfo> { response ->
            logger.log("giftVersion: ${response.giftVersion}、pkgVersion: ${response.pkgVersion}、propVersion: ${response.propVersion}")
            // The stored versions are kept per user. 0 means nothing has been stored yet.
            val packageGiftVersion =
                PrefUtils.getInt("PACKAGE_GIFT_VERSION_${UserProfileCache.getInstance().getUserId2()}", 0)
            val packagePropsVersion =
                PrefUtils.getInt("PACKAGE_PROPS_VERSION_${UserProfileCache.getInstance().getUserId2()}", 0)

            packageListView?.setPkgVersion(response.pkgVersion)
            packageListView?.setGiftVersion(response.giftVersion)
            packageListView?.setPropVersion(response.propVersion)
            // First run only stores the versions, later runs mark the newer tabs
            if (packageGiftVersion == 0 && packagePropsVersion == 0) {
                PrefUtils.putInt("PACKAGE_GIFT_VERSION_${UserProfileCache.getInstance().getUserId2()}", response.giftVersion)
                PrefUtils.putInt("PACKAGE_PROPS_VERSION_${UserProfileCache.getInstance().getUserId2()}",
                    response.propVersion)
                return@Observer
            }
            packageListView?.updateRedPoints((response.giftVersion > packageGiftVersion),
                (response.propVersion > packagePropsVersion))
        })
    }

    fun onTabSelected(tabID: Int, giftSendInfoEntity: GiftSendInfoEntity?, eventTime: Long) {
        giftListView?.trackGiftEvent(tabID, giftSendInfoEntity, eventTime)
    }

    /**
     * Lucky gift playback needs a positive cashBackAmount. Suit gifts stop before the combo
     * countdown, because the suit bar drives their timing.
     */
    fun applyCashBack(giftId: String?, balance: ContributionBalanceDetail?) {
        balance?.let {
            if (balance.cashBackAmount > 0) {
                giftListView?.getHelper()?.playLuckyGift(giftId,
                    balance.cashBackAmount,
                    balance.coinType,
                    balance.prizeLevel)
            }
        }

        if (SuitGiftCache.getInstance().findItemByGiftId(giftId?.toLong()) != null) {
            return
        }

        // The combo countdown restarts only when the acknowledged gift is still the selected one,
        // compared as strings.
        if (giftListView?.getCurrentGift() != null && giftListView?.getCurrentGift()
                ?.id.toString() == giftId) {
            if (giftListView?.getCurrentGift()?.isComboSupport() == true) {
                val countDownTime = giftListView?.getCurrentGift()?.comboTime!!
                // comboTime is in milliseconds, so 3000 gives 3 seconds.
                startCountDown((countDownTime / 1000).toInt(), giftId ?: "")
            }
        }
    }

    fun startGiftCombo(giftId: String?, subGiftId: String?) {
        // With no current gift, or if reading it throws, the countdown falls back to 5 seconds.
        val countDownSecond = try {
            giftListView?.getCurrentGift()?.let { (it.comboTime / 1000).toInt() } ?: 5
        } catch (ignored: Exception) {
            5
        }
        startCountDown(countDownSecond, giftId ?: "")
        growGiftView?.selectSubGift(subGiftId)
    }

    fun setSendQuantity(quantity: Int) {
        sendBarView?.setQuantity(quantity)
    }

    /**
     * This replaces the targets with at most one id. A null or empty id leaves no targets.
     */
    fun setDefPartyTargetId(partyTargetID: String?) {
        logger.log("setDefPartyTargetId__$partyTargetID")
        targetIdList.clear()
        if (!partyTargetID.isNullOrEmpty()) {
            targetIdList.add(partyTargetID)
        }
    }

    /**
     * Room type must be set through setRoomType before this call, because it is passed on here.
     */
    fun setAnchorInfo(mAnchorId: String, liveCode: String, association: LiveShowEntity.AssociationInfo?) {
        if (!TextUtils.isEmpty(anchorId) && !TextUtils.equals(anchorId, mAnchorId)) {
            anchorChanged = true
        }
        anchorId = mAnchorId
        this.liveCode = liveCode
        specGiftView?.setRoomType(roomType)
        nobilityView?.setRoomType(roomType)
        specGiftView?.setAnchorInfo(mAnchorId, liveCode, association)
        giftListView?.setAnchorId(mAnchorId)
        nobilityView?.setAnchorId(mAnchorId)
    }

    fun setRoomType(roomType: LiveShowEntity.RoomType) {
        this.roomType = roomType
    }

    fun selectGift(giftId: Int, packageClick: Boolean, itemType: String) {
        if (packageClick) {
            packageListView?.selectItem(giftId, itemType)
        } else {
            giftListView?.selectGift(giftId)
        }
    }

    /**
     * This stores the seats without refreshing selection state. updateSeats recomputes the
     * targets.
     */
    fun setSeatList(seatLists: List<GiftLantaRenSeatInfo>?) {
        seatList = seatLists
    }

    /**
     * Wish mode hides the package list. Leaving wish mode does not show it again.
     */
    fun setWishList(isWishList: Boolean) {
        this.isWishList = isWishList
        findViewById<TextView>(R.id.tvChooseGiftTitle).visibility =
            if (this.isWishList) View.VISIBLE else View.GONE
        if (isWishList) {
            sendBarView?.enterWishMode()
        } else {
            sendBarView?.exitWishMode()
        }
        sendBarView?.setWishList(isWishList)
        sendBarView?.refreshState()
        if (isWishList) {
            packageListView?.setWishMode(true)
            packageListView?.setPackageVisible(false)
        }
    }

    fun setBalance(balance: String) {
        sendBarView?.setBalance(balance)
    }

    fun setBeanCount(count: Long) {
        sendBarView?.setBeanCount(count)
    }

    fun setNobilityCoinCount(count: Long) {
        nobilityView?.setNobilityCoinCount(count)
    }

    /**
     * Runs only while the dialog is showing. Suit combo state is cleared only when the suit bar
     * has no comboSecond.
     */
    fun onSuitFinish(suitFinishGiftID: Long?) {
        if (isShowing) {
            val suitId = suitGiftBar?.findSuitItem(suitFinishGiftID)?.suitGift?.suitId
            val currentGiftId = giftListView?.getCurrentGiftId()
            val currentSuitId = suitGiftBar?.findSuitItem(currentGiftId)?.suitGift?.suitId
            // The finished suit is the selected one: jump back to its first gift
            if (suitId == currentSuitId && SuitGiftCache.getInstance().getSendingSuits()[currentSuitId] == null) {
                val firstGiftId = suitGiftBar?.findSuitItem(currentGiftId)?.giftList?.firstOrNull()?.id
                suitGiftBar?.setSelectGift(firstGiftId)
                suitGiftBar?.scrollToGift(firstGiftId)
            }
            if (suitGiftBar?.comboSecond != null) {
                return
            }
            sendBarView?.clearSuitCombo()
        }
    }

    /**
     * Empty or null seats clear all targets and allMicSelected before passing them on.
     */
    fun updateSeats(seats: List<GiftLantaRenSeatInfo>?) {
        if (seats.isNullOrEmpty()) {
            targetIdList.clear()
            allMicSelected = false
            seatList = seats
            lantaRenView?.updateSeats(true, seats)
            return
        }
        // Keep only the targets that are still seated
        val list = ArrayList<String>()
        for (targetId in targetIdList) {
            for (info in seats) {
                if (targetId == info.userId) {
                    info.setSelected(true)
                    list.add(targetId)
                }
            }
        }
        targetIdList = list
        allMicSelected = list.size == seats.size
        seatList = seats
        lantaRenView?.updateSeats(true, seats)
    }

    fun selectGiftById(giftId: Int) {
        giftListView?.selectSuitGift(giftId)
    }

    /**
     * Guards against dismissing a dialog that is not showing, which the login and jump paths can
     * reach more than once.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        super.dismiss()
    }

    fun resetPackage() {
        packageListView?.resetState()
    }

    /**
     * "Gift" maps to "1", and any other item type maps to "2".
     */
    fun getItemTypeCode(itemType: String): String {
        return if (itemType == "Gift") "1" else "2"
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_dialog_gift_send_v2
    }

    override fun createPresenter(): LiveRoomGiftSendDialogBase {
        return LiveRoomGiftSendDialogBase()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        sendBarView?.setFocus(hasFocus)
    }

    override fun show() {
        super.show()
        // Adds bottom padding on Huawei ROMs only.
        if (RomUtils.checkIsHuaweiRom()) {
            findViewById<LinearLayout>(R.id.llContainer)
                .setPadding(0, 0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_23))
        }
        // Observers are attached before the currency query, so the result updates the bar.
        observeProfileCoins()
        CurrencyService.queryMyCurrency()
        EventBus.getInstance().post(GiftDialogInteraction("GiftFocus").withParams(true))
    }

    fun initViews(context: Context) {
        val view = findViewById<View>(R.id.gift_container)!!
        giftSendBinding = AvLiveroomDialogGiftSendV2Binding.bind(view)
        avModuleService = ARouter.getInstance().build("/av/service").navigation() as IAVModuleService
        specGiftView = SpecGiftPanel(context).attach(findViewById<FrameLayout>(R.id.fl_spec_gift))
        growGiftView = GrowGiftPanel(context).attach(findViewById<FrameLayout>(R.id.fl_grow_gift))
        nobilityView = GiftNobilitySystemV2View(context).attach(findViewById<FrameLayout>(R.id.fl_nobility))
        giftListView = GiftListV2View(context, presenter).attach(findViewById<FrameLayout>(R.id.gift_listContainer))
        // The gift list, package list and send bar share gift_listContainer. The tab listeners
        // toggle which list is visible.
        packageListView = PackageListV2View(context, presenter)
            .attach(findViewById<FrameLayout>(R.id.gift_listContainer))
        sendBarView = GiftSendBarV2View(context, presenter, false).setGiveType(giveType)
            ?.attach(findViewById<FrameLayout>(R.id.gift_listContainer))
        lantaRenView = LantaRenAnchorView(context)
            .attach(findViewById<FrameLayout>(R.id.fl_voice_room_anchor))
        suitGiftBar = SuitGiftBarView(context)
        suitGiftBar?.hideSuitBar()
        giftSendBinding?.suitLevel?.addView(suitGiftBar,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (giveType == 1) {
            findViewById<FrameLayout>(R.id.fl_nobility).visibility = View.GONE
        }
        findViewById<View>(R.id.null_view)?.setOnClickListener {
            dismiss()
        }
        specGiftView?.setListener(object : SpecGiftView.Listener {})
        growGiftView?.setListener(object : GrowGiftView.Listener {
            override fun onGrowGiftSelect(entity: GiftSendInfoEntity?) {
                sendBarView?.reset()
                logger.log("onGrowGiftSelect-----subGiftId：${entity?.subGiftId}")
                giftListView?.setGrowGiftSelected(entity)
                if (entity != null) {
                    sendBarView?.setSendEnable(entity.isEnable())
                    if (entity.isEnable()) {
                        sendBarView?.showSend(entity.isBatchSupport(), entity.id.toString())
                    }
                }
            }
        })
        giftListView?.setListener(object : GiftListV2Controller.Listener {
            override fun onGrowGiftShow(entity: GiftSendInfoEntity?) {
                sendBarView?.reset()
                specGiftView?.clearSpecGift()
                growGiftView?.showGrowGift(entity)
            }

            override fun onGiftJump(entity: GiftSendInfoEntity?) {
                giftSendClickListener?.onGiftJump(entity)
                this@LiveRoomDialogGiftSendNewV2.dismiss()
            }

            override fun onGiftSelected(entity: GiftSendInfoEntity?) {
                growGiftView?.clearSelection()
                if (entity != null) {
                    if (suitGiftBar?.findSuitItem(entity.id) != null) {
                        nobilityView?.setSystemVisible(true)
                    } else {
                        suitGiftBar?.hideSuitBar()
                        nobilityView?.setSystemVisible(false)
                    }
                    suitGiftBar?.setSelectGift(entity.id)
                    val detail = UserProfileCache.getInstance().findCyvaLia(anchorId)

                    // showSendButton enables the combo only when the suit bar has no comboSecond.
                    // A gift outside any suit passes suit id 0.
                    fun showSendButton() {
                        sendBarView?.showSend(
                            entity.isBatchSupport(),
                            entity.id.toString(),
                            suitGiftBar?.comboSecond == null,
                            suitGiftBar?.findSuitItem(entity.id)?.suitGift?.suitId ?: 0L
                        )
                    }

                    // A locked gift, or an unmet privilege requirement, leaves the send bar reset.
                    // An unknown enableType changes nothing.
                    if (entity.isLock()) {
                        sendBarView?.reset()
                    } else {
                        val privilegeGift = entity.privilegeGift
                        if (privilegeGift == null) {
                            showSendButton()
                        } else if (privilegeGift.enableType == 1) {
                            // Fans club level gift
                            if (detail != null && detail.level >= privilegeGift.enableValue.toInt()) {
                                showSendButton()
                            } else {
                                sendBarView?.reset()
                            }
                        } else if (privilegeGift.enableType == 2) {
                            // User level gift
                            val user = UserProfileCache.getInstance().getProfileOrNull()
                            if (user != null && user.level >= privilegeGift.enableValue.toInt()) {
                                showSendButton()
                            } else {
                                sendBarView?.reset()
                            }
                        } else if (privilegeGift.enableType == 3) {
                            // Noble gift, needs a high enough noble level that has not expired
                            val user = UserProfileCache.getInstance().getProfileOrNull()
                            // The noble level must reach enableValue, and the server time must not
                            // be past expireTime.
                            if (user != null && user.noble != null && user.noble.level != null &&
                                user.noble.level.toInt() >= privilegeGift.enableValue.toInt() &&
                                user.noble.expireTime != null &&
                                ServerTimeHelper.getInstance().getServerTime() <= user.noble.expireTime.toLong()
                            ) {
                                showSendButton()
                            } else {
                                sendBarView?.reset()
                            }
                        }
                    }
                    // While a suit combo runs, selecting a suit gift restarts the countdown with
                    // that suit's intervalSecond.
                    if (suitGiftBar?.comboSecond != null) {
                        suitGiftBar?.findSuitItem(entity.id)?.suitGift?.intervalSecond?.let {
                            startCountDown(it.toInt(), entity.id.toString())
                        }
                    }
                }
                if (giveType == 0 && !isWishList && entity != null) {
                    specGiftView?.showSpecGift(entity.taggedFor, entity.authorName, entity.image,
                        entity.weekStarId, entity.forwardUrl, entity.privilegeGift,
                        "" + entity.id, false, entity.isLock(), "1")
                }
            }

            override fun onResetSelect(noChangeSendBarStatus: Boolean) {
                resetSelectUi(noChangeSendBarStatus)
            }

            override fun onCoinTypeChanged(coinType: Int) {
                this@LiveRoomDialogGiftSendNewV2.coinType = coinType
                sendBarView?.setCoinType(coinType)
                resetSelectUi()
                giftListView?.setPanelVisible(true)
                packageListView?.setPackageVisible(false)
                suitGiftBar?.hideSuitBar()
            }
        })
        packageListView?.setListener(object : PackageListPresenter.Listener {
            override fun onPackageSelected(entity: PackageInfoEntity?) {
                if (entity != null) {
                    sendBarView?.showSend(entity.isBatchSupport(), entity.id)
                    // Only in-room packages that are not in wish mode show the spec strip, with
                    // the type code from getItemTypeCode.
                    if (entity.giveType == 0 && !isWishList) {
                        specGiftView?.showSpecGift(entity.taggedFor, null, null, null, "", null,
                            "" + entity.id, false, false, getItemTypeCode(entity.itemType))
                    }
                }
            }

            override fun onRefreshPanel() {
                refreshPanelMessages()
            }

            override fun onResetSelect() {
                resetSelectUi()
            }

            // The package tab forces coin type 0 and hides the gift list.
            override fun onPackageTabSelected() {
                sendBarView?.setCoinType(0)
                resetSelectUi()
                giftListView?.setPanelVisible(false)
                suitGiftBar?.hideSuitBar()
            }

            override fun onPackageConsumed() {
                packageListView?.clearSelection()
                panelMsgViewModel?.loadRedPointInfoOfType(anchorId,
                    if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType,
                    roomType.getType())
            }

            override fun onPackageLoaded() {}
        })
        sendBarView?.setListener(object : GiftSendBarPresenter.Listener {
            override fun onSend(quantity: Int) {
                // Suit gifts are recorded on the suit bar before the send.
                if (SuitGiftCache.getInstance().findItemByGiftId(giftListView?.getCurrentGiftId()) != null) {
                    suitGiftBar?.onGiftSend(giftListView?.getCurrentGiftId())
                }
                sendGift(quantity)
            }

            override fun onRecharge() {
                giftSendClickListener?.onRecharge()
            }

            override fun onLoginRequired() {
                giftListView?.closeGiftPanel()
                this@LiveRoomDialogGiftSendNewV2.dismiss()
            }

            // Removes the suit from the sending suits and the send records before updating the UI.
            // A gift outside any suit removes key 0.
            override fun onSuitComboFinish(suitFinishGiftID: Long?) {
                val suitId = suitGiftBar?.findSuitItem(suitFinishGiftID)?.suitGift?.suitId ?: 0L
                SuitGiftCache.getInstance().getSendingSuits().remove(suitId)
                SuitGiftCache.getInstance().getSuitSendRecords().remove(suitId)
                onSuitFinish(suitFinishGiftID)
            }

            override fun onSelectGiftChanged(currentSelectGiftId: Long?) {
                suitGiftBar?.setSelectGift(currentSelectGiftId)
            }
        })
        nobilityView?.setListener(object : OnNobilityTypeListener {
            override fun onNobilityClick(type: Int) {
                // Noble pages open only in normal rooms, only when "open_nobility" is set, and
                // only for logged-in users. A failed login check closes the panel instead.
                if (roomType != LiveShowEntity.RoomType.NormalRoom) {
                    return
                }
                if (!PrefUtils.getBoolean("open_nobility", false)) {
                    return
                }
                if (LoginChecker.ensureLoggedIn()) {
                    // Type 1 opens the noble page and traces the click. Any other type opens the
                    // noble coin page.
                    if (type == 1) {
                        val activity = ActivityStack.getInstance().getTopActivity()
                        Router("showme://web", activity)
                            .withParams(mapOf("type" to "half",
                                "url" to AppConfig.instance.getConfigValue("noble_page_url") + "?anchorId=" + anchorId))
                            .dispatch()
                        val map = HashMap<String, Any?>()
                        map[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
                        map[TraceEventField.source] = "礼物面板-贵族图标"
                        TraceManager.getInstance().trace(TraceEvent.NoblePageClick, map)
                    } else {
                        val activity = ActivityStack.getInstance().getTopActivity()
                        Router("showme://web", activity)
                            .withParams(mapOf("type" to "half",
                                "url" to AppConfig.instance.getConfigValue("noble_page_url") + "/nobleCoin?anchorId=" + anchorId))
                            .dispatch()
                    }
                } else {
                    giftListView?.closeGiftPanel()
                    this@LiveRoomDialogGiftSendNewV2.dismiss()
                }
            }
        })
        // The seat picker replaces all targets. allMicSelected is false when seatList is null.
        lantaRenView?.setOnTargetChanged { targetList: List<String> ->
            targetIdList.clear()
            targetIdList.addAll(targetList)
            val list = seatList
            allMicSelected = list != null && targetList.size == list.size
        }
        suitGiftBar?.onSelectSuitGift = { giftId: Long ->
            selectGiftById(giftId.toInt())
        }
        suitGiftBar?.onSuitGiftFinish = {
            giftListView?.getCurrentGiftId()?.let { giftId ->
                sendBarView?.onSuitFinish(giftId,
                    suitGiftBar?.findSuitItem(giftId)?.suitGift?.suitId ?: 0L)
            }
        }
        // Applies the initial coin type, which is 0 unless changed by onCoinTypeChanged.
        sendBarView?.setCoinType(coinType)
    }

    /**
     * Package versions load only after the profile is loaded, because the stored versions are
     * keyed by user id.
     */
    fun refreshPanelMessages() {
        if (UserProfileCache.getInstance().getProfileOrNull() != null) {
            panelMsgViewModel?.loadPackageVersion()
        }
    }

    interface GiftSendClickListener {
        fun onGiftJump(infoEntity: GiftSendInfoEntity?)

        fun onRecharge()
    }
}
