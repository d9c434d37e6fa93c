package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

/**
 * Singleton getter that returns an item's showRewardGuide value, which is compared for the
 * showRewardGuide payload key.
 */
internal object ShowRewardGuideGetter : Lambda<Any?>(1), (SquareItemDetail) -> Any? {

  override fun invoke(it: SquareItemDetail) = it.showRewardGuide

}
