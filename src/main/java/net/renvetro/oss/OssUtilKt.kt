package net.renvetro.oss

import sk.Logger2
import sk.SLoggerFactory

/**
 * Tag for OssUploader and ProgressListener messages.
 */
internal val ossLogger: Logger2 = SLoggerFactory.getLogger("OSSManager")

fun y.d.convertToUploadResult(): OssUploadResult {
    // Argument order must match the OssUploadResult constructor.
    return OssUploadResult(e(), c(), l(), k(), m())
}
