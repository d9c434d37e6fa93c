/*
 * Singleton getter that returns an item's giftNum, which PayloadFieldsConfig compares for the
 * giftNum key.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

internal object GiftNumGetter : Lambda<Any?>(1), (SquareItemDetail) -> Any? {

  override operator fun invoke(it: SquareItemDetail) = it.giftNum

}
