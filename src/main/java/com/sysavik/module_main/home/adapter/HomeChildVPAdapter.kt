/*
 * Backs a ViewPager2 with one fragment per home tab and builds each fragment through the router. A
 * tab whose type is "focus" gets the follow fragment; every other tab gets the home child
 * fragment, with its id, name, front page flag, region, source activity and page type as
 * arguments. regionCode is public and mutable and is read only inside createFragment, so changing
 * it affects only fragments created after the change. Stable ids come from the tab uuid, which
 * lets FragmentStateAdapter keep or drop fragments when showcaseList changes.
 */
package com.sysavik.module_main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import region.RegionManager
import router.RouterHolder

class HomeChildVPAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val showcaseList: List<HomeTabsResponseItem>,
    private val pageType: Int? = null,
    var regionCode: String = RegionManager.getManager().region,
    private val fromActivity: String? = null
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * This must agree with getItemId: a fragment whose id is no longer in showcaseList is treated
     * as removed. Tabs that fell back to position ids are matched by that position id.
     */
    override fun containsItem(itemId: Long): Boolean {
        // This is a linear scan that calls getItemId for every tab, so each lookup costs one pass
        // over showcaseList.
        showcaseList.forEachIndexed { index, _ ->
            if (getItemId(index) == itemId) return true
        }
        return false
    }

    override fun getItemCount() = showcaseList.size

    override fun getItemId(position: Int): Long {
        // A uuid of zero or less falls back to the base FragmentStateAdapter id, which is the
        // position itself. For example, a tab at index 3 with uuid 0 gets id 3.
        return if (showcaseList[position].uuid > 0) showcaseList[position].uuid else super.getItemId(
            position
        )
    }

    override fun createFragment(position: Int): Fragment {
        if (showcaseList[position].type == "focus") {
            return RouterHolder.getInstance().build("/follow/fragment_new").navigation() as Fragment
        }
        return RouterHolder.getInstance().build("/home/child")
            .withString("showcase_id", showcaseList[position].id)
            .withString("showcase_name", showcaseList[position].name)
            .withInt("front_page", showcaseList[position].frontPage ?: 0)
            .withString("region", regionCode)
            .withString("from_activity", fromActivity)
            .apply {
                // With no pageType from the constructor, each tab picks its own value: "nearby"
                // gives 1 and any other type gives 0. A non-null pageType overrides this for all
                // tabs.
                if (pageType == null) {
                    withInt("page_type", if (showcaseList[position].type == "nearby") 1 else 0)
                } else {
                    withInt("page_type", pageType)
                }
            }
            .navigation() as Fragment

    }
}
