/*
 * Singleton getter that returns an item's commentNum, compared for the commentNum payload key.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

internal object CommentNumGetter : Lambda<Any?>(1), (SquareItemDetail) -> Any? {

  override fun invoke(it: SquareItemDetail) = it.commentNum

}
