/*
 * Measures and clears the app's cache directories and the WebView cookie and storage data.
 * getCacheDirs supplies the external and internal cache roots. clearAppCache empties each root
 * with deleteRecursively and then clears web data, while getCacheSize sums file lengths under the
 * same roots and formats the total in megabytes.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import log.Logger;

public class CacheCleaner {

    /**
     * 将收到的大小格式化，单位是M
     * @return 格式化之后的大小
     */
    private static String formatSize(long size) {
        // One MB here is 1024*1024 bytes, so 5,242,880 bytes gives "5.00MB", with the decimal
        // separator of the device locale. A negative size returns a message instead of a number.
        if (size < 0) {
            return "shouldn't be less than zero!";
        }

        return String.format(Locale.getDefault(), "%.2fMB", ((double) size / 1024 / 1024));
    }

    /**
     * 删除本地App的缓存
     */
    public static void clearAppCache(Context context) {
        // The external cache entry can be null. deleteRecursively then throws inside its own try
        // and only logs, so the internal cache is still cleared.
        List<File> cacheDirs = getCacheDirs(context);
        for (File cacheDir : cacheDirs) {
            deleteRecursively(cacheDir, false);
        }
        clearWebData();
    }

    private static void clearWebData() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        // flush writes the cookie removals to persistent storage.
        cookieManager.flush();

        WebStorage.getInstance().deleteAllData();
    }

    //递归
    private static void deleteRecursively(File dir, boolean selfFlag) {
        // Called with selfFlag false on a root, it empties the directory but keeps the directory
        // itself. Every entry below is deleted, and a subdirectory is removed only once its own
        // children are gone. An exception, such as listFiles returning null for an unreadable
        // directory, is logged and stops work on that entry only.
        try {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i], true);
                }
            }
            if (selfFlag) {
                if (!dir.isDirectory())
                    dir.delete();
                else if (dir.listFiles().length == 0)
                    dir.delete();
            }
        } catch (Exception e) {
            Logger.e("Delete Folder File Error " + e.getMessage());
        }
    }

    /**
     * 判断需要删除的文件列表
     */
    private static List<File> getCacheDirs(Context context) {
        List<File> cacheDirs = new ArrayList<>();
        File externalCacheDir = context.getExternalCacheDir();
        File cacheDir = context.getCacheDir();
        cacheDirs.add(externalCacheDir);
        cacheDirs.add(cacheDir);
        return cacheDirs;
    }

    public static String getCacheSize(Context context) {
        List<File> cacheDirs = getCacheDirs(context);
        long cacheSize = 0;
        for (File cacheDir : cacheDirs) {
            // Null roots, such as a missing external cache, add nothing to the total.
            if (cacheDir == null) continue;
            cacheSize = cacheSize + getFileSize(cacheDir);
        }
        return formatSize(cacheSize);
    }

    //遍历获取文件大小
    private static long getFileSize(File f) {
        long size = 0;
        if (f.isFile()) {
            return f.length();
        } else {
            // listFiles returns null for an unreadable directory, so such a directory adds 0.
            File[] flist = f.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    size += getFileSize(flist[i]);
                }
            }
            return size;
        }
    }

}
