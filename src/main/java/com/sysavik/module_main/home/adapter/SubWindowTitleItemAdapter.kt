/*
 * Forwards the recycler view and fragment to BaseRecycleViewAdapter and adds a mutable
 * selectedIndex that starts at 0.
 */
package com.sysavik.module_main.home.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter

class SubWindowTitleItemAdapter(recyclerView: RecyclerView?, fragment: Fragment?) :
    BaseRecycleViewAdapter(recyclerView, fragment) {

    var selectedIndex: Int = 0
}
