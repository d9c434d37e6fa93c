/*
 * Hosts a gift-sending dialog that connects several sub-panels (gift list, package list, send bar,
 * special-gift info, grow-gift info, nobility strip, LantaRen seat picker and suit-gift bar) and
 * routes their callbacks into one send path. The constructor inflates every panel into the layout,
 * then subscribes to two activity-scoped view models whose LiveData results flow back into those
 * panels. reloadData requests gift lists, package badges and nobility coins. show registers
 * forever-observers on the currency balances and releasePresenter removes them, so the two must
 * stay paired. sendGift ends in one of three ways: an EventBus gift event, a package consumption
 * through the view model, or an IM package-gift event, with LantaRen rooms adding the seated
 * receivers kept in targetIdList.
 */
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
import app.gift2.GiftGrowListView
import app.gift2.GrowGiftView
import packagelist.PackageListPresenter
import app.json.JsonUtil
import app.aspect.LoginChecker
import liveroom.giftspec.GiftSpecInfoPanel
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
import com.sysavik.lib_showme.service.ServerTimeService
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

import logging.Logger2
import logging.LoggerFactory

/**
 * giveType 0 is the room path: it shows special-gift info and consumes packages through the view
 * model. Any other value sends through IM events, and 1 also hides the nobility strip and
 * dismisses the special gift on reset.
 */
