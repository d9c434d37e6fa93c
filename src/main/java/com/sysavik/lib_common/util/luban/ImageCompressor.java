package com.sysavik.lib_common.util.luban;

import android.content.Context;

/** Entry point used by the draft code for synchronous compression: {@code with(context)...get()}. */
public final class ImageCompressor {
    private ImageCompressor() {
    }

    public static CompressRequestBuilder with(Context context) {
        return CompressRequestBuilder.with(context);
    }
}
