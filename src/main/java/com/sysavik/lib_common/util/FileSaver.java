package com.sysavik.lib_common.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded picture or video where the user finds it (the app's DCIM folder) and has the
 * media scanner add it to the gallery.
 */
public class FileSaver {

    public static boolean saveResponseBody(Context context, String fileName, ResponseBody body) {
        String path = AppStorage.liveDirPath + File.separator + fileName;
        boolean saved = FileCopier.saveResponseBody(body, path);
        if (saved) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        return saved;
    }
}
