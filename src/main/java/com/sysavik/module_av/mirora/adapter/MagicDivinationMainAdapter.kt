/*
 * Feeds a ViewPager2 one MiroRaMainItemFragment per list entry, built from the whole entry plus
 * the idList value at the same position.
 */
package com.sysavik.module_av.mirora.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.module_av.mirora.data.MagicDivinationActivityItem
import com.sysavik.module_av.mirora.fragment.MiroRaMainItemFragment

class MagicDivinationMainAdapter(fragment: Fragment,
                                 data: List<MagicDivinationActivityItem>, private var idList: ArrayList<Long>) :
    FragmentStateAdapter(fragment) {
    private var items = data

    override fun createFragment(position: Int): Fragment {
        // idList is indexed in step with items, so it needs at least items.size entries or this
        // throws IndexOutOfBoundsException.
        return MiroRaMainItemFragment.newInstance(items[position], idList[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
