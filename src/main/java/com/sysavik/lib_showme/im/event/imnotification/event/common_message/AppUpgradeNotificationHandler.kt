/*
 * Opens the in-app upgrade route when an app-upgrade event arrives. It reads the event resource as
 * a LinkedTreeMap and takes a localized tip from its nested tip map, along with both download
 * links. It picks one link by distribution channel and passes the link and the tip to the router
 * as parameters.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import com.google.gson.internal.LinkedTreeMap
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import net.weltevo.runtime.Router
import log.Logger
import activity.AppContext

class AppUpgradeNotificationHandler : (Any?) -> Unit {

    var dialog: CommonAlertDialog? = null

    override fun invoke(data: Any?) {
        if (data !is AppUpgradeNotificationEvent)
            return

        Logger.info("AppUpgradeNotificationEvent", "received AppUpgradeNotificationEvent")
        try {
            // Skips the event while the held dialog is showing; a null dialog never blocks.
            if (dialog?.isShowingDialog() == true)
                return
            // A missing tip entry, or one that is not a map, yields null, which is sent as an
            // empty string below.
            val tip = (data.resource as? LinkedTreeMap<*, *>)
                ?.getOrDefault("tip", null)
                ?.let { it as? LinkedTreeMap<*, *> }
                ?.let { LanguageUtil.getLocalizedText(HashMap(it)) }
            val huaweiUrl = ((data.resource as? LinkedTreeMap<*, *>)?.getOrDefault(
                "huaweiUrl",
                null) as String)
            val androidUrl = ((data.resource as? LinkedTreeMap<*, *>)?.getOrDefault(
                "androidUrl",
                null) as String)

            // Huawei builds take the store-specific download link
            val url: String = if ("huawei".equals(AppContext.getInstance().getChannel(), true)) {
                // The channel match ignores case, so "Huawei" and "HUAWEI" both select this link.
                huaweiUrl
            } else {
                androidUrl
            }

            Router("showme://upgrade_app_im", AppContext.getInstance()).withParams(
                mapOf(
                    "url" to url,
                    "tips" to (tip ?: ""),
                )
            ).navigate()
        } catch (e: Exception) {
            Logger.error("AppUpgradeNotificationEvent", "process error:", e)
            // Debug builds log the failure and swallow it; other builds log it and rethrow it to
            // the caller.
            if (!DebugUtil.isDebug()) {
                throw e
            }
        }
    }
}
