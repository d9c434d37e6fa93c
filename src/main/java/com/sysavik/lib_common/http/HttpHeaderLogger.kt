/*
 * Provides the shared logger used for header tracing, and renders headers as name:value pairs
 * joined by "|".
 */
package com.sysavik.lib_common.http

import okhttp3.Headers
import logging.LoggerFactory

private val LOGGER = LoggerFactory.getLogger("HttpBrotli")

fun getLogger3() = LOGGER


fun Headers.formatHeaders(): String {
    return this.joinToString("|") { "${it.first}:${it.second}" }
}
