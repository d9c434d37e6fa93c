/*
 * Keeps the login SDKs found through ServiceLoader, calls init on each with the given context, and
 * looks them up by providerName. initSdks must run before findSdk or hasSdk can find a match.
 * launchLogin opens the login activity, and its outcome comes back through loginCallback.
 */
package net.zalvevia.combine.account.core

import android.app.Activity
import android.content.Context
import com.sysavik.lib_common.bean.CombineResult
import java.util.ServiceLoader
import combine.ICombineSDK

class AccountSdkManager {

    private val sdks = mutableListOf<ICombineSDK>()

    fun findSdk(name: String): ICombineSDK? {
        return sdks.find {
            it.providerName == name
        }
    }

    fun hasSdk(name: String): Boolean = findSdk(name) != null

    var loginCallback: ((CombineResult)->Unit)? = null

    fun launchLogin(name: String, activity: Activity,) {
        CombineTranslateLoginActivity.launch(activity, name)
    }

    fun initSdks(context: Context) {
        // Once any SDK is loaded, later calls return here, so no SDK is initialised or added
        // twice.
        if (sdks.isNotEmpty()) return
        ServiceLoader.load(ICombineSDK::class.java).forEach {
            if (it != null) {
                it.init(context)
                sdks.add(it)
            }
        }
    }

    companion object {
        val instance : AccountSdkManager by lazy { AccountSdkManager() }
    }
}
