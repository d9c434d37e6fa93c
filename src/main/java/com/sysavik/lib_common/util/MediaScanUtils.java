/*
 * Asks the media scanner to index one file by broadcasting a scan-file intent with its file URI
 * through the app context.
 */
package com.sysavik.lib_common.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import activity.AppContext;

public class MediaScanUtils {

    public static void scanMediaFile(String filePath){
        File f = new File(filePath);
        AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(f)));
    }
}
