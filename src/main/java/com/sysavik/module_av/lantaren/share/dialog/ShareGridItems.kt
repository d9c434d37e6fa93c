package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.sysavik.lib_common.util.DataObject3

/**
 * 分享面板内容
 */
internal class ShareGridItems(
        private val datas: List<DataObject3<String, Int, String>>,
        private val dialog: LantaRenShareDialog
) : Function1<LazyGridScope, Unit> {

    override operator fun invoke(grid: LazyGridScope) {
        // One grid cell per entry, keyed by position; an empty list adds no cells.
        // called from a lambda, as the dialog calls ShareDialogContent: the Compose compiler gives a class of a
        // composable function type no bridge for the grid's generic Function4 call (AbstractMethodError)
        val content = ShareGridItemContent(datas, dialog)
        grid.items(datas.size) { content(this, it) }
    }
}
