package com.sysavik.lib_common.view.dialog.share;

/**
 * ShareManager fires onStart before the Line helper runs and after the Facebook and Twitter helpers
 * return.
 */
public interface ShareListener {
    void onStart();

    void onComplete();

    void onCancel();
}
