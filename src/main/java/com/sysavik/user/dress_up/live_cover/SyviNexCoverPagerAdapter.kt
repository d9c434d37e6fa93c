/*
 * A two-page pager: position 1 gets the outer-frame fragment and any other position gets the
 * entrance fragment.
 */
package com.sysavik.user.dress_up.live_cover

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SyviNexCoverPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 1) SyviNexCoverOuterFrameFragment()
        else SyviNexCoverEntranceFragment()
}
