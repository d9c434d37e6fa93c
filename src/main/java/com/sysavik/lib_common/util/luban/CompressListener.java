package com.sysavik.lib_common.util.luban;

import java.io.File;

/** Callbacks of one asynchronous compression, delivered on the main thread. */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
