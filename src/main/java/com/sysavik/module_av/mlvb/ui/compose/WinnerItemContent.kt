/*
 * Returns a lazy-list item lambda that shows the winner at the given index, passing along that
 * winner's myself flag.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean

fun WinnerItemContent(data: PKPlunderResultBean): @Composable LazyItemScope.(Int) -> Unit = { index ->
    WinnerUserItem(data.winnerUserList!![index], data.winnerUserList!![index].myself)
}
