/*
 * Defines the sink that HttpLogInterceptor writes its lines to. The default sends each message to
 * the "LoggerHttp" logger at info level.
 */
package com.sysavik.lib_common.http

import logging.LoggerFactory

interface HttpLogger {

    companion object {
        private val LOGGER = LoggerFactory.getLogger("LoggerHttp")

        val defaultLogger: HttpLogger = object : HttpLogger {
            override fun log(message: String?) {
                LOGGER.info(message)
            }
        }
    }

    fun log(message: String?)
}
