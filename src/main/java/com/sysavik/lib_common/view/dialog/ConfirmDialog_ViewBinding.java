/*
 * Binding class for ConfirmDialog. Its constructor looks up the required tv_title view in the
 * source view as a TextView.
 */
package com.sysavik.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.commonlib.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {

        TextView view = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        throw null;
    }

    @CallSuper
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
