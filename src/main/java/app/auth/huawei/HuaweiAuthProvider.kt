/*
 * Runs an HMS account sign-in that asks for an ID token and turns the result into a CombineResult
 * for the caller. signIn stores the callback, then startSignIn builds fresh auth params and a
 * service, cancels any earlier authorization and launches the sign-in intent under request code
 * 1000. The host activity must forward its onActivityResult here, and only code 1000 is handled. A
 * successful task is mapped into HuaweiUserInfo and passed back with code 0; a failed one yields
 * code 1000 with no data. Only the latest callback is kept, so a second signIn replaces the first.
 */
package app.auth.huawei

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.sysavik.lib_common.bean.CombineResult
import com.sysavik.lib_common.bean.HuaweiUserInfo
import combine.ICombineSDK
import log.Logger

class HuaweiAuthProvider : ICombineSDK {

    companion object {
    }

    override fun init(context: Context) {

    }

    /**
     * Set by signIn and read when the result arrives; while it is null, results are dropped by the
     * safe calls.
     */
    private var resultCallback: ((CombineResult) -> Unit)? = null
    /**
     * Replaced, along with authParams, on each startSignIn call.
     */
    private var authService: AccountAuthService? = null
    private var authParams: AccountAuthParams? = null

    /**
     * Set during construction from getProviderName, which returns the constant "Huawei", and used
     * as the log tag.
     */
    private val providerName = getProviderName()

    private fun onAuthAccountReceived(authAccount: AuthAccount) {
        // Logs only whether an authorization code exists, writing *** in place of its value.
        Logger.debug(providerName, "code:" + (if (authAccount.authorizationCode.isNullOrEmpty()) "" else "***"))
        resultCallback?.invoke(CombineResult(0, HuaweiUserInfo().apply {
            nickname = authAccount.displayName
            avatar = authAccount.avatarUriString
            email = authAccount.email
            // The account's gender is converted to text with toString before it is stored.
            gender = authAccount.gender.toString()
            identifier = authAccount.unionId
            token = authAccount.idToken
        }))
    }

    private fun startSignIn(activity: Activity) {
        authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .createParams()
        authService = AccountAuthManager.getService(activity, authParams)
        //取消之前的授权
        authService?.cancelAuthorization()
        // Request code 1000 must match the case in onActivityResult, or the result is never
        // parsed.
        activity.startActivityForResult(authService?.signInIntent, 1000)
    }

    override fun signIn(activity: Activity, privateCallback: ((CombineResult) -> Unit)?) {
        resultCallback = privateCallback
        startSignIn(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                Logger.debug(providerName, "onActivitResult of sigInInIntent, request code: 1000")
                val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
                if (authAccountTask.isSuccessful) {
                    //This case is authorized successfully.
                    val authAccount = authAccountTask.result
                    onAuthAccountReceived(authAccount)
                    Logger.debug(providerName, "onActivitResult of sigInInIntent, request code: 1000")
                } else {
                    //This case is authorization exception.
                    resultCallback?.invoke(CombineResult(1000, null))
                    val e = authAccountTask.exception as ApiException
                    var result = "sign in failed : " + e.statusCode
                    Logger.error(providerName, result)
                }
            }

        }

    }

    override fun getProviderName() = "Huawei"

}
