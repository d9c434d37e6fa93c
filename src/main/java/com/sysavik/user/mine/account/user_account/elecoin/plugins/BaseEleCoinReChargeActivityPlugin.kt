/*
 * Base plugin for an EleCoinReChargeActivity: it passes lifecycle calls to BaseActivityPlugin,
 * removes itself from BusRegistry on destroy, and gives subclasses an empty recharge hook.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity

open class BaseEleCoinReChargeActivityPlugin(val activity: EleCoinReChargeActivity)
    : BaseActivityPlugin<EleCoinReChargeActivity>(activity) {
    override fun onCreate() {
        super.onCreate()
    }
    override fun onDestroy2() {
        super.onDestroy2()
        // Runs after the superclass teardown and drops this plugin's BusRegistry registration.
        BusRegistry.unregister(this)
    }
    // Hook for subclasses; does nothing by default.
    open fun onRechargeAction() {

    }
}
