/*
 * Network failure callback that clears the topic's loading state and shows the generic network
 * error toast, whatever code or message it receives.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.commonlib.R
import ui.toast.ToastUtils2

internal class NetworkErrorHandler(private val topic: VMCreateTopic) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        topic.loadingState.postValue(false)
        ToastUtils2.showResource(R.string.network_error_tip)
    }
}
