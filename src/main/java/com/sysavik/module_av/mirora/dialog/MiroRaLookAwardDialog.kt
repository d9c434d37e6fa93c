/*
 * Shows a bottom dialog with one tab and one pager page per activity id, each page listing that
 * activity's awards. show packs the ids, tab names and start tab into the arguments. initData2
 * reads them back, builds the pager and tab strip, and keeps the two in step both ways. Each page
 * fragment is created with a tag built from its id. When that fragment posts its init-finished
 * event, the dialog maps the tag back to the id, queries the view model, and posts the prizes back
 * under the same tag.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mirora.toAwardViewFromPrize
import com.sysavik.lib_common.util.AppContext
import com.blankj.utilcode.util.SizeUtils
import com.sysavik.lib_common.util.TextMeasurer
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.util.common.kt.observeUntil
import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.fragment.MiroRaAwardListFragment
import com.sysavik.module_av.mirora.viewmodel.MiroRaLookAwardViewModel
import com.sysavik.showme.av.R
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MiroRaLookAwardDialog : LiveRoomDialogFragment() {
    companion object {
        /**
         * Arguments use the keys "ids", "tabIndex" and "tabNems", which initData2 reads back.
         * tabNames may be null, which leaves every tab title empty.
         */
        fun show(activity: FragmentActivity,
                 activityId: List<Long>,
                 tabNames: List<String>?,
                 curTabIndex: Int) {
            val dialog = MiroRaLookAwardDialog()
            val bundle = Bundle()
            bundle.putLongArray("ids", activityId.toLongArray())
            bundle.putInt("tabIndex", curTabIndex)
            bundle.putStringArray("tabNems", tabNames?.toTypedArray())
            dialog.arguments = bundle
            dialog.showInActivity(activity, true)
        }
    }

    /**
     * Set in initData2; it stays null when no ids were passed, so award events are then ignored.
     */
    private var viewModel: MiroRaLookAwardViewModel? = null
    /**
     * The index of each id is both its pager position and its tab position.
     */
    private var activityIds: List<Long>? = null

    /**
     * createFragment builds this string and the event handler matches it, so both must use this
     * method to pair a page with its id.
     */
    private fun buildTagName(id: Long) : String {
        return "MiroRaLookAwardDialog.MiroRaLookAwardActivity$id"
    }

    /**
     * POSTING mode runs the handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventNotifyInitViewFinish(event: MiroRaAwardListFragment.EventNotifyInitViewFinish) {
        val ids = activityIds ?: return
        // Events whose custParam matches no id's tag are ignored.
        val id = ids.firstOrNull { buildTagName(it) == event.custParam } ?: return
        val vm = viewModel ?: return
        val data = vm.queryAward(id) ?: return
        // The block returns true after posting. A null result or a null prize list posts null, an
        // empty list posts an empty list, and otherwise each prize is converted with
        // toAwardViewFromPrize.
        data.observeUntil(viewLifecycleOwner) {
            val prizes = it?.prizes
            if (prizes == null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(MiroRaAwardListFragment.EventSetDatas(event.custParam, null))
            } else if (prizes.isEmpty()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(MiroRaAwardListFragment.EventSetDatas(event.custParam, mutableListOf()))
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(MiroRaAwardListFragment.EventSetDatas(event.custParam, prizes.map { it.toAwardViewFromPrize() }.toMutableList()))
            }
            true
        }
    }
    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Without ids nothing is set up: no view model, no adapter and no tabs.
        val ids = arguments?.getLongArray("ids")?.toList() ?: return
        if (ids.isEmpty()) return
        activityIds = ids
        // The start page defaults to 0 when the argument is absent.
        val index = arguments?.getInt("tabIndex", 0) ?: 0

        viewModel = ViewModelProvider(this).get(MiroRaLookAwardViewModel::class.java)

        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = AwardPagerAdapter(this)
        // Pager swipes move the tab, and the tab select listener below moves the pager, so the two
        // stay in step.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                requireView().findViewById<AwardSegmentTabLayout>(R.id.tab_layout).setCurrentTab(position)
            }
        })

        val tabLayout = requireView().findViewById<AwardSegmentTabLayout>(R.id.tab_layout)
        tabLayout.setTabPadding(SizeUtils.px2dp(AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_7).toFloat()).toFloat())
        tabLayout.tabIndicatorBk.clear()
        tabLayout.tabIndicatorBk.addAll(listOf(R.drawable.magic_divine_tab_bk1,
            R.drawable.magic_divine_tab_bk2,
            R.drawable.magic_divine_tab_bk3))
        tabLayout?.setTextUnselectColor(-0x3d3d01)
        tabLayout?.setIndicatorAnimEnable(true)
        requireView().findViewById<View>(R.id.btn_back).setOnClickListener { dismissAllowingStateLoss() }

        val tabNames = arguments?.getStringArray("tabNems")
        val list = arrayListOf<String>()
        // One title is made per id, so titles line up with pages. With 3 ids and 2 names the third
        // tab gets an empty title, and any extra names are dropped.
        ids.forEachIndexed { i, _ ->
            list.add(tabNames?.getOrNull(i) ?: "")
        }
        // Sizes are chosen before the titles are set; the measuring step itself runs later, in a
        // layout callback.
        fitTabTextSize(tabLayout, list)
        tabLayout.setTabData(list.toTypedArray())
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Applied last, once the adapter is attached, so the pager has pages to move to.
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = index
    }

    /**
     * With no names, it applies d_14 for the selected state and d_12 for the unselected state
     * straight away. Otherwise the longest name is measured at d_14 inside the
     * ViewUtils.onNextLayoutSize callback, where the layout's width is read. If the name is wider
     * than a third of that width less margins, both states drop to d_11; otherwise d_14 and d_12
     * are used. Example: a usable width of 600 gives 200, so a name measuring 210 gets d_11.
     */
    private fun fitTabTextSize(tabLayout: AwardSegmentTabLayout, tabNames: List<String>) {
        if (tabNames.isEmpty()) {
            tabLayout.setTextSelectedSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_14))
            tabLayout.setTextSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_12))
            return
        }
        // the last of the longest names is measured
        var maxLength = 0
        var maxLengthName = ""
        for (name in tabNames) {
            if (name.length >= maxLength) {
                maxLengthName = name
                maxLength = name.length
            }
        }
        ViewUtils.onNextLayoutSize(tabLayout) { _, _ ->
            TextMeasurer.instance.let t@{
                val bound = it.measure(maxLengthName, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_14))
                val somx = tabLayout.width - ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                if (bound.width() > somx / 3) {
                    tabLayout.setTextSelectedSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_11))
                    tabLayout.setTextSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_11))
                } else {
                    tabLayout.setTextSelectedSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_14))
                    tabLayout.setTextSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_12))
                }
            }
            true
        }
    }

//<editor-fold desc="_Impl_">

    override fun getWidth(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun getHeight(): Int {
        return AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_magic_divine_look_award
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The page count follows activityIds and is 0 before initData2 sets it. A position with no id
     * gets a fragment with an empty tag, which the event handler never matches because every built
     * tag has a fixed prefix.
     */
    private inner class AwardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return activityIds?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val activityId = activityIds?.getOrNull(position)
            val tagName = activityId?.let { buildTagName(it) }
            return MiroRaAwardListFragment.create(tagName ?: "")
        }
    }
//</editor-fold> _Impl_
}
