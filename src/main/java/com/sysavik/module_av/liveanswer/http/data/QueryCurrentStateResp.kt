/*
 * Extends the shared Response with a nullable state payload and turns its end times into
 * countdowns measured from the response's own timestamp.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

@Keep
class QueryCurrentStateResp : Response<QueryCurrentStateRespData?>() {
    //弹窗阶段剩余的毫秒数，无数据时为0
    fun dialogCountDownMs():Int {
        // For example, dialogEndTime 5000 minus timestamp 2000 gives 3000; the Long difference is
        // cut to Int, and an end time already passed gives a negative value.
        return data?.run {
            (dialogEndTime - this@QueryCurrentStateResp.timestamp).toInt()
        } ?: 0
    }
    //当前阶段剩余的毫秒数，无数据时为0
    fun stageCountDownMs():Int {
        return data?.run {
            (endTime - this@QueryCurrentStateResp.timestamp).toInt()
        } ?: 0
    }
}
