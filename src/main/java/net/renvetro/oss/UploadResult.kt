/*
 * Holds the fields of a finished OSS upload. All are private, so outside code can only read the
 * object key, through getObjectKey().
 */
package net.renvetro.oss

/**
 * Upload result.
 */
data class OssUploadResult(
    private val statusCode: Int?,
    private val responseHeader: Map<String, String>?,
    private val objectKey: String?,
    private val eTag: String?,
    private val serverCallbackReturnBody: String?
) {
    /**
     * Get the object key.
     */
    fun getObjectKey(): String? {
        return objectKey
    }
}
