/*
 * Downloads an effect file into the effect storage directory under a temporary ".kaledownload"
 * suffix, and renames it to drop that suffix once the download finishes. A single shared instance
 * is created lazily and returned by getInstance, and the nested callback reacts only to the finish
 * event, leaving the other events empty.
 */
package com.sysavik.lib_showme.service.kalle

import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier

import logging.LoggerFactory

import com.yanzhenjie.kalle.Kalle

import com.yanzhenjie.kalle.download.Callback

class KalleService {

    companion object {

        /**
         * The lazy delegate builds the instance on first access and returns that same object on
         * every later call.
         */
        private val instanceLazy by lazy { KalleService() }

        fun getInstance(): KalleService {
            return instanceLazy
        }

        private val logger = LoggerFactory.getLogger("KalleService")
    }




    fun downloadEffect(url: String?, fileName: String?) {
        // A null fileName is turned into the text "null" by the string template, so the file
        // becomes "null.kaledownload".
        Kalle.Download.get(url).directory(AppStorage.effectPkPath).fileName("$fileName.kaledownload")
           .perform(DownloadCallback())
    }

    class DownloadCallback : Callback {
        override fun onStart() {


        }

        override fun onFinish(response: String?) {
            logger.info("downloadPKEffect success path：$response")

            if (response != null) {
                // Strip the temporary .kaledownload suffix to get the final file path
                val renameStr = response.replace(".kaledownload", "")
                logger.info("downloadPKEffect rename path->：$renameStr")
                // The rename only runs when a path is reported, so a null response leaves the
                // temporary file as it is.
                FileCopier.renameFile(response, renameStr)
            }
        }

        override fun onException(e: Exception) {

        }

        override fun onCancel() {

        }

        override fun onEnd() {

        }
    }
}
