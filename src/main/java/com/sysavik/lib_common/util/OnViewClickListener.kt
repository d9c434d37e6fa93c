/*
 * Click listener that forwards to onVisibleClick only for non-null views that isClickAllowed
 * accepts.
 */
package com.sysavik.lib_common.util

import android.view.View

interface OnViewClickListener: View.OnClickListener {
    fun onVisibleClick(view: View)
    override fun onClick(v: View?) {
        if (v != null && isClickAllowed(v)) {
            onVisibleClick(v)
        }
    }
}
