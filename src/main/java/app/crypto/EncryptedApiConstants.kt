/*
 * Shared logger, JSON media type and UTF-8 charset that the encrypting Gson converters use.
 */
package app.crypto

import java.nio.charset.Charset
import logging.LoggerFactory
import okhttp3.MediaType.Companion.toMediaType

val logger = LoggerFactory.getLogger("GsonEncryptedApi")

val jsonMediaType = "application/json; charset=UTF-8".toMediaType()

val utf8Charset = Charset.forName("UTF-8")
