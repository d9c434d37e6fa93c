package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.bean.FunMoreBean

/**
 * 玩法更多的分页适配器，每页对应一个 FunMoreFragment
 */
class LiveRoomDialogPlayFunMorePagerAdapter(
    fragment: Fragment,
    private val list: ArrayList<ArrayList<FunMoreBean>>,
    private val anchorId: String?
) :
    FragmentStateAdapter(fragment) {
    //ViewPager 每页创建一个对应的Fragment
    override fun createFragment(position: Int): Fragment {
        // Each page receives its own gift sublist under the "FunMoreBean" key; the anchor id is
        // added only when non-null.
        val args = Bundle()
        args.putParcelableArrayList("FunMoreBean", list[position])
        anchorId?.let {
            args.putString("anchorId", it)
        }
        val fragment = FunMoreFragment()
        fragment.arguments = args
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Out-of-range or empty positions map to id 0; otherwise the id is the sublist's hash, so
        // equal sublists yield equal ids.
        return if (list.size == 0 || list.size <= position)0 else {
            list[position].hashCode().toLong()
        }
    }

    /**
     * True when a page in the current list has the given id, so fragments of pages still present
     * are kept and only those of removed pages are treated as stale.
     */
    override fun containsItem(itemId: Long): Boolean {
        return list.any { it.hashCode().toLong() == itemId }
    }

    //多少页
    override fun getItemCount(): Int {
        return list.size
    }

}
