package net.renvetro.oss

import sk.Logger2
import sk.SLoggerFactory

/**
 * Tag for LogUploader's messages.
 */
internal val uploadLogger: Logger2 = SLoggerFactory.getLogger("OSSLogManager")
