/*
 * Uploads one local file to a server catalogue and returns its relative path, or the base URL
 * joined to that path; every failure returns an empty string.
 */
package com.sysavik.lib_showme.utils

import com.sysavik.lib_common.http.ApiConfig
import log.Logger
import java.io.File

object FileUploadHelper {
    private const val TAG = "FileUploadService"

    /**
     * 上传文件
     * @param localFilePath 需要上传的文件本地路径
     * @param catalogue 文件上传路径
     * @param returnFullUrl true:返回全路径 false:返回相对路径
     */
    fun uploadFile(
        localFilePath: String?,
        catalogue: String,
        returnFullUrl: Boolean
    ): String {
        Logger.debug(TAG, "[uploadFile] path=$localFilePath")
        // A null or empty path returns an empty string and uploads nothing.
        return if (localFilePath.isNullOrEmpty()) {
            ""
        } else {
            val relativePath =
                MediaUploader.uploadFileToCatalogue(File(localFilePath), catalogue);
            if (relativePath.isNullOrEmpty()) {
                Logger.debug(TAG, "[uploadFile] error path=$localFilePath")
                return ""
            }
            // With returnFullUrl, a relative path such as a/b.png becomes baseUrl + "/a/b.png".
            Logger.debug(TAG, "[uploadFile] success url=$relativePath")
            (if (returnFullUrl) ApiConfig.Urls.baseUrl + "/" + relativePath else relativePath)
        }
    }
}
