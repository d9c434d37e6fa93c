/*
 * Supplies a ViewPager2 with one MiroRaDivinationListFragment per entry of the list given at
 * construction, passing only that entry's type; the page count is the list size.
 */
package com.sysavik.module_av.mirora.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.module_av.mirora.data.MagicDivinationActivityItem
import com.sysavik.module_av.mirora.fragment.MiroRaDivinationListFragment

class MagicDivinationListAdapter(fragment: Fragment, data: List<MagicDivinationActivityItem>) :
    FragmentStateAdapter(fragment) {
    private var items = data

    override fun createFragment(position: Int): Fragment {
        return MiroRaDivinationListFragment.newInstance(items[position].type)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
