/*
 * Shows a row of region tabs above a container holding one SquarePostTypeFragment for the chosen
 * region and the type from the arguments. Picking a tab replaces the container content with a new
 * fragment for that region. At setup and on each RegionChangedEvent, the tab is moved to the
 * region RegionManager reports, and hidden-state changes are passed down to the child.
 */
package com.sysavik.module_av.square.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.event.RegionChangedEvent
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import region.RegionManager

class SquarePostRegionListFragment : EmptyPresenterBaseFragment() {

    private var type = 1
    /**
     * A tab's selected index is used directly as an index into this list.
     */
    private val regions = listOf("XM", "SG", "VN", "TW", "ID")

    override fun getLayoutId(): Int = R.layout.av_fragment_square_post_region_list

    override fun getBackgroundColor() = ContextCompat.getColor(
        AppContext.instance.getContext(),
        R.color.transparent
    )

    override fun needsEventBus() = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onHiddenChanged(hidden)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RegionChangedEvent) {
        updateTabSelection(false)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // If the arguments exist but lack the key, getInt yields 0, not 1.
        type = arguments?.getInt("type") ?: 1
        requireView().findViewById<DslTabLayout>(R.id.tabRegion).configTabLayoutConfig {
            onSelectIndexChange = { tabIndex, selectIndexList, skipAttr, isClick ->
                showRegionFragment(Math.min(Math.max(selectIndexList.first(), 0), regions.size))
            }
        }
        updateTabSelection(true)
    }

    private fun showRegionFragment(index: Int) {
        // Runs the replace at once, even after state has been saved, so only one region fragment
        // sits in the container.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                SquarePostTypeFragment.newInstance(type, regions[index], "广场")
            )
            .commitNowAllowingStateLoss()
    }

    private fun updateTabSelection(init: Boolean) {
        val region = RegionManager.getManager().getRegion()
        // A region not in the list gives indexOf -1, which becomes 0 ("XM"); "SG" gives 1.
        val index = Math.min(Math.max(regions.indexOf(region), 0), regions.size)
        // Only the first setup at index 0 shows the fragment directly; all other cases go through
        // setCurrentItem, leaving the fragment to the onSelectIndexChange handler.
        if (init && index == 0) {
            showRegionFragment(index)
        } else {
            requireView().findViewById<DslTabLayout>(R.id.tabRegion).setCurrentItem(index)
        }
    }

    companion object {
        /**
         * Stores the type under "type", the key initWithBundle reads.
         */
        fun newInstance(type: Int): SquarePostRegionListFragment {
            println("SquarePostMainFragment SquarePostRegionListFragment type = $type")
            val fragment = SquarePostRegionListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
