/*
 * Opens the award list dialog with the main dialog's ids, its data-list names and its current page
 * (0 without a pager). Does nothing when there is no activity.
 */
package com.sysavik.module_av.mirora.dialog

internal class OpenAwardDialogAction(private val mainDialog: MiroRaMainDialog) : () -> Unit {
    override fun invoke() {
        val list = mainDialog.idList
        mainDialog.activity?.let { activity ->
            val tabNames = mainDialog.dataList.map { it.name }
            MiroRaLookAwardDialog.show(activity,
                list,
                tabNames,
                mainDialog.viewPager?.currentItem ?: 0)
        }
    }
}
