/*
 * Shows a toast for a failed business response: four codes get a fixed localized string, and every
 * other code shows the server's msg as given.
 */
package com.sysavik.lib_common.http.ext

import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ResourceUtils
import ui.toast.ToastUtils2

internal object ErrorToastHandler : (Int, String) -> Unit {

    /**
     * This object is the default customErrorHandle in ResponseExtKt, so every call that passes no
     * handler of its own ends here.
     */
    override fun invoke(code: Int, msg: String) {
        when (code) {
            3001 -> ToastUtils2.show(ResourceUtils.getString(R.string.money_product_change))
            3003 -> ToastUtils2.show(
                AppContext.applicationContext.resources.getString(R.string.elebean_account_frozen)
            )
            11021 -> ToastUtils2.show(ResourceUtils.getString(R.string.red_packet_repetition))
            11014 -> ToastUtils2.show(ResourceUtils.getString(R.string.av_room_pk_not_open))
            else -> ToastUtils2.show(msg)
        }
    }

}
