package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.sysavik.lib_common.util.DataTriple

/**
 * 分享面板内容
 */
internal class ShareGridItems(
        private val datas: List<DataTriple<String, Int, String>>,
        private val dialog: LantaRenShareDialog
) : Function1<LazyGridScope, Unit> {

    override operator fun invoke(grid: LazyGridScope) {
        // One grid cell per entry, keyed by position; an empty list adds no cells.
        grid.items(datas.size) { index ->
            val data = datas[index]
            // The triple's fields are passed in order, and every cell shares the dialog's single
            // click handler.
            ShareDialogItemContent(data.first, data.second, data.third,
                    dialog.onShareItemClick)
        }
    }
}
