/*
 * Sets clickOk on the dialog's builder when one exists, then dismisses the dialog either way.
 */
package com.sysavik.lib_showme.utils.preview.dialog

/**
 * 标记已确认并关闭弹窗
 */
internal class ConfirmAction(
    private val dialog: UnLockPayVideoDialog
) : () -> Unit {

    override fun invoke() {
        dialog.getBuilder()?.clickOk = true
        dialog.dismissAllowingStateLoss()
    }
}
