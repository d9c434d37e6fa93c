/*
 * Asks the server whether the live room's lucky-coin tab has anything to show, and reports the
 * answer through a callback on the UI thread.
 */
package com.sysavik.lib_showme.service.eggservice

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.sureCallInUI
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import log.Logger
import app.video.ApiClient

object EggService {
    fun isLuckyTabHasData(livecode: String, callback: (Boolean) -> Unit) {
        getMainScope().launch {
            ApiClient.getCoroutinesService()
                .getLiveShowLuckyCoinPropsSummary(livecode)
                .parseResponse {
                    // An error response makes the callback get false.
                    code, msg -> getMainScope().launch {
                        sureCallInUI { callback.invoke(false) }
                    }
                }?.also { if (it.data == null) sureCallInUI { callback.invoke(false) } }?.data?.let {
                    sureCallInUI {
                        val data = JSON.toJSONString(it)
                        Logger.log("LiveRoomDialogGiftReceive", "数据:$data")
                        // True when there are receptions or showStatus is 1; for example,
                        // receptions 0 with showStatus 1 still reports true.
                        if (it.receptions > 0 || it.showStatus == 1) {
                            callback.invoke(true)
                        } else
                            callback.invoke(false)
                    }
                }
        }
    }
}
