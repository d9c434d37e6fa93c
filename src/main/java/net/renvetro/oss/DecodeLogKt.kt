/*
 * Package-wide logger that StsCredentialsProvider uses while fetching and decoding tokens.
 */
package net.renvetro.oss

import logging.Logger2
import logging.LoggerFactory

internal val decodeLogger: Logger2 = LoggerFactory.getLogger("OSSDecodeAuthCredentialsProvider")
