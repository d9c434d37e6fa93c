/*
 * Compresses an image with Luban and uploads the result, returning a relative or full URL, or an
 * empty string on any failure. uploadImage suspends in compressImage, which turns Luban's listener
 * callbacks into a coroutine resume. It then uploads the compressed file through MediaUploader.
 * getCompressQuality maps the file size to the quality passed to Luban.
 */
package com.sysavik.lib_showme.utils

import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.lib_common.util.luban.Luban
import com.sysavik.lib_common.util.luban.OnCompressListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import log.Logger
import activity.AppContext
import java.io.File

/**
 * 统一图片上传服务：处理图片压缩与上传
 */
object ImageUploadService {
    private const val TAG = "ImageUploadService"

    /**
     * 从文件路径上传图片（先压缩，再上传）
     * @param localFilePath 需要上传的图片本地路径
     * @param catalogue 文件上传路径
     * @param returnFullUrl 是否返回完整URL（true: baseUrl/路径, false: 仅路径）
     * @return 上传成功返回URL，失败返回空字符串
     */
    suspend fun uploadImage(
        localFilePath: String?,
        catalogue: String,
        returnFullUrl: Boolean
    ): String {
        Logger.debug(TAG, "[uploadImage] path=$localFilePath")
        if (localFilePath.isNullOrEmpty()) {
            return ""
        }

        // 1. 压缩图片
        val compressedPath = compressImage(File(localFilePath))
        // Null means Luban reported an error or returned no file, so the upload is skipped.
        if (compressedPath.isNullOrEmpty()) {
            Logger.debug(TAG, "[uploadImage] compress error path=$localFilePath")
            return ""
        }

        // 2. 上传
        val relativePath = MediaUploader.uploadFileToCatalogue(
            File(compressedPath), catalogue
        )

        if (relativePath.isNullOrEmpty()) {
            Logger.debug(TAG, "[uploadImage] uploadFile error path=$compressedPath")
            return ""
        }

        Logger.debug(TAG, "[uploadImage] uploadFile success url=$relativePath")
        return if (returnFullUrl) {
            ApiConfig.Urls.baseUrl + "/" + relativePath
        } else {
            relativePath
        }
    }

    /**
     * 根据文件大小获取压缩质量
     */
    private fun getCompressQuality(media: File): Int {
        return when {
            // The thresholds are in bytes, e.g. a 300 KB file (307,200 bytes) gets quality 80 and
            // a 2 MB file gets 60.
            media.length() < 200 * 1024 -> 90
            media.length() >= 200 * 1024 && media.length() < 500 * 1024 -> 80
            media.length() >= 500 * 1024 && media.length() < 1024 * 1024 -> 70
            media.length() >= 1024 * 1024 -> 60
            else -> 100
        }
    }

    /**
     * 压缩图片（挂起函数，兼容协程环境）
     */
    private suspend fun compressImage(media: File): String? {
        val mediaPath = media.absolutePath
        if (mediaPath.isNullOrEmpty()) {
            return null
        }
        val quality = getCompressQuality(media)
        if (quality == 100) {
            return mediaPath
        }
        // The coroutine resumes with the compressed file's absolute path on success, or with null
        // on error; onStart does nothing.
        return suspendCancellableCoroutine { continuation ->
            val targetDir = AppStorage.compressDir
            // The target directory is created if needed before Luban writes into it.
            FileCopier.ensureDirectory(targetDir)
            Luban.with(AppContext.getContext())
                .setTargetDir(targetDir)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(file: File?) {
                        // If Luban returns a null file, this also resumes with null, which
                        // uploadImage treats as a failed compression.
                        continuation.resume(file?.absolutePath)
                    }

                    override fun onError(e: Throwable?) {
                        Logger.debug(TAG, "[compressImage] onError ${e?.message}")
                        continuation.resume(null)
                    }
                })
                .setQuality(quality)
                .load(mediaPath)
                .launch()
        }
    }
}
