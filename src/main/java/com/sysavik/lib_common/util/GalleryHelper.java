package com.sysavik.lib_common.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Puts a copy of a video into the app's DCIM folder and has the media scanner add it to the gallery.
 */
public class GalleryHelper {

    public static boolean saveVideo(Context context, String fileName, File video) {
        String path = AppStorage.liveDirPath + File.separator + fileName;
        FileCopier.makeParentDirs(path);
        boolean saved = FileCopier.copyFile(video.getAbsolutePath(), path);
        if (saved) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        return saved;
    }
}
