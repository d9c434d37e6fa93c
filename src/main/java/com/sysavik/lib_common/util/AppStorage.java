/*
 * Computes the app's storage paths once, when the class loads, from the application context, and
 * builds a directory tree under them. The static block resolves the external cache and files
 * roots, falling back to the internal cache and files paths when the external ones are
 * unavailable. Every later constant is built by appending to those roots. createAppDirs creates
 * most of these directories when external storage is mounted, and getSubDir creates one cache
 * subfolder on demand.
 */
package com.sysavik.lib_common.util;

import android.os.Environment;

import java.io.File;

import activity.AppContext;

public class AppStorage {
    public static final String externalStoragePath;
    /**
     * These two are initialized before the static block because Java runs static initializers in
     * textual order, so the fallbacks below can read them.
     */
    public static final String internalCachePath = AppContext.getInstance().getCacheDir().getAbsolutePath();
    public static final String internalFilesPath = AppContext.getInstance().getFilesDir().getAbsolutePath();
    public static final String externalCachePath;
    public static final String externalFilesPath;
    private static File externalFilesDir;

    static {
        externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // getExternalCacheDir may return null when shared storage is unavailable; the path then
        // falls back to the internal cache path, and the files path below does the same.
        externalCachePath = AppContext.getInstance().getExternalCacheDir() != null ? AppContext.getInstance().getExternalCacheDir().getAbsolutePath() : internalCachePath;
        externalFilesDir = AppContext.getInstance().getExternalFilesDir(null);
        externalFilesPath = (externalFilesDir != null) ? externalFilesDir.getAbsolutePath() : internalFilesPath;
    }

    /** Root of the app's own files (no trailing separator). */
    public static final String rootDir = externalFilesPath;
    /**
     * These constants must stay after the static block, where externalCachePath and
     * externalFilesPath are assigned. Each of them ends with '/', unlike thumbDir and compressDir
     * below.
     */
    public static final String adPicPath = externalCachePath + "/ad_pic/";
    public static final String twPicPath = externalCachePath + "/tw_pic/";
    public static final String tempPicPath = externalCachePath + "/temp_pic/";
    public static final String animatePath = externalCachePath + "/animate/";
    public static final String mimoPath = externalCachePath + "/mimo/";


    public static final String imagePath = externalFilesPath + "/image/";
    public static final String videoPath = externalFilesPath + "/video/";
    public static final String packPath = externalFilesPath + "/pack/";
    @Deprecated
    public static final String rocketPath = externalFilesPath + "/rocket/";
    @Deprecated
    public static final String rocketHeadPath = externalFilesPath + "/rocket/head/";
    @Deprecated
    public static final String baseballPath = externalFilesPath + "/baseball/";
    @Deprecated
    public static final String flyingPath = externalFilesPath + "/flying/";
    public static final String effectPkPath = externalFilesPath + "/effect/pk/";
    public static final String fanPicPath = externalCachePath + "/fan_pic/";
    /** Video frames taken for draft covers. */
    public static final String thumbDir = externalCachePath + "/thumb";
    /** Compressed copies of images and videos before upload (no trailing separator). */
    public static final String compressDir = externalCachePath + "/compress";

    /**
     * Names the same DCIM folder as liveDirPath, but as a path relative to the external storage
     * root instead of an absolute one.
     */
    public static final String liveRelativePath =
            Environment.DIRECTORY_DCIM + File.separator + "ZalveVia";
    public static final String liveDirPath =
            externalStoragePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "ZalveVia";
    public static final String downloadsPath = externalStoragePath + File.separator + Environment.DIRECTORY_DOWNLOADS;

    private static void createDirIfMissing(String path) {
        if (!FileCopier.isDirExist(path)) {
            FileCopier.createDirs(path, false);
        }
    }

    /**
     * subject must not be null. An empty subject returns the cache root itself with no trailing
     * separator; any other subject gets a trailing separator, so "pic" gives externalCachePath +
     * "/pic/". The mkdirs result is not checked, so the returned File may not exist.
     */
    public static File getSubDir(String subject) {
        String fullPath;
        if (subject.isEmpty()) {
            fullPath = externalCachePath;
        } else {
            fullPath = externalCachePath + File.separator + subject + File.separator;
        }
        File fullDir = new File(fullPath);
        if (!fullDir.exists()) fullDir.mkdirs();
        return fullDir;
    }

    public static void createAppDirs() {
        // When external storage is not mounted, nothing is created, even where the roots have
        // fallen back to internal storage.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        createDirIfMissing(externalFilesPath);

        createDirIfMissing(adPicPath);
        createDirIfMissing(twPicPath);
        createDirIfMissing(tempPicPath);
        createDirIfMissing(animatePath);

        createDirIfMissing(packPath);
        createDirIfMissing(mimoPath);
        createDirIfMissing(liveDirPath);
        createDirIfMissing(downloadsPath);

        createDirIfMissing(rocketPath);
        createDirIfMissing(rocketHeadPath);
        createDirIfMissing(baseballPath);
        createDirIfMissing(flyingPath);
        createDirIfMissing(fanPicPath);
    }
}
