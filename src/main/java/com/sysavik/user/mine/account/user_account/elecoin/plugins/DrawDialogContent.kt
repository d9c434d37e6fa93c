/*
 * Renders the recharge draw banner only while the draw's end date, collected from
 * RechangeDrawService, is later than the current server time. While it is active, it starts the
 * item's countdown against that end date and then draws BannerComposable inside composeScreenFit.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.flow.collectAsState
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import com.sysavik.lib_showme.rechange_draw.view.RechargeDrawBannerItem

internal class DrawDialogContent(
    private val item: RechargeDrawBannerItem,
    private val plugin: RechargeDrawPlugin
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val stateEnDate =
            RechangeDrawService.endDate.collectAsState()
        // Shown only while the draw's end date lies after the server time
        val isDrawActive =
            remember {
                derivedStateOf {
                    stateEnDate.value > ServerTimeUtil.getInstance().getServerTime()
                }
            }

        if (isDrawActive.value) {
            with(item) {
                countDown(stateEnDate, RefreshDrawStateAction)
            }
            composeScreenFit(
                content = { BannerComposable(item, plugin)() }
            )
        }
    }
}
