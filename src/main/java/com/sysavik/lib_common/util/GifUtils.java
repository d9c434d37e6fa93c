/*
 * Detects GIF files from their header, not their extension. File and path inputs open a stream and
 * pass it to isGifStream, which reads up to eight bytes. hasGifHeader then compares the first six
 * bytes against the two signature versions its inline comments name.
 */
package com.sysavik.lib_common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifUtils {

    /**
     * 通过文件头判断是否为 GIF 文件
     */
    public static boolean isGifFile(File file) {
        if (file == null) {
            return false;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // FileNotFoundException is an IOException, so a missing or unreadable file yields
            // false. The stream is closed in finally either way.
            return isGifStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Does not close the stream; the caller owns it and finds it advanced by up to eight bytes. A
     * single read may return fewer bytes than asked for, and the unfilled zeros then fail the
     * header check.
     */
    public static boolean isGifStream(InputStream is) {
        if (is == null) {
            return false;
        }
        try {
            byte[] headers = new byte[8];
            if (is.read(headers, 0, headers.length) != -1) {
                return hasGifHeader(headers);
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isGifPath(String filePath) {
        // isGifFile returns false for a null File.
        return isGifFile(FileCopier.newFileOrNull(filePath));
    }

    private static boolean hasGifHeader(byte[] headers) {
        if (headers.length < 6) {
            return false;
        }
        // gif
        if (!(headers[0] == 'G' && headers[1] == 'I' && headers[2] == 'F'
                // 87a or 89a
                && headers[3] == '8'
                && (headers[4] == (byte) 0x37 || headers[4] == (byte) 0x39)
                // a
                && headers[5] == (byte) 0x61)) {
            return false;
        }
        return true;
    }
}
