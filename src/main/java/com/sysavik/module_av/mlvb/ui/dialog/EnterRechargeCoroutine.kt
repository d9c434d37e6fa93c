/*
 * Sends the user toward recharging: inside the game live room it posts a GoToAccount event, and
 * anywhere else it opens the recharge route directly.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomGameActivity
import rxbus.EventBus
import kotlinx.coroutines.CoroutineScope
import com.alibaba.android.arouter.launcher.ARouter

internal class EnterRechargeCoroutine(private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The check is on the Context's own type, so a wrapped Context around the game activity
        // falls to the router branch.
        if (context is LiveRoomGameActivity) {
            EventBus.getInstance()
                .post(CommonDialogInteraction("GoToAccount"))
        } else {
            ARouter.getInstance()
                .build("/elecoin_recharge/activity")
                .navigation()
        }
    }
}