class LiveRoomDialogGiftSendNewV2(context: Context, isDark: Boolean, giveType: Int) :
    CommonDataDialog<LiveRoomGiftSendDialogBase>(context, isDark) {
    private val logger: Logger2 = LoggerFactory.getLogger("LiveRoomDialogGiftSendNewV2")
    /**
     * Stays empty until setAnchorInfo runs, and it is sent as the anchor in gift-list and package
     * requests.
     */
    private var anchorId: String = ""
    private var liveCode: String = ""
    /**
     * Copied from the constructor argument before initData runs. Requests replace it with 7
     * whenever roomType is LantaRen.
     */
    private var giveType: Int = 0
    /**
     * Must be set through setRoomType before setAnchorInfo, because setAnchorInfo pushes this
     * value into the special-gift and nobility panels.
     */
    private var roomType: LiveShowEntity.RoomType = LiveShowEntity.RoomType.NormalRoom
    /**
     * User ids of the chosen seat receivers. The seat picker and setDefPartyTargetId refill it in
     * place, while updateSeats swaps in a new filtered list, which is why it is a var.
     */
    private var targetIdList: MutableList<String> = ArrayList()
    /**
     * While true, special-gift info is not shown and the package list is hidden.
     */
    private var isWishList: Boolean = false
    /**
     * Becomes true once setAnchorInfo gets an id that differs from a non-empty previous one.
     * Nothing in this class sets it back to false.
     */
    private var anchorChanged: Boolean = false

    private var giftSendBinding: AvLiveroomDialogGiftSendV2Binding? = null
    /**
     * The last seat list received, used to work out allMicSelected and handed to the seat panel by
     * reloadData when the type is 7.
     */
    private var seatList: List<GiftLantaRenSeatInfo>? = null

    var suitGiftBar: SuitGiftBarView? = null
        private set
    private var specGiftView: SpecGiftView? = null
    private var growGiftView: GrowGiftView? = null
    private var nobilityView: GiftNobilitySystemV2Presenter? = null
    var giftListView: GiftListV2Controller? = null
        private set

    /**
     * Last coin type picked in the gift list. It is 0 when initData passes it to the send bar, and
     * onCoinChanged updates it.
     */
    private var coinType: Int = 0
    private var packageListView: PackageListPresenter? = null
    var sendBarView: GiftSendBarPresenter? = null
        private set
    private var lantaRenView: LantaRenAnchorPresenter? = null
    /**
     * Both are passed to getGiftList. No code here assigns them, so they stay 0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * The observers are kept as fields because observeForever ignores lifecycles, and
     * removeObserver needs the same instances to unregister them.
     */
    private var diamondObserver: Observer<Long?>? = null
    private var giftCoinObserver: Observer<Long?>? = null
    private var suitCoinObserver: Observer<Long?>? = null

    /**
     * True when every entry of seatList is a target. It is sent as body.all and inside the room
     * gift event.
     */
    private var allMicSelected: Boolean = false

    private var giftSendClickListener: GiftSendClickListener? = null

    /**
     * Both view models come from the context's ViewModelStore, so they are shared with anything
     * else in the same activity that asks for the same class.
     */
    private var nobilityViewModel: VMGiftNobilitySystem? = null
    private var panelMsgViewModel: VMGiftPanelMsg? = null
    private var avModuleService: IAVModuleService? = null

    /**
     * giveType must be assigned before initData, which passes it to the send bar and uses it to
     * hide the nobility strip. The view models are bound last so that any value their observers
     * deliver finds the panels already created.
     */
    init {
        this.giveType = giveType
        initData(context)
        bindViewModels(context)
    }

    fun setGiftSendListener(giftSendClickListener: GiftSendClickListener?) {
        this.giftSendClickListener = giftSendClickListener
    }

    /**
     * Left empty because every view is built by initData from the constructor.
     */
    override fun initViews(context: Context) {
    }

    /**
     * Clears the selection across all panels. Passing true leaves the send bar's state alone,
     * which is what onSendBarChanged asks for.
     */
    private fun resetSelectUi(noChangeSendBarStatus: Boolean = false) {
        logger.log("[resetSelectUI]${noChangeSendBarStatus}")
        giftListView?.setCurrentGift(null)
        giftListView?.reset()
        if (!noChangeSendBarStatus) sendBarView?.reset()
        specGiftView?.refreshView()

        growGiftView?.hideGameInfo()
        if (giveType == 1) {
            specGiftView?.dismissGift()
        }
        nobilityView?.setSystemVisible(false)

        suitGiftBar?.hideSuitBar()
    }

    /**
     * Acts only for giveType 0, outside the wish list, with a gift selected. It re-shows the
     * special-gift info for that gift and forwards isCanRepeatRefresh. "1" is the same item code
     * getItemTypeCode returns for "Gift".
     */
    fun refreshSendStatus(isCanRepeatRefresh: Boolean) {
        if (giveType == 0) {
            if (giftListView?.getCurrentGift() != null && !isWishList) {
                specGiftView!!.showGift(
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
     * Resets the selection, refetches gifts, package badges and nobility coins, and shows or hides
     * the seat panel. isUpdateCurrent is carried through to the giftList result, which hands it
     * back to updateGiftPacks.
     */
    fun reloadData(isUpdateCurrent: Boolean) {
        // With a positive coin balance, the gift tab is forced visible and the package list
        // hidden.
        if (giftListView?.getCoinBalance()!! > 0) {
            resetSelectUi()
            giftListView?.setPanelVisible(true)
            packageListView?.setVisibleState(false)
        }

        giftListView?.reloadGifts()

        // If the package list exists but its tab is not active, the selection is cleared and the
        // gift panel dismissed. When packageListView is null this step is skipped.
        if (packageListView != null && packageListView?.isTabActive() == false) {
            resetSelectUi()
            giftListView?.dismiss()
        }
        // For example, a LantaRen room with giveType 0 requests type 7, and a normal room with
        // giveType 1 requests type 1.
        val type = if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType
        panelMsgViewModel?.getGiftList(anchorId, type, latitude, longitude,
            isUpdateCurrent)

        refreshPanelMessages()

        refreshPackageList()

        // Official channel rooms never request nobility coins.
        if (!isOfficialChannelRoom()) {
            nobilityViewModel?.loadMyNobilityCoin()
        }

        // Logged-out users are shown coin type 0.
        if (!LoginChecker.isLoggedIn()) {
            sendBarView?.showEleCoinType(0)
        }

        // The seat panel gets the stored seats only for type 7. Every other type clears it with an
        // empty list.
        if (type == 7) {
            lantaRenView?.updateSeats(true, seatList)
        } else {
            lantaRenView?.updateSeats(false, listOf())
        }
    }

    /**
     * The base dialog's load hook, which reloads without asking the gift list to update the
     * current selection.
     */
    override fun loadData() {
        reloadData(false)
    }

    /**
     * queryMyCurrency refreshes CurrencyService's balances. The panels only see the new values
     * while the observers registered in show are active.
     */
    fun refreshAll() {
        if (!isOfficialChannelRoom()) {
            nobilityViewModel?.loadMyNobilityCoin()
        }
        CurrencyService.queryMyCurrency()
        giftListView?.closeGiftPanel()
    }

    fun refreshGiftList() {
        giftListView?.closeGiftPanel()
    }

    private fun isOfficialChannelRoom(): Boolean {
        return roomType == LiveShowEntity.RoomType.OfficialChannelRoom
    }

    /**
     * Sends the chosen quantity of the selected gift or package item. Logged-out users are sent to
     * the login route and the dialog closes without sending.
     */
    private fun sendGift(quantity: Int) {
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

        // May be null. When it is, the gift branch below is skipped and only a package item can be
        // sent.
        val giftItem = giftListView?.getCurrentGift()

        // The gift name is stored as a JSON map of languages; keep the raw name if it can't be parsed
        if (giftItem != null) {
            var name = giftItem.name
            if (name != null) {
                try {
                    // The localized name is written back into giftItem.name before the entity goes
                    // into the send event.
                    name = LanguageCacheUtil.getLanguageValue(
                        JsonUtil.fromJson(name, StringMapTypeToken().type) as HashMap<String, String>?
                    )
                } catch (ignored: Exception) {
                }
            }
            giftItem.name = name
        }

        logger.log("sendGift-----subGiftId：${giftItem?.subGiftId}, giftID:${giftItem?.id}")

        // Gift-tab branch. It needs a package list that exists but is not active, plus a selected
        // gift.
        if (packageListView != null && (packageListView?.isTabActive() == false) && giftItem != null) {
            if (giveType == 0) {
                logger.log("sendGift-----targetList：$targetIdList, allMic:${allMicSelected}")
                // Stores a fixed source label in GiftPanelState before the event is posted.
                GiftPanelState.cachedText = "礼物面板"
                // The room send carries the receivers and the all-mic flag so LantaRen rooms can
                // target seats. hasGiftShown is read from the special-gift panel and forced
                // non-null.
                EventBus.getInstance().post(GiftDialogInteraction("SendGift").setData(
                    GiftDialogInteraction.GiftSendParams(giftItem,
                        quantity,
                        specGiftView?.hasGiftShown!!,
                        targetIdList,
                        allMicSelected)
                ))
            } else {
                // Non-zero giveType posts an IM send without receivers.
                EventBus.getInstance().post(GiftDialogInteraction("IMSendGift").setData(
                    GiftDialogInteraction.GiftSendParams(
                        giftItem,
                        quantity,
                        specGiftView?.hasGiftShown!!
                    )
                ))
            }
        } else {

            // Package branch. It runs only when the package tab is active and an entry is
            // selected, and otherwise nothing is sent.
            val packageInfo = packageListView?.getSelectedEntity()

            if (packageListView != null && packageListView?.isTabActive() == true && packageInfo != null) {
                if (giveType == 0) {
                    // LantaRen rooms send an empty anchor id here and put the anchor id into
                    // roomId further down.
                    val anchorId = if (roomType == LiveShowEntity.RoomType.LantaRen) "" else this.anchorId
                    val body = PackageConsumeBody(
                        packageInfo.itemType, packageInfo.id, packageInfo.holderId, liveCode,
                        anchorId, UserProfileCache.getInstance().getUserId2(), quantity,
                        packageInfo.propType)

                    // performanceId takes the module service's latest timestamp, and stays null
                    // when the service or the timestamp is missing.
                    avModuleService?.let {
                        if (it.getLatestTimestamp() != null) {
                            body.performanceId = it.getLatestTimestamp()
                        } else {
                            body.performanceId = null
                        }
                    } ?: run {
                        body.performanceId = null
                    }

                    // LantaRen consumption carries all = 1 when every seat is chosen, the room id,
                    // the receivers and giveType 7.
                    if (roomType == LiveShowEntity.RoomType.LantaRen) {
                        body.all = if (allMicSelected) 1 else 0
                        body.roomId = this.anchorId
                        body.targetList = targetIdList
                        body.giveType = 7
                    }

                    // The outcome arrives through the consumeResult observer in bindViewModels,
                    // which updates the package count and may start the combo countdown.
                    panelMsgViewModel?.consumePackage(body)

                } else {
                    // IM package sends build a bare GiftSendInfoEntity from the package fields
                    // instead of consuming through the view model.
                    val giftInfo = GiftSendInfoEntity()
                    giftInfo.id = packageInfo.id.toLong()
                    giftInfo.thumbnailUrl = packageInfo.thumbnailUrl
                    giftInfo.coinType = packageInfo.coinType
                    giftInfo.fullscreenAnimationUrl = packageInfo.fullscreenAnimationUrl
                    giftInfo.propertyHolderId = packageInfo.holderId
                    EventBus.getInstance().post(GiftDialogInteraction("IMSendPackageGift").setData(
                        GiftDialogInteraction.GiftSendParams(
                            giftInfo,
                            quantity,
                            specGiftView!!.hasGiftShown
                        )
                    ))
                }
            }
        }
    }

    /**
     * LantaRen rooms never start the combo countdown. Every other room hands the seconds and gift
     * id to the send bar.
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
        packageListView?.refreshContent()
    }

    /**
     * Undoes what show set up: it drops the currency observers, posts GiftFocus false to match
     * show's true, and refreshes each sub-panel.
     */
    override fun releasePresenter() {
        removeProfileObservers()
        EventBus.getInstance()
            .post(GiftDialogInteraction("GiftFocus").setData(false))
        specGiftView?.refresh()
        giftListView?.refresh()
        packageListView?.refresh()
        sendBarView?.refresh()
        nobilityView?.refresh()
        lantaRenView?.refresh()
    }

    /**
     * Each observer is removed from the LiveData it was registered on, then nulled so
     * observeProfileCoins can see that none are active.
     */
    private fun removeProfileObservers() {
        diamondObserver?.let { CurrencyService.coinBalance.removeObserver(it) }
        giftCoinObserver?.let { CurrencyService.beanBalance.removeObserver(it) }
        suitCoinObserver?.let { CurrencyService.ticketBalance.removeObserver(it) }
        diamondObserver = null
        giftCoinObserver = null
        suitCoinObserver = null
    }

    /**
     * Registers three currency observers: coinBalance feeds the comma-formatted balance,
     * beanBalance the count text, and ticketBalance the nobility coin count. Null emissions are
     * ignored, and any earlier set is removed first so calling show twice does not register
     * duplicates.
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
        // observeForever keeps these alive beyond the dialog's lifecycle until
        // removeProfileObservers runs.
        CurrencyService.coinBalance.observeForever(diamondObserver!!)
        CurrencyService.beanBalance.observeForever(giftCoinObserver!!)
        CurrencyService.ticketBalance.observeForever(suitCoinObserver!!)
    }

    /**
     * context must be both a ViewModelStoreOwner and a LifecycleOwner. The casts throw
     * ClassCastException otherwise, and the observers stop with that owner's lifecycle.
     */
    private fun bindViewModels(context: Context) {
        panelMsgViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            VMGiftPanelMsg::class.java)
        nobilityViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(
            VMGiftNobilitySystem::class.java)

        // Gift packs are applied only when the response and its list are non-null. The suit bar
        // receives the response even when it is null. showMoney == 1 shows both the send bar and
        // the nobility coin numbers, and any other value or a null response hides them.
        panelMsgViewModel?.giftList?.observe(context as LifecycleOwner,
            Observer<ResponseGiftListInfo?> { response ->
            if (response != null && response.list != null) {
                giftListView?.updateGiftPacks(response.list,
                    response.isUpdateCurrent)
            }

            suitGiftBar?.setSuitList(response)


            sendBarView?.setBarVisible(response?.showMoney == 1)


            nobilityView?.setCoinNumVisible(response?.showMoney == 1)
        })

        // Passes each package items result straight to the package list, null included.
        panelMsgViewModel?.packageItems?.observe(context as LifecycleOwner,
            Observer<PackageItemsResV2Info?> { info ->
            packageListView?.updatePackageInfo(info)
        })

        // The countdown starts only when the package list accepts the consumption and the item is
        // of the gift tab type.
        panelMsgViewModel?.consumeResult?.observe(context as LifecycleOwner,
            Observer<PackConsumeRespV2Info> { info ->
            if (packageListView?.consumePackItem(info, info.sendQuantity) == true &&
                    PackageListView.TAB_GIFT == info.item?.itemType) {
                // A combo time of 0 falls back to five seconds
                val countDownTime = packageListView?.getSelectedEntity()?.comboTime.run {
                    // For example, comboTime 0 becomes 5000 ms, giving 5 seconds, while 3000 ms
                    // gives 3. A null comboTime stays null, so apply below is skipped.
                    if (this == 0L) 5000L else this
                }
                countDownTime?.apply {
                    startCountDown((this / 1000).toInt(), info.item.id)
                }
            }
        })

        // Any toast message clears the package selection and re-requests package info, using the
        // same LantaRen-to-7 mapping as reloadData.
        panelMsgViewModel?.toastMessage?.observe(context as LifecycleOwner,
            Observer<String> { message ->
            packageListView?.setSelectedEntity(null)
            panelMsgViewModel?.getPackageInfo(anchorId,
                if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType,
                roomType.getType())
        })

        nobilityViewModel?.coinLiveData?.observe(context as LifecycleOwner,
            Observer<NobilityCoinResponseInfo> { response ->
            nobilityView?.updateCoinNobility(response)
        })


        // Compares server package versions with versions stored per user id. For example, stored
        // gift 3 and props 5 against a response of gift 4 and props 5 gives updateFlags(true,
        // false). Only the first-run branch writes the stored values.
        panelMsgViewModel?.packageVersion?.observe(context as LifecycleOwner,
            Observer<PackageVersionRespInfo> { response ->
            logger.log("giftVersion: ${response.giftVersion}、pkgVersion: ${response.pkgVersion}、propVersion: ${response.propVersion}")
            val packageGiftVersion =
                PrefUtils.getInt("PACKAGE_GIFT_VERSION_${UserProfileCache.getInstance().getUserId2()}", 0)
            val packagePropsVersion =
                PrefUtils.getInt("PACKAGE_PROPS_VERSION_${UserProfileCache.getInstance().getUserId2()}", 0)

            packageListView?.setLocalVersion(response.pkgVersion)
            packageListView?.setTopOffset(response.giftVersion)
            packageListView?.setBottomOffset(response.propVersion)
            // First run only stores the versions, later runs mark the newer tabs
            if (packageGiftVersion == 0 && packagePropsVersion == 0) {
                PrefUtils.putInt("PACKAGE_GIFT_VERSION_${UserProfileCache.getInstance().getUserId2()}", response.giftVersion)
                PrefUtils.putInt("PACKAGE_PROPS_VERSION_${UserProfileCache.getInstance().getUserId2()}",
                    response.propVersion)
                return@Observer
            }
            packageListView?.updateFlags((response.giftVersion > packageGiftVersion),
                (response.propVersion > packagePropsVersion))
        })
    }

    /**
     * Forwards tab tracking to the gift list.
     */
    fun onTabSelected(tabID: Int, giftSendInfoEntity: GiftSendInfoEntity?, eventTime: Long) {
        giftListView?.trackGiftEvent(tabID, giftSendInfoEntity, eventTime)
    }

    /**
     * A positive cashBackAmount adds a lucky prize to the gift list. After that, if giftId matches
     * the selected gift and combo is supported, the countdown starts from comboTime in ms, so 3000
     * gives 3 seconds.
     */
    fun applyCashBack(giftId: String?, balance: ContributionBalanceDetail?) {
        balance?.let {
            if (balance.cashBackAmount > 0) {
                giftListView?.getHelper()?.addLuckyPrize(giftId,
                    balance.cashBackAmount,
                    balance.coinType,
                    balance.prizeLevel)
            }
        }

        // Gifts found in SuitGiftCache return here, so they never start the combo countdown below.
        if (SuitGiftCache.getInstance().findItemByGiftId(giftId?.toLong()) != null) {
            return
        }

        if (giftListView?.getCurrentGift() != null && giftListView?.getCurrentGift()
                ?.id.toString() == giftId) {
            if (giftListView?.getCurrentGift()?.isComboSupport() == true) {
                val countDownTime = giftListView?.getCurrentGift()?.comboTime!!
                startCountDown((countDownTime / 1000).toInt(), giftId ?: "")
            }
        }
    }

    /**
     * Converts the selected gift's comboTime from ms to seconds, for example 10000 to 10. It falls
     * back to 5 when no gift is selected or the conversion throws, then tells the grow-gift panel
     * the send succeeded.
     */
    fun startGiftCombo(giftId: String?, subGiftId: String?) {
        val countDownSecond = try {
            giftListView?.getCurrentGift()?.let { (it.comboTime / 1000).toInt() } ?: 5
        } catch (ignored: Exception) {
            5
        }
        startCountDown(countDownSecond, giftId ?: "")
        growGiftView?.onGiftSendSuccess(subGiftId)
    }

    fun setSendQuantity(quantity: Int) {
        sendBarView?.setQuantity(quantity)
    }

    /**
     * Replaces every receiver with the given id. A null or empty id leaves no receivers, which
     * blocks LantaRen sends until a seat is chosen.
     */
    fun setDefPartyTargetId(partyTargetID: String?) {
        logger.log("setDefPartyTargetId__$partyTargetID")
        targetIdList.clear()
        if (!partyTargetID.isNullOrEmpty()) {
            targetIdList.add(partyTargetID)
        }
    }

    /**
     * Pushes the current roomType into the panels, so setRoomType has to come first.
     */
    fun setAnchorInfo(mAnchorId: String, liveCode: String, association: LiveShowEntity.AssociationInfo?) {
        if (!TextUtils.isEmpty(anchorId) && !TextUtils.equals(anchorId, mAnchorId)) {
            anchorChanged = true
        }
        anchorId = mAnchorId
        this.liveCode = liveCode
        specGiftView?.setRoomType(roomType)
        nobilityView?.setRoomType(roomType)
        specGiftView?.setAnchor(mAnchorId, liveCode, association)
        giftListView?.bindAnchor(mAnchorId)
        nobilityView?.setAnchorId(mAnchorId)
    }

    fun setRoomType(roomType: LiveShowEntity.RoomType) {
        this.roomType = roomType
    }

    /**
     * Package clicks select by id and itemType in the package list. Other clicks select in the
     * gift list.
     */
    fun selectGift(giftId: Int, packageClick: Boolean, itemType: String) {
        if (packageClick) {
            packageListView?.useGiftItem(giftId, itemType)
        } else {
            giftListView?.selectGift(giftId)
        }
    }

    fun setSeatList(seatLists: List<GiftLantaRenSeatInfo>?) {
        seatList = seatLists
    }

    /**
     * Turning the wish list on resets the send bar and hides the package list. Turning it off
     * refreshes the send count but does not make the package list visible again.
     */
    fun setWishList(isWishList: Boolean) {
        this.isWishList = isWishList
        findViewById<TextView>(R.id.tvChooseGiftTitle)?.visibility =
            if (this.isWishList) View.VISIBLE else View.GONE
        if (isWishList) {
            sendBarView?.resetView()
        } else {
            sendBarView?.refreshNum()
        }
        sendBarView?.setWishList(isWishList)
        sendBarView?.updateSendText()
        if (isWishList) {
            packageListView?.setViewInvisible(true)
            packageListView?.setVisibleState(false)
        }
    }

    fun setBalance(balance: String) {
        sendBarView?.setBalance(balance)
    }

    fun setBeanCount(count: Long) {
        sendBarView?.setCountText(count)
    }

    fun setNobilityCoinCount(count: Long) {
        nobilityView?.showCoinCount(count)
    }

    /**
     * Does nothing while the dialog is hidden.
     */
    fun onSuitFinish(suitFinishGiftID: Long?) {
        if (isShowing) {
            val suitId = suitGiftBar?.findSuitGift(suitFinishGiftID)?.suit?.suitId
            val currentGiftId = giftListView?.getCurrentGiftId()
            val currentSuitId = suitGiftBar?.findSuitGift(currentGiftId)?.suit?.suitId
            // The finished suit is the selected one: jump back to its first gift
            if (suitId == currentSuitId && SuitGiftCache.getInstance().suitInfos[currentSuitId] == null) {
                val firstGiftId = suitGiftBar?.findSuitGift(currentGiftId)?.giftList?.firstOrNull()?.id
                suitGiftBar?.showSuitGift(firstGiftId)
                suitGiftBar?.selectSuitGift(firstGiftId)
            }
            // While the suit bar still has comboSecond set, the hit count keeps running.
            if (suitGiftBar?.comboSecond != null) {
                return
            }
            sendBarView?.stopHitCount()
        }
    }

    /**
     * A null or empty list clears every receiver and the all-mic flag, yet the seat panel is still
     * updated.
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
        // Marks matching seats selected and keeps matching targets. For example, targets [a, b]
        // with seats [a, c] leaves [a], and allMicSelected is false because 1 is not 2. Seats that
        // share a userId add that target once per seat.
        for (targetId in targetIdList) {
            for (info in seats) {
                if (targetId == info.userId) {
                    info.isSelected = true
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
        giftListView?.selectGift(giftId)
    }

    /**
     * Skips super.dismiss when the dialog is not showing, so repeated dismiss calls from the
     * listeners are harmless.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        super.dismiss()
    }

    fun resetPackage() {
        packageListView?.onTabLeave()
    }

    /**
     * Maps "Gift" to "1" and every other string to "2". This is the item code passed to the
     * special-gift panel.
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

    /**
     * The send bar is told about every focus change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        sendBarView?.setFocus(hasFocus)
    }

    /**
     * On ROMs that RomUtils matches, it adds bottom padding of d_23 to llContainer. It then
     * registers the currency observers before querying currency, so the fresh values reach them,
     * and posts GiftFocus true.
     */
    override fun show() {
        super.show()
        if (RomUtils.checkIsHuaweiRom()) {
            findViewById<LinearLayout>(R.id.llContainer)
                ?.setPadding(0, 0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_23))
        }
        observeProfileCoins()
        CurrencyService.queryMyCurrency()
        EventBus.getInstance().post(GiftDialogInteraction("GiftFocus").setData(true))
    }

    /**
     * Called from the constructor. The gift list, package list and send bar are all inflated into
     * the same gift_listContainer. setSendType can return null, so the send bar's inflate is
     * reached through a safe call.
     */
    fun initData(context: Context) {
        val view = findViewById<View>(R.id.gift_container)!!
        giftSendBinding = AvLiveroomDialogGiftSendV2Binding.bind(view)
        // Looks up the module service through ARouter. The cast fails if the route returns
        // something else.
        avModuleService = ARouter.getInstance().build("/av/service").navigation() as IAVModuleService
        specGiftView = GiftSpecInfoPanel(context).inflate(findViewById<FrameLayout>(R.id.fl_spec_gift))
        growGiftView = GiftGrowListView(context).inflate(findViewById<FrameLayout>(R.id.fl_grow_gift))
        nobilityView = GiftNobilitySystemV2View(context).inflate(findViewById<FrameLayout>(R.id.fl_nobility))
        giftListView = GiftListV2View(context, cancelable).inflate(findViewById<FrameLayout>(R.id.gift_listContainer))
        packageListView = PackageListV2View(context, cancelable)
            .inflate(findViewById<FrameLayout>(R.id.gift_listContainer))
        sendBarView = GiftSendBarV2View(context, cancelable, false).setSendType(giveType)
            ?.inflate(findViewById<FrameLayout>(R.id.gift_listContainer))
        lantaRenView = LantaRenAnchorView(context)
            .inflate(findViewById<FrameLayout>(R.id.fl_voice_room_anchor))
        // The suit bar is created hidden and added to suitLevel at full width.
        suitGiftBar = SuitGiftBarView(context)
        suitGiftBar?.hideSuitBar()
        giftSendBinding?.suitLevel?.addView(suitGiftBar,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (giveType == 1) {
            findViewById<FrameLayout>(R.id.fl_nobility)?.visibility = View.GONE
        }
        // Tapping null_view closes the dialog.
        findViewById<View>(R.id.null_view)?.setOnClickListener {
            dismiss()
        }
        specGiftView?.setListener(object : SpecGiftView.SpecGiftListener {})
        // Once grow-gift details are ready, the gift list is updated and sending is enabled only
        // for enabled entities.
        growGiftView?.listener = object : GrowGiftView.GrowGiftListener {
            override fun onGiftInfoReady(entity: GiftSendInfoEntity?) {
                sendBarView?.reset()
                logger.log("onGrowGiftSelect-----subGiftId：${entity?.subGiftId}")
                giftListView?.updateSingleGift(entity)
                if (entity != null) {
                    sendBarView?.setSendEnabled(entity.isEnable())
                    if (entity.isEnable()) {
                        sendBarView?.selectGift(entity.isBatchSupport(), entity.id.toString())
                    }
                }
            }
        }
        giftListView?.setListener(object : GiftListV2Controller.Listener {
            // Selecting a grow gift clears the send bar and special-gift view and binds the gift
            // to the grow panel.
            override fun onGrowGiftSelected(entity: GiftSendInfoEntity?) {
                sendBarView?.reset()
                specGiftView?.refreshView()
                growGiftView?.bindGiftInfo(entity)
            }

            // Graffiti gifts are handed to the outer listener and the dialog closes.
            override fun onGraffitiGiftSelected(entity: GiftSendInfoEntity?) {
                giftSendClickListener?.onGiftJump(entity)
                this@LiveRoomDialogGiftSendNewV2.dismiss()
            }

            // A normal gift that belongs to a suit shows the nobility system strip. Other gifts
            // hide the suit bar and that strip.
            override fun onNormalGiftSelected(entity: GiftSendInfoEntity?) {
                growGiftView?.hideGameInfo()
                if (entity != null) {
                    if (suitGiftBar?.findSuitGift(entity.id) != null) {
                        nobilityView?.setSystemVisible(true)
                    } else {
                        suitGiftBar?.hideSuitBar()
                        nobilityView?.setSystemVisible(false)
                    }
                    suitGiftBar?.showSuitGift(entity.id)
                    // Fans club details for the current anchor, read by the enableType 1 check
                    // below.
                    val detail = UserProfileCache.getInstance().findCyvaLia(anchorId)

                    // The third argument is true when no suit combo is running. The suit id falls
                    // back to 0 when the gift has no suit.
                    fun showSendButton() {
                        sendBarView?.selectGift(
                            entity.isBatchSupport(),
                            entity.id.toString(),
                            suitGiftBar?.comboSecond == null,
                            suitGiftBar?.findSuitGift(entity.id)?.suit?.suitId ?: 0L
                        )
                    }

                    // Locked gifts never enable sending. A privilegeGift with an enableType other
                    // than 1, 2 or 3 leaves the send bar untouched.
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
                            // For example, enableValue "10" with user level 12 enables sending,
                            // and level 9 resets the bar.
                            if (user != null && user.level >= privilegeGift.enableValue.toInt()) {
                                showSendButton()
                            } else {
                                sendBarView?.reset()
                            }
                        } else if (privilegeGift.enableType == 3) {
                            // Noble gift, needs a high enough noble level that has not expired
                            val user = UserProfileCache.getInstance().getProfileOrNull()
                            // The noble level is compared numerically with enableValue, and
                            // sending requires server time to be at or before expireTime.
                            if (user != null && user.noble != null && user.noble.level != null &&
                                user.noble.level.toInt() >= privilegeGift.enableValue.toInt() &&
                                user.noble.expireTime != null &&
                                ServerTimeService.getInstance().getServerTime() <= user.noble.expireTime.toLong()
                            ) {
                                showSendButton()
                            } else {
                                sendBarView?.reset()
                            }
                        }
                    }
                    // While a suit combo is active, the countdown restarts from the suit's
                    // intervalSecond.
                    if (suitGiftBar?.comboSecond != null) {
                        suitGiftBar?.findSuitGift(entity.id)?.suit?.intervalSecond?.let {
                            startCountDown(it.toInt(), entity.id.toString())
                        }
                    }
                }
                // Special-gift info appears for room sends outside the wish list, with item code
                // "1".
                if (giveType == 0 && !isWishList && entity != null) {
                    specGiftView?.showGift(entity.taggedFor, entity.authorName, entity.image,
                        entity.weekStarId, entity.forwardUrl, entity.privilegeGift,
                        "" + entity.id, false, entity.isLock(), "1")
                }
            }

            // Lets the gift list ask for a reset that can leave the send bar as it is.
            override fun onSendBarChanged(noChangeSendBarStatus: Boolean) {
                resetSelectUi(noChangeSendBarStatus)
            }

            // Switching coin type resets the selection, shows the gift panel and hides the package
            // list and suit bar.
            override fun onCoinChanged(coinType: Int) {
                this@LiveRoomDialogGiftSendNewV2.coinType = coinType
                sendBarView?.showEleCoinType(coinType)
                resetSelectUi()
                giftListView?.setPanelVisible(true)
                packageListView?.setVisibleState(false)
                suitGiftBar?.hideSuitBar()
            }
        })
        packageListView?.setListener(object : PackageListPresenter.PackageListListener {
            override fun onEntitySelected(entity: PackageInfoEntity) {
                if (entity != null) {
                    // Enables the send bar for the chosen package entry. Only entries whose own
                    // giveType is 0 show special-gift info, when not in wish list mode.
                    sendBarView?.selectGift(entity.isBatchSupport(), entity.id)
                    if (entity.giveType == 0 && !isWishList) {
                        specGiftView?.showGift(entity.taggedFor, null, null, null, "", null,
                            "" + entity.id, false, false, getItemTypeCode(entity.itemType))
                    }
                }
            }

            override fun onNewVersionAvailable() {
                refreshPanelMessages()
            }

            override fun onSelectionCleared() {
                resetSelectUi()
            }

            // Entering the package tab shows coin type 0 and hides the gift panel and suit bar.
            override fun onTabEnter() {
                sendBarView?.showEleCoinType(0)
                resetSelectUi()
                giftListView?.setPanelVisible(false)
                suitGiftBar?.hideSuitBar()
            }

            // Clears the package selection and refetches with the same type mapping as reloadData.
            override fun onDataRefresh() {
                packageListView?.setSelectedEntity(null)
                panelMsgViewModel?.getPackageInfo(anchorId,
                    if (roomType == LiveShowEntity.RoomType.LantaRen) 7 else giveType,
                    roomType.getType())
            }

            override fun onTabRefresh() {}
        })
        sendBarView?.setListener(object : GiftSendBarPresenter.SendBarCallback {
            // This callback is the send trigger. Suit gifts notify the suit bar first, then
            // sendGift runs with the chosen quantity.
            override fun onQuantityChanged(quantity: Int) {
                if (SuitGiftCache.getInstance().findItemByGiftId(giftListView?.getCurrentGiftId()) != null) {
                    suitGiftBar?.onGiftSelected(giftListView?.getCurrentGiftId())
                }
                sendGift(quantity)
            }

            // The send bar's onSend is routed to the outer listener's onRecharge.
            override fun onSend() {
                giftSendClickListener?.onRecharge()
            }

            override fun onCancel() {
                giftListView?.closeGiftPanel()
                this@LiveRoomDialogGiftSendNewV2.dismiss()
            }

            // Removes the suit's info and click counts from SuitGiftCache, using suit id 0 when
            // none is found, before the dialog's onSuitFinish relies on that removal.
            override fun onSuitFinish(suitFinishGiftID: Long?) {
                val suitId = suitGiftBar?.findSuitGift(suitFinishGiftID)?.suit?.suitId ?: 0L
                SuitGiftCache.getInstance().suitInfos.remove(suitId)
                SuitGiftCache.getInstance().comboClickCounts.remove(suitId)
                this@LiveRoomDialogGiftSendNewV2.onSuitFinish(suitFinishGiftID)
            }

            override fun onCurrentGiftSelected(currentSelectGiftId: Long?) {
                suitGiftBar?.showSuitGift(currentSelectGiftId)
            }
        })
        nobilityView?.setListener(object : OnNobilityTypeListener {
            // Works only in NormalRoom rooms with the open_nobility preference set. Type 1 opens
            // the noble page with the anchor id and records a trace event. Any other type opens
            // the nobleCoin page. When ensureLoggedIn returns false, the gift panel closes and the
            // dialog is dismissed.
            override fun onTypeClick(type: Int) {
                if (roomType != LiveShowEntity.RoomType.NormalRoom) {
                    return
                }
                if (!PrefUtils.getBoolean("open_nobility", false)) {
                    return
                }
                if (LoginChecker.ensureLoggedIn()) {
                    if (type == 1) {
                        val activity = ActivityStack.getInstance().getTopActivity()
                        Router("showme://web", activity)
                            .withParams(mapOf("type" to "half",
                                "url" to AppConfig.instance.getConfigValue("noble_page_url") + "?anchorId=" + anchorId))
                            .dispatch()
                        val map = HashMap<TraceEventField, Any?>()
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
        // The seat picker replaces the receivers in place. allMicSelected is true only when
        // seatList is non-null and the target count equals its size.
        lantaRenView?.setOnListChanged { targetList: List<String> ->
            targetIdList.clear()
            targetIdList.addAll(targetList)
            val list = seatList
            allMicSelected = list != null && targetList.size == list.size
        }
        // Choosing a gift in the suit bar selects it in the gift list by its Int id.
        suitGiftBar?.onSelectSuitGift = { giftId: Long ->
            selectGiftById(giftId.toInt())
        }
        // When a suit finishes, the send bar gets the current gift id and its suit id, or 0 when
        // the suit is not found.
        suitGiftBar?.onSuitGiftFinish = {
            giftListView?.getCurrentGiftId()?.let { giftId ->
                sendBarView?.setSuitGiftFinishUI(giftId,
                    suitGiftBar?.findSuitGift(giftId)?.suit?.suitId ?: 0L)
            }
        }
        // coinType is still 0 here, because only onCoinChanged changes it later.
        sendBarView?.showEleCoinType(coinType)
    }

    /**
     * The package red-point request is made only when a user profile is cached.
     */
    fun refreshPanelMessages() {
        if (UserProfileCache.getInstance().getProfileOrNull() != null) {
            panelMsgViewModel?.getPackageRedPointInfo()
        }
    }

    /**
     * Implemented by the dialog's owner. It receives graffiti gift jumps and recharge requests
     * from the send bar.
     */
    interface GiftSendClickListener {
        fun onGiftJump(infoEntity: GiftSendInfoEntity?)

        fun onRecharge()
    }
}
