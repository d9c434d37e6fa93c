/*
 * Shows a bottom dialog with one ViewPager2 page and one segment tab for each
 * MagicDivinationActivityItem passed in through show's arguments, plus a card showing the user's
 * own rank. selectedIndex is the shared state: the page callback and the tab listener write it,
 * and the three rank observers read it, which keeps tab and page in step. The card's data comes
 * from DivinationRankHolder, where index 0 maps to oneConsumeRankData, 1 to tenConsumeRankData and
 * 2 to divinationRankData. Any other index leaves the card hidden.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.blankj.utilcode.util.SizeUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.TextMeasurer
import com.sysavik.lib_common.util.common.kt.onNextLayoutSize
import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.adapter.MagicDivinationListAdapter
import com.sysavik.module_av.mirora.data.MagicDivinationActivityItem
import com.sysavik.module_av.mirora.data.MagicDivinationUserRankInfo
import com.sysavik.showme.av.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.av_dialog_magic_divine_divination_list.*
import com.flyco.tablayout.listener.OnTabSelectListener
import router.RouterHolder
import app.divination.DivinationRankHolder

/**
 * 法师博易
 */
class MiroRaDivinationListDialog : LiveRoomDialogFragment() {
    companion object {
        /**
         * The list and the start position travel in the arguments bundle, and initData2 reads them
         * back from it.
         */
        fun show(activity: FragmentActivity,activityItem: ArrayList<MagicDivinationActivityItem>,position:Int) {
            val dialog = MiroRaDivinationListDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PARAM_ACTIVITY_LIST",activityItem)
                    putInt("PARAM_POSITION",position)
                }
            }
            dialog.showInActivity(activity, true)
        }
    }

    /**
     * Filled once from arguments. The adapter and the tab titles are both built from it, so page i
     * and tab i describe the same item.
     */
    private val activityItems = ArrayList<MagicDivinationActivityItem>()

    override fun getLayoutId(): Int = R.layout.av_dialog_magic_divine_divination_list

    override fun getHeight() = AppContext.app.resources.getDimensionPixelSize(R.dimen.d_500)

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Index of the current tab and page. It starts at PARAM_POSITION, and getInt returns 0 when
     * that key is absent.
     */
    private var selectedIndex: Int = 0

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        arguments?.apply {
            getParcelableArrayList<MagicDivinationActivityItem>("PARAM_ACTIVITY_LIST")?.apply {
                activityItems.addAll(this)
            }
            selectedIndex = getInt("PARAM_POSITION")
        }
        viewPager.adapter = MagicDivinationListAdapter(this, activityItems)
        // Swiping updates the tab and reloads the own-rank card. The tab listener below does the
        // same in the other direction.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                tabLayout.currentTab = selectedIndex
                refreshSelfRank()
            }
        })
        val titleList = ArrayList<String>()
        activityItems.forEachIndexed { index, activityItem ->
            titleList.add(activityItem.name)
        }
        tabLayout?.apply {
            // The padding setter is given a dp value, so the d_7 pixel size is converted to dp
            // first.
            setTabPadding(SizeUtils.px2dp(AppContext.app.resources.getDimensionPixelSize(R.dimen.d_7).toFloat()).toFloat())
            tabIndicatorBk.apply {
                this.clear()
                this.addAll(
                    listOf(
                        R.drawable.magic_divine_tab_bk1,
                        R.drawable.magic_divine_tab_bk2,
                        R.drawable.magic_divine_tab_bk3
                    )
                )
            }
            // In Kotlin this hex literal is a Long because it exceeds Int range, so toInt() turns
            // it into the ARGB int the property takes.
            textUnselectColor = 0xFFC2C2FF.toInt()
            isIndicatorAnimEnable = true

            adjustTabTextSize(this, titleList)
            setTabData(titleList.toTypedArray())
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    selectedIndex = position
                    viewPager.currentItem = selectedIndex
                    refreshSelfRank()
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        // This is applied after the page callback is registered, so any page change it causes runs
        // onPageSelected.
        viewPager.currentItem = selectedIndex
        btnBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        btnIntroduction.setOnClickListener {
            // Without a host activity or a network connection, the click does nothing. Any
            // exception from routing, including a failed cast of the navigation result, is
            // swallowed.
            val context = activity ?: return@setOnClickListener
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    return@setOnClickListener
                }
                val route = RouterHolder.getInstance().build("/common/dialog/webview")
                    .navigation() as CommonDialogRouteService
                route.openDialog("${ShowmeConstants.GameUrls.MAGIC_DIVINE_PAGE_URL}?curTab=divinationList", context)
            } catch (e: java.lang.Exception) {
            }
        }
        // Each observer binds only when its own index is selected, so an update for another tab
        // does not overwrite the card. Switching tabs picks up those values through
        // refreshSelfRank.
        DivinationRankHolder.oneConsumeRankData.observe(this) {
            if (selectedIndex != 0) return@observe
            bindSelfRank(it)
        }
        DivinationRankHolder.tenConsumeRankData.observe(this) {
            if (selectedIndex != 1) return@observe
            bindSelfRank(it)
        }
        DivinationRankHolder.divinationRankData.observe(this) {
            if (selectedIndex != 2) return@observe
            bindSelfRank(it)
        }
    }

    /**
     * With no names, selected text is set to d_14 and unselected text to d_12. Otherwise the
     * longest name is measured at d_14 and compared with a third of the tab layout's width minus
     * its left and right margins. For example, a width of 900 px with 30 px margins gives (900 -
     * 60) / 3 = 280. A 300 px name then drops the selected size to d_12. Unselected text is d_12
     * in every branch.
     */
    private fun adjustTabTextSize(tabLayout: AwardSegmentTabLayout, tabNames: List<String>) {
        if (tabNames.isEmpty()) {
            tabLayout.setTextSelectedSizePx(AppContext.app.resources.getDimension(R.dimen.d_14))
            tabLayout.setTextSizePx(AppContext.app.resources.getDimension(R.dimen.d_12))
        } else {
            // 找出最长的tab名称
            var maxLengthName: String = ""
            var maxLength = 0
            // Because the test is >=, the later name is kept when names have equal length.
            tabNames.onEach { name ->
                if (name.length >= maxLength) {
                    maxLength = name.length
                    maxLengthName = name
                }
            }
            // The width is read inside this callback, after the tab layout has been laid out and
            // has a size.
            tabLayout.onNextLayoutSize { width, height ->
                val rect = TextMeasurer.instance.measure(
                    maxLengthName,
                    AppContext.app.resources.getDimensionPixelSize(R.dimen.d_14)
                )
                val data = (tabLayout.width -
                        ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
                        ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                        ) / 3
                if (rect.width() > data) {
                    tabLayout.setTextSelectedSizePx(AppContext.app.resources.getDimension(R.dimen.d_12))
                    tabLayout.setTextSizePx(AppContext.app.resources.getDimension(R.dimen.d_12))
                } else {
                    tabLayout.setTextSelectedSizePx(AppContext.app.resources.getDimension(R.dimen.d_14))
                    tabLayout.setTextSizePx(AppContext.app.resources.getDimension(R.dimen.d_12))
                }
                true
            }
        }
    }

    private fun refreshSelfRank() {
        // The card is hidden first, so an index with no matching source, or a null value, leaves
        // no stale card.
        clSelf.visibility = View.GONE
        when (selectedIndex) {
            0 -> bindSelfRank(DivinationRankHolder.oneConsumeRankData.value)
            1 -> bindSelfRank(DivinationRankHolder.tenConsumeRankData.value)
            2 -> bindSelfRank(DivinationRankHolder.divinationRankData.value)
        }
    }

    private fun bindSelfRank(userInfo: MagicDivinationUserRankInfo?) {
        // Missing data or a count of zero or less hides the card instead of showing an empty
        // entry.
        if (userInfo == null || userInfo.divinationNum <= 0) {
            clSelf.visibility = View.GONE
            return
        }
        // A rank of 0 is shown as 99+, and a rank of 5 is shown as 5.
        tvSelfRank.text = if (userInfo.rank == 0) "99+" else userInfo.rank.toString()
        // The header image URL gets the style/2x processing suffix and is circle-cropped. A
        // default avatar shows until the image loads.
        Glide.with(this)
            .load(ImageLoadUtils.appendOssProcess(userInfo.headerImg, "style/2x"))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.magic_divination_icon_default_avatar)
            .into(ivSelfAvatar)
        tvSelfName.text = userInfo.nickname
        tvSelfDivinationNum.text = userInfo.divinationNum.toString()
        clSelf.visibility = View.VISIBLE
    }
}
