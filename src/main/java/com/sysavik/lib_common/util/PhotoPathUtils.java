package com.sysavik.lib_common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Paths for photos taken with the camera app (PhotoUtils.takePhoto hands the path to the camera
 * through the FileProvider).
 */
public class PhotoPathUtils {

    /** A new, not yet existing jpg path in the app's pictures folder; the folder is created. */
    public static String createPhotoPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
