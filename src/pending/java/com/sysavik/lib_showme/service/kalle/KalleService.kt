package com.sysavik.lib_showme.service.kalle

import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier

import logging.LoggerFactory

import p6.g_2

import u6.b_2

class KalleService {

    companion object {

        private val instanceLazy by lazy { KalleService() }

        fun getInstance(): KalleService {
            return instanceLazy
        }

        private val logger = LoggerFactory.getLogger("KalleService")
    }




    fun downloadEffect(url: String?, fileName: String?) {
        // The download is written under a temporary ".kaledownload" name so a partial file never
        // carries the final name; the callback renames it on success.
        g_2.a_2.a(url).n(AppStorage.downloadDir).o("$fileName.kaledownload")
           .p(DownloadCallback())
    }

    class DownloadCallback : b_2 {
        override fun onStart() {


        }

        override fun b(response: String?) {
            logger.info("downloadPKEffect success path：$response")

            if (response != null) {
                // Strip the temporary .kaledownload suffix to get the final file path
                val renameStr = response.replace(".kaledownload", "")
                logger.info("downloadPKEffect rename path->：$renameStr")
                // Every occurrence of ".kaledownload" is removed, so a fileName containing that
                // text would also be changed.
                FileCopier.rename(response, renameStr)
            }
        }

        override fun onException(e: Exception) {

        }

        override fun onCancel() {

        }

        override fun a() {

        }
    }
}
