// Stand-in for Luban (image compressor; top.zibin:Luban is not served), in the package the code names: own small working code, only the called members.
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
