/*
 * Wraps a recharge-draw banner item as a callable composable. Invoking it renders one Banner, 343
 * by 64 dp, whose content is the item's main page. The page's callback asks the RechargeDrawPlugin
 * to record a trace tagged with this account page's label.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp
import com.sysavik.lib_common.view.compose.banner.Banner
import com.sysavik.lib_showme.rechange_draw.view.RechargeDrawBannerItem

/**
 * Holds the item to draw and the plugin that receives trace calls; the object itself is the
 * composable lambda.
 */
internal class BannerComposable(
    private val item: RechargeDrawBannerItem,
    private val plugin: RechargeDrawPlugin
) : @Composable () -> Unit {

    @Composable
    @UiComposable
    override fun invoke() {
        Banner(
            1,
            {
                // The page gets the same 64 dp height as the Banner, so it fills the banner
                // exactly.
                item.mainPage(
                    Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    { plugin.newUserRechargeDrawTrace("象币账户页面") }
                )
            },
            Modifier
                .height(64.dp)
                .width(343.dp),
            false,
            false
        )
    }
}
