package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

/**
 * Singleton getter that returns an item's userInfo, which is compared for the userInfo payload
 * key.
 */
internal object UserInfoGetter : Lambda<Any?>(1), (SquareItemDetail) -> Any? {

  override fun invoke(it: SquareItemDetail) = it.userInfo

}
