/*
 * Supplies ViewPager2 with one GiftPanelListFragment per gift group, handing each page the whole
 * group list, the anchor id, the tag flag and its own position. Page count follows giftGroups, and
 * page ids come from each group's hash code.
 */
package com.sysavik.lib_showme.newgift.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sysavik.lib_common.bean.GiftGroupInfo
import com.sysavik.lib_showme.newgift.giftlist.GiftPanelListFragment

class GiftPanelVpAdapter(
    fragmentActivity: FragmentActivity, list: MutableList<GiftGroupInfo>, mAnchorID: String,
    private val enableTag: Boolean
) :
    FragmentStateAdapter(fragmentActivity) {
    var giftGroups: MutableList<GiftGroupInfo> = list
    var anchorId: String = mAnchorID


    override fun createFragment(position: Int): Fragment {
        return GiftPanelListFragment.newInstance(giftGroups, anchorId, enableTag, position)
    }

    override fun getItemCount(): Int {
        return giftGroups.size
    }

    /**
     * An empty list or a position past the end yields id 0; with three groups, position 5 gives 0.
     */
    override fun getItemId(position: Int): Long {
        if (giftGroups.size == 0) {
            return 0
        }
        return if (giftGroups.size > position) {
            giftGroups[position].hashCode().toLong()
        } else {
            0
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return false
    }
}
