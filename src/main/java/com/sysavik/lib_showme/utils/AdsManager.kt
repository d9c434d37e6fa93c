/*
 * Finds a deep link when the app is entered and opens it. A URI carried by the launching intent is
 * opened directly. Without one, and only on first install, the Facebook deferred app link is
 * fetched asynchronously. Both paths end in openDeepLink, which hands the URI string to the router
 * and posts DeepLinkOpenedEvent on the EventBus.
 */
package com.sysavik.lib_showme.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.facebook.FacebookSdk
import com.sysavik.lib_common.aop.debounce.Debounce
import log.Logger
import com.sysavik.lib_common.util.PrefUtils
import event.DeepLinkOpenedEvent
import logging.LoggerFactory
import org.greenrobot.eventbus.EventBus

object AdsManager {
    private val logger = LoggerFactory.getLogger("AdsManager")

    /**
     * 获取deepLink
     */
    @JvmStatic
    @Debounce(2000)
    fun checkDeepLink(context: Context, intent: Intent?) {
        logger.info("checkDeeplink")
        // A null intent, null data or a URI whose string is empty all fall through the elvis to
        // the server lookup.
        intent
            ?.data
            ?.takeIf { it.toString().isNotEmpty() }
            ?.also { appLinkData ->
                Logger.log("facebook appLinkData targetUri = $appLinkData")

                openDeepLink(context, appLinkData)
            } ?: getDeepLinkFromServer(context)
    }

    /**从服务器获取deeplink*/
    private fun getDeepLinkFromServer(context: Context) {
        logger.info("getDeepLinkFromServer")
        //只处理app首次安装,非首次安装,不处理deelink
        if (!PrefUtils.getBoolean("is_first_install", true)) {
            logger.info("getDeepLinkFromFBServer: 非首次安装,不处理")
            return
        }
        // 获取 facebook的 deepLink
        getDeepLinkFromFBServer(context)

    }

    /**获取facebook后台的 deepLink*/
    private fun getDeepLinkFromFBServer(context: Context) {
        logger.info("getDeepLinkFromFBServer: ")
        if (!FacebookSdk.isInitialized()) {
            logger.error("getDeepLinkFromFBServer: fb 未初始化")
            return
        }
        // The lambda runs once the fetch completes; a null result means there is no deferred link,
        // so nothing is opened.
        AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
            logger.info("facebook appLinkData = $appLinkData")
            if (appLinkData != null) {
                val targetUri = appLinkData.targetUri
                logger.info("facebook appLinkData targetUri = $targetUri")
                openDeepLink(context, targetUri)
            }
        }
    }

    /**
     * @param targetUri 获取到deepLing 唤起跳转
     */
    private fun openDeepLink(context: Context, targetUri: Uri?) {
        // The null-safe comparison with true also smart-casts targetUri, so the next line uses it
        // without a null check.
        if (targetUri?.toString()?.isNotEmpty() == true) {
            targetUri.toString().let {
                net.weltevo.runtime.Router(it, context).open()
                EventBus.getDefault().post(DeepLinkOpenedEvent())
            }
        }
    }
}
