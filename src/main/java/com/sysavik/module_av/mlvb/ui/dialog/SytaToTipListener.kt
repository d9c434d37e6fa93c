/*
 * Callback for showing a tip from a nullable SytaToType and a string resource.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.annotation.StringRes

import com.sysavik.lib_common.bean.type.SytaToType

interface SytaToTipListener {
    fun showTip(sytaToType: SytaToType?, @StringRes stringResource: Int)
}
