package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

/**
 * Singleton getter that returns an item's showAll flag, which is compared for the showAll payload
 * key.
 */
internal object ShowAllGetter : Lambda<Any?>(1), (SquareItemDetail) -> Any? {

  override fun invoke(it: SquareItemDetail) = it.showAll

}
