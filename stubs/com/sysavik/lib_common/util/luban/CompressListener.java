// Stand-in for Luban (image compressor; top.zibin:Luban is not served), in the package the code names: own small working code, only the called members.
package com.sysavik.lib_common.util.luban;

import java.io.File;

/** Callbacks of one asynchronous compression, delivered on the main thread. */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
