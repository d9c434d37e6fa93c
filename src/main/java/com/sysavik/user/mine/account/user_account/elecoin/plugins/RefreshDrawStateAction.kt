/*
 * Function object that, when invoked, clears the draw service's stored end date.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

import com.sysavik.lib_showme.rechange_draw.RechangeDrawService

internal object RefreshDrawStateAction : () -> Unit {
    override fun invoke() {
        RechangeDrawService.clearEndDate()
    }
}
