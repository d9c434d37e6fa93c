package net.renvetro.oss

import sk.Logger2
import sk.SLoggerFactory

/**
 * Shared by StsCredentialsProvider; the tag names the decoding credentials provider.
 */
internal val decodeLogger: Logger2 = SLoggerFactory.getLogger("OSSDecodeAuthCredentialsProvider")
