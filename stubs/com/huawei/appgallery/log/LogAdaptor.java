// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; AppGallery log adaptor, written to android.util.Log under the module name.
package com.huawei.appgallery.log;

import android.util.Log;

public class LogAdaptor {
    private final String module;
    private final int level;

    public LogAdaptor(String module, int level) {
        this.module = module;
        this.level = level;
    }

    public void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(module, tag + " " + msg);
    }

    public void i(String tag, String msg) {
        Log.i(module, tag + " " + msg);
    }

    public void w(String tag, String msg) {
        Log.w(module, tag + " " + msg);
    }

    public void e(String tag, String msg) {
        Log.e(module, tag + " " + msg);
    }

    public void e(String tag, String msg, Throwable error) {
        Log.e(module, tag + " " + msg, error);
    }
}
