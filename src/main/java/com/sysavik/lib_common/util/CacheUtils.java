package com.sysavik.lib_common.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The app's cache as the settings screen shows and clears it: the internal and the external cache
 * directories.
 */
public class CacheUtils {

    /** Size of both cache directories, formatted for display (e.g. "1.25MB"). */
    public static String getCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileUtils.getLength(external);
        }
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /** Deletes the contents of both cache directories; the directories themselves stay. */
    public static void clearCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtils.deleteAllInDir(external);
        }
    }
}
