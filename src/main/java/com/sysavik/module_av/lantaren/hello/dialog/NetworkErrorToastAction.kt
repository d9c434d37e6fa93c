/*
 * Suspending callback that shows the localized network-error toast, ignoring the scope it receives
 * and touching no dialog state.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import com.sysavik.lib_common.util.AppContext
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import ui.toast.ToastUtils2

internal class NetworkErrorToastAction : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val string = AppContext.getContext().resources.getString(R.string.network_error)
        ToastUtils2.show(string)
    }
}
