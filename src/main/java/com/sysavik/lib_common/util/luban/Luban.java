package com.sysavik.lib_common.util.luban;

import android.content.Context;

/** Entry point of the image compressor: {@code Luban.with(context)...launch()}. */
public final class Luban {
    private Luban() {
    }

    public static CompressRequestBuilder with(Context context) {
        return CompressRequestBuilder.with(context);
    }
}
