/*
 * Adapts an Rx observer to an optional ResultCallback for a point-to-point text send. Success is
 * forwarded with no arguments, and any error is forwarded as code -1 plus its message.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.lib_showme.im.immgr.IMManager
import app.rx.BaseObserver

class P2PTextSendCallback(private val callback: IMManager.ResultCallback?) : BaseObserver<Any>() {

    override fun onSuccess(result: Any?) {
        if (callback != null) {
            callback.onSuccess()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (callback != null) {
            callback.onError(-1, "IMMgr , sendP2PTextMsg error " + e.message)
        }
    }
}
