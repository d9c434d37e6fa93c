/*
 * Item-click listener for BaseQuickAdapter that calls onVisibleItemClick only when isClickAllowed
 * accepts the clicked view; otherwise the click is dropped. Implementers override
 * onVisibleItemClick and keep the default onItemClick.
 */
package com.sysavik.lib_common.util

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnVisibleItemClickListener: BaseQuickAdapter.OnItemClickListener {
    fun onVisibleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isClickAllowed(view)) {
            onVisibleItemClick(adapter, view, position)
        }
    }
}
