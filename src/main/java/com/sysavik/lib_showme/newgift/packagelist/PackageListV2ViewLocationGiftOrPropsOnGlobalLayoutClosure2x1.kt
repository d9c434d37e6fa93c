/*
 * Scroll listener that, on every scroll event of the package list, logs the view holder at the
 * stored adapter position and then asks the view to click that pending item.
 */
package com.sysavik.lib_showme.newgift.packagelist

import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicReference

import log.Logger

class PackageListV2ViewLocationGiftOrPropsOnGlobalLayoutClosure2x1 (
    private val view: PackageListV2View,
    private val position: AtomicReference<Int?>
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The position must be set before scrolling starts, because get()!! throws when it is
        // null.
        Logger.d("PackageListV2View", "addOnScrollListener: ${view.binding.packageContainer.findViewHolderForAdapterPosition(position.get()!!)}")
        view.clickPendingItem(position.get()!!)
    }

}
