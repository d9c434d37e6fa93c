/*
 * Supplies the follow screen's four pages, and FragmentStateAdapter creates each page's fragment
 * when that position is needed. The user id is read at that moment, so a page already created
 * keeps the id it was given.
 */
package com.sysavik.communicate.follow

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.communicate.follow.total.FollowTotalFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.GeneralLiveFragment
import com.sysavik.lib_showme.view.fragment.instance.streamer.StreamerDetailFragment
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment

class FollowsVPAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * This count must match createFragment: positions 0 to 2 are listed by number and position 3
     * falls through to else.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FollowTotalFragment.newInstance()
            // The uid comes from the profile cache at the moment the page is built.
            1 -> StreamerDetailFragment.newInstance(
                "follow_fragment",
                UserProfileCache.getInstance().uid
            )
            2 -> GeneralLiveFragment.newInstance(
                "follow_fragment",
                UserProfileCache.getInstance().uid,
                "关注"
            )
            else -> SquarePostTypeFragment.newInstance(
                4,
                entryPoint = "关注"
            )
        }
    }

}
