package net.zalvevia.combine.account.core.route

import android.app.Activity
import net.zalvevia.combine.account.core.AccountSdkManager
import net.weltevo.runtime.LiveShowJoinPoint

class AccountRouteHandler {
    fun loginWith(context: LiveShowJoinPoint, sdkName: String) {
        context.complete(AccountSdkManager.instance.hasSdk(sdkName))
    }

    fun initialize(context: LiveShowJoinPoint) {
        AccountSdkManager.instance.initSdks(context.androidContext())
        context.complete(true)
    }

    fun startLogin(context: LiveShowJoinPoint, sdkName: String) {
        // Set before launching so the result reaches this join point.
        AccountSdkManager.instance.loginCallback = {
            context.complete(it)
        }
        // Without an activity context nothing is launched and the callback is never invoked.
        if (context.androidContext() is Activity) {
            AccountSdkManager.instance.launchLogin(sdkName, context.androidContext() as Activity)
        }
    }
}
