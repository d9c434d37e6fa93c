/*
 * Defines an ARouter provider contract for opening or showing dialogs addressed by url, plus a
 * release hook whose flag decides execution.
 */
package com.sysavik.lib_common.service.CommonDialogRouteService

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface CommonDialogRouteService : IProvider {
    fun openDialog(url: String, context: Context?)

    fun showDialog(url: String, context: Context, type: String, isNeedDeferShow: Boolean)

    fun release(isNeedExecute: Boolean)
}
