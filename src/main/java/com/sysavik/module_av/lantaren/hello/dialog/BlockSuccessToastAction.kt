/*
 * Suspending callback run after a successful block that shows a localized toast and then closes
 * the dialog.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import com.sysavik.lib_common.util.AppContext
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2

internal class BlockSuccessToastAction(private val dialog: LantaRenAutoSayHiEditDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val string = AppContext.getContext().resources.getString(R.string.tv_square_block_success_tips)
        ToastUtils2.show(string)
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
