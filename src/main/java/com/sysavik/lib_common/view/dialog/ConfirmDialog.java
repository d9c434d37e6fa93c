package com.sysavik.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog built on the context its subclass passes in.
 */
public class ConfirmDialog extends Dialog {
    protected ConfirmDialog(Context context) {
        super(context);
    }
}
