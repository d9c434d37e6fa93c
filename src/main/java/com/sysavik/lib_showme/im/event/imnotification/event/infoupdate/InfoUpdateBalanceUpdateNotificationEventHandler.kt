/*
 * Reacts to balance-update events by querying the currency again, but only when the event's
 * resource names the same user as the cached profile.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import log.Logger

internal class InfoUpdateBalanceUpdateNotificationEventHandler : (@kotlin.ParameterName(name = "event") Any?) -> Unit {
    override fun invoke(event: Any?) {
        // The input is typed Any?, so null or other event types are dropped here.
        if (event !is InfoUpdateBalanceUpdateNotificationEvent) return

        val userId = event.resource?.userId ?: return

        if (UserProfileCache.getInstance().userId2 == userId) {
            Logger.d("InfoUpdateBalanceUpdateNotificationEvent", "receive ResourceBalanceUpdateNotificationEvent")
            CurrencyService.queryMyCurrency()
        }
    }
}
