/*
 * Dismisses the dialog without touching its builder, so clickOk stays unchanged.
 */
package com.sysavik.lib_showme.utils.preview.dialog

/**
 * 关闭弹窗
 */
internal class DismissAction(
    private val dialog: UnLockPayVideoDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
