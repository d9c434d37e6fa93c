/*
 * Bus callback fired when a function item is tapped, carrying the dialog tag, position and item.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder

interface FunctionClickListener {

    fun onFunctionClicked(
        tag: String?,
        pos: Int,
        data: LantaRenFunctionBinder.FunctionItem
    )
}
