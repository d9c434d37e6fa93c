/*
 * Clears the recharge draw end date and does no navigation.
 */
package com.sysavik.user.mine.metab.view

import com.sysavik.lib_showme.rechange_draw.RechangeDrawService

internal object RechargeDrawAction : Function0<Unit> {
    override fun invoke() {
        RechangeDrawService.clearEndDate()
    }
}
