/*
 * Fetches animation files ahead of use. URLs ending in .vap, in any letter case, are downloaded
 * into the app's animation folder; anything else is handed to SvgaUtil. The shared instance is
 * created lazily on the first getInstance call. downloadVapAnimation names the cached file from
 * the URL's MD5 and extension and returns it at once when it is present. Otherwise it writes the
 * response to a temporary file, renames it into place and reports through VapDownloadSubscriber to
 * the DownloadListener. preloadAnimation passes no-op callbacks, so it only fills the cache.
 */
package com.sysavik.lib_showme.utils

import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.lib_common.util.Md5Util
import app.rx.BaseObserver
import app.rx.RxTransformers
import logging.LoggerFactory
import config.ObserverConfig
import app.video.ApiClient
import java.io.File

/**
 * 预下载动画工具
 */
class VapAnimationLoader {
    companion object {
        private val LOGGER = LoggerFactory.getLogger("PreLivingRoomAnimation")

        /**
         * lazy() uses synchronized initialisation by default, so concurrent first calls still
         * share one instance.
         */
        private val instanceHolder = lazy {
            VapAnimationLoader()
        }

        fun getInstance(): VapAnimationLoader = instanceHolder.value

    }

    private fun isVapUrl(url: String) = url.lowercase().endsWith(".vap")

    fun preloadAnimation(url: String) {
        if (isVapUrl(url)) {
            downloadVapAnimation(url, NoOpDownloadListener())
        } else {
            downloadSvgaAnimation(url, NoOpSvgaCallback())
        }
    }

    class NoOpSvgaCallback : SvgaUtil.SvgaCallback {
        /**
         * Returns true and does nothing else, since preloading ignores the loaded entity.
         */
        override fun onEntityReady(videoItem: SVGAVideoEntity?): Boolean {
            return true
        }

        override fun onFailure() {
        }
    }

    class NoOpDownloadListener : DownloadListener {
        override fun onDownloadFailed() {
        }

        override fun onDownloadSuccess(file: File) {
        }
    }

    fun downloadSvgaAnimation(url: String, callBack: SvgaUtil.SvgaCallback) {
        SvgaUtil.loadSvga(url, callBack)
    }

    interface DownloadListener {
        fun onDownloadSuccess(file: File)

        fun onDownloadFailed()
    }

    fun downloadVapAnimation(url: String, downloadListener: DownloadListener) {
        LOGGER.info("preVapAnimation: 播放VAP动画 url = $url")
        DebugMgr.getInstance()
            .log("动画", "播放VAP动画")
        val path = AppStorage.animatePath +
                Md5Util.md5(url) +
                url.substring(url.lastIndexOf("."))
        val file = File(path)
        if (file.exists()) {
            LOGGER.info("preVapAnimation: VAP动画文件已存在：$path")
            DebugMgr.getInstance()
                .log("动画", "VAP动画文件已存在：$path")
            // For a cached file the listener is called synchronously on the caller's thread,
            // unlike downloads, which report through the subscriber.
            downloadListener.onDownloadSuccess(file)
            return
        }

        // Each request writes to its own temporary file, which is renamed to path only once complete.
        val tmpPath = "$path.${System.nanoTime()}.tmp"
        val tmpFile = File(tmpPath)
        ApiClient.getHttpService()
            .downLoad(url)
            .map {
                try {
                    // If the rename fails but the target already exists, for example written by a
                    // parallel download of the same URL, it still counts as success. After a
                    // successful rename the finally delete finds nothing; otherwise it removes the
                    // partial or leftover temporary file.
                    FileCopier.saveResponseBody(it, tmpPath) && (tmpFile.renameTo(file) || file.exists())
                } finally {
                    tmpFile.delete()
                }
            }
            .compose(RxTransformers.ioToMainTransformer<Boolean>())
            .subscribe(
                VapDownloadSubscriber(
                path,
                downloadListener,
                file
            ).withFlags(ObserverConfig.DebugFlags.DEFAULT
            ))
    }

    /**
     * path is used only in log messages, and with a null listener outcomes are only logged.
     */
    class VapDownloadSubscriber(
        private val path: String,
        private val listener: DownloadListener?,
        private val file: File
    ) : BaseObserver<Boolean>() {
        override fun onSuccess(result: Boolean) {
            // A false result means the write failed; the partial temporary file has been discarded.
            if (result) {
                LOGGER.info("preVapAnimation: VAP动画文件下载完成：$path")
                DebugMgr.getInstance()
                    .log("动画", "VAP动画文件下载完成：$path")
                if (listener != null) {
                    listener.onDownloadSuccess(file)
                    return
                }
                return
            }
            LOGGER.info("preVapAnimation: VAP动画文件写入失败")
            DebugMgr.getInstance()
                .log("动画", "VAP动画文件写入失败")
            if (listener != null) {
                listener.onDownloadFailed()
            }
        }

        override fun onError(e: Throwable) {
            // The base class handling runs first, before the failure is logged and the listener is
            // told.
            super.onError(e)
            LOGGER.info("preVapAnimation: VAP动画文件下载失败 + ${e.message}")
            DebugMgr.getInstance()
                .log("动画", "VAP动画文件下载失败${e.message}")
            if (listener != null) {
                listener.onDownloadFailed()
            }
        }
    }
}
