package com.sysavik.lib_common.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache of downloaded bitmaps, keyed by url (an eighth of the heap at most).
 */
public class BitmapCache {
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static Bitmap get(String url) {
        return url == null ? null : CACHE.get(url);
    }

    public static void put(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            CACHE.put(url, bitmap);
        }
    }
}
