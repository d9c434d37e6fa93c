package net.renvetro.oss

import logging.Logger2
import logging.LoggerFactory

/**
 * Tag for OssUploader and ProgressListener messages.
 */
internal val ossLogger: Logger2 = LoggerFactory.getLogger("OSSManager")

fun y.d.convertToUploadResult(): OssUploadResult {
    // Argument order must match the OssUploadResult constructor.
    return OssUploadResult(e(), c(), l(), k(), m())
}
