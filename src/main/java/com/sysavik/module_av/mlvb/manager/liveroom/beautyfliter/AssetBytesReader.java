/*
 * Reads a whole file into a byte array. It tries the app's assets first and falls back to opening
 * the same path on the filesystem. It returns null when neither source opens or the read fails.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import log.Logger;

/**
 * 从 assets 读取数据为 byte 数组，assets 中没有时按文件路径读取
 */
public final class AssetBytesReader {
    public static byte[] readBytes(Context context, String path) {
        byte[] buffer = null;
        InputStream is = null;
        IOException ioe = null;
        try {
            is = context.getAssets().open(path);
        } catch (IOException e) {
            // The asset open failed, so the same path is retried as a plain file; ioe is
            // overwritten if that also fails.
            ioe = e;
            try {
                is = new FileInputStream(path);
            } catch (IOException e2) {
                ioe = e2;
            }
        }
        // This also logs when the file fallback succeeded, because ioe still holds the earlier
        // asset error.
        if (ioe != null) {
            Logger.e("IOUtils", "ioe", ioe);
        }

        if (is != null) {
            try {
                // available() is taken as the full size; one read call fills the buffer, and len
                // is only logged.
                int lenght = is.available();
                buffer = new byte[lenght];
                int len = is.read(buffer);
                Logger.i("IOUtils", "readFile. path: %s , length: %d Byte", path, len);
                is.close();
            } catch (IOException e) {
                Logger.w("IOUtils", "readFile: e3", e);
                // After a read error, null is returned rather than a partly filled buffer.
                buffer = null;
            }
        }
        return buffer;
    }
}
