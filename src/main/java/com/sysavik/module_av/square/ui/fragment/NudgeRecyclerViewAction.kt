/*
 * When the fragment's view model has its refresh flag set, this action clears the flag and, after
 * 500 ms, scrolls the recycler view by one pixel and then to the top.
 */
package com.sysavik.module_av.square.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.view.recycleview.scrollToTop
import com.sysavik.showme.av.R

internal class NudgeRecyclerViewAction(private val fragment: SquarePostTypeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.vm.refreshFlag.value == true) {
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.postDelayed({
                nudgeRecyclerView(fragment)
            }, 500)
            fragment.vm.refreshFlag.postValue(false)
        }
    }

    /**
     * The recycler view is looked up again when the delayed block runs, so nothing happens if the
     * fragment's view is gone by then.
     */
    private fun nudgeRecyclerView(fragment: SquarePostTypeFragment) {
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollBy(0, 1)
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToTop()
    }
}
