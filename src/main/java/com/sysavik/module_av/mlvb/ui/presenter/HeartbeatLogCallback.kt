/*
 * After a successful stream heartbeat call, writes a debug log line ending with streamId; a null
 * id prints as "null".
 */
package com.sysavik.module_av.mlvb.ui.presenter

import app.rx.BaseObserver
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.service.debugservice.DebugMgr

internal class HeartbeatLogCallback(private val streamId: String?) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) =
        DebugMgr.getInstance().log("流状态", "调用后端接口流心跳成功$streamId")

}
