/*
 * Shows the user's backpack as a four-column grid with two tabs, gifts and props, driven by a
 * PackageListPresenter. Loaded data goes through bindPackageData into the two owned lists, and
 * switchTab hands one of them to the adapter and shows the empty hint when it has no rows. A
 * selection set by setPendingSelection before onPackageLoaded makes the load switch to that item's
 * tab, wait for layout, then tap the item or scroll to it first. Red dots are shown by
 * showRedPoints and hidden by updateRedPoint, which also stores a presenter offset in PrefUtils
 * under a key built from the user id.
 */
package com.sysavik.lib_showme.newgift.packagelist

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.bean.PackageInfoEntity
import com.sysavik.lib_common.bean.response.pack.PackageItemsResV2Info
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.TraceInfo
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionPackageListV2Binding
import com.sysavik.lib_showme.gift.PackageListView
import com.sysavik.lib_showme.newgift.adapter.PackageSendScrollV2Adapter
import com.sysavik.lib_showme.service.profile.UserProfileCache
import packagelist.PackageListPresenter
import app.dialog.BaseBindingView
import log.Logger
import java.util.concurrent.atomic.AtomicReference

/**
 * isDark is fixed at construction and is passed unchanged to the adapter's setLocked when the view
 * is created.
 */
class PackageListV2View : BaseBindingView<PackageListPresenter, AvLiveroomFunctionPackageListV2Binding> {

    private var adapter: PackageSendScrollV2Adapter? = null
    /**
     * Both lists are null until the first successful load, are refilled in place on later loads,
     * and go back to null when a load has no data.
     */
    private var giftList: MutableList<PackageInfoEntity>? = null
    private var propsList: MutableList<PackageInfoEntity>? = null

    private val isDark: Boolean

    constructor(context: Context, isDark: Boolean) : super(context) {
        this.isDark = isDark
    }

    override fun getLayoutId(): Int = R.layout.av_liveroom_function_package_list_v2

    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * These values are passed to updateRedPoint, which acts only when they equal
     * PackageListView.TAB_GIFT or TAB_PROPS.
     */
    private var giftTabType = "Gift"
    private var propsTabType = "Props"
    /**
     * A giftId of 0 with an empty itemType means no pending selection; clickPendingItem resets
     * both to these values.
     */
    private var selectedGiftId = 0
    private var selectedItemType = ""

