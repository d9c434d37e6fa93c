/*
 * Hosts a single sign-in. launch starts this activity with the SDK name as an extra. onCreate then
 * looks that SDK up in AccountSdkManager and calls signIn, and the result goes to the manager's
 * loginCallback before the activity finishes. onActivityResult is passed on to the SDK, so results
 * from screens it opens reach it.
 */
package net.zalvevia.combine.account.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sysavik.lib_common.bean.CombineResult
import combine.ICombineSDK

internal class CombineTranslateLoginActivity : Activity() {
    private var sdk: ICombineSDK? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sdk?.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra("COMBINE_TYPE") ?: ""
        sdk = AccountSdkManager.instance.findSdk(type)
        if (sdk == null) {
            // When no SDK matches the name, this reports code 1001 with an empty message and
            // closes at once.
            AccountSdkManager.instance.loginCallback?.invoke(CombineResult(1001, ""))
            finish()
        } else {
            sdk?.signIn(this) {
                AccountSdkManager.instance.loginCallback?.invoke(it)
                finish()
            }
        }
    }

    internal companion object LoginLauncher{
        internal fun launch(activity: Activity,name:String) {
            val intent = Intent(activity, CombineTranslateLoginActivity::class.java)
            intent.putExtra("COMBINE_TYPE",name)
            activity.startActivity(intent)
        }
    }
}
