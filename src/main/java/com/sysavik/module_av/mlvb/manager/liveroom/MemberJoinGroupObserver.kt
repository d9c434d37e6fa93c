/*
 * Handles the reply to the memberJoinGroup request for groupId, writing a debug log entry naming
 * the group on success; onSubscribe only defers to the base class.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.service.debugservice.DebugMgr
import io.reactivex.disposables.Disposable
import app.rx.BaseObserver

class MemberJoinGroupObserver internal constructor(private val groupId: String) : BaseObserver<BaseResponse2>() {
    override fun onSuccess(result: BaseResponse2) {
        DebugMgr.getInstance().log("IM状态", "调用后端接口memberJoinGroup成功$groupId")
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }
}
