/*
 * Sends the count of recognized actions to the server in a coroutine on the main scope; the caller
 * doesn't wait, and @JvmStatic lets Java call it as a static method.
 */
package com.sysavik.module_av.mlvb.streamer.timer

import com.sysavik.lib_common.bean.FaceUOcrReportBean
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient

object FaceUOrcUploadManager {
    private val logger: Logger2 = LoggerFactory.getLogger("FaceUOrcTimer")

    /**
     * 上报识别到的动作次数，次数不大于 0 时不上报
     */
    @JvmStatic
    fun reportData(reportBean: FaceUOcrReportBean) {
        logger.debug("reportData() called reportData=$reportBean")
        getMainScope().launch {
            // The check runs after logging, so reports with a count of 0 or less are still logged
            // but never sent.
            if (reportBean.actionNums <= 0) return@launch
            ApiClient.getCoroutinesService().run {
                reportBattleActionNums(reportBean)
            }
        }
    }
}
