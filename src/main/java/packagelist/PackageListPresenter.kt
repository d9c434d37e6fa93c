/*
 * Presenter for the backpack view: it caches the last backpack response, tracks whether the tab is
 * open and which entry is selected, and passes events to a PackageListListener. New data comes
 * through updatePackageInfo, which keeps and draws it only while the tab is open; otherwise it
 * hands the data to the view and drops the cache. consumePackItem edits the cached lists after a
 * consume response and either redraws at once or after the lucky-gift animation. onTabClick,
 * onTabLeave and setVisibleState set tabActive, which decides whether updatePackageInfo and
 * consumePackItem redraw.
 */
package packagelist

import android.text.TextUtils
import app.dialog.BasePresenter
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.bean.response.pack.PackConsumeRespV2Info
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info
import com.sysavik.lib_showme.newgift.packagelist.PackageListV2View
import gift.lucky.LuckyGiftPresenter
import log.Logger
import logging.LoggerFactory
import logging.Logger2
import com.sysavik.lib_common.util.ListUtils

/**
 * 背包视图控制器
 */
class PackageListPresenter(
    view: PackageListV2View?
) : BasePresenter<PackageListV2View>(view) {

    // 背包数据缓存
    private var packageInfo: PackageItemsResV2Info? = null

    // 本地背包版本号
    private var localVersion: Int = 0

    // 选中
    private var selectedEntity: PackageInfoEntity? = null

    // 背包是否已打开
    private var tabActive = false

    // 顶部高度
    private var topOffset = 0

    // 底部高度
    private var bottomOffset = 0

    /**
     * Created in init only when a view is given; every use goes through a null-safe call, so with
     * no view these steps are skipped.
     */
    private var packageHelper: LuckyGiftPresenter? = null

    private val logger: Logger2 = LoggerFactory.getLogger("PackageListV2Controller")

    init {
        view?.let {
            packageHelper = LuckyGiftPresenter(it)
        }
    }

    /**
     * Every callback goes through a null-safe call, so with no listener set the events are
     * dropped.
     */
    private var listener: PackageListListener? = null

    private fun isPackageInfoChanged(packageInfoTotal: PackageItemsResV2Info?): Boolean {
        // Counts as changed unless every check passes. Null input, a selected gift, no cached info,
        // a different version or any differing list all count as changed (an empty backpack asked
        // again is the same one, or the refresh on each change would never end).
        return !(packageInfoTotal != null
                && view.getSelectedGiftId() <= 0
                && packageInfo != null
                && packageInfoTotal.version == packageInfo?.version
                && ListUtils.isSame(packageInfoTotal.giftList, packageInfo?.giftList)
                && ListUtils.isSame(packageInfoTotal.propList, packageInfo?.propList)
                && ListUtils.isSame(packageInfoTotal.unableGiftList, packageInfo?.unableGiftList)
                && ListUtils.isSame(packageInfoTotal.unablePropList, packageInfo?.unablePropList)
                )
    }

    /**
     * Passes the cache as it stands, which can be null.
     */
    private fun refreshPackage() {
        view.onPackageLoaded(packageInfo)
    }

    /**
     * 刷新背包内容
     * @param packageInfoTotal 背包内容
     */
    fun updatePackageInfo(packageInfoTotal: PackageItemsResV2Info?) {
        // Ends loading before the comparison, so loading stops even when nothing changed or the
        // input is null.
        prepareData()

        // A null input counts as changed, so with the tab open the cache becomes null and the view
        // is handed null.
        if (isPackageInfoChanged(packageInfoTotal)) {
            Logger.d("PackageListV2View", "updatePackageInfo")
            packageInfo = packageInfoTotal
            if (tabActive) {
                listener?.onDataRefresh()
                refreshPackage()
            } else {
                // With the tab closed the cache is emptied, so the next update always counts as
                // changed and reaches the view again.
                packageInfo = null
                view.updatePackageData(packageInfoTotal)
            }
        }

        // Runs whether or not the data changed. Example: with localVersion 3, an incoming version
        // of 5 raises onNewVersionAvailable, while 3 or lower raises nothing.
        packageInfoTotal?.version?.let { version ->
            if (version > localVersion) {
                listener?.onNewVersionAvailable()
            }
        }
    }

    override fun refresh() {
        // The base refresh runs first, then the helper is cleared and the gift tab is selected.
        super.refresh()
        packageHelper?.clear()
        view.selectGiftTab()
    }

    fun prepareData() {
        view.finishLoading()
    }

    fun getListener(): PackageListListener? {
        return listener
    }

    fun getSelectedEntity(): PackageInfoEntity? {
        return selectedEntity
    }

    fun getTopOffset(): Int {
        return topOffset
    }

    fun getBottomOffset(): Int {
        return bottomOffset
    }

    fun setViewInvisible(invisible: Boolean) {
        view.setPackageInvisible(invisible)
    }

    fun updateFlags(first: Boolean, second: Boolean) {
        view.showRedPoints(first, second)
    }

    fun isTabActive(): Boolean {
        return tabActive
    }

    /**
     * Unlike setSelectedEntity, this also notifies the listener.
     */
    fun selectEntity(entity: PackageInfoEntity) {
        selectedEntity = entity
        listener?.onEntitySelected(entity)
    }

    fun notifyListenerCleared() {
        listener?.onSelectionCleared()
    }

    /**
     * 处理背包消耗
     */
    fun consumePackItem(packConsumeDetail: PackConsumeRespV2Info, sendQuantity: Int): Boolean {
        // newGiftId becomes true when an entry is removed; hasLuckGift becomes 1 when the response
        // carries a cash-back prize.
        var newGiftId = false
        var hasLuckGift = 0

        // The cache is edited only when one exists; without one, the method goes straight to the
        // tab checks.
        packageInfo?.let { it ->
            if (packConsumeDetail.item.cashBackAmount > 0) {
                packageHelper?.addPrize(
                    packConsumeDetail.item.id,
                    packConsumeDetail.item.cashBackAmount,
                    packConsumeDetail.item.coinType,
                    packConsumeDetail.item.prizeLevel
                )
                hasLuckGift = 1
            }

            // An itemType equal to the view's gift tab type picks giftList, and any other type
            // picks propList; the !! throws if the chosen list is null.
            val giftSource = if (packConsumeDetail.item.itemType == view.getGiftTabType()) {
                it.giftList!!
            } else {
                it.propList!!
            }

            var removeIndex = -1
            // Only the first entry matching both id and itemType is handled.
            for ((index, gift) in giftSource.withIndex()) {
                // 匹配类型和id
                if (TextUtils.equals(packConsumeDetail.item.id, gift.id) &&
                    TextUtils.equals(packConsumeDetail.item.itemType, gift.itemType)
                ) {
                    // The quantity in the response is the count left, not the amount used: 0 or
                    // less removes the entry, and anything above replaces the stored count.
                    val count = packConsumeDetail.item.quantity
                    if (count <= 0) {
                        // 消耗完该条背包,移除
                        removeIndex = index
                    } else {
                        // 背包中的数量更新
                        gift.expireAt = packConsumeDetail.item.expireAt
                        gift.quantity = count
                    }
                    break
                }
            }

            if (removeIndex >= 0) {
                // The cache gets a copy without the entry; the old list object keeps all its
                // elements.
                val listCopy = ArrayList(giftSource)
                listCopy.removeAt(removeIndex)
                if (packConsumeDetail.item.itemType == view.getGiftTabType()) {
                    it.giftList = listCopy
                } else {
                    it.propList = listCopy
                }
                newGiftId = true
            }

            // The cache takes the response's version, so a later update with that version and the
            // same lists counts as unchanged.
            it.version = packConsumeDetail.packageVersion
            // The callback sees newGiftId as this call leaves it and redraws only if the tab is
            // still open when the animation ends.
            packageHelper?.setAnimationEndListener(object : LuckyGiftPresenter.AnimationEndListener {
                override fun onFinished() {
                    if (!isTabActive()) return
                    if (newGiftId) {
                        setSelectedEntity(null)
                        listener?.onDataRefresh()
                        refreshPackage()
                    }
                }
            })
        }

        // With the tab closed the cache is edited but nothing is redrawn, and the result is false.
        if (!tabActive) {
            return false
        }

        if (newGiftId) {
            // With a cash-back prize the redraw waits for the animation callback; without one, the
            // selection is cleared and the redraw happens now.
            if (hasLuckGift == 0) {
                selectedEntity = null
                listener?.onDataRefresh()
                refreshPackage()
            }
            return false
        }

        // The count changed in place. The result is true only when the selected entity equals the
        // consumed item and supports combo.
        view.refreshItemCount(packConsumeDetail.item)
        return selectedEntity != null && selectedEntity == packConsumeDetail.item && selectedEntity!!.isComboSupport
    }

    /**
     * 点击背包标签
     */
    fun onTabClick() {
        // Only the first click on a closed tab opens it; later clicks raise onTabRefresh alone.
        if (!tabActive) {
            listener?.onTabEnter()
            view.setPackageShown(true)
            view.setPackageButtonSelected(true)
            if (packageInfo != null && view.getSelectedGiftId() == 0) {
                // packageInfo 不为空且计数为 0 时刷新一次
                refreshPackage()
            }
            // Asks for the backpack as the server holds it now. The answer is drawn when it comes,
            // because the tab is open by then.
            notifyDataChanged()
            logger.log("[packageTabClick]")
            tabActive = true
        }
        listener?.onTabRefresh()
    }

    /**
     * 离开
     */
    fun onTabLeave() {
        // onTabRefresh fires only when an open tab is left; the red point is updated every time.
        if (tabActive) {
            listener?.onTabRefresh()
            tabActive = false
        }
        view.updateRedPointForSelectedTab()
    }

    /**
     * 设置监听器
     * @param listener PackageListListener 监听器
     */
    fun setListener(listener: PackageListListener?) {
        this.listener = listener
    }

    /**
     * 设置选中的
     * @param gift PackageInfoEntity 当前选中的
     */
    fun setSelectedEntity(gift: PackageInfoEntity?) {
        this.selectedEntity = gift
    }

    /**
     * 设置上方高度
     * @param offset Int 高度
     */
    fun setTopOffset(offset: Int) {
        this.topOffset = offset
    }

    /**
     * 设置下方高度
     * @param offset Int 高度
     */
    fun setBottomOffset(offset: Int) {
        this.bottomOffset = offset
    }

    /**
     * 设置背包内容版本号
     * @param version Int 版本号
     */
    fun setLocalVersion(version: Int) {
        this.localVersion = version
    }

    fun useGiftItem(giftId: Int, itemType: String) {
        view.setPendingSelection(giftId, itemType)
    }

    fun setVisibleState(show: Boolean) {
        logger.log("[show]$show")
        // Sets the flag directly, without the listener callbacks that onTabClick and onTabLeave
        // raise; hiding also clears the selection and the helper.
        tabActive = show
        if (!tabActive) {
            selectedEntity = null
            packageHelper?.clear()
        }
        view.setPackageShown(tabActive)
    }

    fun refreshContent() {
        // The loading state is ended by prepareData when the next updatePackageInfo comes in.
        view.showLoading()
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        listener?.onDataRefresh()
    }

    /**
     * Callbacks this presenter raises; the owner handles the data request in onDataRefresh.
     */
    interface PackageListListener {
        // 选中了一个物品
        fun onEntitySelected(selected: PackageInfoEntity)

        // 选中的物品被清空
        fun onSelectionCleared()

        // 应该刷新数据了
        fun onDataRefresh()

        // 有更新的背包版本
        fun onNewVersionAvailable()

        // 进入背包
        fun onTabEnter()

        // 刷新背包
        fun onTabRefresh()
    }
}
