/*
 * Supplies the pages of the audience pager. Position 0 builds a LiveRoomNobilitySeatFragment and
 * every other position builds a LiveRoomViewerListFragment, while getItemCount fixes the page
 * count at 2.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomNobilitySeatFragment
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomViewerListFragment

class LiveRoomAudienceAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                LiveRoomNobilitySeatFragment()
            }
            else -> {
                LiveRoomViewerListFragment()
            }

        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
