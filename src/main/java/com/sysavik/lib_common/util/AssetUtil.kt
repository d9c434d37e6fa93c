/*
 * Opens a file from the app's assets through the global application context. It returns null
 * instead of throwing when the file cannot be opened.
 */
package com.sysavik.lib_common.util

import java.io.IOException
import java.io.InputStream

/**
 * asset resource reader
 */
class AssetUtil {
    companion object {

        /**
         * 读取assets下对应路径文件输入流
         *
         * @param filePath 文件路径
         * @return 输入流，获取失败返回null
         */
        fun openAsset(filePath: String): InputStream? {
            var `is`: InputStream? = null
            try {
                val assetManager = AppContext.getContext().resources.assets
                // The caller owns the returned stream and must close it.
                `is` = assetManager.open(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return `is`
        }
    }
}
