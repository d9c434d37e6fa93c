/*
 * Initializes Firebase and asks Analytics for the app instance id, which arrives asynchronously
 * and is cached here. getAppInstanceId returns null until the success listener has run, and it
 * stays null if the lookup fails.
 */
package com.sysavik.lib_common.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger2
import logging.LoggerFactory

object FirebaseAnalyticsHelper {

    private val LOGGER: Logger2 = LoggerFactory.getLogger("FirebaseAppModule")
    private var initialized = false
    private var appInstanceId: String? = null

    fun getAppInstanceId(): String? = appInstanceId

    @JvmStatic
    fun initialize(context: Context) {
        if (initialized) {
            return
        }
        FirebaseApp.initializeApp(context)
        // The id is delivered later through the task listeners; a failure is only logged and
        // leaves the cached id unchanged.
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnSuccessListener(::onAppInstanceIdReceived)
            .addOnFailureListener(::onAppInstanceIdFailed)
    }

    private fun onAppInstanceIdReceived(appInstanceId: String?) {
        LOGGER.info("getAppInstanceId result = $appInstanceId ")
        this.appInstanceId = appInstanceId
    }

    private fun onAppInstanceIdFailed(e: Exception) {
        LOGGER.error("getAppInstanceId failed e=$e")
    }
}
