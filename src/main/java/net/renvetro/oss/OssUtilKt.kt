package net.renvetro.oss

import com.alibaba.sdk.android.oss.model.PutObjectResult

import logging.Logger2
import logging.LoggerFactory

/**
 * Tag for OssUploader and ProgressListener messages.
 */
internal val ossLogger: Logger2 = LoggerFactory.getLogger("OSSManager")

// The SDK's put result does not carry the object key, so the uploader passes the key it used.
fun PutObjectResult.convertToUploadResult(objectKey: String): OssUploadResult {
    // Argument order must match the OssUploadResult constructor.
    return OssUploadResult(statusCode, responseHeader, objectKey, eTag, serverCallbackReturnBody)
}
