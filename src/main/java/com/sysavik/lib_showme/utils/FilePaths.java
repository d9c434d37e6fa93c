/*
 * Fixed directory paths for this module, built once from AppStorage's external cache, files and
 * storage roots, with video, temp and txrtmp subfolders.
 */
package com.sysavik.lib_showme.utils;

import com.sysavik.lib_common.util.AppStorage;

/**
 * Centralized filesystem paths for showme module.
 */
public interface FilePaths {
    String cacheDir = AppStorage.externalCachePath;
    String filesDir = AppStorage.externalFilesPath;
    String videoDir = AppStorage.externalFilesPath + "/video";
    String tempDir = cacheDir + "/temp";
    String rtmpDir = AppStorage.externalStoragePath + "/txrtmp";
}
