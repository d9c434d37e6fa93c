/*
 * Formats an item as its index, gift id and active flag in brackets, for example [2 1005 true].
 */
package com.sysavik.lib_showme.suitgift

import com.sysavik.lib_showme.suitgift.binder.SuitGiftBinder

internal object SuitGiftDescribeFunction : ((Int, SuitGiftBinder.SuitGiftItem) -> String) {
    override fun invoke(i: Int, it: SuitGiftBinder.SuitGiftItem): String {
        return "[$i ${it.giftId} ${it.isActive}]"
    }

}
