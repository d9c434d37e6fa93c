package com.sysavik.lib_common.view.dialog.share;

/**
 * ShareManager fires onStart after the Line, Facebook and Twitter helpers return.
 */
public interface ShareListener {
    void onStart();

    void onComplete();

    void onCancel();
}
