package com.sysavik.lib_common.view.dialog;

import android.app.Dialog;

/**
 * Dialog that cannot be used: it passes a null context to Dialog.
 */
public class ConfirmDialog extends Dialog {
    protected ConfirmDialog() {
        super(null);
    }
}