    override fun onViewCreated() {
        bindClickListeners()
        adapter = PackageSendScrollV2Adapter()
        adapter!!.setRecyclerView(binding.packageContainer)
        adapter!!.setLocked(isDark)
        binding.packageContainer.adapter = adapter
        adapter!!.setOnItemClickListener { entity -> onPackageItemClick(entity) }

        gridLayoutManager = GridLayoutManager(context, 4)

        // Title rows and any position past the end of the data take the whole row, other items one
        // cell. With data [title, a, b, c, d, e], the title fills row one, a to d fill row two,
        // and e starts row three.
        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data: List<PackageInfoEntity> = adapter?.data ?: emptyList()
                return if (data.isNotEmpty() && data.size > position) {
                    if (data[position].isTitle) {
                        gridLayoutManager!!.spanCount
                    } else {
                        1
                    }
                } else {
                    gridLayoutManager!!.spanCount
                }
            }
        }
        binding.packageContainer.layoutManager = gridLayoutManager
    }

    override fun createPresenter(): PackageListPresenter = PackageListPresenter(this)

    /**
     * Only the selected-item animation is stopped; the data and the tab state stay as they are.
     */
    override fun onRefresh() {
        adapter?.stopSelectedAnim()
    }

    private fun bindClickListeners() {
        binding.rlPackage.setOnClickListener { onPackageButtonClick(it) }
        binding.tvGiftTabPackage.setOnClickListener { onGiftTabClick(it) }
        binding.tvPropsTabPackage.setOnClickListener { onPropsTabClick(it) }
    }

    private fun onPackageButtonClick(view: View) {
        presenter.onTabClick()
    }

    private fun onGiftTabClick(view: View) {
        selectGiftTab()
    }

    private fun onPropsTabClick(view: View) {
        selectPropsTab()
    }

    fun selectGiftTab() {
        // Tapping the tab that is already selected does nothing, unless a selection is pending;
        // then the tab is rebuilt so onPackageLoaded can scroll within fresh data. lastPosition is
        // reset to -1 before the new data is bound.
        if (!binding.tvGiftTabPackage.isSelected || selectedGiftId > 0) {
            adapter?.lastPosition = -1
            switchTab(PackageListView.TAB_GIFT)
            presenter.notifyDataChanged()
            updateRedPoint(giftTabType)
        }
    }

    fun selectPropsTab() {
        if (!binding.tvPropsTabPackage.isSelected || selectedGiftId > 0) {
            adapter?.lastPosition = -1
            switchTab(PackageListView.TAB_PROPS)
            presenter.notifyDataChanged()
            updateRedPoint(propsTabType)
        }
    }

    private fun onPackageItemClick(entity: PackageInfoEntity?) {
        if (entity != null) {
            presenter.selectEntity(entity)
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, unlike GONE.
     */
    fun setPackageInvisible(invisible: Boolean) {
        binding.rlPackage?.apply {
            this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Only a dot that is visible is hidden and stored, so repeated calls write nothing. The bag's
     * parent dot is hidden once neither tab dot is visible, and it is never shown again here.
     */
    fun updateRedPoint(tabType: String) {
        if (tabType == PackageListView.TAB_GIFT) {
            if (binding.ivGiftRedPointPackage.visibility == View.VISIBLE) {
                binding.ivGiftRedPointPackage.visibility = View.INVISIBLE
                PrefUtils.put(
                    "PACKAGE_GIFT_VERSION_" + UserProfileCache.getInstance().userId2,
                    presenter.getTopOffset()
                )
            }
        } else if (tabType == PackageListView.TAB_PROPS) {
            if (binding.ivPropsRedPointPackage.visibility == View.VISIBLE) {
                binding.ivPropsRedPointPackage.visibility = View.INVISIBLE
                PrefUtils.put(
                    "PACKAGE_PROPS_VERSION_" + UserProfileCache.getInstance().userId2,
                    presenter.getBottomOffset()
                )
            }
        }

        if (binding.ivPropsRedPointPackage.visibility != View.VISIBLE && binding.ivGiftRedPointPackage.visibility != View.VISIBLE) {
            binding.ivRedPointPackage.visibility = View.INVISIBLE
        }
    }

    /**
     * Animations are cleared before the data is replaced. A type matching neither tab leaves the
     * selection and the data unchanged and only re-checks the current data for emptiness.
     */
    private fun switchTab(type: String) {
        adapter?.cleanAnim()
        if (type == PackageListView.TAB_GIFT) {
            binding.tvGiftTabPackage.isSelected = true
            binding.tvPropsTabPackage.isSelected = false
            adapter?.setNewData(giftList)
        } else if (type == PackageListView.TAB_PROPS) {
            binding.tvGiftTabPackage.isSelected = false
            binding.tvPropsTabPackage.isSelected = true
            adapter?.setNewData(propsList)
        }
        val data = adapter?.data
        if (data != null && data.isNotEmpty()) {
            binding.groupEmptyTypePackage.visibility = View.GONE
            return
        }
        // The empty hint's text follows whichever tab is selected after the switch.
        if (binding.tvGiftTabPackage.isSelected) {
            binding.tvEmptyTypePackage.text = StringUtils.getString(R.string.av_room_gift_package_type_empty)
        } else {
            binding.tvEmptyTypePackage.text = StringUtils.getString(R.string.av_room_props_package_type_empty)
        }
        binding.groupEmptyTypePackage.visibility = View.VISIBLE
    }

    fun resumeAnim() {
        adapter?.restartAnim()
    }

    fun setPackageButtonSelected(select: Boolean) {
        binding.packageButton.isSelected = select
    }

    fun setPendingSelection(giftId: Int, itemType: String) {
        selectedGiftId = giftId
        selectedItemType = itemType
    }

    /**
     * Hiding the panel also stops the selected animation and clears the red dot of the current
     * tab. The bag icon comes from a theme attribute, so each theme can supply its own drawable.
     */
    fun setPackageShown(show: Boolean) {
        Logger.d("selectGift", "[show] select=${presenter.isTabActive()} ${TraceInfo.current()}")
        adapter?.lastPosition = -1
        binding.cslPackageContainer?.visibility = if (show) View.VISIBLE else View.INVISIBLE

        if (!show) {
            binding.avRoomGiftPackageEmpty.visibility = View.GONE
            adapter?.stopSelectedAnim()
            updateRedPointForSelectedTab()
        }
        if (show) {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.av_room_icon_bag_selected_v2, value, true)
            binding.packageButton.setImageResource(value.resourceId)
        } else {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.av_room_icon_bag_v2, value, true)
            binding.packageButton.setImageResource(value.resourceId)
        }
        setPackageButtonSelected(show)
    }

    /**
     * On a load with data, the lists and the tab counts are rebuilt, then either the pending
     * selection is followed or the tab that was showing is redrawn, with props kept only if that
     * tab was selected.
     */
    fun onPackageLoaded(packageInfo: PackageItemsResV2Info?) {
        if (packageInfo != null && packageInfo.hasData()) {
            binding.avRoomGiftPackageEmpty.visibility = View.GONE
            binding.cslPackageContainer.visibility = View.VISIBLE
            bindPackageData(packageInfo)
            Logger.d("PackageListV2View", "needSelectGiftID: $selectedGiftId,itemType:$selectedItemType")

            if (selectedGiftId > 0 && selectedItemType != "") {
                // 跳转到选中
                if (selectedItemType == PackageListView.TAB_GIFT) {
                    // selectGiftTab runs in full here even when the tab is already selected,
                    // because selectedGiftId is above 0.
                    selectGiftTab()
                    scrollToSelectedGift(giftList)
                } else if (selectedItemType == PackageListView.TAB_PROPS) {
                    selectPropsTab()
                    scrollToSelectedGift(propsList)
                }
            } else {
                // With no selection pending, the props tab is kept if selected; otherwise the gift
                // tab is shown, which is also what happens on a first load.
                if (binding.tvPropsTabPackage.isSelected) {
                    switchTab(PackageListView.TAB_PROPS)
                } else {
                    switchTab(PackageListView.TAB_GIFT)
                }
            }
        } else {
            // With no data, both lists are dropped and the presenter is told, so no tab can show
            // rows from an earlier load.
            binding.cslPackageContainer.visibility = View.GONE
            adapter?.setNewData(emptyList())
            giftList = null
            propsList = null
            binding.avRoomGiftPackageEmpty.visibility = View.VISIBLE
            presenter.notifyListenerCleared()
        }
    }

    fun finishLoading() {
        Logger.d("selectGift", "[finishLoadingStatus] select=${presenter.isTabActive()} ${TraceInfo.current()}")
        // The container is revealed only when loading was actually showing and the presenter
        // reports the tab as active; otherwise it keeps its current visibility.
        if (binding.loadingView.visibility == View.VISIBLE && presenter.isTabActive()) {
            binding.cslPackageContainer.visibility = View.VISIBLE
        }
        binding.loadingView.visibility = View.INVISIBLE
        binding.loadingView.stopLoading()
    }

    /**
     * The container is made INVISIBLE rather than GONE, so its size holds while the spinner runs.
     */
    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.cslPackageContainer.visibility = View.INVISIBLE
        binding.loadingView.startLoading()
    }

    fun refreshItemCount(item: PackageInfoEntity) {
        adapter?.apply {
            // Every row equal to the item is updated, using the given item's quantity and expiry
            // date.
            data.forEachIndexed { index, packageInfoEntity ->
                if (item == packageInfoEntity) {
                    updateGiftCount(index, item.quantity)
                    updateExpireDate(index, item.expireAt)
                }
            }
        }
    }

    /**
     * The parent dot is shown when at least one tab dot is shown, and hidden when neither is.
     */
    fun showRedPoints(showGift: Boolean, showProps: Boolean) {
        binding.ivGiftRedPointPackage.visibility = if (showGift) View.VISIBLE else View.INVISIBLE
        binding.ivPropsRedPointPackage.visibility = if (showProps) View.VISIBLE else View.INVISIBLE
        if (!showGift && !showProps) {
            binding.ivRedPointPackage.visibility = View.INVISIBLE
        } else {
            binding.ivRedPointPackage.visibility = View.VISIBLE
        }
    }

    /**
     * Only the lists and the tab titles are refreshed; switchTab is not called, so the adapter is
     * not given new data here and the empty hint is left as it is.
     */
    fun updatePackageData(packageInfo: PackageItemsResV2Info?) {
        if (packageInfo?.hasData() == true) {
            bindPackageData(packageInfo)
        }
    }

    fun updateRedPointForSelectedTab() {
        if (binding.tvGiftTabPackage.isSelected) {
            updateRedPoint(giftTabType)
        } else if (binding.tvPropsTabPackage.isSelected) {
            updateRedPoint(propsTabType)
        }
    }

    /**
     * The lists are cleared and refilled rather than replaced, so the list object last given to
     * the adapter gets the new entries too.
     */
    private fun bindPackageData(packageInfo: PackageItemsResV2Info) {
        adapter?.lastPosition = -1
        if (giftList == null) giftList = ArrayList()
        if (propsList == null) propsList = ArrayList()

        giftList?.clear()
        propsList?.clear()

        giftList?.addAll(packageInfo.giftData)
        propsList?.addAll(packageInfo.propsData)

        // The title first shows the raw entry count; the loops below lower it by one if any title
        // row is present.
        binding.tvGiftTabPackage.text = StringUtils.getString(R.string.gift) + "(" + giftList?.size + ")"
        binding.tvPropsTabPackage.text = StringUtils.getString(R.string.props) + "(" + propsList?.size + ")"

        // A title row is not counted in the tab's item count
        for (entity in giftList!!) {
            if (entity.isTitle) {
                binding.tvGiftTabPackage.text = StringUtils.getString(R.string.gift) + "(" + (giftList!!.size - 1) + ")"
                break
            }
        }
        for (entity in propsList!!) {
            if (entity.isTitle) {
                binding.tvPropsTabPackage.text = StringUtils.getString(R.string.props) + "(" + (propsList!!.size - 1) + ")"
                break
            }
        }
    }

    /**
     * The index found is kept in an AtomicReference so the layout listener and the scroll listener
     * read the same value.
     */
    private fun scrollToSelectedGift(lists: List<PackageInfoEntity>?) {
        // 定位到指定位置
        val location = AtomicReference<Int?>(-1)
        if (lists != null) {
            // The loop does not stop at a match, so if several entries have the selected id the
            // last one wins; ids are compared as strings.
            for ((index, value) in lists.withIndex()) {
                if (value.id == selectedGiftId.toString()) {
                    location.set(index)
                }
            }
        }
        Logger.d("PackageListV2View", "locationGiftOrProps: ${location.get()}")
        // The check waits for the next layout, after the new tab data is laid out, so the visible
        // range reflects the new rows.
        binding.packageContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Logger.d("PackageListV2View", "addOnGlobalLayoutListener: ${binding.packageContainer.findViewHolderForAdapterPosition(location.get()!!)}")
                // The listener removes itself on its first call, so it runs once for each
                // scrollToSelectedGift call.
                binding.packageContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // When no entry matched, the index stays -1, nothing is tapped and the pending
                // selection is left set.
                if (location.get()!! > -1) {
                    // Without a layout manager both bounds fall back to 0, so only index 0 counts
                    // as visible.
                    val first = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
                    val last = gridLayoutManager?.findLastVisibleItemPosition() ?: 0
                    val element = location.get()!!
                    if (element >= first && element <= last) {
                        clickPendingItem(element)
                    } else {
                        // An item outside the visible range is scrolled to first; the scroll
                        // listener is given this view and the shared index.
                        binding.packageContainer.scrollToPosition(element)
                        binding.packageContainer.addOnScrollListener(
                            PackageListV2ViewLocationGiftOrPropsOnGlobalLayoutClosure2x1(this@PackageListV2View, location)
                        )
                    }
                }
            }
        })
    }

    /**
     * A tap is simulated only while a selection is pending and the row has a bound holder. The
     * pending state is cleared either way, so a second call does nothing.
     */
    internal fun clickPendingItem(pos: Int) {
        if (selectedGiftId > 0 && selectedItemType != "") {
            val holder = binding.packageContainer.findViewHolderForAdapterPosition(pos)
            if (holder != null) {
                holder.itemView.performClick()
            }
        }
        selectedGiftId = 0
        selectedItemType = ""
    }

    /**
     * These accessors give outside code the grid manager, the adapter and the pending gift id;
     * clickPendingItem is internal to the module for the same reason.
     */
    fun getGridLayoutManager(): GridLayoutManager? = gridLayoutManager
    fun getGiftTabType(): String = giftTabType
    fun getAdapter(): PackageSendScrollV2Adapter? = adapter
    fun getSelectedGiftId(): Int = selectedGiftId
}
