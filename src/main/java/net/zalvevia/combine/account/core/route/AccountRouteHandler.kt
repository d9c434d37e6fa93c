/*
 * Connects dispatcher calls to AccountSdkManager, and answers each call through dispatch.
 */
package net.zalvevia.combine.account.core.route

import android.app.Activity
import net.zalvevia.combine.account.core.AccountSdkManager
import net.weltevo.runtime.MainThreadDispatcher

class AccountRouteHandler {
    fun loginWith(context: MainThreadDispatcher, sdkName: String) {
        context.dispatch(AccountSdkManager.instance.hasSdk(sdkName))
    }

    fun initialize(context: MainThreadDispatcher) {
        AccountSdkManager.instance.initSdks(context.getContext())
        context.dispatch(true)
    }

    fun startLogin(context: MainThreadDispatcher, sdkName: String) {
        // Assigning here replaces any earlier callback, so only the latest startLogin gets the
        // result. If the context is not an Activity, nothing is launched and nothing is
        // dispatched.
        AccountSdkManager.instance.loginCallback = {
            context.dispatch(it)
        }
        if (context.getContext() is Activity) {
            AccountSdkManager.instance.launchLogin(sdkName, context.getContext() as Activity)
        }
    }
}
